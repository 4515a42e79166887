/*
 * Shows a full-screen splash screen, builds a config URL from the native library's string, stores
 * it in prefs, starts two ad SDKs, then downloads a JSON config. ConfigResponseHandler copies the
 * JSON fields into PrefsManager. It then either shows a panel promoting another app or opens
 * MainActivity and closes the splash. The download button reads the redirect URL saved by
 * onSuccess, so it only works once that panel has been filled. fetchConfig reads its URL from
 * prefs, so onCreate must store that URL before calling it.
 */
package com.zendetor.mbitvideo.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.mbit.particle.lyrical.R;
import com.zendetor.mbitvideo.control.CustomTextViewMedium;
import com.zendetor.mbitvideo.storage.AppConfig;
import com.zendetor.mbitvideo.storage.AppUtils;
import com.zendetor.mbitvideo.storage.PrefsManager;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    public PrefsManager prefs;
    public native String stringFromJNI();

    static {
        // Runs when the class is first initialized, so stringFromJNI is linked before onCreate
        // calls it; a missing library makes class loading fail with UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.txtAppName)
    CustomTextViewMedium txtAppName;
    @BindView(R.id.txtDescription)
    CustomTextViewMedium txtDescription;
    @BindView(R.id.btnDownload)
    CustomTextViewMedium btnDownload;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.redirectlLayout)
    LinearLayout redirectlLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flag is set before setContentView, so the layout is laid out full-screen from
        // the start.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // Must follow setContentView, because binding looks the views up in the inflated layout;
        // until then every @BindView field is null.
        ButterKnife.bind(this);
        prefs = new PrefsManager(this);
        // The config URL is decoded from the string supplied by the native library
        String ver = AppConfig.takeEvenIndexChars(stringFromJNI());
        String url = AppUtils.everyThirdChar(ver);

        // fetchConfig takes no URL argument and reads this key back, so this write must come
        // before the fetchConfig call below.
        prefs.putString2(AppUtils.urlKey, url);

        AudienceNetworkAds.initialize(this);


        // The listener is empty, so the config request below starts without waiting for ad
        // initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        fetchConfig(SplashActivity.this);
    }


    public void fetchConfig(Activity activity) {
        // Without a network only a toast is shown; there is no retry, so the progress bar keeps
        // spinning on the splash screen.
        if (AppConfig.isNetworkAvailable(activity)) {
            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(20000);
            // There is a 20 second timeout. On failure or timeout the handler logs and shows a
            // toast, and the splash screen stays as it is.
            client.get(prefs.getString(AppUtils.urlKey), new ConfigResponseHandler());
        } else {
            Toast.makeText(activity, "No Internet Connected!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An inner (non-static) class, so the callbacks can reach prefs, the bound views and
     * startActivity on the enclosing activity.
     */
    public class ConfigResponseHandler extends AsyncHttpResponseHandler {

        @Override
        public void onFailure(int status_code, Header[] headers, byte[] responseBytes, Throwable throwable) {
            Log.e("SplashActivity", "onFailure: " + throwable.getMessage());
            Toast.makeText(SplashActivity.this, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onSuccess(int status_code, Header[] headers, byte[] responseBytes) {
            try {
                final String data = new String(responseBytes);
                Log.e("SplashActivity", "onSuccess: ");

                // A body that is not a JSON object throws here; the catch below only logs, so the
                // splash stays on screen.
                final JSONObject jo = new JSONObject(data);

                // The opt methods return defaults for missing keys (0, false, ""), so a partial
                // config still saves every key; for example, a missing "RedirectApp" saves false
                // and leads to MainActivity.
                prefs.putInt2(AppConfig.bannerTypeKey, jo.optInt("BannerType"));
                prefs.putInt2(AppConfig.fullscreenTypeKey, jo.optInt("FullscreenType"));
                prefs.putInt2(AppConfig.priorityKey, jo.optInt("Priority"));
                prefs.putBoolean2(AppConfig.showRateDialogKey, jo.optBoolean("ShowRateDialog"));
                prefs.putBoolean2(AppConfig.redirectAppKey, jo.optBoolean("RedirectApp"));
                prefs.putString2(AppConfig.redirectAppNameKey, jo.optString("RedirectAppName"));
                prefs.putString2(AppConfig.redirectAppLogoKey, jo.optString("RedirectAppLogo"));
                prefs.putString2(AppConfig.redirectAppDescriptionKey, jo.optString("RedirectAppDescription"));
                prefs.putString2(AppConfig.redirectAppUrlKey, jo.optString("RedirectAppUrl"));
                prefs.putString2(AppConfig.baseUrlKey, jo.optString("apiurl"));
                prefs.putString2(AppConfig.sortKey, jo.optString("Sort"));
                Log.e("SplashActivity", "onSuccess: ok");
                // Reads back the value just saved; true shows the promotion panel in place of the
                // progress bar, anything else moves on.
                if (prefs.getBoolean(AppConfig.redirectAppKey, false) == true) {
                    progressbar.setVisibility(View.GONE);
                    redirectlLayout.setVisibility(View.VISIBLE);
                    btnDownload.setVisibility(View.VISIBLE);
                    txtAppName.setText(prefs.getString(AppConfig.redirectAppNameKey));
                    txtDescription.setText(prefs.getString(AppConfig.redirectAppDescriptionKey));

                    // Glide first shows a copy at 10% size while the full logo loads.
                    com.bumptech.glide.Glide.with(SplashActivity.this).load(prefs.getString(AppConfig.redirectAppLogoKey))
                            .thumbnail((float) 0.1).into(imgLogo);
                } else {
                    progressbar.setVisibility(View.GONE);
                    Intent i = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(i);
                    // Closing the splash takes it off the back stack, so Back from MainActivity
                    // does not return here.
                    finish();
                }
            } catch (Exception e) {
                Log.e("SplashActivity", "Exception:2 " + e.getMessage());
                e.printStackTrace();
            }
        }
    }
    @OnClick(R.id.btnDownload)
    public void onViewClicked() {
        // Holds the redirect URL saved from "RedirectAppUrl", not a name.
        final String appName = prefs.getString(AppConfig.redirectAppUrlKey);
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(appName));
        // Limits the intent to the Play Store app; if that app is absent, startActivity throws
        // ActivityNotFoundException.
        intent.setPackage("com.android.vending");
        startActivity(intent);
    }
}
