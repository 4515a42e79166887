/* Stand-in for the Facebook Audience Network SDK (not to be had here): a load request is taken and no ad ever fills. */
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceHash) {
    }
}
