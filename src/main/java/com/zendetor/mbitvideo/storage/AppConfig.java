/*
 * Holds the string keys used for stored settings and ad configuration. Two helpers sit beside
 * them: one keeps every other character of a string, and the other checks for a connected network.
 */
package com.zendetor.mbitvideo.storage;

import android.content.Context;
import android.net.ConnectivityManager;

public class AppConfig {

    public static String baseUrlKey = "BASE_URL";
    public static String sortKey = "SORT";
    public static String primaryAdNetwork = "Google";
    public static String secondaryAdNetwork = "Google";
    public static String facebookAdNetwork = "Facebook";
    public static String priorityKey = "Priority";
    public static String fullscreenTypeKey = "FullscreenType";
    public static String bannerTypeKey = "BannerType";
    public static String showRateDialogKey = "ShowRateDialog";

    public static String redirectAppKey = "RedirectApp";
    public static String redirectAppNameKey = "RedirectAppName";
    public static String redirectAppLogoKey = "RedirectAppLogo";
    public static String redirectAppDescriptionKey = "RedirectAppDescription";
    public static String redirectAppUrlKey = "RedirectAppUrl";

    public static String bannerTurnKey = "BannerTurn";


    /**
     * Keeps the characters at indices 0, 2, 4 and so on, so "abcdef" becomes "ace"; a null input
     * throws.
     */
    public static String takeEvenIndexChars(String input) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            // Check if the index is even
            if (i % 2 == 0) {
                sb.append(input.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
     * True only when there is an active network that reports itself connected; with no active
     * network the result is false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity.getActiveNetworkInfo() != null && connectivity.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        return false;
    }


}
