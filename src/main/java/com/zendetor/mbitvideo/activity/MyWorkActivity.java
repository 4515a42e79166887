/*
 * Shows the user's saved videos in a staggered grid with a banner ad, and opens a tapped video in
 * ShareVideoActivity. The list is built only when checkStoragePermission returns true at creation;
 * otherwise onCreate does not build it.
 */
package com.zendetor.mbitvideo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mbit.particle.lyrical.R;
import com.zendetor.mbitvideo.adapter.MyWorkListAdapter;
import com.zendetor.mbitvideo.callback.SelectionCallback;
import com.zendetor.mbitvideo.storage.GridSpacingDecoration;

import java.io.File;

public class MyWorkActivity extends AdShareActivity {
    /**
     * Set to the newest instance on each onCreate.
     */
    public static MyWorkActivity instance;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.work);
        ButterKnife.bind(this);
        instance = this;

        loadBannerAds();

        if (checkStoragePermission()) {
            setupWorkList();
        }
    }

    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        onBackPressed();
    }

    public void setupWorkList() {
        MyWorkListAdapter workListAdapter = new MyWorkListAdapter(this);
        recyclerView.setLayoutManager(staggeredLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingDecoration(10));
        recyclerView.setAdapter(workListAdapter);
        // The files come from the adapter's own loadFiles and are handed back to it through
        // setFiles.
        workListAdapter.setFiles(workListAdapter.loadFiles());
        workListAdapter.setItemClickListener(new SelectionCallback<Integer, String, String>() {
            @Override
            public void onSelected(Integer status, String path, String s1) {
                // The share screen opens only when the interstitial check passes and the file
                // still exists on disk; if the file was deleted after listing, the tap does
                // nothing.
                if (showInterstitialWithDelay()) {
                    File file = new File(path);
                    if (file.exists()) {
                        Intent videoIntent = new Intent(MyWorkActivity.this, ShareVideoActivity.class);
                        // The path goes under the videoPath key, which ShareVideoActivity reads in
                        // its onCreate.
                        videoIntent.putExtra("videoPath", file.getPath());
                        startActivity(videoIntent);
                    }
                }
            }
        });

    }
}
