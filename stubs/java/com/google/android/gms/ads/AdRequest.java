/* Stand-in for the Google Mobile Ads SDK (not to be had here): a load request is taken and no ad ever fills. */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
