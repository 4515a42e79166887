/* Stand-in for the coolerfall download manager (not to be had here): downloads with OkHttp. */
package com.coolerfall.download;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads each request's URL on its own pool thread into the app's files folder, under the
 * URL's last path segment, and reports to the request's callback on the main thread.
 */
public class DownloadManager {
    private final Context context;
    private final OkHttpDownloader downloader;
    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger nextId = new AtomicInteger(1);

    private DownloadManager(Builder builder) {
        context = builder.context;
        downloader = builder.downloader;
        executor = Executors.newFixedThreadPool(builder.threadPoolSize);
    }

    /**
     * Queues the request and returns its id.
     */
    public int add(final DownloadRequest request) {
        final int id = nextId.getAndIncrement();
        executor.execute(() -> download(id, request));
        return id;
    }

    private void download(int id, DownloadRequest request) {
        File target = new File(context.getExternalFilesDir(null), Uri.parse(request.url).getLastPathSegment());
        int statusCode = 0;
        String message = "";
        for (int attempt = 0; attempt <= request.retryTime; attempt++) {
            try {
                Thread.sleep(attempt > 0 ? request.retryIntervalMillis : 0);
            } catch (InterruptedException e) {
                return;
            }
            try (Response response = downloader.client.newCall(new Request.Builder().url(request.url).build()).execute()) {
                statusCode = response.code();
                message = response.message();
                if (!response.isSuccessful()) {
                    continue;
                }
                long total = response.body().contentLength();
                long written = 0;
                long lastReport = 0;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                        written += count;
                        long now = SystemClock.uptimeMillis();
                        if (now - lastReport >= request.progressIntervalMillis || written == total) {
                            lastReport = now;
                            final long done = written;
                            mainHandler.post(() -> request.callback.onProgress(id, done, total));
                        }
                    }
                }
                mainHandler.post(() -> request.callback.onSuccess(id, target.getPath()));
                return;
            } catch (IOException e) {
                message = e.toString();
            }
        }
        final int code = statusCode;
        final String error = message;
        mainHandler.post(() -> request.callback.onFailure(id, code, error));
    }

    public static class Builder {
        private Context context;
        private OkHttpDownloader downloader;
        private int threadPoolSize = 1;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder downloader(OkHttpDownloader downloader) {
            this.downloader = downloader;
            return this;
        }

        public Builder threadPoolSize(int threadPoolSize) {
            this.threadPoolSize = threadPoolSize;
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
