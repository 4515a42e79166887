/*
 * Plays a template video in a looping player and, when the user taps create, either opens
 * VideoMakerActivity with a template that is already extracted or downloads the template zip,
 * unzips it and then opens VideoMakerActivity. onCreate reads the intent extras and swaps videoUrl
 * for a local output.mp4 when one exists. The lifecycle callbacks create and release the player,
 * and position, window and play state are kept across a release. The download path needs
 * createDownloadDialog before startDownload, and DownloadCallback drives the dialog's progress
 * views. Both launch paths first read python.json into commandString.
 */
package com.zendetor.mbitvideo.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import okhttp3.OkHttpClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coolerfall.download.DownloadManager;
import com.coolerfall.download.DownloadRequest;
import com.coolerfall.download.OkHttpDownloader;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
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
import com.zendetor.mbitvideo.storage.AppUtils;
import com.zendetor.mbitvideo.storage.ZipExtractor;
import com.zendetor.mbitvideo.control.CustomTextViewMedium;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class VideoPlayerActivity extends AdShareActivity {
    /**
     * Set to the newest instance in onCreate; this class never clears it.
     */
    public static VideoPlayerActivity instance;

    private SimpleExoPlayer player;

    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.videoPlayer)
    PlayerView videoPlayer;
    @BindView(R.id.imgPlayView)
    ImageView imgPlayView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.btnCreate)
    CustomTextViewMedium btnCreate;

    public DownloadManager downloader;
    public Dialog downloadDialog;
    public RoundedHorizontalProgressBar downloadProgressBar;
    public CustomTextViewMedium progressText;

    /**
     * Filled by releasePlayer and read back by initializePlayer, so a recreated player resumes in
     * the same playlist item, at the same time and in the same play state.
     */
    private boolean playWhenReady = true;
    private int windowIndex = 0;
    private long position = 0;
    private String videoUrl, videoName, thumbnailUrl, videoDataUrl;
    /**
     * Last reported percentage, handed to animateProgress together with the new value on each
     * progress update.
     */
    public int downloadProgress = 0;
    /**
     * zipName is set in DownloadCallback.onSuccess, and commandString is filled by
     * readCommandFile.
     */
    public String zipName = "", commandString = "";

    /**
     * Saves the playback state before releasing the player. The null check turns a second call
     * into a no-op, and setting player to null lets onResume see that a new player is needed.
     */
    private void releasePlayer() {
        if (player != null) {
            position = player.getCurrentPosition();
            windowIndex = player.getCurrentWindowIndex();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
        }
    }

    @SuppressLint("InlinedApi")
    private void hideSystemUi() {
        // Applied on every onResume, because leaving and returning to the activity can bring the
        // system bars back.
        videoPlayer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Builds a two-item playlist of the given uri followed by videoUrl. initializePlayer passes
     * videoUrl itself, so both items are the same video, and REPEAT_MODE_ALL then cycles through
     * them without end.
     */
    private MediaSource buildMediaSource(Uri uri) {
        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(this, "exoplayer-codelab");
        ProgressiveMediaSource.Factory sourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        ProgressiveMediaSource first = sourceFactory.createMediaSource(MediaItem.fromUri(uri));
        ProgressiveMediaSource second = sourceFactory.createMediaSource(MediaItem.fromUri(Uri.parse(videoUrl)));
        return new ConcatenatingMediaSource(new MediaSource[]{first, second});
    }

    private void initializePlayer() {
        player = new SimpleExoPlayer.Builder(this).build();

        videoPlayer.setPlayer(player);

        MediaSource mediaSource = buildMediaSource(Uri.parse(videoUrl));

        // seekTo runs before setMediaSource, and resetPosition is false, so the saved window and
        // position still apply once the source is set. With true, playback would restart from the
        // first item at zero.
        player.setPlayWhenReady(playWhenReady);
        player.seekTo(windowIndex, position);
        player.setMediaSource(mediaSource, false);
        player.prepare();
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        // Of these callbacks, only the state callback acts: it toggles the buffering spinner.
        player.addListener(new Player.EventListener() {

            @Override
            public void onPlayerError(ExoPlaybackException error) {
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups,
                                        TrackSelectionArray trackSelections) {
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters parameters) {
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // show the spinner while buffering
                if (playbackState == Player.STATE_BUFFERING) {
                    progressbar.setVisibility(View.VISIBLE);
                } else {
                    progressbar.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Each tap toggles between playing and paused, on its down event, and shows the play icon
        // only while paused. Returning false leaves the touch unconsumed.
        videoPlayer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                if (player.getPlayWhenReady()) {
                    player.setPlayWhenReady(false);
                    imgPlayView.setVisibility(View.VISIBLE);
                } else {
                    player.setPlayWhenReady(true);
                    imgPlayView.setVisibility(View.GONE);
                }
                return false;
            }
        });
    }

    @OnClick(R.id.btnBack)
    public void onBtnBackClicked() {
        onBackPressed();
    }

    /**
     * Does nothing unless showInterstitialWithDelay and checkStoragePermission both return true.
     * When the extracted folder holds both python.json and output.mp4, it hands off to
     * VideoMakerActivity and finishes. Otherwise it downloads the zip again.
     */
    @OnClick(R.id.btnCreate)
    public void onBtnCreateClicked() {
        if (showInterstitialWithDelay()) {
            if (checkStoragePermission()) {
                File zipFile = new File(videoDataUrl);
                // replace strips every ".zip" in the name, not only the suffix, the same way
                // onSuccess derives zipName, so both look in one folder. For example, rose.zip
                // maps to the folder rose in the hidden MBIT_VIDEO directory.
                String folderName = zipFile.getName().replace(".zip", "");
                final File outputDir = new File(AppUtils.getHiddenDir("MBIT_VIDEO", this).getPath() + File.separator +
                        folderName);
                if (outputDir.exists()) {
                    File jsonCommandFile = new File(outputDir.getPath() + File.separator +
                            "python.json");
                    File outputVideo = new File(outputDir.getPath() + File.separator +
                            "output.mp4");
                    File dirFile = new File(outputDir.getPath());
                    if (jsonCommandFile.exists() && outputVideo.exists() && dirFile.exists()) {
                        // If the command file cannot be read, the tap ends here with no launch and
                        // no download.
                        if (readCommandFile(jsonCommandFile.getPath())) {
                            Intent intent = new Intent(this, VideoMakerActivity.class);
                            intent.putExtra("commandString", commandString);
                            intent.putExtra("downloadedVideoURL", outputVideo.getPath());
                            intent.putExtra("downloadedVideoDir", dirFile.getPath());
                            intent.putExtra("videoName", videoName);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        // createDownloadDialog must run first, because startDownload shows
                        // downloadDialog, which is created there.
                        createDownloadDialog();
                        startDownload();
                    }
                } else {
                    // No extracted folder at all, so the template must be fetched.
                    createDownloadDialog();
                    startDownload();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoplayer);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);

        loadBannerAds();
        instance = this;

        videoUrl = getIntent().getStringExtra("videoURL");
        videoName = getIntent().getStringExtra("videoName");
        thumbnailUrl = getIntent().getStringExtra("thumbnailURL");
        // new File(videoDataUrl) below throws NullPointerException if this extra is missing, so
        // callers must supply it.
        videoDataUrl = getIntent().getStringExtra("videoDataURL");

        OkHttpClient httpClient = new OkHttpClient.Builder().build();
        OkHttpDownloader httpDownloader = OkHttpDownloader.create(httpClient);
        // One manager per activity, shared by every startDownload call, running up to three
        // downloads at once.
        downloader = new DownloadManager.Builder()
                .context(this)
                .downloader(httpDownloader)
                .threadPoolSize(3)
                .build();

        // play the already extracted video when it is present
        File zipFile = new File(videoDataUrl);
        String folderName = zipFile.getName().replace(".zip", "");
        final File outputDir = new File(AppUtils.getHiddenDir("MBIT_VIDEO", this).getPath() + File.separator +
                folderName);
        if (outputDir.exists()) {
            File outputVideo = new File(outputDir.getPath() + File.separator +
                    "output.mp4");
            if (outputVideo.exists()) {
                // This runs before onStart and onResume build the player, so both playlist items
                // use the local file instead of the remote URL.
                videoUrl = outputVideo.getPath();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // On API 23 and below, the player lives from onResume to onPause. Above 23, it lives from
        // onStart to onStop, and these branches keep the two schemes from both running.
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        hideSystemUi();
        // Above API 23, onStart has already built the player, so the null check stops a second one
        // from being created here.
        if ((Util.SDK_INT <= 23 || player == null)) {
            initializePlayer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }

    /**
     * Reads the whole file into commandString in chunks of up to 10 chars, appending only the
     * count actually read. For example, a 25-char file arrives as 10, 10 and 5. Returns true on
     * success. Returns false, leaving commandString unchanged, when the file is missing or reading
     * fails.
     */
    public boolean readCommandFile(String fileName) {
        try {
            File commandFile = new File(fileName);
            BufferedReader br = new BufferedReader(new FileReader(commandFile));
            int maxSize = 10;
            char[] mbuffer = new char[maxSize];
            StringBuilder sb = new StringBuilder();
            int count;
            while ((count = br.read(mbuffer)) != -1) {
                sb.append(mbuffer, 0, count);
                mbuffer = new char[maxSize];
            }
            br.close();
            commandString = sb.toString();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds the download dialog without showing it. It cannot be cancelled by touch or back, so
     * only dismissDownloadDialog closes it.
     */
    public void createDownloadDialog() {
        downloadDialog = new Dialog(this);
        downloadDialog.setContentView(R.layout.download_dialog);
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setCancelable(false);
        downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        downloadProgressBar = (RoundedHorizontalProgressBar) downloadDialog.findViewById(R.id.rh_progress_bar);
        progressText = (CustomTextViewMedium) downloadDialog.findViewById(R.id.txtProgress);

    }

    /**
     * Shows the dialog and queues the download of videoDataUrl. createDownloadDialog must have run
     * before this call.
     */
    public void startDownload() {
        // Relies on createDownloadDialog having set downloadDialog; otherwise this call throws
        // NullPointerException.
        downloadDialog.show();

        // Retries up to 3 times, 3 seconds apart, and reports progress once a second. Results
        // arrive through DownloadCallback.
        DownloadRequest request = new DownloadRequest.Builder()
                .url(videoDataUrl)
                .downloadCallback(new DownloadCallback())
                .retryTime(3)
                .retryInterval(3L, TimeUnit.SECONDS)
                .progressInterval(1L, TimeUnit.SECONDS)
                .allowedNetworkTypes(2)
                .build();

        downloader.add(request);
    }


    public class DownloadCallback extends com.coolerfall.download.DownloadCallback {
        @Override
        public void onProgress(int id, long downloadedBytes, long totalBytes) {
            super.onProgress(id, downloadedBytes, totalBytes);
            // Multiplying before dividing keeps integer precision. For example, 512000 of 2048000
            // bytes gives 51200000 / 2048000 = 25.
            long progress = (downloadedBytes * 100) / totalBytes;
            downloadProgressBar.animateProgress(0, downloadProgress, (int) progress);
            downloadProgress = (int) progress;
            progressText.setText(progress + " %");
            Log.e("DOWNLOAD_PROGRESS", progress + "");
        }

        @Override
        public void onSuccess(int id, String path) {
            super.onSuccess(id, path);
            // path is where the manager stored the zip. The contents are unzipped into the root of
            // the hidden MBIT_VIDEO directory, and the files are then looked for under
            // hiddenDir/zipName/, the same folder onBtnCreateClicked checks.
            File folder = new File(path);
            if (folder.exists()) {
                File zipFile = new File(path);
                File outputDir = AppUtils.getHiddenDir("MBIT_VIDEO", VideoPlayerActivity.this);
                zipName = zipFile.getName().replace(".zip", "");
                try {
                    ZipExtractor.unzip(zipFile, outputDir);
                    // The zip is deleted only after unzip returns without an IOException. A failed
                    // extraction leaves it on disk and still falls through to the file checks.
                    zipFile.delete();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                File outputFolder = AppUtils.getAppDir("MBIT_VIDEO", VideoPlayerActivity.this);
                if (!outputFolder.exists()) {
                    outputFolder.mkdirs();
                }

                StringBuilder sb = new StringBuilder();
                sb.append(outputDir.getPath()).append(File.separator).append(zipName).append(File.separator);

                File jsonCommandFile = new File(sb.toString() + "python.json");
                File outputVideo = new File(sb.toString() + "output.mp4");
                File dirFile = new File(sb.toString());

                // Dismissed before the checks, so if the extracted files are missing the dialog
                // closes and the user stays on this screen.
                dismissDownloadDialog();
                if (jsonCommandFile.exists() && outputVideo.exists() && dirFile.exists()) {
                    if (readCommandFile(jsonCommandFile.getPath())) {
                        Intent intent = new Intent(VideoPlayerActivity.this, VideoMakerActivity.class);
                        intent.putExtra("commandString", commandString);
                        intent.putExtra("downloadedVideoURL", outputVideo.getPath());
                        intent.putExtra("downloadedVideoDir", dirFile.getPath());
                        intent.putExtra("videoName", videoName);
                        startActivity(intent);
                        finish();
                    }
                }

            }
        }

        @Override
        public void onFailure(int id, int responseCode, String errorMessage) {
            super.onFailure(id, responseCode, errorMessage);
            // On failure the dialog just closes, and tapping create again starts a new download.
            dismissDownloadDialog();
        }
    }

    /**
     * The null check covers a call before createDownloadDialog has ever run.
     */
    public void dismissDownloadDialog() {
        if (downloadDialog != null)
            if (downloadDialog.isShowing())
                downloadDialog.dismiss();
    }
}
