/*
 * Plays a finished video on a loop and offers share buttons for several apps. onCreate only reads
 * the file path from the intent; the lifecycle callbacks create and release the player.
 * releasePlayer saves the position, window and play state, so the next initializePlayer resumes
 * where playback stopped. Every share button first passes the inherited interstitial check and
 * then hands the same path to a share helper.
 */
package com.zendetor.mbitvideo.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class ShareVideoActivity extends AdShareActivity {
    @BindView(R.id.playerView)
    PlayerView playerView;
    @BindView(R.id.btnShareFacebook)
    ImageView btnShareFacebook;
    @BindView(R.id.btnShareInstagram)
    ImageView btnShareInstagram;
    @BindView(R.id.btnShareTwitter)
    ImageView btnShareTwitter;
    @BindView(R.id.btnShareShare)
    ImageView btnShareShare;
    @BindView(R.id.btnShareWhatsApp)
    ImageView btnShareWhatsApp;
    @BindView(R.id.btnBack)
    ImageView btnBack;

    private SimpleExoPlayer player;
    /**
     * Playback state carried from releasePlayer to initializePlayer; the defaults start the first
     * item at zero and play at once.
     */
    private boolean playWhenReady = true;
    private int windowIndex = 0;
    private long playbackPosition = 0;
    private String videoPath;

    /**
     * Concatenates two progressive sources: one from the given uri and one from videoPath. When
     * called from initializePlayer both come from videoPath, so the playlist holds the same file
     * twice in a row, and repeat-all loops over both.
     */
    private MediaSource buildMediaSource(Uri uri) {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "exoplayer-codelab");
        ProgressiveMediaSource firstSource, secondSource;
        ProgressiveMediaSource.Factory sourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        firstSource = sourceFactory.createMediaSource(MediaItem.fromUri(uri));
        secondSource = sourceFactory.createMediaSource(MediaItem.fromUri(Uri.parse(videoPath)));
        return new ConcatenatingMediaSource(new MediaSource[]{firstSource, secondSource});
    }

    /**
     * Always creates a new player. Any previous one must already have been released by
     * releasePlayer, which the lifecycle callbacks pair with this method.
     */
    private void initializePlayer() {
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        MediaSource mediaSource = buildMediaSource(Uri.parse(videoPath));
        player.setPlayWhenReady(playWhenReady);
        // Seeking before setMediaSource, with resetPosition false, keeps the saved window and
        // position (for example window 1 at 4200 ms after a stop) instead of restarting at zero.
        player.seekTo(windowIndex, playbackPosition);
        player.setMediaSource(mediaSource, false);
        player.prepare();
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
    }

    private void releasePlayer() {
        if (player != null) {
            // State is copied out before release so initializePlayer can restore it; nulling the
            // field marks the player as gone for the check in onResume.
            playbackPosition = player.getCurrentPosition();
            windowIndex = player.getCurrentWindowIndex();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
        }
    }

    @OnClick(R.id.btnBack)
    public void onBtnBackClicked() {
        onBackPressed();
    }

    @OnClick(R.id.btnShareFacebook)
    public void onBtnShareFacebookClicked() {
        // Each share handler runs only when showInterstitialWithDelay returns true; otherwise the
        // tap does nothing.
        if (showInterstitialWithDelay()) {
            shareToFacebook(videoPath);
        }
    }

    @OnClick(R.id.btnShareInstagram)
    public void onBtnShareInstagramClicked() {
        if (showInterstitialWithDelay()) {
            shareToInstagram(videoPath);
        }
    }

    @OnClick(R.id.btnShareShare)
    public void onBtnShareShareClicked() {
        if (showInterstitialWithDelay()) {
            shareToOtherApps(videoPath);
        }
    }

    @OnClick(R.id.btnShareTwitter)
    public void onBtnShareTwitterClicked() {
        if (showInterstitialWithDelay()) {
            shareToTwitter(videoPath);
        }
    }

    @OnClick(R.id.btnShareWhatsApp)
    public void onBtnShareWhatsAppClicked() {
        if (showInterstitialWithDelay()) {
            shareToWhatsApp(videoPath);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share);
        ButterKnife.bind(this);
        loadBannerAds();

        // The only source of the path that the player and every share button use.
        videoPath = getIntent().getStringExtra("videoPath");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // Up to API 23 the player lives from onResume to onPause, above that from onStart to onStop.
    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Above API 23, onStart has normally built the player already, so player is not null and
        // this step is skipped; the null test still builds one if none exists. At or below API 23
        // this is the only place the player is built.
        if (Util.SDK_INT <= 23 || player == null) {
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
}
