/*
 * Stand-in for the app's backend (not to be had here): the config document, the form-encoded
 * template API and the template files, all computed from the data folder (setting stub.data,
 * default stubs/data). It listens on the settings stub.host and stub.port (this machine).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StubServer {
    private static StubServer instance;

    public final String base;
    private final File data;
    /** The settings file the config document is read from; a test may point it elsewhere. */
    public File config;
    /** The categories and their templates; a test may point it elsewhere. */
    public File catalog;

    private StubServer(String host, int port, File data) throws IOException {
        this.base = "http://" + host + ":" + port + "/";
        this.data = data;
        this.config = new File(data, "config.json");
        this.catalog = new File(data, "catalog.json");
        HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server once per process, with the settings, and returns it. */
    public static synchronized StubServer start() throws IOException {
        if (instance == null) {
            instance = new StubServer(System.getProperty("stub.host", "127.0.0.1"),
                    Integer.parseInt(System.getProperty("stub.port", "8089")),
                    new File(System.getProperty("stub.data", "stubs/data")));
        }
        return instance;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.equals("/config")) {
                JsonObject settings = read(config).getAsJsonObject();
                settings.addProperty("apiurl", spread(base + "api/"));
                send(exchange, 200, settings.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/api/get-videos-pagination")) {
                JsonArray categories = new JsonArray();
                for (JsonElement category : catalog()) {
                    JsonObject item = new JsonObject();
                    item.add("id", category.getAsJsonObject().get("id"));
                    item.add("name", category.getAsJsonObject().get("name"));
                    categories.add(item);
                }
                answer(exchange, "categories", categories);
            } else if (path.equals("/api/get-cat-templates-pagination")) {
                String catId = form(exchange, "cat_id");
                JsonArray templates = new JsonArray();
                for (JsonElement category : catalog()) {
                    if (category.getAsJsonObject().get("id").getAsString().equals(catId)) {
                        for (JsonElement entry : category.getAsJsonObject().getAsJsonArray("templates")) {
                            templates.add(template(entry.getAsJsonObject()));
                        }
                    }
                }
                answer(exchange, "templates", templates);
            } else if (path.startsWith("/files/")) {
                File file = new File(new File(data, "templates"), path.substring("/files/".length()));
                send(exchange, 200, Files.readAllBytes(file.toPath()));
            } else if (path.startsWith("/zip/") && path.endsWith(".zip")) {
                send(exchange, 200, zip(path.substring("/zip/".length(), path.length() - ".zip".length())));
            } else {
                send(exchange, 404, new byte[0]);
            }
        } catch (IOException | RuntimeException e) {
            send(exchange, 404, e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonArray catalog() throws IOException {
        return read(catalog).getAsJsonObject().getAsJsonArray("categories");
    }

    private JsonObject template(JsonObject entry) throws IOException {
        String folder = entry.get("folder").getAsString();
        JsonObject command = read(new File(data, "templates/" + folder + "/python.json")).getAsJsonObject();
        JsonObject template = new JsonObject();
        template.add("title", entry.get("title"));
        template.addProperty("videoUrl", base + "files/" + folder + "/output.mp4");
        template.addProperty("thumbUrl", base + "files/" + folder + "/"
                + command.getAsJsonArray("images").get(0).getAsJsonObject().get("name").getAsString());
        template.addProperty("zipUrl", base + "zip/" + folder + ".zip");
        return template;
    }

    /** The template's python.json, output.mp4 and the files it names, under the folder's name. */
    private byte[] zip(String folder) throws IOException {
        File dir = new File(data, "templates/" + folder);
        JsonObject command = read(new File(dir, "python.json")).getAsJsonObject();
        Set<String> names = new LinkedHashSet<>();
        names.add("python.json");
        names.add("output.mp4");
        for (String list : new String[]{"images", "static_inputs"}) {
            for (JsonElement input : command.getAsJsonArray(list)) {
                names.add(input.getAsJsonObject().get("name").getAsString());
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String name : names) {
                zip.putNextEntry(new ZipEntry(folder + "/" + name));
                zip.write(Files.readAllBytes(new File(dir, name).toPath()));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /**
     * The form in which the app reads an address: each character followed by two fillers, and
     * each character of that followed by one.
     */
    static String spread(String address) {
        StringBuilder spread = new StringBuilder();
        for (int i = 0; i < address.length() * 3; i++) {
            spread.append(i % 3 == 0 ? address.charAt(i / 3) : '~').append('~');
        }
        return spread.toString();
    }

    private static String form(HttpExchange exchange, String field) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && URLDecoder.decode(parts[0], "UTF-8").equals(field)) {
                return URLDecoder.decode(parts[1], "UTF-8");
            }
        }
        return "";
    }

    private static void answer(HttpExchange exchange, String key, JsonArray items) throws IOException {
        JsonObject dataObject = new JsonObject();
        dataObject.add(key, items);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", items.size() > 0);
        answer.add("data", dataObject);
        send(exchange, 200, new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonElement read(File file) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
