/*
 * Base activity plumbing for a video app: it shows Facebook and Google ads, starts loading the
 * FFmpeg binary, asks for storage permission, copies assets to the app folder and shares an MP4
 * file through other apps. onCreate must run first, because it creates the preferences store that
 * the ad-choice logic reads and builds the Retrofit service from a stored base URL. loadBannerAds
 * picks a banner network from preference keys, and each banner loader writes back whose turn is
 * next. Interstitials live in static fields. showInterstitialWithDelay and the ad listeners share
 * adDialog and adShown to space out full-screen ads, and a closed or failed interstitial starts
 * loading the next one.
 */
package com.zendetor.mbitvideo.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.github.hiteshsondhi88.libffmpeg.FFmpegLoadBinaryResponseHandler;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mbit.particle.lyrical.R;
import com.zendetor.mbitvideo.api.RetrofitClient;
import com.zendetor.mbitvideo.api.VideoService;
import com.zendetor.mbitvideo.storage.AppConfig;
import com.zendetor.mbitvideo.storage.AppUtils;
import com.zendetor.mbitvideo.storage.PrefsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Holds ad, dialog, FFmpeg and preference state shared by the methods below. Any method that reads
 * preferences or repository depends on onCreate having run.
 */
public class AdShareActivity extends AppCompatActivity {

    /**
     * Replaced on every loadFacebookBannerAd call; the load callback compares against it so only
     * the latest request is shown.
     */
    public NativeBannerAd nativeBannerAd;
    public LinearLayout nativeAdView;
    /**
     * Singleton obtained in onCreate, then handed to loadFfmpegLibrary to load the binary.
     */
    public FFmpeg ffmpegLoader;
    /**
     * The non-cancelable loading dialog; set by showLoadingDialog, cleared by
     * showInterstitialWithDelay.
     */
    public Dialog adDialog;

    /**
     * Once true, showInterstitialWithDelay will not show another interstitial; loadBannerAds
     * resets it to false.
     */
    public boolean adShown;
    /**
     * Static, so every instance of this activity class shares the same loaded ad;
     * loadGoogleInterstitial replaces it on each reload.
     */
    public static com.google.android.gms.ads.InterstitialAd googleInterstitialAd;
    /**
     * Static like the Google one; loadFacebookInterstitial replaces it whenever a Facebook reload
     * is chosen.
     */
    public static InterstitialAd facebookInterstitialAd;
    /**
     * Created in onCreate; the banner and interstitial choices and the random ad draw all read
     * their keys from it.
     */
    public PrefsManager preferences;
    /**
     * Built in onCreate from the stored base URL.
     */
    public VideoService repository;


