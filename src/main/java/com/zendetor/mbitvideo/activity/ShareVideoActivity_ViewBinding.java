package com.zendetor.mbitvideo.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.mbit.particle.lyrical.R;

public class ShareVideoActivity_ViewBinding implements Unbinder {
    private ShareVideoActivity target;

    private View viewBtnBack;
    private View viewBtnShareInstagram;
    private View viewBtnShareFacebook;
    private View viewBtnShareWhatsApp;
    private View viewBtnShareTwitter;
    private View viewBtnShareShare;

    /**
     * Binds ShareVideoActivity's views from source. Each clickable view is kept in its matching
     * view field, and its tap goes to the handler of the same name.
     */
    public ShareVideoActivity_ViewBinding(final ShareVideoActivity target, View source) {
        this.target = target;

        View view;
        view = b_2.a(source, R.id.btnBack, "field 'btnBack' and method 'onBtnBackClicked'");
        target.btnBack = b_2.b(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
        viewBtnBack = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View v) {
                target.onBtnBackClicked();
            }
        });
        // playerView is bound without a click listener. Playback controls come from the player
        // attached to it.
        target.playerView = b_2.a(source, R.id.playerView, "field 'playerView'", PlayerView.class);
        // The WhatsApp, Facebook, Instagram, Twitter and generic share taps each reach a handler
        // that first calls showInterstitialWithDelay and shares videoPath only when it returns
        // true.
        view = b_2.a(source, R.id.btnShareWhatsApp, "field 'btnShareWhatsApp' and method 'onBtnShareWhatsAppClicked'");
        target.btnShareWhatsApp = b_2.b(view, R.id.btnShareWhatsApp, "field 'btnShareWhatsApp'", ImageView.class);
        viewBtnShareWhatsApp = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View v) {
                target.onBtnShareWhatsAppClicked();
            }
        });
        view = b_2.a(source, R.id.btnShareFacebook, "field 'btnShareFacebook' and method 'onBtnShareFacebookClicked'");
        target.btnShareFacebook = b_2.b(view, R.id.btnShareFacebook, "field 'btnShareFacebook'", ImageView.class);
        viewBtnShareFacebook = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View v) {
                target.onBtnShareFacebookClicked();
            }
        });
        view = b_2.a(source, R.id.btnShareInstagram, "field 'btnShareInstagram' and method 'onBtnShareInstagramClicked'");
        target.btnShareInstagram = b_2.b(view, R.id.btnShareInstagram, "field 'btnShareInstagram'", ImageView.class);
        viewBtnShareInstagram = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View v) {
                target.onBtnShareInstagramClicked();
            }
        });
        view = b_2.a(source, R.id.btnShareTwitter, "field 'btnShareTwitter' and method 'onBtnShareTwitterClicked'");
        target.btnShareTwitter = b_2.b(view, R.id.btnShareTwitter, "field 'btnShareTwitter'", ImageView.class);
        viewBtnShareTwitter = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View v) {
                target.onBtnShareTwitterClicked();
            }
        });
        view = b_2.a(source, R.id.btnShareShare, "field 'btnShareShare' and method 'onBtnShareShareClicked'");
        target.btnShareShare = b_2.b(view, R.id.btnShareShare, "field 'btnShareShare'", ImageView.class);
        viewBtnShareShare = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View v) {
                target.onBtnShareShareClicked();
            }
        });
    }
}
