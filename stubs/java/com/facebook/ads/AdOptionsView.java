/* Stand-in for the Facebook Audience Network SDK (not to be had here): a load request is taken and no ad ever fills. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * A plain view that code can hold.
 */
public class AdOptionsView extends View {
    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout layout) {
        super(context);
    }
}
