/*
 * Covers two behaviours of screens built on AdShareActivity. The first is which network's banner
 * comes next, stored in preferences under AppConfig.bannerTurnKey. The banner check opens
 * PrivacyPolicy screens one after another and reads the stored turn after each, changing the
 * banner type in preferences and cutting the network to see the effect. The second is when the
 * storage permission is asked for again: the permission check calls onRequestPermissionsResult by
 * hand and looks at whether a new request object appeared.
 */
package com.zendetor.mbitvideo.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import com.zendetor.mbitvideo.storage.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AdShareActivityTest extends AppTestBase {

    /** Opens one more screen with a banner and gives the network whose turn it leaves next. */
    private static String nextTurnAfterAScreen() {
        PrivacyPolicy screen = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        assertFalse(screen.adShown);
        return screen.preferences.getString(AppConfig.bannerTurnKey);
    }

    @Test
    public void bannerTypeZeroAlternatesTheNetworksOverTheScreens() {
        // The field is static, so it is cleared first. The assertNotNull below then proves that
        // home itself loaded the interstitial, not an earlier run.
        AdShareActivity.googleInterstitialAd = null;
        MainActivity main = home();
        // home loaded Facebook's banner first and preloaded Google's interstitial (FullscreenType 0)
        assertEquals("Google", main.preferences.getString(AppConfig.bannerTurnKey));
        assertNotNull(AdShareActivity.googleInterstitialAd);
        assertTrue(main.showInterstitialWithDelay());
        // Banner type 0 alternates the turn with each new screen: Facebook, Google, Facebook.
        assertEquals("Facebook", nextTurnAfterAScreen());
        assertEquals("Google", nextTurnAfterAScreen());
        assertEquals("Facebook", nextTurnAfterAScreen());

        // Type 2 keeps the turn on Google for every screen, and type 1 below keeps it on Facebook.
        main.preferences.putInt2(AppConfig.bannerTypeKey, 2);
        assertEquals("Google", nextTurnAfterAScreen());
        assertEquals("Google", nextTurnAfterAScreen());
        main.preferences.putInt2(AppConfig.bannerTypeKey, 1);
        assertEquals("Facebook", nextTurnAfterAScreen());
        assertEquals("Facebook", nextTurnAfterAScreen());
        main.preferences.putInt2(AppConfig.bannerTypeKey, 0);
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, type 0 is expected to leave Facebook, where alternation would
        // have given Google.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("Facebook", nextTurnAfterAScreen());
        // Type 3 is expected to keep Facebook as well.
        main.preferences.putInt2(AppConfig.bannerTypeKey, 3);
        assertEquals("Facebook", nextTurnAfterAScreen());
    }

    @Test
    public void storagePermissionIsAskedForAgainAfterADenialButNotAfterDontAskAgain() {
        home();
        AdShareActivity screen = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        // Without the grant, the check returns false and makes a request for
        // WRITE_EXTERNAL_STORAGE.
        assertFalse(screen.checkStoragePermission());
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        ShadowActivity.PermissionsRequest first = shadowOf(screen).getLastRequestedPermission();
        assertArrayEquals(storage, first.requestedPermissions);

        // While a rationale should be shown, a denial leads to a fresh request, which is a
        // different object from the first.
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(storage[0], true);
        screen.onRequestPermissionsResult(0, storage, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowActivity.PermissionsRequest again = shadowOf(screen).getLastRequestedPermission();
        assertNotSame(first, again);
        assertArrayEquals(storage, again.requestedPermissions);
        // "don't ask again": Android answers denied at once, so asking again would never end
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(storage[0], false);
        screen.onRequestPermissionsResult(0, storage, new int[]{PackageManager.PERMISSION_DENIED});
        // Getting the same object back means no new request was made.
        assertSame(again, shadowOf(screen).getLastRequestedPermission());

        // Once the permission is granted, the check passes and asks for nothing more.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        assertTrue(screen.checkStoragePermission());
        assertSame(again, shadowOf(screen).getLastRequestedPermission());
    }
}
