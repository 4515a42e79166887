/*
 * Connects GalleryActivity's back button and two RecyclerViews to views under a root, sending back
 * clicks to onBtnBackClicked. The findRequired calls throw if a view id is absent. unbind clears
 * the fields and the listener, and a second call throws IllegalStateException because target has
 * already been nulled.
 */
package com.zendetor.mbitvideo.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mbit.particle.lyrical.R;

public class GalleryActivity_ViewBinding implements Unbinder {
    private GalleryActivity target;
    private View viewBtnBack;

    
    public GalleryActivity_ViewBinding(GalleryActivity galleryActivity, View view) {
        this.target = galleryActivity;
        View backButton = Utils.findRequiredView(view, R.id.btnBack, "field 'btnBack' and method 'onBtnBackClicked'");
        galleryActivity.btnBack = Utils.castView(backButton, R.id.btnBack, "field 'btnBack'", ImageView.class);
        // Held so unbind can remove the click listener.
        this.viewBtnBack = backButton;
        // Debounced, so repeated clicks within one frame trigger onBtnBackClicked once.
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                galleryActivity.onBtnBackClicked();
            }
        });
        galleryActivity.categoryrecyclerview = Utils.findRequiredViewAsType(view, R.id.categoryrecyclerview, "field 'categoryrecyclerview'", RecyclerView.class);
        galleryActivity.galleryrecyclerView = Utils.findRequiredViewAsType(view, R.id.galleryrecyclerView, "field 'galleryrecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GalleryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.categoryrecyclerview = null;
        target.galleryrecyclerView = null;

        // Detaching the listener releases the activity reference the anonymous class holds.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