    /**
     * Two-column vertical grid that logs the layout state after each layout pass.
     */
    StaggeredGridLayoutManager staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            super.onLayoutChildren(recycler, state);
            Log.e("StaggeredLayoutActivity", "-->state.toString=" + state.toString());
        }
    };


    /**
     * Host view for the Facebook native banner, looked up again on each populate call.
     */
    public NativeAdLayout nativeAdContainer;

    /**
     * Fills the layout's native banner container with the loaded ad's text, icon and choices view,
     * then hands the views to the SDK for click and impression tracking.
     */
    private void populateNativeBannerAd(NativeBannerAd nativeBannerAd) {

        // Detaches views registered by an earlier ad before this one registers its own.
        nativeBannerAd.unregisterView();

        //add native ad to the native ad view.
        nativeAdContainer = (NativeAdLayout) findViewById(R.id.native_banner_ad_container);
        // Inflated without attaching, then added explicitly, so each call adds one more inflated
        // banner view to the container.
        nativeAdView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.facebook_native_banner, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);

        RelativeLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
        // The SDK's ad-choices control; the container is emptied first so only this one is
        // present.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, nativeAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button react to clicks; the icon is passed
        // separately to registerViewForInteraction.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Ad View with the NativeBannerAd, allowing for the NativeBannerAd to register
        // the click events and respond to the user's actions.
        nativeBannerAd.registerViewForInteraction(nativeAdView, nativeAdIcon, clickableViews);
    }

    /**
     * Copies in 1024-byte chunks until read returns -1 at end of stream. Neither stream is closed
     * here; the caller does that.
     */
    private void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[1024];
        int length;
        while ((length = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, length);
        }
    }

    /**
     * getActiveNetworkInfo is null when there is no default network, so the null check comes
     * before isConnected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Starts loading the FFmpeg binary. Every callback only logs, and a device that throws
     * FFmpegNotSupportedException is logged the same way.
     */
    private void loadFfmpegLibrary() {
        try {
            ffmpegLoader.loadBinary(new FFmpegLoadBinaryResponseHandler() {
                @Override
                public void onStart() {
                    Log.e("BaseActivity", "onStart: ");

                }

                @Override
                public void onFinish() {
                    Log.e("BaseActivity", "onFinish: ");

                }

                @Override
                public void onFailure() {
                    Log.e("BaseActivity", "onFailure: ");
                }

                @Override
                public void onSuccess() {
                    Log.e("BaseActivity", "onSuccess: ");
                }
            });
        } catch (FFmpegNotSupportedException e) {
            Log.e("BaseActivity", "onCreate: " + e.getMessage());
        }
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked, so the result holds zero or one entry; an empty list
     * means storage access is granted.
     */
    private List<String> getMissingPermissions() {

        List<String> missingPermissions = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        return missingPermissions;
    }

    /**
     * Uses request code 0; the answer comes back through onRequestPermissionsResult below. Nothing
     * is requested when the list is empty.
     */
    private void requestStoragePermission() {
        List<String> missingPermissions = getMissingPermissions();

        if (missingPermissions.size() > 0) {
            ActivityCompat.requestPermissions(
                    this,
                    missingPermissions.toArray(new String[missingPermissions.size()]),
                    0);
        }
    }

    /**
     * Overwrites adDialog with a new non-cancelable dialog. The user cannot dismiss it by back or
     * outside taps, so only dismissAdDialog or showInterstitialWithDelay closes it.
     */
    public void showLoadingDialog(Activity context) {
        adDialog = new Dialog(context);
        adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        adDialog.setContentView(R.layout.ads_dialog);
        adDialog.setCancelable(false);
        adDialog.show();
    }

    /**
     * Writes the asset under the same name into the app's MBIT_VIDEO folder, replacing any file of
     * that name; an IOException is only logged.
     */
    public void copyAssetToStorage(String fileName) {
        AssetManager assetManager = getAssets();
        InputStream inputStream;
        OutputStream outputStream;
        String filePath;
        try {
            inputStream = assetManager.open(fileName);
            // The destination folder comes from AppUtils.getAppDir; this method does not create
            // it.
            filePath = AppUtils.getAppDir("MBIT_VIDEO", AdShareActivity.this).getPath();
            File outputFile = new File(filePath,fileName);
            outputStream = new FileOutputStream(outputFile);
            copyStream(inputStream, outputStream);
            inputStream.close();
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            Log.e("tag", "Failed to copy asset file: " + fileName, e);
        }
    }


    public void setAdShown(boolean adShown) {
        this.adShown = adShown;
    }

    /**
     * getLaunchIntentForPackage returns null for an app that is not installed, and that case shows
     * a toast instead of sharing.
     */
    public void shareToWhatsApp(String filePath) {
        if (getPackageManager().getLaunchIntentForPackage("com.whatsapp") != null) {
            try {
                File gif = new File(filePath);
                // The FileProvider authority is the app's package name, so it must match the
                // provider declared in the manifest. A path outside the provider's configured
                // roots throws, and the catch below prints it.
                Uri attachment = FileProvider.getUriForFile(this, getPackageName(), gif);
                Intent openWhatsapp = new Intent();
                openWhatsapp.setAction(Intent.ACTION_SEND);
                openWhatsapp.setType("video/mp4");
                openWhatsapp.putExtra(Intent.EXTRA_STREAM, attachment);
                openWhatsapp.setPackage("com.whatsapp");
                // NEW_TASK replaces all earlier flags via setFlags; no read-grant flag is added
                // here, unlike shareToFacebook.
                openWhatsapp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(openWhatsapp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "WhatsApp not installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same install check as the WhatsApp share, but it grants read access to the URI and routes
     * the targeted intent through a chooser.
     */
    public void shareToFacebook(String filePath) {
        if (getPackageManager().getLaunchIntentForPackage("com.facebook.katana") != null) {
            try {
                File gif = new File(filePath);
                Uri attachment = FileProvider.getUriForFile(this, getPackageName(), gif);
                Intent openFacebook = new Intent(Intent.ACTION_SEND);
                openFacebook.putExtra(Intent.EXTRA_STREAM, attachment);
                openFacebook.setType("video/mp4");
                openFacebook.setPackage("com.facebook.katana");
                openFacebook.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(openFacebook, "Share Gif."));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "Facebook not installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Follows the same steps as shareToWhatsApp, aimed at the Instagram package.
     */
    public void shareToInstagram(String filePath) {
        if (getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null) {
            try {
                File gif = new File(filePath);
                Uri attachment = FileProvider.getUriForFile(this, getPackageName(), gif);
                Intent openInstagram = new Intent();
                openInstagram.setAction(Intent.ACTION_SEND);
                openInstagram.setType("video/mp4");
                openInstagram.putExtra(Intent.EXTRA_STREAM, attachment);
                openInstagram.setPackage("com.instagram.android");
                openInstagram.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(openInstagram);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "Instagram not installed", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Here the URI is built before the install check and outside any try block, so a getUriForFile
     * exception reaches the caller.
     */
    public void shareToTwitter(String filePath) {
        File gif = new File(filePath);
        Uri attachment = FileProvider.getUriForFile(this, getPackageName(), gif);
        if (getPackageManager().getLaunchIntentForPackage("com.twitter.android") != null) {
            Intent openTwitter = new Intent(Intent.ACTION_SEND);
            openTwitter.putExtra(Intent.EXTRA_STREAM, attachment);
            openTwitter.setType("video/mp4");

            PackageManager pm = getPackageManager();
            // Sets the intent's class to the first default-category activity whose class name
            // contains "twitter". If none matches, resolved stays false and nothing starts, with
            // no message shown.
            List<ResolveInfo> lract = pm.queryIntentActivities(openTwitter, PackageManager.MATCH_DEFAULT_ONLY);
            boolean resolved = false;
            for (ResolveInfo ri : lract) {
                if (ri.activityInfo.name.contains("twitter")) {
                    openTwitter.setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
                    resolved = true;
                    break;
                }
            }
            if (resolved) {
                openTwitter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(openTwitter);
            }
        } else {
            Toast.makeText(this, "Twitter not installed", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Does nothing at all when the file is missing. Otherwise it opens a system chooser titled
     * "Share with" without restricting the target package.
     */
    public void shareToOtherApps(String filePath) {
        File gif = new File(filePath);
        if (gif.exists()) {
            Uri attachment = FileProvider.getUriForFile(this, getPackageName(), gif);
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("video/mp4");
            i.putExtra(Intent.EXTRA_STREAM, attachment);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Intent.createChooser(i, "Share with"));
        }
    }

    /**
     * Returns true when storage access is already granted. Otherwise it fires the permission
     * request and returns false, so the caller has to try again after the result arrives.
     */
    public boolean checkStoragePermission() {
        List<String> permissions = getMissingPermissions();

        if (permissions.size() == 0) {
            return true;
        } else {
            requestStoragePermission();
            return false;
        }
    }

    /**
     * bannerTypeKey 0 alternates networks, 1 forces Google, 2 forces Facebook, and any other value
     * is only logged. Nothing loads without a network connection.
     */
    public void loadBannerAds() {
        setAdShown(false);
        if (isNetworkConnected(getApplicationContext())) {

            if (preferences.getInt(AppConfig.bannerTypeKey, 0) == 0) {
                // The alternation works because each loader stores the next turn: the Facebook
                // loader stores secondaryAdNetwork, which routes the next call here to Google. The
                // Google loader stores facebookAdNetwork, which routes the next call to Facebook
                // as long as the two constants differ.
                if (preferences.getString(AppConfig.bannerTurnKey).equals(AppConfig.secondaryAdNetwork)) {
                    loadGoogleBannerAd();
                } else {
                    loadFacebookBannerAd();
                }
            } else if (preferences.getInt(AppConfig.bannerTypeKey, 0) == 1) {
                loadGoogleBannerAd();
            } else if (preferences.getInt(AppConfig.bannerTypeKey, 0) == 2) {
                loadFacebookBannerAd();
            } else {
                Log.e("BaseActivity", "showBannerAds:BannerType ->  " + preferences.getInt(AppConfig.bannerTypeKey, 0));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen window flag is set before super.onCreate and before any content view is
        // attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        // Must come before the repository line, which reads the base URL from these preferences.
        preferences = new PrefsManager(this);
        // The stored base URL string goes through AppConfig.takeEvenIndexChars first, then
        // AppUtils.everyThirdChar, and the result becomes the Retrofit base URL.
        repository = RetrofitClient.getRetrofit(AppUtils.everyThirdChar( AppConfig.takeEvenIndexChars(preferences.getString(AppConfig.baseUrlKey)))).create(VideoService.class);
        ffmpegLoader = FFmpeg.getInstance(AdShareActivity.this);

        // Binary loading starts as soon as the activity is created; its outcome is only logged.
        loadFfmpegLibrary();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // On the first denial of storage permission it asks again, unless the user chose not to be
        // asked again, and stops scanning the remaining results.
        for (int i = 0; i < permissions.length; i++) {
            // Check if we just got the Storage permission
            if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && grantResults[i] == PackageManager.PERMISSION_DENIED
                    && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {

                // Rerequest the missing permissions (if needed)
                requestStoragePermission();
                break;

            } else {
                // Reached for every entry that is granted, is not the storage permission, or
                // should not be asked again.
                Log.e("BaseActivity", "onRequestPermissionsResult: ");
            }
        }
    }

    /**
     * Creates a fresh native banner each call and records Google as the next turn right after
     * loadAd. The turn therefore advances even if this load later fails.
     */
    public void loadFacebookBannerAd() {
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.facebook_native_banner_id));

        // Registers the configured device ID as a test device with the Facebook SDK on each call.
        AdSettings.addTestDevice(getResources().getString(R.string.facebook_test_id));

        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("BaseActivity", "onMediaDownloaded: ");

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("BaseActivity", "onError: " + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    // Drops a callback from an older request after nativeBannerAd has been
                    // replaced.
                    return;
                }
                // Inflate Native Ad into Container.
                populateNativeBannerAd(nativeBannerAd);

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });
        nativeBannerAd.loadAd();
        preferences.putString2(AppConfig.bannerTurnKey, AppConfig.secondaryAdNetwork);
    }

    /**
     * Uses the AdView from the current layout, so the layout must contain R.id.adView. The view is
     * made visible only once an ad loads, and Facebook is stored as the next turn.
     */
    public void loadGoogleBannerAd() {
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(getResources().getString(R.string.google_test_id)).build();
        adView.loadAd(adRequest);
        preferences.putString2(AppConfig.bannerTurnKey, AppConfig.facebookAdNetwork);

        // The listener is attached after loadAd has been called.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("BaseActivity", "onAdLoaded: ");
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.e("BaseActivity", "onAdFailedToLoad: " + i);

            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClicked() {
            }
        });
    }

    /**
     * Returns false when an interstitial has been scheduled, so the caller should not go on yet.
     * Returns true when no ad will show and the caller can proceed at once. Any earlier loading
     * dialog is closed first.
     */
    public boolean showInterstitialWithDelay() {
        try {
            if (adDialog != null && adDialog.isShowing()) {
                adDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            Log.e("BaseActivity", "IllegalArgumentException: " + e.getMessage());
        } catch (Exception e) {
            Log.e("BaseActivity", "Exception: " + e.getMessage());
        } finally {
            // Runs even if dismiss throws, so a stale dialog reference never survives into the
            // branches below.
            adDialog = null;
        }
        // Each branch draws its own random number, and only a draw of 0 passes. With the default
        // priority 3, a loaded and not-yet-shown Google ad shows with chance 1/3. Failing that, a
        // loaded Facebook ad gets a separate 1/3 chance.
        if (getRandomAdType() == 0 && !adShown && googleInterstitialAd != null && googleInterstitialAd.isLoaded()) {
            showLoadingDialog(AdShareActivity.this);
            final Handler handler = new Handler();
            // The loading dialog stays up for 2000 ms, then is dismissed, the ad shows, and
            // adShown blocks further interstitials.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissAdDialog();

                    googleInterstitialAd.show();
                    adShown = true;
                }
            }, 2000);
            return false;
        } else if (getRandomAdType() == 0 && !adShown && facebookInterstitialAd != null && facebookInterstitialAd.isAdLoaded()) {
            showLoadingDialog(AdShareActivity.this);
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissAdDialog();
                    facebookInterstitialAd.show();
                    adShown = true;
                }
            }, 2000);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Replaces the shared Google interstitial and starts loading it. The listener chooses the next
     * load from fullscreenTypeKey.
     */
    public void loadGoogleInterstitial() {
        googleInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        googleInterstitialAd.setAdUnitId(getResources().getString(R.string.google_fullscreen));
        googleInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice(getResources().getString(R.string.google_test_id)).build());

        googleInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("BaseActivity", "onAdLoaded:Google ");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.e("BaseActivity", "onAdFailedToLoad:Google " + i);
                // After a failure, type 0 or 2 loads Facebook, type 1 retries Google right away,
                // and any other value loads nothing.
                if (preferences.getInt(AppConfig.fullscreenTypeKey, 0) != 0) {
                    if (preferences.getInt(AppConfig.fullscreenTypeKey, 0) == 1) {
                        loadGoogleInterstitial();
                    } else if (preferences.getInt(AppConfig.fullscreenTypeKey, 0) == 2) {
                        loadFacebookInterstitial();
                    }
                } else {
                    loadFacebookInterstitial();
                }

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Closing the ad follows the same rule as a failure, so a new interstitial is
                // being prepared for the next call to showInterstitialWithDelay.
                if (preferences.getInt(AppConfig.fullscreenTypeKey, 0) != 0) {
                    if (preferences.getInt(AppConfig.fullscreenTypeKey, 0) == 1) {
                        loadGoogleInterstitial();
                    } else if (preferences.getInt(AppConfig.fullscreenTypeKey, 0) == 2) {
                        loadFacebookInterstitial();
                    }
                } else {
                    loadFacebookInterstitial();
                }
            }
        });

    }

    /**
     * Replaces the shared Facebook interstitial. Dismissal and error both pick the next load from
     * fullscreenTypeKey: types 0 and 1 load Google, type 2 reloads Facebook, and other values load
     * nothing.
     */
    public void loadFacebookInterstitial() {
        facebookInterstitialAd = new InterstitialAd(this, getResources().getString(R.string.facebook_fullscreen_id));
        AdSettings.addTestDevice(getResources().getString(R.string.facebook_test_id));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e("BaseActivity", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                if (preferences.getInt(AppConfig.fullscreenTypeKey, 0) == 0 || preferences.getInt(AppConfig.fullscreenTypeKey, 0) == 1) {
                    loadGoogleInterstitial();
                } else if (preferences.getInt(AppConfig.fullscreenTypeKey, 0) == 2) {
                    loadFacebookInterstitial();
                }

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("BaseActivity", "onError: " + adError.getErrorMessage());
                // With type 0, a Facebook failure loads Google while a Google failure loads
                // Facebook, so repeated failures keep switching between the two networks.
                if (preferences.getInt(AppConfig.fullscreenTypeKey, 0) == 0 || preferences.getInt(AppConfig.fullscreenTypeKey, 0) == 1) {
                    loadGoogleInterstitial();
                } else if (preferences.getInt(AppConfig.fullscreenTypeKey, 0) == 2) {
                    loadFacebookInterstitial();
                }

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.e("BaseActivity", "onAdLoaded:Google ");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("BaseActivity", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("BaseActivity", "Interstitial ad impression logged!");
            }
        };
        // The listener is attached before loadAd, so the load callbacks go to it.
        facebookInterstitialAd.setAdListener(interstitialAdListener);

        facebookInterstitialAd.loadAd();
    }

    /**
     * Returns a value from 0 to priority minus 1, where priority is read from priorityKey and
     * defaults to 3. The stored value must be positive, since Random.nextInt rejects a bound of
     * zero or less. A larger priority lowers the chance of drawing 0 and so of showing an
     * interstitial.
     */
    public int getRandomAdType() {
        Random rand = new Random();
        int upperbound = preferences.getInt(AppConfig.priorityKey, 3);
        int int_random = rand.nextInt(upperbound);
        Log.e("BaseActivity", "  RandomNumber: " + int_random);
        return int_random;
    }


    /**
     * Only hides the dialog and leaves the adDialog reference set; showInterstitialWithDelay is
     * what clears it.
     */
    public void dismissAdDialog() {
        if (adDialog != null && adDialog.isShowing()) {
            adDialog.dismiss();
        }
    }

}
