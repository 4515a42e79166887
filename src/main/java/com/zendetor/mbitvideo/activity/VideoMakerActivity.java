/*
 * Runs a template video editor: it reads a JSON command from the launching intent, shows its
 * images in a horizontal strip, previews the downloaded template video, and on render turns the
 * JSON into an FFmpeg argument list. Control goes from onCreate through loadSelectedImages to
 * setupRecyclerView. Tapping an image opens GalleryActivity, and a cropped path comes back through
 * cropReceiver, which rewrites commandJson and reloads the strip. Rendering goes from btnRender to
 * RenderTask, which parses commandJson into imageModels on a background thread, then to
 * buildFfmpegCommand and runFfmpeg; on success, runFfmpeg opens ShareVideoActivity with
 * outputPath. The player is built and released in step with the lifecycle, and its position is
 * kept in fields between builds.
 */
package com.zendetor.mbitvideo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.ui.PlayerView;
import com.mbit.particle.lyrical.R;
import com.zendetor.mbitvideo.callback.SelectionCallback;
import com.zendetor.mbitvideo.adapter.ImageSelectionAdapter;
import com.zendetor.mbitvideo.storage.AppUtils;
import com.zendetor.mbitvideo.storage.MediaPathHelper;
import com.zendetor.mbitvideo.model.ImageModel;
import com.zendetor.mbitvideo.model.ImagePrifixModel;
import com.zendetor.mbitvideo.model.ImageSelectionModel;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State is passed between steps through fields: commandJson is the editable source; commandObject,
 * imageModels and prefixModels are filled on each render; and audioPath and audioStartTime, when
 * left empty, select the command's no-audio branches.
 */
public class VideoMakerActivity extends AdShareActivity {

    @BindView(R.id.btnBack)
    ImageView btnBack;

    @BindView(R.id.btnRender)
    ImageView btnRender;

    @BindView(R.id.playerView)
    PlayerView playerView;

    @BindView(R.id.btnPlayPause)
    ImageView btnPlayPause;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private SimpleExoPlayer player;
    private ImageSelectionAdapter adapter;

    private String videoName;
    /**
     * Holds the template JSON. cropReceiver replaces it with an edited copy, and RenderTask parses
     * whatever it holds when rendering starts.
     */
    private String commandJson;
    private String videoUrl;
    private String videoDir;
    public String outputPath;

    /**
     * An empty audioPath adds no audio input, so buildFfmpegCommand takes the r array instead of
     * i, skips o, and copies audio with -c:a copy.
     */
    public String audioPath = "";

    /**
     * releasePlayer saves these and initializePlayer reapplies them, so a rebuilt player resumes
     * at the same window, position and play state.
     */
    private boolean playWhenReady = true;
    private int windowIndex = 0;
    private long playbackPosition = 0;

    /**
     * Set from the previewed video in initializePlayer. The render progress percentage divides
     * FFmpeg's reported time by this value.
     */
    public long durationMs;

    /**
     * Index of the image last tapped in the strip; cropReceiver writes the cropped path into that
     * entry of the images array.
     */
    private int selectedImageIndex = 0;

    /**
     * Parsed in RenderTask.doInBackground and read by buildFfmpegCommand, so the task must run
     * before the command is built.
     */
    private JSONObject commandObject;
    private ArrayList<ImagePrifixModel> prefixModels = new ArrayList<>();
    public ArrayList<ImageModel> imageModels = new ArrayList<>();
    public String firstImageName;
    public String audioStartTime = "";

