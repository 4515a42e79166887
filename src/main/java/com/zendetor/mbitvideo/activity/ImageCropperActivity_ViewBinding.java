/*
 * Connects ImageCropperActivity's back and crop buttons and its CropImageView to views under a
 * root. Both buttons send the clicked view to onViewClicked, which tells them apart by id. The
 * findRequired calls throw when an id is missing. unbind nulls the fields, detaches both
 * listeners, and throws IllegalStateException on a repeat call.
 */
package com.zendetor.mbitvideo.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edmodo.cropper.CropImageView;
import com.mbit.particle.lyrical.R;

public class ImageCropperActivity_ViewBinding implements Unbinder {
    private ImageCropperActivity target;
    private View viewBtnBack;
    private View viewBtnCrop;

    
    public ImageCropperActivity_ViewBinding(ImageCropperActivity imageCropperActivity, View view) {
        this.target = imageCropperActivity;
        View backButton = Utils.findRequiredView(view, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
        imageCropperActivity.btnBack = Utils.castView(backButton, R.id.btnBack, "field 'btnBack'", ImageView.class);
        // Both button references are kept so unbind can remove their listeners.
        this.viewBtnBack = backButton;
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                // Passes the clicked view itself, because onViewClicked branches on its id.
                imageCropperActivity.onViewClicked(view);
            }
        });
        View cropButton = Utils.findRequiredView(view, R.id.btnCrop, "field 'btnCrop' and method 'onViewClicked'");
        imageCropperActivity.btnCrop = Utils.castView(cropButton, R.id.btnCrop, "field 'btnCrop'", ImageView.class);
        this.viewBtnCrop = cropButton;
        // Separate debounced listener; repeat taps within a frame become one crop attempt.
        cropButton.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                imageCropperActivity.onViewClicked(view);
            }
        });
        // No listener here; the crop view is only read through getCroppedImage.
        imageCropperActivity.cropimage = Utils.findRequiredViewAsType(view, R.id.cropimage, "field 'cropimage'", CropImageView.class);
    }

    @Override
    public void unbind() {
        ImageCropperActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.btnCrop = null;
        target.cropimage = null;

        // Both listeners are cleared so neither button keeps the activity reachable.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnCrop.setOnClickListener(null);
        viewBtnCrop = null;
    }
}
