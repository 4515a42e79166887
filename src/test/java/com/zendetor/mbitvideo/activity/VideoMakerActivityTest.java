/*
 * Robolectric tests for picking pictures into a template: a MediaStore provider fed with rows, the
 * gallery and cropper path that fills a slot, GalleryScanner's folder grouping and
 * VideoMakerActivity.detectOrientation. makerWithAPickedPicture builds on
 * VideoPlayerActivityTest.maker and is reused by the render test in ShareVideoActivityTest. That
 * test relies on its end state, with slot 1 holding a cropped picture.
 */
package com.zendetor.mbitvideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.zendetor.mbitvideo.model.AlbumFolder;
import com.zendetor.mbitvideo.storage.AppUtils;
import com.zendetor.mbitvideo.storage.GalleryScanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class VideoMakerActivityTest extends AppTestBase {

    /**
     * Writes an all-black JPEG of the given size to a temporary file through ImageIO. Only the
     * width and height of these pictures matter to the tests.
     */
    static File picture(int width, int height) throws Exception {
        File file = File.createTempFile("picture", ".jpg");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** The device's MediaStore, serving the rows a test gives it. */
    public static class Media extends ContentProvider {
        /**
         * Every query returns this same cursor whatever its URI, projection, selection or sort
         * order. Callers therefore see rows in the order they were added.
         */
        static MatrixCursor rows;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return rows;
        }

        @Override
        public boolean onCreate() {
            // Reports the provider as loaded. The write methods below change nothing and return
            // null or 0.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** The device's gallery: rows of path, bucket and date added. */
    static void gallery(Object[]... rows) {
        // The columns are MediaStore image column names. Only path, bucket and date come from the
        // caller; mime type, a zero location and a size of 1 are filled with fixed values.
        Media.rows = new MatrixCursor(new String[]{"_data", "bucket_display_name", "mime_type", "date_added", "latitude", "longitude", "_size"});
        for (Object[] row : rows) {
            Media.rows.addRow(new Object[]{row[0], row[1], "image/jpeg", row[2], 0f, 0f, 1L});
        }
        // Registering under MediaStore.AUTHORITY routes the app's MediaStore queries to Media.
        // Each call to gallery replaces the rows that queries see.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    /** A picture the user picks for slot 1, cropped and put into the template. */
    static VideoMakerActivity makerWithAPickedPicture() throws Exception {
        // Both pictures go into the Camera bucket: a 300x200 one dated 2, and a 200x300 one dated
        // 1 that is deleted before it is tapped.
        File picked = picture(300, 200);
        File gone = picture(200, 300);
        gallery(new Object[]{picked.getPath(), "Camera", 2L}, new Object[]{gone.getPath(), "Camera", 1L});
        VideoMakerActivity maker = VideoPlayerActivityTest.maker();
        assertEquals(2, maker.recyclerView.getAdapter().getItemCount());

        tap(maker.recyclerView, 1);
        GalleryActivity gallery = startNext(maker, GalleryActivity.class);
        // Two folders appear, and the scanner test below shows the all-images folder comes first.
        // Position 1 is therefore Camera.
        assertEquals(2, gallery.categoryrecyclerview.getAdapter().getItemCount());
        tap(gallery.categoryrecyclerview, 1);
        // Deleting the older picture after the list is built leaves a stale entry. Camera lists
        // date 1 before date 2, so position 0 is the deleted file, and tapping it gives the No
        // File Found toast.
        assertTrue(gone.delete());
        tap(gallery.galleryrecyclerView, 0);
        assertEquals("No File Found.", ShadowToast.getTextOfLatestToast());

        // Position 1 is the 300x200 picture. Cropping it finishes both the cropper and the
        // gallery, which leaves the maker in front.
        tap(gallery.galleryrecyclerView, 1);
        ImageCropperActivity cropper = startNext(gallery, ImageCropperActivity.class);
        click(cropper.btnCrop);
        assertTrue(cropper.isFinishing());
        assertTrue(gallery.isFinishing());
        return maker;
    }

    @Test
    public void aPickedAndCroppedPictureFillsItsSlot() throws Exception {
        VideoMakerActivity maker = makerWithAPickedPicture();
        // The cropped file gets an IMG_ name, while slot 0 keeps the template's own image1.jpg.
        String name = AppUtils.selectedImages.get(1).getName();
        assertTrue(name.startsWith("IMG_"));
        File cropped = new File(AppUtils.selectedImages.get(1).getPath());
        assertTrue(cropped.exists());
        // the template's slot 1 is portrait: the crop keeps 2:3
        assertEquals("p", maker.detectOrientation(cropped.getPath()));
        assertEquals("image1.jpg", AppUtils.selectedImages.get(0).getName());
        // a tap on the preview pauses it and shows the play button
        tapOnce(maker.playerView);
        assertEquals(View.VISIBLE, maker.btnPlayPause.getVisibility());
    }

    @Test
    public void galleryScannerGroupsAllImagesAndEachBucketInDateOrder() {
        // The cursor yields the rows in the order given (a, b, c). All Images keeps a, dated 3,
        // first, while Camera lists c, dated 1, before a.
        gallery(new Object[]{"/a.jpg", "Camera", 3L}, new Object[]{"/b.jpg", "Screens", 2L}, new Object[]{"/c.jpg", "Camera", 1L});
        ArrayList<AlbumFolder> folders = new GalleryScanner().getImageFolders(Robolectric.buildActivity(GalleryActivity.class).get());
        assertEquals(3, folders.size());
        assertEquals("All Images", folders.get(0).getName());
        assertEquals("/a.jpg", folders.get(0).getAlbumFiles().get(0).getPath());
        assertEquals(3, folders.get(0).getAlbumFiles().size());
        // The test does not fix the order of the two bucket folders, so each one is identified by
        // its name.
        for (AlbumFolder folder : folders.subList(1, 3)) {
            if (folder.getName().equals("Camera")) {
                assertEquals("/c.jpg", folder.getAlbumFiles().get(0).getPath());
                assertEquals("/a.jpg", folder.getAlbumFiles().get(1).getPath());
            } else {
                assertEquals("Screens", folder.getName());
                assertEquals(1, folder.getAlbumFiles().size());
            }
        }
    }

    @Test
    public void detectOrientationTellsPortraitLandscapeAndSquare() throws Exception {
        // The activity is only built, not set up, which is enough for detectOrientation on a path.
        VideoMakerActivity maker = Robolectric.buildActivity(VideoMakerActivity.class).get();
        // A 100x200 picture is taller than wide, giving p; 200x100 gives l, and equal sides give
        // s.
        assertEquals("p", maker.detectOrientation(picture(100, 200).getPath()));
        assertEquals("l", maker.detectOrientation(picture(200, 100).getPath()));
        assertEquals("s", maker.detectOrientation(picture(100, 100).getPath()));
        // A path that cannot be read gives p, the same answer as a portrait picture.
        assertEquals("p", maker.detectOrientation("/no/such/picture.jpg"));
    }
}
