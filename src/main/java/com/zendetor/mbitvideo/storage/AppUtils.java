/*
 * Collects shared static helpers: string sampling, time parsing, media duration and bitmap
 * loading, app folders under the external files directory, a single progress dialog, and intents
 * for rating and sharing the app. getVideoDir builds on getAppDir. showProgressDialog and
 * dismissProgressDialog share the static progressDialog and titleView fields. selectedImages is a
 * static list that any code in the app can reach.
 */
package com.zendetor.mbitvideo.storage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.mbit.particle.lyrical.R;
import com.zendetor.mbitvideo.control.CustomTextViewMedium;
import com.zendetor.mbitvideo.model.ImageSelectionModel;

import java.io.File;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;

public class AppUtils {

    /**
     * Set by showProgressDialog to the title view of the current dialog, so callers can change its
     * text while it shows.
     */
    public static CustomTextViewMedium titleView;
    public static Dialog progressDialog;

    public static String orientationKey = "orintation";
    public static String categoryNameKey = "CNAME";
    public static String categoryIdKey = "CID";
    public static String urlKey = "URL";

    public static ArrayList<ImageSelectionModel> selectedImages = new ArrayList<>();


    public static String[] colors = {
            "#FA1339",
            "#7A13FA",
            "#1364FA",
            "#EC13FA",
            "#FA9513",
            "#13ABFA"
    };

    public static String[] menuItems = {
            "Home",
            "Saved Video",
            "Share",
            "Rate Us",
            "Privacy Policy"
    };

    /**
     * Index-aligned with menuItems: entry i is the icon for menu label i.
     */
    public static int[] menuIcons = {
            R.drawable.menu_home_ic,
            R.drawable.menu_mywork_ic,
            R.drawable.menu_share_ic,
            R.drawable.menu_rate_ic,
            R.drawable.ic_privacy_policy

    };


    /**
     * Keeps the characters at indices 0, 3, 6 and so on, so "abcdefg" becomes "adg".
     */
    public static String everyThirdChar(String input) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            // Check if the character is at an index divisible by 3
            if (i % 3 == 0) {
                sb.append(input.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
     * Expects at least three colon-separated numeric parts for hours, minutes and seconds. Fewer
     * parts throw ArrayIndexOutOfBoundsException, and non-numeric parts throw
     * NumberFormatException. For example, "01:02:03.5" gives 3600000 + 120000 + 3500 = 3723500 ms.
     */
    public static long parseDuration(String timeString) {
        String[] timeComponents = timeString.split(":");
        double hours = Double.parseDouble(timeComponents[0].trim());
        double minutes = Double.parseDouble(timeComponents[1].trim());
        double seconds = Double.parseDouble(timeComponents[2].trim());

        // Calculate the total milliseconds
        double totalMillis = (hours * 60 * 60 * 1000) + (minutes * 60 * 1000) + (seconds * 1000);
        // The cast drops any fraction of a millisecond, so 0.0005 seconds gives 0.
        long duration = (long) totalMillis;

        return duration;
    }

    /**
     * Reads the duration in milliseconds from the media metadata. Any failure returns 0, including
     * missing duration metadata, which makes parseLong throw.
     */
    public static long getVideoDuration(Context context, Uri videoUri) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(context, videoUri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return Long.parseLong(duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }



    /**
     * Returns null when the file does not exist or cannot be decoded. The result has the same width
     * and height as the decoded image.
     */
    public static Bitmap loadScaledBitmap(String imagePath) {
        File file = new File(imagePath);
        if (!file.exists()) {
            return null;
        }

        // Options are left at their defaults, so the image is decoded at full size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);

        return scaledBitmap;
    }



    /**
     * Returns the Video folder inside the MBIT_VIDEO app folder; mkdir creates only the last
     * level, which works because getAppDir has already created the parent.
     */
    public static File getVideoDir(Activity context) {
        File mFolder = new File(AppUtils.getAppDir("MBIT_VIDEO", context).getPath() + "/" + "Video");
        if (!mFolder.exists()) {
            mFolder.mkdir();
        }
        return mFolder;
    }

    /**
     * Places fileName under the app's external files directory and creates it, with any missing
     * parents, when it is absent.
     */
    public static File getAppDir(String fileName, Activity context) {
        String str = context.getExternalFilesDir(null).getPath() + "/" + fileName;
        File file = new File(str);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Returns a TLS context; a KeyManagementException during init is printed and the context is
     * still returned.
     */
    public static SSLContext createSslContext() {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            // Default trust managers, so server certificates are verified
            sslContext.init(null, null, new SecureRandom());
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        return sslContext;
    }

    /**
     * Dismisses any dialog still showing before creating the new one, so only the latest is
     * visible and the static field then points at it.
     */
    public static void showProgressDialog(Activity activity) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new Dialog(activity, R.style.ThemeWithCorners);
        progressDialog.setContentView(R.layout.progress_dialog);
        titleView = (CustomTextViewMedium) progressDialog.findViewById(R.id.txtTitle);
        // Not cancelable, so the dialog stays until code dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }


    /**
     * Same as getAppDir, but the folder name gets a leading dot, so "cache" becomes ".cache".
     */
    public static File getHiddenDir(String fileName, Activity context) {
        String str = context.getExternalFilesDir(null).getPath() + "/." + fileName;
        File file = new File(str);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }


    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    public static void rateApp(Activity activity) {
        // Tries the web store link restricted to the store app package first. If starting it
        // throws, for example because that app is absent, the market scheme is tried instead.
        try {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
            rateIntent.setPackage("com.android.vending"); // Force it to open in the Play Store app
            activity.startActivity(rateIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
            PackageManager packageManager = activity.getPackageManager();
            List<ResolveInfo> resInfoList = packageManager.queryIntentActivities(rateIntent, PackageManager.MATCH_DEFAULT_ONLY);
            // Starts the fallback only when some activity can handle it; otherwise the call does
            // nothing.
            if (resInfoList.size() >= 1) {
                activity.startActivity(rateIntent);
            }
        }
    }


    public static void shareApp(Activity activity) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String shareMsg = "Download MBit Video Maker App:\n https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMsg);
        activity.startActivity(Intent.createChooser(shareIntent, "Share via"));

    }

}
