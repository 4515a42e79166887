/*
 * Binds ShareVideoActivity's player view, back button and five share buttons from the given
 * layout, and wires each button to its click handler. Each button view is kept in its own field so
 * unbind can later remove its listener; the player view gets no listener. A lookup fails with an
 * error naming the field when a view is missing or has the wrong type, so a layout that lacks any
 * of these ids fails during binding.
 */
package com.zendetor.mbitvideo.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.mbit.particle.lyrical.R;

public class ShareVideoActivity_ViewBinding implements Unbinder {
    private ShareVideoActivity target;

    /**
     * One field per clickable view, used only by unbind to detach listeners.
     */
    private View viewBtnBack;
    private View viewBtnShareInstagram;
    private View viewBtnShareFacebook;
    private View viewBtnShareWhatsApp;
    private View viewBtnShareTwitter;
    private View viewBtnShareShare;

    public ShareVideoActivity_ViewBinding(final ShareVideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and castView are separate steps because the same view is needed both
        // for the field and for the listener.
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBtnBackClicked'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
        viewBtnBack = view;
        // The debouncing listener lets a rapid double tap through only once, so one tap cannot
        // start two shares or two back navigations.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnBackClicked();
            }
        });
        // Only typed and stored; the activity attaches playback to it.
        target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", PlayerView.class);
        // The share buttons are wired in this order: WhatsApp, Facebook, Instagram, Twitter, then
        // the generic share. Each calls its matching handler, which applies the interstitial check
        // itself.
        view = Utils.findRequiredView(source, R.id.btnShareWhatsApp, "field 'btnShareWhatsApp' and method 'onBtnShareWhatsAppClicked'");
        target.btnShareWhatsApp = Utils.castView(view, R.id.btnShareWhatsApp, "field 'btnShareWhatsApp'", ImageView.class);
        viewBtnShareWhatsApp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnShareWhatsAppClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnShareFacebook, "field 'btnShareFacebook' and method 'onBtnShareFacebookClicked'");
        target.btnShareFacebook = Utils.castView(view, R.id.btnShareFacebook, "field 'btnShareFacebook'", ImageView.class);
        viewBtnShareFacebook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnShareFacebookClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnShareInstagram, "field 'btnShareInstagram' and method 'onBtnShareInstagramClicked'");
        target.btnShareInstagram = Utils.castView(view, R.id.btnShareInstagram, "field 'btnShareInstagram'", ImageView.class);
        viewBtnShareInstagram = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnShareInstagramClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnShareTwitter, "field 'btnShareTwitter' and method 'onBtnShareTwitterClicked'");
        target.btnShareTwitter = Utils.castView(view, R.id.btnShareTwitter, "field 'btnShareTwitter'", ImageView.class);
        viewBtnShareTwitter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnShareTwitterClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnShareShare, "field 'btnShareShare' and method 'onBtnShareShareClicked'");
        target.btnShareShare = Utils.castView(view, R.id.btnShareShare, "field 'btnShareShare'", ImageView.class);
        viewBtnShareShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnShareShareClicked();
            }
        });
    }

    /**
     * Clears every view field of the target and detaches all six listeners. Nulling the target
     * first makes the binding single use: a second call throws instead of working on a cleared
     * activity.
     */
    @Override
    public void unbind() {
        ShareVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.playerView = null;
        target.btnShareWhatsApp = null;
        target.btnShareFacebook = null;
        target.btnShareInstagram = null;
        target.btnShareTwitter = null;
        target.btnShareShare = null;

        // Listeners are detached through the kept views, since the target's fields are already
        // null at this point.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnShareInstagram.setOnClickListener(null);
        viewBtnShareInstagram = null;
        viewBtnShareFacebook.setOnClickListener(null);
        viewBtnShareFacebook = null;
        viewBtnShareWhatsApp.setOnClickListener(null);
        viewBtnShareWhatsApp = null;
        viewBtnShareTwitter.setOnClickListener(null);
        viewBtnShareTwitter = null;
        viewBtnShareShare.setOnClickListener(null);
        viewBtnShareShare = null;
    }
}
