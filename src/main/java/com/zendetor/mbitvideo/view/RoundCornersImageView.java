/*
 * Rebuilds a rounded-rectangle path on every draw and clips the canvas to it before ImageView
 * paints.
 */
package com.zendetor.mbitvideo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture is clipped to a rectangle with rounded corners.
 */
public class RoundCornersImageView extends ImageView {
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    /**
     * Converts 10 density-independent pixels to pixels, which gives 20 on a density-2 screen. The
     * value is read once, at construction.
     */
    private final float radius = 10 * getResources().getDisplayMetrics().density;

    public RoundCornersImageView(Context context) {
        super(context);
    }

    public RoundCornersImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bounds are rebuilt from the current size on each draw, so a resized view still clips
        // to its full area.
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // The clip has to be set before super.onDraw, or the picture is drawn unclipped.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
