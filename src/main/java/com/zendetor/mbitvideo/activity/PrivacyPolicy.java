/*
 * Shows the privacy policy layout with a banner ad; its close button runs the normal back
 * handling, so leaving works the same as pressing back.
 */
package com.zendetor.mbitvideo.activity;

import android.os.Bundle;
import android.view.View;

import com.mbit.particle.lyrical.R;

public class PrivacyPolicy extends AdShareActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy);
        loadBannerAds();
        findViewById(R.id.close_btn_images).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
