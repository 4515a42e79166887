/*
 * Builds a list of image albums from the device media store. getImageFolders stores the activity
 * and then calls scanImages. scanImages walks every image row, newest first, and adds each file
 * both to an "All Images" folder and to a folder keyed by its bucket name, creating that folder
 * the first time the name appears. The combined folder comes first in the result, followed by one
 * folder per bucket in HashMap order. Each bucket folder is sorted by AlbumFile's own ordering,
 * while the combined folder keeps query order.
 */
package com.zendetor.mbitvideo.storage;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import com.zendetor.mbitvideo.model.AlbumFile;
import com.zendetor.mbitvideo.model.AlbumFolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GalleryScanner {
    private static final String[] projection = new String[]{"_data", "bucket_display_name",
            "mime_type", "date_added", "latitude", "longitude", "_size"};
    private Cursor cursor;
    private Activity activity;

    private void scanImages(HashMap<String, Object> hashMap, AlbumFolder allImageFolder) {
        try {
            // Rows come ordered by datetaken, newest first, and the columns read below by index
            // follow the projection order.
            this.cursor = this.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, "datetaken DESC");
            if (this.cursor != null) {
                while (this.cursor.moveToNext()) {
                    AlbumFile albumFile = new AlbumFile();
                    String string = this.cursor.getString(0);
                    String string2 = this.cursor.getString(1);
                    String string3 = this.cursor.getString(2);
                    long j = this.cursor.getLong(3);
                    float f = this.cursor.getFloat(4);
                    float f2 = this.cursor.getFloat(5);
                    long j2 = this.cursor.getLong(6);


                    albumFile.setMediaType(1);
                    albumFile.setPath(string);
                    albumFile.setBucketName(string2);
                    albumFile.setMimeType(string3);
                    albumFile.setAddDate(j);
                    albumFile.setLatitude(f);
                    albumFile.setLongitude(f2);
                    albumFile.setSize(j2);
                    allImageFolder.addAlbumFile(albumFile);
                    // HashMap accepts a null key, so all rows with no bucket name share one folder
                    // whose name is null.
                    AlbumFolder albumFolder = (AlbumFolder) hashMap.get(string2);
                    if (albumFolder != null) {
                        albumFolder .addAlbumFile(albumFile);
                    } else {
                        AlbumFolder albumFolder2 = new AlbumFolder();
                        albumFolder2.setName(string2);
                        albumFolder2.addAlbumFile(albumFile);
                        hashMap.put(string2, albumFolder2);
                    }
                }
                this.cursor.close();
            }
        } catch (Exception e) {
            // An exception stops the scan but keeps the files added before it, so the result may
            // be partial.
            Log.e("ImageUtils", "scanImageFile: " + e.getMessage());
        }


    }

    public ArrayList<AlbumFolder> getImageFolders(Activity activity) {
        // Must be set before scanImages runs, because the query goes through this activity's
        // content resolver.
        this.activity = activity;
        HashMap<String, Object> hashMap = new HashMap<>();
        AlbumFolder albumFolder = new AlbumFolder();
        albumFolder.setChecked(true);
        albumFolder.setName("All Images");
        scanImages(hashMap, albumFolder);
        ArrayList<AlbumFolder> arrayList = new ArrayList<>();
        arrayList.add(albumFolder);
        if (arrayList.size() > 0) {
            for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
                AlbumFolder albumFolder2 = (AlbumFolder) entry.getValue();
                Collections.sort(albumFolder2.getAlbumFiles());
                arrayList.add(albumFolder2);
            }
        }
        return arrayList;
    }


}
