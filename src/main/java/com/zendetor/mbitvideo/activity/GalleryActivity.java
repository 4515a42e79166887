/*
 * Lets the user pick an image from device albums. Folders are scanned on creation, listed in a
 * horizontal strip, and the first folder's files fill a three-column grid. Tapping a folder swaps
 * the grid contents; tapping an existing image decodes a scaled bitmap into the static
 * MediaPathHelper.previewBitmap and opens ImageCropperActivity, which reads that field. The static
 * instance lets the cropper finish this screen once a crop is saved. downloadedVideoDir arrives as
 * an intent extra, is given to the image adapter, and comes back in its click callback.
 */
package com.zendetor.mbitvideo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mbit.particle.lyrical.R;
import com.zendetor.mbitvideo.adapter.GalleryAlbumAdapter;
import com.zendetor.mbitvideo.adapter.ImageAdapter;
import com.zendetor.mbitvideo.callback.SelectionCallback;
import com.zendetor.mbitvideo.storage.GalleryScanner;
import com.zendetor.mbitvideo.storage.AppUtils;
import com.zendetor.mbitvideo.storage.MediaPathHelper;
import com.zendetor.mbitvideo.model.AlbumFolder;

import java.io.File;
import java.util.ArrayList;

public class GalleryActivity extends AdShareActivity {
    /**
     * Set in onCreate; ImageCropperActivity calls finish on it after a successful save.
     */
    public static GalleryActivity instance;
    private GalleryAlbumAdapter albumAdapter;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.categoryrecyclerview)
    RecyclerView categoryrecyclerview;
    @BindView(R.id.galleryrecyclerView)
    RecyclerView galleryrecyclerView;
    /**
     * Any messages still queued on this handler are dropped in onDestroy.
     */
    private Handler handler = new Handler();
    private ImageAdapter imageAdapter;
    /**
     * Replaced by the scan result; positions reported by the album adapter index into this same
     * list.
     */
    private ArrayList<AlbumFolder> albumFolders = new ArrayList<>();

    public String downloadedVideoDir;

    @OnClick(R.id.btnBack)
    public void onBtnBackClicked() {
        onBackPressed();
    }

    
    
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.gallery);
        ButterKnife.bind(this);
        instance = this;
        loadBannerAds();
        // Must be read before setupAlbumList, because the ImageAdapter is constructed with this
        // directory.
        this.downloadedVideoDir = getIntent().getStringExtra("downloadedVideoDir");
        setupAlbumList();
    }

    
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this handler.
        this.handler.removeCallbacksAndMessages(null);
    }

    public void setupAlbumList() {
        // The scan runs synchronously on the main thread during onCreate.
        this.albumFolders = new GalleryScanner().getImageFolders(this);
        this.albumAdapter = new GalleryAlbumAdapter(this);
        this.categoryrecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.categoryrecyclerview.setHasFixedSize(true);
        this.categoryrecyclerview.setAdapter(this.albumAdapter);
        this.albumAdapter.setAlbumFolders(this.albumFolders);
        this.albumAdapter.setItemClickListener(new SelectionCallback<Boolean, String, Integer>() {
            public void onSelected(Boolean selected, String albumName, Integer position) {
                if (GalleryActivity.this.showInterstitialWithDelay()) {
                    // Relies on the album adapter showing albumFolders in the same order, so
                    // position maps to the right folder.
                    GalleryActivity.this.imageAdapter.setAlbumFiles(((AlbumFolder) GalleryActivity.this.albumFolders.get(position.intValue())).getAlbumFiles());
                }
            }
        });
        // Must follow the scan, because setupImageGrid reads element 0 of albumFolders.
        setupImageGrid();
    }

    public void setupImageGrid() {
        this.galleryrecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        this.imageAdapter = new ImageAdapter(this,downloadedVideoDir);
        this.galleryrecyclerView.setAdapter(this.imageAdapter);
        // An empty scan makes get(0) throw IndexOutOfBoundsException, so at least one folder is
        // required here.
        if (this.albumFolders.get(0).getAlbumFiles() != null && this.albumFolders.get(0).getAlbumFiles().size() > 0) {
            this.imageAdapter.setAlbumFiles(this.albumFolders.get(0).getAlbumFiles());
        }
        this.imageAdapter.setItemClickListener(new SelectionCallback<Boolean, String, String>() {
            // dir is supplied by the image adapter and forwarded unchanged as the cropper's
            // downloadedVideoDir extra.
            public void onSelected(Boolean selected, String path, String dir) {
                if (GalleryActivity.this.showInterstitialWithDelay()) {
                    File file = new File(path);
                    if (file.exists()) {
                        // The bitmap travels through a static field, not the intent;
                        // ImageCropperActivity reads it in onCreate.
                        MediaPathHelper.previewBitmap = AppUtils.loadScaledBitmap(file.getPath());
                        // Null means decoding failed, so the user gets a toast and no navigation
                        // happens.
                        if (MediaPathHelper.previewBitmap != null) {
                            Intent intent=new Intent(GalleryActivity.this, ImageCropperActivity.class);
                            intent.putExtra("downloadedVideoDir",dir);
                            GalleryActivity.this.startActivity(intent);
                        } else {
                            Toast.makeText(GalleryActivity.this, "Some thing wan't to wrong.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(GalleryActivity.this, "No File Found.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
