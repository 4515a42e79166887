/*
 * Robolectric tests for the splash screen's start-up outcomes: the normal path to home, the
 * redirect panel driven by the config, a failed config request and no network. Tests that replace
 * server.config restore the default file in finally, since the server object is shared between
 * tests.
 */
package com.zendetor.mbitvideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends AppTestBase {

    @Test
    public void splashStoresTheConfigAndOpensHomeWithCategoriesAndTemplates() {
        MainActivity main = home();
        // home() passes through the splash, so these preferences show the config values were
        // stored. The default catalog gives two categories.
        assertEquals("latest", main.preferences.getString("SORT"));
        assertTrue(main.preferences.getBoolean("ShowRateDialog", false));
        assertEquals(2, main.recyclerview.getAdapter().getItemCount());
        // the first category, Love, holds two templates
        assertEquals(2, main.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void redirectAppShowsThePanelAndItsButtonOpensTheStoreLink() throws Exception {
        File config = File.createTempFile("config", ".json");
        // A temporary config with RedirectApp set to true, and a logo taken from the server's
        // template files, makes the splash show the redirect panel instead of moving on.
        Files.write(config.toPath(), ("{\"RedirectApp\": true, \"RedirectAppName\": \"Other App\","
                + "\"RedirectAppDescription\": \"Try it\", \"RedirectAppLogo\": \"" + server.base + "files/cake/image1.jpg\","
                + "\"RedirectAppUrl\": \"market://details?id=other.app\"}").getBytes());
        server.config = config;
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The panel appears only after the config arrives, so waitFor polls its visibility.
            // Once the panel shows, the progress bar is gone.
            waitFor(() -> splash.redirectlLayout.getVisibility() == View.VISIBLE);
            assertEquals("Other App", splash.txtAppName.getText().toString());
            assertEquals("Try it", splash.txtDescription.getText().toString());
            assertEquals(View.GONE, splash.progressbar.getVisibility());

            click(splash.btnDownload);
            Intent store = shadowOf(splash).getNextStartedActivity();
            assertEquals("market://details?id=other.app", store.getDataString());
            // The download button opens the configured link, aimed at the store package named
            // here.
            assertEquals("com.android.vending", store.getPackage());
        } finally {
            server.config = new File("stubs/data/config.json");
        }
    }

    @Test
    public void aFailedConfigRequestShowsTheToastAndStays() {
        server.config = new File("stubs/data/none.json");
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The failure is reported asynchronously, so the toast is waited for, unlike the
            // offline case below. The splash then starts no activity.
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Something went wrong...Please try later!", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            server.config = new File("stubs/data/config.json");
        }
    }

    @Test
    public void offlineShowsTheToastAndStays() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network simulates being offline. The toast is already shown when setup
        // returns, so no waiting is needed.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("No Internet Connected!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
