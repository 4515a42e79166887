/*
 * Runs the home screen: a horizontal strip of categories, a staggered grid of video templates and
 * a side drawer menu. onCreate binds views and loads interstitial and banner ads, then
 * setupCategoryList builds both lists and the drawer and starts the network chain. loadCategories
 * fetches categories, fills the strip and then calls loadTemplates for the first category, which
 * fills the grid. One progress dialog covers both requests and is closed by whichever callback
 * ends the chain. Taps on a category or template open another screen only when the inherited
 * interstitial check allows it, and back presses go through an exit dialog.
 */
package com.zendetor.mbitvideo.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mbit.particle.lyrical.R;
import com.zendetor.mbitvideo.adapter.CategoryAdapter;
import com.zendetor.mbitvideo.adapter.DrawerMenuAdapter;
import com.zendetor.mbitvideo.adapter.VideoListAdapter;
import com.zendetor.mbitvideo.callback.SelectionCallback;
import com.zendetor.mbitvideo.model.AllData;
import com.zendetor.mbitvideo.model.Category;
import com.zendetor.mbitvideo.model.Template;
import com.zendetor.mbitvideo.storage.AppConfig;
import com.zendetor.mbitvideo.storage.AppUtils;
import com.zendetor.mbitvideo.storage.GridSpacingDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class MainActivity extends AdShareActivity {
    /**
     * Set to the latest created instance in onCreate and never cleared in this class, so it points
     * at the most recent MainActivity.
     */
    public static MainActivity instance;
    @BindView(R.id.btnMenu)
    ImageView btnMenu;

    /**
     * Category strip. This is a different view from recyclerView, which holds the template grid;
     * the two names differ only in letter case.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.drawerMenu)
    RecyclerView drawerMenu;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    /**
     * Each successful category response replaces the whole list rather than adding to it; it
     * starts empty so it is never null.
     */
    private ArrayList<Category> categories = new ArrayList<>();
    private CategoryAdapter categoryAdapter;
    private VideoListAdapter videoListAdapter;
    private DrawerMenuAdapter drawerAdapter;

    /**
     * Opens the left drawer when it is closed and closes it when it is open; used by the menu
     * button and after every drawer selection.
     */
    private void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.LEFT))
            drawerLayout.closeDrawer(Gravity.LEFT);
        else
            drawerLayout.openDrawer(Gravity.LEFT);
    }

    private void setupDrawer() {
        drawerAdapter = new DrawerMenuAdapter(this);
        drawerMenu.setLayoutManager(new LinearLayoutManager(this));
        drawerMenu.setAdapter(drawerAdapter);
        androidx.appcompat.app.ActionBarDrawerToggle toggle;
        toggle = new androidx.appcompat.app.ActionBarDrawerToggle(
                this,
                drawerLayout,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        // Registering the toggle as listener and calling syncState keeps the drawer indicator in
        // step with whether the drawer is open or closed.
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();

        drawerAdapter.setItemClickListener(new SelectionCallback<Integer, String, String>() {
            @Override
            public void onSelected(Integer i, String s, String s1) {
                // Positions 1 to 4 map to my work, share, rate and privacy policy; any other
                // index, such as 0, does nothing here but still reaches toggleDrawer below.
                switch (i) {
                    case 1:
                        startActivity(new Intent(MainActivity.this, MyWorkActivity.class));
                        break;
                    case 2:
                        AppUtils.shareApp(MainActivity.this);
                        break;
                    case 3:
                        AppUtils.rateApp(MainActivity.this);
                        break;
                    case 4:
                        startActivity(new Intent(MainActivity.this, PrivacyPolicy.class));
                        break;
                }
                // Runs after every case, including unmatched indexes, so a tap in the open drawer
                // closes it.
                toggleDrawer();
            }
        });
    }

    /**
     * Requests templates for one category, sorted by the stored sort value, with the id sent as a
     * string. The grid is replaced only by a non-empty list; a null body, false status or empty
     * list leaves the previous templates showing. Both callbacks close the progress dialog opened
     * by loadCategories, which ends the load chain.
     */
    public void loadTemplates(final int categoryId) {
        final Call<AllData> call = repository.getCatTemplates(preferences.getString(AppConfig.sortKey), String.valueOf(categoryId), "1");
        call.enqueue(new Callback<AllData>() {
            @TargetApi(Build.VERSION_CODES.O)
            @Override
            public void onResponse(Call<AllData> call, Response<AllData> response) {
                // Each check guards the next getter (body, status, data, template list, then
                // size), so a partial response never reaches setTemplates.
                if (response.body() != null && response.body().getStatus() && response.body().getData() != null && response.body().getData().getTemplates() != null && response.body().getData().getTemplates().size() > 0) {
                    videoListAdapter.setTemplates(response.body().getData().getTemplates());
                }
                AppUtils.dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<AllData> call, Throwable t) {
                // Failure only logs; unlike loadCategories no toast is shown, and the grid keeps
                // its old content.
                Log.e("MainActivity", "onFailure: " + t.getMessage());
                AppUtils.dismissProgressDialog();
            }
        });
    }

    /**
     * Shows the progress dialog, then requests categories with the given sort value. A non-empty
     * result fills the strip and chains into loadTemplates. Any other answer closes the dialog here,
     * and a failure also shows a toast.
     */
    public void loadCategories(String sort) {
        AppUtils.showProgressDialog(MainActivity.this);
        Call<AllData> call = repository.getVideos(sort);
        call.enqueue(new Callback<AllData>() {
            @TargetApi(Build.VERSION_CODES.O)
            @Override
            public void onResponse(Call<AllData> call, Response<AllData> response) {
                if (response.body() != null && response.body().getStatus() && response.body().getData() != null && response.body().getData().getCategories() != null && response.body().getData().getCategories().size() > 0) {
                    // Copied into a new list, so the field does not share the response's list
                    // object.
                    categories = new ArrayList<>(response.body().getData().getCategories());
                    categoryAdapter.setCategories(categories);
                    // The first category is fetched right away. With categories [id 7, id 3] the
                    // grid shows the templates of id 7, and the dialog stays open until that
                    // request ends.
                    loadTemplates(categories.get(0).getId());
                } else {
                    AppUtils.dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<AllData> call, Throwable t) {
                Log.e("MainActivity", "onFailure: " + t.getMessage());
                Toast.makeText(getApplicationContext(), "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
                AppUtils.dismissProgressDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The back key never leaves the screen directly; the exit dialog decides.
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main);

        // Views must be bound before setupCategoryList below, because it touches every
        // RecyclerView.
        ButterKnife.bind(this);
        instance = this;

        if (isNetworkConnected(getApplicationContext())) {
            // A stored fullscreen type of 0 (also the default when unset) or 1 loads a Google
            // interstitial, 2 loads a Facebook one, and any other value loads none. Without a
            // network no interstitial is loaded, but banners still are.
            if (preferences.getInt(AppConfig.fullscreenTypeKey, 0) == 0 || preferences.getInt(AppConfig.fullscreenTypeKey, 0) == 1) {
                loadGoogleInterstitial();
            } else if (preferences.getInt(AppConfig.fullscreenTypeKey, 0) == 2) {
                loadFacebookInterstitial();
            }
        }
        loadBannerAds();

        setupCategoryList();
    }

    @OnClick({R.id.btnMenu})
    public void onViewClicked() {
        toggleDrawer();
    }

    /**
     * Order matters: setupTemplateList must create videoListAdapter before loadCategories runs,
     * because a successful category response calls loadTemplates, which writes into that adapter.
     */
    public void setupCategoryList() {
        categoryAdapter = new CategoryAdapter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerview.setHasFixedSize(true);
        recyclerview.setAdapter(categoryAdapter);
        categoryAdapter.setItemClickListener(new SelectionCallback<Boolean, String, Integer>() {
            @Override
            public void onSelected(Boolean status, String categoryName, Integer categoryId) {
                // Opens the category screen only when showInterstitialWithDelay returns true;
                // otherwise the tap is dropped. The id and name are passed under AppUtils keys.
                if (showInterstitialWithDelay()) {
                    Intent i = new Intent(MainActivity.this, CategoryVideoActivity.class);
                    i.putExtra(AppUtils.categoryIdKey, categoryId);
                    i.putExtra(AppUtils.categoryNameKey, categoryName);
                    startActivity(i);
                }
            }
        });

        setupTemplateList();
        loadCategories(preferences.getString(AppConfig.sortKey));
        setupDrawer();
    }

    public void setupTemplateList() {
        videoListAdapter = new VideoListAdapter(this);
        recyclerView.setLayoutManager(staggeredLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingDecoration(10));
        recyclerView.setAdapter(videoListAdapter);
        videoListAdapter.setItemClickListener(new SelectionCallback<Boolean, Template, Integer>() {
            @Override
            public void onSelected(Boolean status, Template template, Integer drawableImage) {
                // Passes the template's title, video, thumbnail and zip URLs to the player screen
                // as four string extras, but only when the interstitial check returns true.
                if (showInterstitialWithDelay()) {
                    Intent i = new Intent(MainActivity.this, VideoPlayerActivity.class);
                    i.putExtra("videoName", template.getTitle());
                    i.putExtra("videoURL", template.getVideoUrl());
                    i.putExtra("thumbnailURL", template.getThumbUrl());
                    i.putExtra("videoDataURL", template.getZipUrl());
                    startActivity(i);
                }
            }
        });
    }

    /**
     * Builds a new dialog on each back press. Tapping outside the dialog or tapping Continue only
     * dismisses it; the close text is the only way out of the screen.
     */
    public void showExitDialog() {
        final Dialog dialog = new Dialog(MainActivity.this, R.style.DialogTheme90);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.close_app_dialog);

        TextView closeapptext = (TextView) dialog.findViewById(R.id.closeapp);
        TextView btnRate = (TextView) dialog.findViewById(R.id.btnRate);
        TextView btnContinue = (TextView) dialog.findViewById(R.id.btnContinue);

        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.rateApp(MainActivity.this);
                dialog.dismiss();
            }
        });
        // This is the only place the rate button is made visible, and only when the stored flag is
        // true; otherwise it keeps whatever visibility the layout gives it.
        if (preferences.getBoolean(AppConfig.showRateDialogKey, false))
            btnRate.setVisibility(View.VISIBLE);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        closeapptext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the superclass back handling directly, because calling this class's
                // onBackPressed would just open another exit dialog.
                MainActivity.super.onBackPressed();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
