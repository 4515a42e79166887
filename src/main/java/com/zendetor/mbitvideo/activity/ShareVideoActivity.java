package com.zendetor.mbitvideo.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.ag;
import com.google.android.exoplayer2.k_2;
import com.google.android.exoplayer2.l.ae;
import com.google.android.exoplayer2.source.h;
import com.google.android.exoplayer2.source.o;
import com.google.android.exoplayer2.source.r;
import com.google.android.exoplayer2.ui.PlayerView;
import com.mbit.particle.lyrical.R;

/**
 * Plays the video at videoPath and offers share buttons. Each share runs only when
 * showInterstitialWithDelay returns true.
 */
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

    /**
     * playWhenReady, windowIndex and playbackPosition survive a release, so a rebuilt player
     * resumes from the same state.
     */
    private ag player;
    private boolean playWhenReady = true;
    private int windowIndex = 0;
    private long playbackPosition = 0;
    private String videoPath;

    /**
     * Builds two sources in order, first from uri, then from videoPath. The only caller passes
     * videoPath, so both entries point to the same file.
     */
    private o buildMediaSource(Uri uri) {
        com.google.android.exoplayer2.k.o dataSourceFactory = new com.google.android.exoplayer2.k.o(this, "exoplayer-codelab");
        r msi1, msi2;
        r.a_2 pmsf = new r.a_2(dataSourceFactory);
        msi1 = pmsf.a(uri);
        msi2 = pmsf.a(Uri.parse(videoPath));
        return new h(new o[]{msi1, msi2});
    }

    /**
     * Always creates a new player. Any previous one must already have been released by
     * getMissingPermissions, which the lifecycle callbacks pair with this method.
     */
    private void loadFfmpegLibrary() {
        player = k_2.a(this);
        playerView.setPlayer(player);
        o mediaSource = buildMediaSource(Uri.parse(videoPath));
        player.a(playWhenReady);
        player.a(windowIndex, playbackPosition);
        player.a(mediaSource, false, false);
        player.a(2);
    }

    /**
     * Saves the playback state into the fields before the release, then clears player. A second
     * call does nothing, and the null check in onResume depends on the cleared field.
     */
    private void getMissingPermissions() {
        if (player != null) {
            playbackPosition = player.v();
            windowIndex = player.t();
            playWhenReady = player.n();
            player.r();
            player = null;
        }
    }

    @OnClick(R.id.btnBack)
    public void onBtnBackClicked() {
        onBackPressed();
    }

    @OnClick(R.id.btnShareFacebook)
    public void onBtnShareFacebookClicked() {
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
        ButterKnife.a(this);
        loadBannerAds();

        // Read after binding. Playback starts only later, in onStart or onResume.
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
        if (ae.a <= 23) {
            getMissingPermissions();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the later branch, onStart normally builds the player already. The null check rebuilds
        // it only if it has been released.
        if (ae.a <= 23 || player == null) {
            loadFfmpegLibrary();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (ae.a > 23) {
            loadFfmpegLibrary();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (ae.a > 23) {
            getMissingPermissions();
        }
    }
}
