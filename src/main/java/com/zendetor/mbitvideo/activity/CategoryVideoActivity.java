/*
 * Shows the video templates of one category in a grid. onCreate binds views, builds the list and
 * sets the title from an intent extra, then requests that category's templates asynchronously
 * through the inherited repository. The adapter is filled only when the response has status true
 * and a non-empty template list. The progress dialog is dismissed on both success and failure.
 * Tapping a template opens VideoPlayerActivity with that template's title and URLs, but only when
 * showInterstitialWithDelay returns true.
 */
package com.zendetor.mbitvideo.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mbit.particle.lyrical.R;
import com.zendetor.mbitvideo.adapter.VideoListAdapter;
import com.zendetor.mbitvideo.callback.SelectionCallback;
import com.zendetor.mbitvideo.control.CustomTextViewMedium;
import com.zendetor.mbitvideo.model.AllData;
import com.zendetor.mbitvideo.model.Template;
import com.zendetor.mbitvideo.storage.AppConfig;
import com.zendetor.mbitvideo.storage.AppUtils;
import com.zendetor.mbitvideo.storage.GridSpacingDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryVideoActivity extends AdShareActivity {
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.txtTitle)
    CustomTextViewMedium txtTitle;
    private VideoListAdapter adapter;

    public void loadTemplates(int categoryId) {
        AppUtils.showProgressDialog(this);
        // The call takes the stored sort key, the category id as a string and the literal "1"; the
        // result arrives later on the Retrofit callback.
        repository.getCatTemplates(preferences.getString(AppConfig.sortKey), String.valueOf(categoryId), "1").enqueue(new Callback<AllData>() {
            @TargetApi(26)
            public void onResponse(Call<AllData> call, Response<AllData> response) {
                // A null body, a false status, missing data or an empty list all leave the adapter
                // untouched.
                if (!(response.body() == null || !response.body().getStatus() || response.body().getData() == null || response.body().getData().getTemplates() == null || response.body().getData().getTemplates().size() <= 0)) {
                    CategoryVideoActivity.this.adapter.setTemplates(response.body().getData().getTemplates());
                }
                // Runs whether or not templates were applied, so the dialog never stays up after a
                // response.
                AppUtils.dismissProgressDialog();
            }

            public void onFailure(Call<AllData> call, Throwable th) {
                Log.e("CategoryVideoActivity", "onFailure: " + th.getMessage());
                AppUtils.dismissProgressDialog();
            }
        });
    }

    
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.category_video);
        ButterKnife.bind(this);
        loadBannerAds();
        // Must run before loadTemplates, because the response callback writes into the adapter
        // created here.
        setupTemplateList();
        this.txtTitle.setText(getIntent().getStringExtra(AppUtils.categoryNameKey));
        // Falls back to category id 1 when the intent carries no id.
        loadTemplates(getIntent().getIntExtra(AppUtils.categoryIdKey, 1));
    }

    @OnClick(R.id.btnBack)
    
    public void onViewClicked() {
        onBackPressed();
    }

    public void setupTemplateList() {
        this.adapter = new VideoListAdapter(this);
        this.recyclerView.setLayoutManager(this.staggeredLayoutManager);
        this.recyclerView.addItemDecoration(new GridSpacingDecoration(10));
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setItemClickListener(new SelectionCallback<Boolean, Template, Integer>() {
            public void onSelected(Boolean selected, Template template, Integer position) {
                // When the check returns false, the tap is dropped and no screen opens.
                if (CategoryVideoActivity.this.showInterstitialWithDelay()) {
                    Intent intent = new Intent(CategoryVideoActivity.this, VideoPlayerActivity.class);
                    intent.putExtra("videoName", template.getTitle());
                    intent.putExtra("videoURL", template.getVideoUrl());
                    intent.putExtra("thumbnailURL", template.getThumbUrl());
                    intent.putExtra("videoDataURL", template.getZipUrl());
                    CategoryVideoActivity.this.startActivity(intent);
                }
            }
        });
    }
}
