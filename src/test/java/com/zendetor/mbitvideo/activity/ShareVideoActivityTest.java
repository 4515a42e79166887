/*
 * Robolectric tests for rendering a video and what follows it: the render from the video maker,
 * the share screen's buttons, the saved-videos list and AppUtils.parseDuration. The render test
 * reuses VideoMakerActivityTest.makerWithAPickedPicture. savedVideo writes one-byte files into the
 * app's video directory, and the share and list tests then open those files.
 */
package com.zendetor.mbitvideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.zendetor.mbitvideo.storage.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ShareVideoActivityTest extends AppTestBase {

    @Test
    public void renderMakesTheVideoWithThePickedPictureAndOpensTheShareScreen() throws Exception {
        VideoMakerActivity maker = VideoMakerActivityTest.makerWithAPickedPicture();
        // a render that fails, for a picture gone, leaves the next render's inputs as they were
        File picked = new File(AppUtils.selectedImages.get(1).getPath());
        // The picked picture is moved aside so that the first render fails. ShadowToast is reset
        // first so that an earlier toast cannot satisfy the wait for the failure toast.
        File away = new File(picked.getPath() + ".away");
        assertTrue(picked.renameTo(away));
        ShadowToast.reset();
        click(maker.btnRender);
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        // The file is put back before the second render, which checks that the failed attempt left
        // the slot usable. The two-item imageModels assertion confirms nothing was added or lost.
        assertTrue(away.renameTo(picked));
        click(maker.btnRender);
        Intent share = nextStarted(maker);
        assertEquals(2, maker.imageModels.size());
        assertEquals(ShareVideoActivity.class.getName(), share.getComponent().getClassName());
        File video = new File(share.getStringExtra("videoPath"));
        assertEquals(AppUtils.getVideoDir(maker), video.getParentFile());
        assertTrue(video.getName().startsWith("Heart_"));
        // An MP4 file starts with a box whose four-byte type follows a four-byte size. Finding
        // ftyp in bytes 4 to 7 therefore shows a real video was written rather than an empty file.
        byte[] box = new byte[8];
        try (RandomAccessFile file = new RandomAccessFile(video, "r")) {
            file.readFully(box);
        }
        assertEquals("ftyp", new String(box, 4, 4));
        // After the render, the shared title view ends with a percent value.
        assertTrue(AppUtils.titleView.getText().toString().endsWith("%"));
        assertTrue(maker.isFinishing());
    }

    /**
     * Writes a one-byte file of the given name into the directory that AppUtils.getVideoDir gives
     * for a MyWorkActivity that is built but not set up. Only the file's name and place matter to
     * the tests that use it.
     */
    static File savedVideo(String name) throws Exception {
        File video = new File(AppUtils.getVideoDir(Robolectric.buildActivity(MyWorkActivity.class).get()), name);
        Files.write(video.toPath(), new byte[]{0});
        return video;
    }

    @Test
    public void aShareButtonSendsTheVideoToItsAppOrSaysItIsNotInstalled() throws Exception {
        File video = savedVideo("Heart_1.mp4");
        ResolveInfo whatsApp = new ResolveInfo();
        whatsApp.activityInfo = new ActivityInfo();
        whatsApp.activityInfo.packageName = "com.whatsapp";
        whatsApp.activityInfo.name = "com.whatsapp.Main";
        // The package manager is told that a launcher activity exists for one messaging package,
        // so that button finds its app. No such entry is added for the second button's package,
        // which is why it reports not installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.whatsapp"), whatsApp);
        home();
        ShareVideoActivity share = Robolectric.buildActivity(ShareVideoActivity.class,
                new Intent().putExtra("videoPath", video.getPath())).setup().get();

        click(share.btnShareWhatsApp);
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        // The stream is a content URI for the saved file under the app's provider, not a plain
        // file path.
        assertEquals(Uri.parse("content://com.mbit.particle.lyrical/videos/MBIT_VIDEO/Video/Heart_1.mp4"),
                sent.getParcelableExtra(Intent.EXTRA_STREAM));

        click(share.btnShareInstagram);
        assertEquals("Instagram not installed", ShadowToast.getTextOfLatestToast());
        click(share.btnShareShare);
        // The generic share button goes through a chooser rather than a fixed package.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(share).getNextStartedActivity().getAction());
    }

    @Test
    public void myWorkListsTheSavedVideosAndOpensOne() throws Exception {
        // Rose_1 is dated 1000 ms after the epoch, while Cake_2 keeps the current time. Cake_2
        // appearing at position 0 therefore shows the list puts the newest file first.
        assertTrue(savedVideo("Rose_1.mp4").setLastModified(1000));
        File video = savedVideo("Cake_2.mp4");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = home();
        tap(main.drawerMenu, 1);
        MyWorkActivity work = startNext(main, MyWorkActivity.class);
        assertEquals(2, work.recyclerView.getAdapter().getItemCount());
        tap(work.recyclerView, 0);
        Intent share = shadowOf(work).getNextStartedActivity();
        assertEquals(ShareVideoActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(video.getPath(), share.getStringExtra("videoPath"));
    }

    @Test
    public void parseDurationReadsHoursMinutesAndFractionalSeconds() {
        // 01:02:03.5 is 1 h, 2 min and 3.5 s: 3600000 + 120000 + 3500 = 3723500 ms.
        assertEquals(3723500, AppUtils.parseDuration("01:02:03.5"));
        // Only the first three colon-separated fields count. So 0:0:1.25:99 is 1.25 s, or 1250 ms,
        // and the trailing 99 is ignored.
        assertEquals(1250, AppUtils.parseDuration("0:0:1.25:99"));
        // Fewer than three fields fail with ArrayIndexOutOfBoundsException, and non-numeric fields
        // fail with NumberFormatException; both reach the caller.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> AppUtils.parseDuration("1:2"));
        assertThrows(NumberFormatException.class, () -> AppUtils.parseDuration("a:b:c"));
    }
}
