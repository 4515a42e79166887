/*
 * Crops the bitmap GalleryActivity leaves in MediaPathHelper.previewBitmap. onCreate scales it to
 * the screen and shows it in a CropImageView with a fixed aspect ratio chosen from
 * AppUtils.orientationKey. On crop, the result goes into MediaPathHelper.thumbnailBitmap and is
 * saved as IMG_<millis>.jpg in the directory from the intent. Success then broadcasts the file
 * name, finishes GalleryActivity through its static instance, and finishes this activity; a failed
 * save leaves the screen open with a toast.
 */
package com.zendetor.mbitvideo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.edmodo.cropper.CropImageView;
import com.mbit.particle.lyrical.R;
import com.zendetor.mbitvideo.storage.AppUtils;
import com.zendetor.mbitvideo.storage.MediaPathHelper;

import java.io.File;
import java.io.FileOutputStream;

public class ImageCropperActivity extends AdShareActivity {
    public static ImageCropperActivity instance;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.btnCrop)
    ImageView btnCrop;
    @BindView(R.id.cropimage)
    CropImageView cropimage;
    /**
     * Target folder for saved crops, taken from the downloadedVideoDir extra.
     */
    private String videoDir;
    private int rotation=0;

    private Bitmap sourceBitmap;

    /**
     * Creates the directory, writes a JPEG at quality 90, then registers it in MediaStore. A file
     * with the same name is overwritten. Any exception is printed and gives false.
     */
    public static boolean saveBitmap(String mediaPath, Bitmap bitmap, String fileName, Activity activity) {
        File file = new File(mediaPath);
        file.mkdirs();
        File imageFile = new File(file, fileName);
        try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), imageFile.getPath(), fileName, "description");
            Log.e("ImageCropperActivity", "saveImage: ");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Resizes the bitmap to fill the screen width or height, keeping its aspect ratio.
     * actionBarHeight is subtracted from the available height, and the result may be larger than
     * the source.
     */
    public Bitmap scaleToScreen(Bitmap bitmap, int actionBarHeight) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float targetWidth = (float) displayMetrics.widthPixels;
        float targetHeight = ((float) displayMetrics.heightPixels) - ((float) actionBarHeight);
        float width = (float) bitmap.getWidth();
        float height = (float) bitmap.getHeight();
        float widthRatio = width / height;
        float heightRatio = height / width;
        // Fits to width when the image is wider than the screen, or fits vertically and is not
        // very tall. On 1080x1920: 2000x1000 becomes 1080x540, 800x900 becomes 1080x1215, and
        // 500x1500 (heightRatio 3) takes the else branch, becoming 640x1920.
        if (width > targetWidth || (!(height > targetHeight) && (widthRatio > 0.75f || !(heightRatio > 1.5f)))) {
            targetHeight = targetWidth * heightRatio;
        } else {
            targetWidth = targetHeight * widthRatio;
        }
        // Sizes are truncated to int, and filter=false uses nearest-neighbour sampling.
        return Bitmap.createScaledBitmap(bitmap, (int) targetWidth, (int) targetHeight, false);
    }

    @OnClick({R.id.btnBack, R.id.btnCrop})
    
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.btnBack) {
            // Cropping proceeds only when the interstitial check returns true; otherwise the click
            // does nothing.
            if (id == R.id.btnCrop && showInterstitialWithDelay()) {
                MediaPathHelper.thumbnailBitmap = this.cropimage.getCroppedImage();
                // The name comes from the current milliseconds, so two saves in the same
                // millisecond share a name and the second overwrites the first.
                String str = "IMG_" + System.currentTimeMillis() + ".jpg";

                if (!saveBitmap(videoDir,MediaPathHelper.thumbnailBitmap, str, this)) {
                    Toast.makeText(this, "Some thing wan't to wrong.", Toast.LENGTH_SHORT).show();
                    return;
                }


                // The action is the package name plus ".USER_ACTION". Receivers get the bare file
                // name in cropPath, not a full path.
                Intent intent = new Intent(getPackageName() + ".USER_ACTION");
                intent.putExtra("BROADCAST_ADD_IMAGE_REFRESH", true);
                intent.putExtra("cropPath", str);
                sendBroadcast(intent);
                // Finishing the picker too means back from the next screen does not return to the
                // gallery.
                if(GalleryActivity.instance!=null){
                    GalleryActivity.instance.finish();
                }
                finish();
            }
        } else {
            onBackPressed();
        }
    }


    public void onBackPressed() {
        super.onBackPressed();
    }

    
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.imagecrop);
        ButterKnife.bind(this);
        loadBannerAds();
        instance = this;
        videoDir=getIntent().getStringExtra("downloadedVideoDir");
        // previewBitmap must be set before this activity starts; a null value makes scaleToScreen
        // throw. Passing 0 uses the full display height.
        sourceBitmap = scaleToScreen(MediaPathHelper.previewBitmap, 0);
        cropimage.setImageBitmap(sourceBitmap);
        cropimage.setFixedAspectRatio(true);
        // Portrait gives 2:3, landscape 16:9 and square 1:1; any other key leaves the crop view's
        // own ratio while the ratio stays fixed.
        if(AppUtils.orientationKey.equals("p")) {
            cropimage.setAspectRatio(2, 3);
        } else if(AppUtils.orientationKey.equals("l")) {
            cropimage.setAspectRatio(16, 9);
        } else if(AppUtils.orientationKey.equals("s")) {
            cropimage.setAspectRatio(1, 1);
        }


        cropimage.rotateImage(rotation);
    }


}
