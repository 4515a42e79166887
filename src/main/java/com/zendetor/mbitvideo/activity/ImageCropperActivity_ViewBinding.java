package com.zendetor.mbitvideo.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.edmodo.cropper.CropImageView;
import com.mbit.particle.lyrical.R;

/**
 * Binds the crop view and both buttons. Both buttons route to onViewClicked(View), which branches
 * on getId.
 */
public class ImageCropperActivity_ViewBinding implements Unbinder {
    private ImageCropperActivity target;
    private View viewBtnBack;
    private View viewBtnCrop;

    
    public ImageCropperActivity_ViewBinding(ImageCropperActivity imageCropperActivity, View view) {
        this.target = imageCropperActivity;
        // The ids bound here must match the ones onViewClicked compares against, or a tap falls
        // into the wrong branch.
        View backButton = b_2.a(view, (int) R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
        imageCropperActivity.btnBack = (ImageView) b_2.b(backButton, (int) R.id.btnBack, "field 'btnBack'", ImageView.class);
        this.viewBtnBack = backButton;
        backButton.setOnClickListener(new butterknife.a.a_2() {
            public void a(View view) {
                imageCropperActivity.onViewClicked(view);
            }
        });
        View cropButton = b_2.a(view, (int) R.id.btnCrop, "field 'btnCrop' and method 'onViewClicked'");
        imageCropperActivity.btnCrop = (ImageView) b_2.b(cropButton, (int) R.id.btnCrop, "field 'btnCrop'", ImageView.class);
        // The crop button view is also kept in viewBtnCrop.
        this.viewBtnCrop = cropButton;
        cropButton.setOnClickListener(new butterknife.a.a_2() {
            public void a(View view) {
                imageCropperActivity.onViewClicked(view);
            }
        });
        // cropimage must be bound before onCreate sets its bitmap.
        imageCropperActivity.cropimage = (CropImageView) b_2.a(view, (int) R.id.cropimage, "field 'cropimage'", CropImageView.class);
    }
}
