/* Stand-in for the Facebook Audience Network SDK (not to be had here): a load request is taken and no ad ever fills. */
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
