package com.zendetor.mbitvideo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.mbit.particle.lyrical.R;
import com.zendetor.mbitvideo.control.CustomTextViewMedium;

/**
 * Binds VideoPlayerActivity's views and routes its two click handlers.
 */
public class VideoPlayerActivity_ViewBinding implements Unbinder {
    private VideoPlayerActivity target;

    private View btnBackView;
    private View btnCreateView;

    public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
        this.target = target;

        View view;
        // The view found for btnBack serves both as the field and as the source of the click
        // listener.
        view = b_2.a(source, R.id.btnBack, "field 'btnBack' and method 'onBtnBackClicked'");
        target.btnBack = b_2.b(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
        btnBackView = view;
        // Listeners forward to the activity's handlers, so these method names must match those in
        // VideoPlayerActivity.
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View v) {
                target.onBtnBackClicked();
            }
        });
        // Every id is looked up under source, so the layout must already contain all five views.
        target.videoPlayer = b_2.a(source, R.id.videoPlayer, "field 'videoPlayer'", PlayerView.class);
        target.imgPlayView = b_2.a(source, R.id.imgPlayView, "field 'imgPlayView'", ImageView.class);
        target.progressbar = b_2.a(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        view = b_2.a(source, R.id.btnCreate, "field 'btnCreate' and method 'onBtnCreateClicked'");
        target.btnCreate = b_2.b(view, R.id.btnCreate, "field 'btnCreate'", CustomTextViewMedium.class);
        btnCreateView = view;
        view.setOnClickListener(new butterknife.a.a_2() {
            @Override
            public void a(View v) {
                target.onBtnCreateClicked();
            }
        });
    }
}
