/*
 * Connects VideoPlayerActivity's views and click handlers after its layout is inflated. Each view
 * is found by id, cast and stored in the activity's fields, and the back and create views get
 * debounced click listeners that call onBtnBackClicked and onBtnCreateClicked. unbind clears those
 * fields and listeners.
 */
package com.zendetor.mbitvideo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.mbit.particle.lyrical.R;
import com.zendetor.mbitvideo.control.CustomTextViewMedium;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
    private VideoPlayerActivity target;

    /**
     * The two clickable views are kept here so that unbind can remove their listeners.
     */
    private View btnBackView;
    private View btnCreateView;

    public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when the id is not
        // found in the layout.
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBtnBackClicked'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
        btnBackView = view;
        // The debouncing listener ignores a repeat click that comes in quick succession, so
        // onBtnCreateClicked is not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnBackClicked();
            }
        });
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", PlayerView.class);
        target.imgPlayView = Utils.findRequiredViewAsType(source, R.id.imgPlayView, "field 'imgPlayView'", ImageView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.btnCreate, "field 'btnCreate' and method 'onBtnCreateClicked'");
        target.btnCreate = Utils.castView(view, R.id.btnCreate, "field 'btnCreate'", CustomTextViewMedium.class);
        btnCreateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnCreateClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VideoPlayerActivity target = this.target;
        // Bindings can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.videoPlayer = null;
        target.imgPlayView = null;
        target.progressbar = null;
        target.btnCreate = null;

        // Removing the listeners stops the views from keeping references to the activity through
        // these callbacks.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnCreateView.setOnClickListener(null);
        btnCreateView = null;
    }
}
