/*
 * A TextView subclass that adds no behaviour. Each of its three constructors hands its arguments
 * straight to TextView, so it can be built in code or inflated from XML layouts.
 */
package com.zendetor.mbitvideo.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's text view for titles, labels and text buttons.
 */
public class CustomTextViewMedium extends TextView {

    public CustomTextViewMedium(Context context) {
        super(context);
    }

    public CustomTextViewMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextViewMedium(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
