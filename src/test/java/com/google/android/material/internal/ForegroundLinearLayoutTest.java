/*
 * Checks where ForegroundLinearLayout places a bottom-right foreground drawable, depending on
 * foregroundInsidePadding. foregroundBounds builds the layout from attributes and gives it
 * 10-pixel padding on every side. It then measures, lays out and draws the layout at 200 by 100
 * and returns the foreground's bounds. The two tests compare those bounds with the expected
 * rectangle.
 */
package com.google.android.material.internal;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.google.android.material.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ForegroundLinearLayoutTest {

    private static Rect foregroundBounds(String insidePadding) {
        AttributeSet attributes = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.foreground, "@drawable/error_thumb")
                .addAttribute(android.R.attr.foregroundGravity, "bottom|right")
                .addAttribute(R.attr.foregroundInsidePadding, insidePadding)
                .build();
        ForegroundLinearLayout layout = new ForegroundLinearLayout(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.mbit.particle.lyrical.R.style.AppTheme), attributes);
        layout.setPadding(10, 10, 10, 10);
        layout.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 200, 100);
        // The foreground bounds read below are worked out during draw, so this step has to come
        // before getBounds.
        layout.draw(new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, layout.getForegroundGravity());
        return layout.getForeground().getBounds();
    }

    @Test
    public void foregroundInsidePaddingPlacesItOverTheWholeView() {
        int size = RuntimeEnvironment.getApplication().getDrawable(com.mbit.particle.lyrical.R.drawable.error_thumb).getIntrinsicWidth();
        // With inside padding on, the drawable sits in the view's own corner. A size of 48 gives
        // (152, 52, 200, 100).
        assertEquals(new Rect(200 - size, 100 - size, 200, 100), foregroundBounds("true"));
    }

    @Test
    public void foregroundOutsidePaddingPlacesItWithinThePadding() {
        int size = RuntimeEnvironment.getApplication().getDrawable(com.mbit.particle.lyrical.R.drawable.error_thumb).getIntrinsicWidth();
        // With it off, the 10-pixel padding is taken off first, which moves the corner to (190,
        // 90). A size of 48 gives (142, 42, 190, 90).
        assertEquals(new Rect(190 - size, 90 - size, 190, 90), foregroundBounds("false"));
    }
}
