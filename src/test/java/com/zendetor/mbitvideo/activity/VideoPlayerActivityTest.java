/*
 * Robolectric tests for the template player and its download step. They cover the create button
 * downloading and unzipping a template, a template already on disk, a failed download, and the
 * unzip guard against entries that escape the target. The player and maker helpers are shared with
 * VideoMakerActivityTest and ShareVideoActivityTest. Each helper walks from home through the first
 * template.
 */
package com.zendetor.mbitvideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zendetor.mbitvideo.storage.AppUtils;
import com.zendetor.mbitvideo.storage.ZipExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest extends AppTestBase {

    /** Home, then the first template's player, with storage permission granted. */
    static VideoPlayerActivity player() {
        MainActivity main = home();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // recyclerView, as opposed to recyclerview, is the template list of the first category.
        // Position 0 is its first template, which is Heart in the default data, as
        // createDownloads… shows.
        tap(main.recyclerView, 0);
        return startNext(main, VideoPlayerActivity.class);
    }

    /** The maker, opened by the download job on the first template. */
    static VideoMakerActivity maker() {
        VideoPlayerActivity player = player();
        click(player.btnCreate);
        return startNext(player, VideoMakerActivity.class);
    }

    @Test
    public void createDownloadsAndUnzipsTheTemplateThenOpensTheMaker() throws Exception {
        VideoPlayerActivity player = player();
        click(player.btnCreate);
        // The dialog is captured right after the click, so that it can be checked as dismissed
        // once the maker has started.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(player.downloadDialog, dialog);

        Intent maker = nextStarted(player);
        // The template's files land in a heart folder under AppUtils.getHiddenDir.
        // anExtractedTemplateOpensTheMakerAtOnce writes to .MBIT_VIDEO/heart under the external
        // files directory to reach the same place.
        File dir = new File(AppUtils.getHiddenDir("MBIT_VIDEO", player), "heart");
        assertEquals(VideoMakerActivity.class.getName(), maker.getComponent().getClassName());
        // commandString carries python.json's text exactly as it is stored in the template data.
        assertEquals(new String(Files.readAllBytes(new File("stubs/data/templates/heart/python.json").toPath())),
                maker.getStringExtra("commandString"));
        assertEquals(dir.getPath() + File.separator + "output.mp4", maker.getStringExtra("downloadedVideoURL"));
        assertEquals(dir.getPath(), maker.getStringExtra("downloadedVideoDir"));
        assertEquals("Heart", maker.getStringExtra("videoName"));
        // image2.jpg existing shows the unzip ran. heart.zip being absent from the external files
        // directory shows the downloaded archive was removed afterwards.
        assertTrue(new File(dir, "image2.jpg").exists());
        assertFalse(new File(player.getExternalFilesDir(null), "heart.zip").exists());
        assertEquals("100 %", player.progressText.getText().toString());
        assertFalse(dialog.isShowing());
        assertTrue(player.isFinishing());
    }

    @Test
    public void anExtractedTemplateOpensTheMakerAtOnce() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), ".MBIT_VIDEO/heart");
        dir.mkdirs();
        // python.json and an empty output.mp4 are written where an extraction would put them. The
        // player then treats the template as present, and create opens the maker without a
        // download.
        Files.write(new File(dir, "python.json").toPath(), "{\"images\": []}".getBytes());
        Files.write(new File(dir, "output.mp4").toPath(), new byte[0]);

        VideoPlayerActivity player = player();
        // a tap pauses the preview and shows the play icon, the next plays it again
        tapOnce(player.videoPlayer);
        assertEquals(View.VISIBLE, player.imgPlayView.getVisibility());
        tapOnce(player.videoPlayer);
        assertEquals(View.GONE, player.imgPlayView.getVisibility());

        click(player.btnCreate);
        Intent maker = shadowOf(player).getNextStartedActivity();
        // The maker gets the on-disk python.json rather than the server's, which shows nothing was
        // downloaded.
        assertEquals("{\"images\": []}", maker.getStringExtra("commandString"));
        assertEquals(dir.getPath(), maker.getStringExtra("downloadedVideoDir"));
        assertTrue(player.isFinishing());
    }

    @Test
    public void aFailedDownloadClosesItsDialog() {
        home();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The player is built directly, with a zip address under the name none, so the download
        // fails. Only the two address extras are given.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, new Intent()
                .putExtra("videoURL", server.base + "files/heart/output.mp4").putExtra("videoDataURL", server.base + "zip/none.zip"))
                .setup().get();
        click(player.btnCreate);
        // The dialog shows at once and closes only after the failure arrives, hence waitFor. The
        // player stays open.
        assertTrue(player.downloadDialog.isShowing());
        waitFor(() -> !player.downloadDialog.isShowing());
        assertFalse(player.isFinishing());
    }

    @Test
    public void unzipSkipsAnEntryThatWouldLandOutsideTheTarget() throws Exception {
        File zip = File.createTempFile("template", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // ../outside.txt would resolve to the target's parent, so it must be skipped. The
            // ordinary entry heart/python.json is still written.
            out.putNextEntry(new ZipEntry("../outside.txt"));
            out.write(1);
            out.putNextEntry(new ZipEntry("heart/python.json"));
            out.write('{');
        }
        File target = Files.createTempDirectory("target").toFile();
        ZipExtractor.unzip(zip, target);
        assertFalse(new File(target.getParentFile(), "outside.txt").exists());
        assertEquals("{", new String(Files.readAllBytes(new File(target, "heart/python.json").toPath())));
    }
}