    /**
     * Static handle to the most recently created activity, set in onCreate.
     */
    public static VideoMakerActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_activity);
        // Views are bound and the extras are read before loadSelectedImages runs, because that
        // method needs commandJson and videoDir and reaches recyclerView through
        // setupRecyclerView.
        ButterKnife.bind(this);
        loadBannerAds();
        instance = this;
        videoName = getIntent().getStringExtra("videoName");
        commandJson = getIntent().getStringExtra("commandString");

        videoUrl = getIntent().getStringExtra("downloadedVideoURL");
        videoDir = getIntent().getStringExtra("downloadedVideoDir");

        loadSelectedImages();
    }

    /**
     * Builds a source that plays uri and then the video at videoUrl. initializePlayer passes
     * videoUrl itself, so the preview is the same clip twice in a row, and REPEAT_MODE_ALL loops
     * that pair.
     */
    private MediaSource buildMediaSource(Uri uri) {
        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(this, "exoplayer-codelab");

        ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);

        ProgressiveMediaSource firstSource = mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri));

        ProgressiveMediaSource secondSource = mediaSourceFactory.createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)));

        // Both sources are joined and played one after the other.
        return new ConcatenatingMediaSource(new MediaSource[]{firstSource, secondSource});
    }

    /**
     * Turns placeholder tokens in template strings into FFmpeg filter words; for example,
     * {pythonmerge} becomes alphamerge. Strings without tokens pass through unchanged.
     */
    private String replacePythonTokens(String cmd) {
        return cmd
                .replace("{pythoncomplex}", "filter_complex")
                .replace("{pythonmerge}", "alphamerge")
                .replace("{pythono}", "overlay")
                .replace("{pythonz}", "zoom")
                .replace("{pythonf}", "fade");
    }

    /**
     * Assembles the arguments in a fixed order: the e array; each image's prefix, path and
     * postfix; each static input the same way; the watermark input; the optional audio input; then
     * the m, r or i, n, g, c, o, d and s arrays; the audio flags; and finally the output path.
     * Every template string passes through replacePythonTokens.
     */
    private void buildFfmpegCommand(String outputPath) {
        ArrayList<String> commands = new ArrayList<>();

        try {

            JSONArray e = commandObject.getJSONArray("e");

            if (e.length() != 0) {
                for (int i = 0; i < e.length(); i++) {
                    commands.add(replacePythonTokens(e.getString(i)));
                }
            }

            // imageModels comes from RenderTask in the order of the images array, which sets the
            // order of the image inputs in the command.
            for (int i = 0; i < imageModels.size(); i++) {
                if (imageModels.get(i).getPrefix().length() != 0) {
                    for (int j = 0; j < imageModels.get(i).getPrefix().length(); j++) {
                        commands.add(replacePythonTokens(imageModels.get(i).getPrefix().getString(j)));
                    }
                }

                // Falls back to the bare name only when the path is null.
                commands.add(imageModels.get(i).getPath() == null ? imageModels.get(i).getName() : imageModels.get(i).getPath());

                if (imageModels.get(i).getPostfix().length() != 0) {
                    for (int j = 0; j < imageModels.get(i).getPostfix().length(); j++) {
                        commands.add(replacePythonTokens(imageModels.get(i).getPostfix().getString(j)));
                    }
                }
            }

            JSONArray si = commandObject.getJSONArray("static_inputs");
            for (int i = 0; i < si.length(); i++) {
                JSONObject singleObject = si.getJSONObject(i);
                // Static input files are resolved against videoDir the same way images are, with
                // their own prefix and postfix arguments placed around the path.
                prefixModels.add(new ImagePrifixModel(singleObject.getString("name"),
                        videoDir + File.separator + singleObject.getString("name"),
                        singleObject.getJSONArray("prefix"),
                        singleObject.getJSONArray("postfix")));
                // Always reads entry 0, so this holds the first static input's path however many
                // inputs follow.
                firstImageName = prefixModels.get(0).getPath();

                if (prefixModels.get(i).getPrefix().length() != 0) {
                    for (int j = 0; j < prefixModels.get(i).getPrefix().length(); j++) {
                        commands.add(replacePythonTokens(prefixModels.get(i).getPrefix().getString(j)));
                    }
                }

                commands.add(prefixModels.get(i).getPath());

                if (prefixModels.get(i).getPostfix().length() != 0) {
                    for (int j = 0; j < prefixModels.get(i).getPostfix().length(); j++) {
                        commands.add(replacePythonTokens(prefixModels.get(i).getPostfix().getString(j)));
                    }
                }
            }
            // The watermark is always added as one more input after the template's inputs;
            // onBtnRenderClicked copies watermark.png before the task starts.
            commands.add("-i");

            commands.add(AppUtils.getAppDir("MBIT_VIDEO", this) + File.separator + getString(R.string.watermark_image));

            if (!audioPath.equals("")) {
                // Placed before -i, -ss applies only to the audio input, so the audio starts at
                // audioStartTime; an empty value starts it at its beginning.
                if (!audioStartTime.equals("")) {
                    commands.add("-ss");
                    commands.add(audioStartTime);
                }
                commands.add("-i");
                commands.add(audioPath);
            }

            JSONArray m = commandObject.getJSONArray("m");
            if (m.length() != 0) {
                for (int i = 0; i < m.length(); i++) {
                    commands.add(replacePythonTokens(m.getString(i)));
                }
            }

            // Only one of the r and i arrays is used: r when no audio file is set, i when one is.
            if (audioPath.equals("")) {
                JSONArray rr = commandObject.getJSONArray("r");
                if (rr.length() != 0) {
                    for (int i = 0; i < rr.length(); i++) {
                        commands.add(replacePythonTokens(rr.getString(i)));
                    }
                }
            } else {
                JSONArray li = commandObject.getJSONArray("i");
                if (li.length() != 0) {
                    for (int i = 0; i < li.length(); i++) {
                        commands.add(replacePythonTokens(li.getString(i)));
                    }
                }
            }

            JSONArray n = commandObject.getJSONArray("n");
            if (n.length() != 0) {
                for (int i = 0; i < n.length(); i++) {
                    commands.add(replacePythonTokens(n.getString(i)));
                }
            }

            JSONArray g = commandObject.getJSONArray("g");
            if (g.length() != 0) {
                for (int i = 0; i < g.length(); i++) {
                    commands.add(replacePythonTokens(g.getString(i)));
                }
            }

            JSONArray c = commandObject.getJSONArray("c");
            if (c.length() != 0) {
                for (int i = 0; i < c.length(); i++) {
                    commands.add(replacePythonTokens(c.getString(i)));
                }
            }

            // The o array is added only when an audio file was added as an input.
            if (!audioPath.equals("")) {
                JSONArray o = commandObject.getJSONArray("o");
                if (o.length() != 0) {
                    for (int i = 0; i < o.length(); i++) {
                        commands.add(replacePythonTokens(o.getString(i)));
                    }
                }
            }

            JSONArray d = commandObject.getJSONArray("d");
            if (d.length() != 0) {
                for (int i = 0; i < d.length(); i++) {
                    commands.add(replacePythonTokens(d.getString(i)));
                }
            }

            JSONArray s = commandObject.getJSONArray("s");
            if (s.length() != 0) {
                for (int i = 0; i < s.length(); i++) {
                    commands.add(replacePythonTokens(s.getString(i)));
                }
            }

            // Without an external audio file, the existing audio stream is copied rather than
            // re-encoded.
            if (audioPath.equals("")) {
                commands.add("-c:a");
                commands.add("copy");
            }

            commands.add("-flags");
            commands.add("+global_header");
            commands.add(outputPath);

            // Reached only if every key was present. getJSONArray throws on a missing key, and the
            // catch below then only closes the progress dialog without starting FFmpeg.
            runFfmpeg(commands.toArray(new String[0]));

        } catch (Exception e) {
            AppUtils.dismissProgressDialog();
        }
    }

    /**
     * Rebuilds AppUtils.selectedImages from the images array, joining each name to videoDir. A
     * missing w or h reads as 0 and a missing name as an empty string. On a JSON error the strip
     * is not set up.
     */
    private void loadSelectedImages() {
        try {
            JSONArray imagesArray = new JSONObject(commandJson).getJSONArray("images");
            AppUtils.selectedImages = new ArrayList<>();
            for (int i = 0; i < imagesArray.length(); i++) {
                JSONObject imageObject = imagesArray.getJSONObject(i);
                ImageSelectionModel model = new ImageSelectionModel();
                model.setName(imageObject.optString("name"));
                model.setPath(videoDir + File.separator + model.getName());
                model.setWidth(imageObject.optInt("w"));
                model.setHeight(imageObject.optInt("h"));
                AppUtils.selectedImages.add(model);
                // Overwritten for each image, so orientationKey ends up as the last image's
                // orientation; an empty array leaves it unchanged.
                AppUtils.orientationKey = detectOrientation(model.getPath());
                Log.e("GalleryActivity", "onCreate: ");
            }

            setupRecyclerView();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a fresh player on every call; releasePlayer sets the old one to null, which is what
     * lets onResume rebuild it.
     */
    private void initializePlayer() {
        player = new SimpleExoPlayer.Builder(this).build();

        playerView.setPlayer(player);

        Uri uri = Uri.parse(videoUrl);
        MediaSource mediaSource = buildMediaSource(uri);
        durationMs = AppUtils.getVideoDuration(this, uri);

        player.setPlayWhenReady(playWhenReady);
        // seekTo comes before setMediaSource, and resetPosition is false, so the saved window and
        // position survive setting the media.
        player.seekTo(windowIndex, playbackPosition);
        player.setMediaSource(mediaSource, false);
        player.prepare();
        player.setRepeatMode(Player.REPEAT_MODE_ALL);

        // Tapping the video toggles between playing and paused, once per tap, on its down event.
        playerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                if (player.getPlayWhenReady())
                {
                    player.setPlayWhenReady(false);
                    btnPlayPause.setVisibility(View.VISIBLE);
                }
                else
                {
                    player.setPlayWhenReady(true);
                    btnPlayPause.setVisibility(View.GONE);
                }
                // Returning false leaves the touch unconsumed, so the view still handles it.
                return false;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // When Util.SDK_INT > 23 the player lives from onStart to onStop. Otherwise it lives from onResume
        // to onPause, matching the checks in the other callbacks.
        if (Util.SDK_INT > 23)
            initializePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered for the crop broadcast each time the screen resumes. Because it is not
        // exported, it does not receive broadcasts from other apps.
        ContextCompat.registerReceiver(this, cropReceiver, new IntentFilter(getPackageName() + ".USER_ACTION"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        // Also builds the player whenever none exists, at any SDK level.
        if ((Util.SDK_INT <= 23 || player == null))
            initializePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23)
            releasePlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23)
            releasePlayer();
    }

    private void releasePlayer() {
        if (player != null) {
            // Remember the playback state so the player can be rebuilt later.
            playbackPosition = player.getCurrentPosition();
            windowIndex = player.getCurrentWindowIndex();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(cropReceiver);
    }

    @OnClick(R.id.btnPlayPause)
    public void onBtnPlayPauseClicked() {

    }

    /**
     * Starts FFmpeg with the given arguments, and results arrive in the handler. If a command is
     * already running, the exception is only logged and no handler method runs.
     */
    public void runFfmpeg(String[] complexCommand) {
        try {
            ffmpegLoader.execute(complexCommand, new FFmpegExecuteResponseHandler() {

                @Override
                public void onStart() {
                    Log.e("GalleryActivity", "onStart: ");
                }

                @Override
                public void onSuccess(String message) {
                    Log.e("GalleryActivity", "onSuccess: " + message);
                    AppUtils.titleView.setVisibility(View.GONE);
                    AppUtils.dismissProgressDialog();
                    // On success, the output path goes to ShareVideoActivity and this screen
                    // closes.
                    Intent intent = new Intent(VideoMakerActivity.this, ShareVideoActivity.class);
                    intent.putExtra("videoPath", outputPath);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onProgress(String message) {
                    // Progress lines containing time= are parsed from the 11 characters after the
                    // last time=, for example 00:00:05.00.
                    if (message.contains("time=")) {

                        AppUtils.titleView.setVisibility(View.VISIBLE);

                        double timeInSecond = AppUtils.parseDuration(message.substring(message.lastIndexOf("time=") + 5, message.lastIndexOf("time=") + 16));
                        // The percentage is the parsed time divided by durationMs, times 100,
                        // truncated: if AppUtils.parseDuration yields 5 and durationMs is 20, this
                        // gives 25. Values of 100 or more show as 100%.
                        int fullProgress = (int) ((timeInSecond / durationMs) * 100);
                        if (fullProgress >= 100) {
                            AppUtils.titleView.setText("100%");
                        } else {
                            AppUtils.titleView.setText(fullProgress + "%");
                        }
                    }
                }

                @Override
                public void onFinish() {
                    Log.e("GalleryActivity", "onFinish: ");
                }

                @Override
                public void onFailure(String message) {
                    Log.e("GalleryActivity", "onFailure: " + message);
                    // On failure, the dialog closes and FFmpeg's message is shown; the user stays
                    // on this screen and can render again.
                    AppUtils.dismissProgressDialog();
                    Toast.makeText(VideoMakerActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
            Log.e(" FFMPEG Exception : ", e.toString());
        }
    }

    /**
     * Builds a new adapter on every call, including after each crop, and fills it from
     * AppUtils.selectedImages.
     */
    public void setupRecyclerView() {
        adapter = new ImageSelectionAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        adapter.setItems(AppUtils.selectedImages);

        adapter.setListener(new SelectionCallback<Boolean, String, Integer>() {
            @Override
            public void onSelected(Boolean aBoolean, String s, Integer integer) {
                // The tap proceeds only when showInterstitialWithDelay returns true. The index is
                // stored before GalleryActivity opens so cropReceiver knows which entry to
                // replace.
                if (showInterstitialWithDelay()) {
                    selectedImageIndex = integer;
                    Intent intent = new Intent(VideoMakerActivity.this, GalleryActivity.class);
                    intent.putExtra("downloadedVideoDir", videoDir);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Applies a crop result: it parses commandJson twice, sets the name of
     * images[selectedImageIndex] in one copy to cropPath, writes that object into the other copy's
     * images array, saves the result as commandJson and reloads the strip. loadSelectedImages then
     * joins that name to videoDir.
     */
    BroadcastReceiver cropReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                try {
                    String cropPath = intent.getStringExtra("cropPath");

                    JSONObject jsonObject1 = new JSONObject(commandJson);
                    JSONObject imageObject = new JSONObject(commandJson).getJSONArray("images").getJSONObject(selectedImageIndex);
                    imageObject.put("name", cropPath);
                    JSONArray jsonArray1 = jsonObject1.getJSONArray("images");
                    jsonArray1.put(selectedImageIndex, imageObject);
                    jsonObject1.put("images", jsonArray1);
                    commandJson = jsonObject1.toString();

                    loadSelectedImages();
                    Log.e("GalleryActivity", "onReceive: ");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("GalleryActivity", "onActivityResult: ");
    }

    @OnClick(R.id.btnBack)
    public void onBtnBackClicked() {
        onBackPressed();
    }

    @OnClick(R.id.btnRender)
    public void onBtnRenderClicked() {
        // Rendering starts only when showInterstitialWithDelay returns true. The watermark is
        // copied first so its file exists when the command refers to it.
        if (showInterstitialWithDelay()) {
            copyAssetToStorage("watermark.png");
            new RenderTask().execute(commandJson);
        }
    }

    /**
     * Parses the JSON off the main thread; onPostExecute then runs on the main thread, where it
     * shows the progress dialog and builds and runs the command.
     */
    private class RenderTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... strings) {

            try {
                // A render after a failed one starts from empty lists.
                imageModels.clear();
                prefixModels.clear();
                // Set here and read later by buildFfmpegCommand and by the FFmpeg success handler.
                outputPath = MediaPathHelper.createVideoFilePath(videoName, VideoMakerActivity.this);

                commandObject = new JSONObject(commandJson);
                JSONArray imagesArray = commandObject.getJSONArray("images");

                for (int i = 0; i < imagesArray.length(); i++) {
                    JSONObject singleObject = imagesArray.getJSONObject(i);
                    String imagePath = videoDir + File.separator + singleObject.getString("name");
                    // getString, getInt and getJSONArray throw on a missing key. The catch logs it
                    // and ends the loop, leaving only the images parsed so far, and onPostExecute
                    // still goes on to build the command.
                    imageModels.add(new ImageModel(singleObject.getString("name"),
                            singleObject.getInt("w"),
                            singleObject.getInt("h"),
                            imagePath,
                            singleObject.getJSONArray("prefix"),
                            singleObject.getJSONArray("postfix")));
                }

            } catch (Exception exception) {
                Log.e("GalleryActivity", "doInBackground: ");
            }

            // Always returns null, so onRenderFinished logs null.
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            onRenderFinished(s);
        }

        public void onRenderFinished(String s) {
            Log.e("GalleryActivity", "onPostExecute: " + s);
            AppUtils.showProgressDialog(VideoMakerActivity.this);
            buildFfmpegCommand(outputPath);
        }
    }

    /**
     * Decodes the file and compares its sides: 1080x1920 gives p, 1920x1080 gives l and 1000x1000
     * gives s. A file that fails to decode also gives p.
     */
    public String detectOrientation(String path) {
        File file = new File(path);
        String orientation = "p";
        BitmapFactory.Options bmOption = new BitmapFactory.Options();
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), bmOption);

        if (bitmap != null) {
            if (bitmap.getWidth() < bitmap.getHeight()) {
                //portrait
                orientation = "p";
            } else if (bitmap.getHeight() < bitmap.getWidth()) {
                //landscape
                orientation = "l";
            } else if (bitmap.getWidth() == bitmap.getHeight()) {
                //square
                orientation = "s";
            }
        }

        return orientation;
    }
}
