package com.zendetor.mbitvideo.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.mbit.particle.lyrical.R;

/**
 * Binds the gallery's two lists and the back button, whose click calls onBtnBackClicked.
 */
public class GalleryActivity_ViewBinding implements Unbinder {
    private GalleryActivity target;
    private View viewBtnBack;

    
    public GalleryActivity_ViewBinding(GalleryActivity galleryActivity, View view) {
        this.target = galleryActivity;
        View backButton = b_2.a(view, (int) R.id.btnBack, "field 'btnBack' and method 'onBtnBackClicked'");
        galleryActivity.btnBack = (ImageView) b_2.b(backButton, (int) R.id.btnBack, "field 'btnBack'", ImageView.class);
        // The back button view is also kept in viewBtnBack.
        this.viewBtnBack = backButton;
        backButton.setOnClickListener(new butterknife.a.a_2() {
            public void a(View view) {
                galleryActivity.onBtnBackClicked();
            }
        });
        // The category list and the gallery grid must be bound before onCreate builds adapters on
        // them.
        galleryActivity.categoryrecyclerview = (RecyclerView) b_2.a(view, (int) R.id.categoryrecyclerview, "field 'categoryrecyclerview'", RecyclerView.class);
        galleryActivity.galleryrecyclerView = (RecyclerView) b_2.a(view, (int) R.id.galleryrecyclerView, "field 'galleryrecyclerView'", RecyclerView.class);
    }
}
