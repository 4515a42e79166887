/*
 * Robolectric tests that drive the home screen: opening a category and then a template's player,
 * an empty catalog, the side drawer and its five entries, and the back-press exit dialog. Each
 * test starts from home() and follows the app by tapping views and reading the intent the previous
 * screen started. The server field decides what the app loads. Tests that point its catalog at
 * another file restore the default in a finally block, because the same server object serves every
 * later test.
 */
package com.zendetor.mbitvideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import com.mbit.particle.lyrical.R;
import com.zendetor.mbitvideo.storage.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

    @Test
    public void aCategoryOpensItsTemplatesAndATemplateOpensThePlayer() {
        MainActivity main = home();
        tap(main.recyclerview, 1);
        CategoryVideoActivity category = startNext(main, CategoryVideoActivity.class);
        assertEquals("Birthday", category.txtTitle.getText().toString());
        // The category's templates arrive asynchronously, so waitFor polls until the list is
        // non-empty. Asserting the count straight away could see zero; the exact count of one is
        // checked only after that.
        waitFor(() -> category.recyclerView.getAdapter().getItemCount() > 0);
        assertEquals(1, category.recyclerView.getAdapter().getItemCount());

        tap(category.recyclerView, 0);
        // The player is not opened here. The intent the category started is checked instead, and
        // all three addresses in it are built from server.base.
        Intent player = shadowOf(category).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("Cake", player.getStringExtra("videoName"));
        assertEquals(server.base + "files/cake/output.mp4", player.getStringExtra("videoURL"));
        assertEquals(server.base + "files/cake/image1.jpg", player.getStringExtra("thumbnailURL"));
        assertEquals(server.base + "zip/cake.zip", player.getStringExtra("videoDataURL"));

        // Back finishes the category screen rather than starting anything.
        click(category.btnBack);
        assertTrue(category.isFinishing());
    }

    @Test
    public void noCategoriesStillClosesTheProgressDialog() throws Exception {
        // A catalog whose categories array is empty is swapped in before the splash starts, so the
        // home screen receives no categories at all.
        File catalog = File.createTempFile("catalog", ".json");
        Files.write(catalog.toPath(), "{\"categories\": []}".getBytes());
        server.catalog = catalog;
        try {
            MainActivity main = startNext(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
            // The point is that the progress dialog is dismissed even when nothing arrives.
            // waitFor polls because the request completes asynchronously.
            waitFor(() -> !AppUtils.progressDialog.isShowing());
            assertEquals(0, main.recyclerview.getAdapter().getItemCount());
        } finally {
            // Restoring the default catalog matters because the server object is shared by later
            // tests.
            server.catalog = new File("stubs/data/catalog.json");
        }
    }

    @Test
    public void theMenuButtonTogglesTheDrawerAndEachItemDoesItsJob() {
        MainActivity main = home();
        click(main.btnMenu);
        // The drawer opens by animation. Stepping the main looper in 16 ms frames and calling
        // computeScroll each time advances it by 60 × 16 = 960 ms, so isDrawerOpen then reports
        // true.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            main.drawerLayout.computeScroll();
        }
        assertTrue(main.drawerLayout.isDrawerOpen(Gravity.LEFT));

        // Item 0 starts no activity. Items 1 to 4 each start one: the saved-videos screen, a
        // chooser wrapping a share intent, a view intent for the app's store page and the privacy
        // policy.
        tap(main.drawerMenu, 0);
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(main.drawerMenu, 1);
        assertEquals(MyWorkActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(main.drawerMenu, 2);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.mbit.particle.lyrical"));
        tap(main.drawerMenu, 3);
        assertEquals("https://play.google.com/store/apps/details?id=com.mbit.particle.lyrical",
                shadowOf(main).getNextStartedActivity().getDataString());
        tap(main.drawerMenu, 4);
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacyPolicy.class.getName(), privacy.getComponent().getClassName());

        // The privacy intent is replayed into a real PrivacyPolicy. The test checks that it shows
        // the policy text exactly once and that its close button finishes it.
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class, privacy).setup().get();
        ArrayList<View> text = new ArrayList<>();
        policy.getWindow().getDecorView().findViewsWithText(text, policy.getString(R.string.privacy_policy_text), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, text.size());
        click(policy.findViewById(R.id.close_btn_images));
        assertTrue(policy.isFinishing());
    }

    @Test
    public void backOpensTheExitDialog() {
        MainActivity main = home();
        // The first back press shows the exit dialog instead of finishing. Continue dismisses it
        // and keeps the activity; a second press followed by closeapp finishes it.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btnRate).getVisibility());
        click(dialog.findViewById(R.id.btnContinue));
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.closeapp));
        assertTrue(main.isFinishing());
    }
}
