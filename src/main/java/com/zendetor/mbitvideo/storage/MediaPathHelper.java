/*
 * Holds static values shared across the app, such as the last folder name written by ZipExtractor,
 * and builds output video paths.
 */
package com.zendetor.mbitvideo.storage;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.File;

public class MediaPathHelper {
    public static String currentFolderName;
    public static Bitmap previewBitmap;
    public static Bitmap thumbnailBitmap;





    /**
     * Gives <video dir>/<moduleName>_<current millis>.mp4, for example intro_1700000000000.mp4;
     * the call also creates the video folders if needed.
     */
    public static String createVideoFilePath(String moduleName, Activity context) {

        return AppUtils.getVideoDir(context) + File.separator +
                moduleName + "_" +
                System.currentTimeMillis() +
                ".mp4";
    }


}
