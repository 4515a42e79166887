/*
 * Draws an optional drawable over a LinearLayoutCompat's children, placed by a gravity inside
 * either the whole view or its padded area. The constructor reads the gravity, the drawable and
 * the inside-padding flag from styled attributes. setForeground attaches the drawable as a
 * callback client and syncs its state. Layout and size changes raise needsBoundsUpdate, and draw()
 * recomputes the drawable's bounds only while that flag is set, then paints it after the children.
 * State, hotspot and jump-to-state events are forwarded so the drawable tracks the view's pressed
 * or focused state.
 */
package com.google.android.material.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.R;

public class ForegroundLinearLayout extends LinearLayoutCompat {
   private Drawable foreground;
   /**
    * Reused on each bounds update: the area the foreground may occupy, in the view's own
    * coordinates.
    */
   private final Rect overlayBounds;
   /**
    * Output of Gravity.apply and the rect finally handed to the drawable's setBounds.
    */
   private final Rect contentBounds;
   private int foregroundGravity;
   protected boolean foregroundInsidePadding;
   /**
    * Raised by onLayout or onSizeChanged and cleared in draw() once the bounds are recomputed, so
    * bounds are not recalculated on every frame.
    */
   boolean needsBoundsUpdate;

   public ForegroundLinearLayout(Context context) {
      this(context, (AttributeSet) null);
   }

   public ForegroundLinearLayout(Context context, AttributeSet attributeSet) {
      this(context, attributeSet, 0);
   }

   public ForegroundLinearLayout(Context context, AttributeSet attributeSet, int defStyle) {
      super(context, attributeSet, defStyle);
      this.overlayBounds = new Rect();
      this.contentBounds = new Rect();
      // Defaults set before the attributes are read; Gravity.FILL is the fallback when
      // the attribute is absent.
      this.foregroundGravity = Gravity.FILL;
      this.foregroundInsidePadding = true;
      this.needsBoundsUpdate = false;
      // The TypedArray holds resources until it is recycled below, so every read has to happen
      // before that call.
      TypedArray a = ThemeEnforcement.obtainStyledAttributes(context, attributeSet, R.styleable.ForegroundLinearLayout, defStyle, 0);
      this.foregroundGravity = a.getInt(R.styleable.ForegroundLinearLayout_android_foregroundGravity, this.foregroundGravity);
      Drawable d = a.getDrawable(R.styleable.ForegroundLinearLayout_android_foreground);
      if(d != null) {
         // Going through setForeground rather than assigning the field registers the callback,
         // syncs drawable state and clears willNotDraw so draw() runs.
         this.setForeground(d);
      }

      this.foregroundInsidePadding = a.getBoolean(R.styleable.ForegroundLinearLayout_foregroundInsidePadding, true);
      a.recycle();
   }

   public void jumpDrawablesToCurrentState() {
      super.jumpDrawablesToCurrentState();
      if(this.foreground != null) {
         this.foreground.jumpToCurrentState();
      }

   }

   @TargetApi(21)
   public void drawableHotspotChanged(float x, float y) {
      super.drawableHotspotChanged(x, y);
      if(this.foreground != null) {
         this.foreground.setHotspot(x, y);
      }

   }

   protected void drawableStateChanged() {
      super.drawableStateChanged();
      if(this.foreground != null && this.foreground.isStateful()) {
         this.foreground.setState(this.getDrawableState());
      }

   }

   protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      // OR-ing keeps a pending update from an earlier changed pass when a later pass reports no
      // change.
      this.needsBoundsUpdate |= changed;
   }

   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      this.needsBoundsUpdate = true;
   }

   protected boolean verifyDrawable(Drawable who) {
      // Accepting the foreground lets its invalidateSelf and scheduled animation frames reach this
      // view; without it they would be ignored.
      return super.verifyDrawable(who) || who == this.foreground;
   }

   public void draw(Canvas canvas) {
      // Children are drawn first, so the foreground ends up on top of them.
      super.draw(canvas);
      if(this.foreground != null) {
         Drawable foreground = this.foreground;
         if(this.needsBoundsUpdate) {
            this.needsBoundsUpdate = false;
            Rect overlayBounds = this.overlayBounds;
            Rect contentBounds = this.contentBounds;
            int w = this.getRight() - this.getLeft();
            int h = this.getBottom() - this.getTop();
            if(this.foregroundInsidePadding) {
               overlayBounds.set(0, 0, w, h);
            } else {
               // Example: a 100x80 view with 10 px padding on every side gives an overlay of
               // (10,10,90,70).
               overlayBounds.set(this.getPaddingLeft(), this.getPaddingTop(), w - this.getPaddingRight(), h - this.getPaddingBottom());
            }

            // Places the drawable's intrinsic size within the overlay; e.g. CENTER with a 20x20
            // drawable in (0,0,100,80) gives (40,30,60,50), while FILL stretches it to the whole
            // overlay.
            Gravity.apply(this.foregroundGravity, foreground.getIntrinsicWidth(), foreground.getIntrinsicHeight(), overlayBounds, contentBounds);
            foreground.setBounds(contentBounds);
         }

         foreground.draw(canvas);
      }

   }

   public void setForeground(Drawable d) {
      if(this.foreground != d) {
         if(this.foreground != null) {
            // Detaches the old drawable so it no longer invalidates or schedules work on this
            // view.
            this.foreground.setCallback(null);
            this.unscheduleDrawable(this.foreground);
         }

         this.foreground = d;
         if(d != null) {
            // A ViewGroup with willNotDraw set skips draw(), so this flag must be cleared for the
            // foreground to appear.
            this.setWillNotDraw(false);
            d.setCallback(this);
            if(d.isStateful()) {
               d.setState(this.getDrawableState());
            }

            if(this.foregroundGravity == Gravity.FILL) {
               Rect padding = new Rect();
               d.getPadding(padding);
            }
         } else {
            this.setWillNotDraw(true);
         }

         this.requestLayout();
         this.invalidate();
      }

   }

   public void setForegroundGravity(int foregroundGravity) {
      if(this.foregroundGravity != foregroundGravity) {
         // Missing components get defaults: passing only BOTTOM stores BOTTOM|START, and passing
         // only START stores START|TOP.
         if((Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK & foregroundGravity) == 0) {
            foregroundGravity |= Gravity.START;
         }

         if((foregroundGravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
            foregroundGravity |= Gravity.TOP;
         }

         this.foregroundGravity = foregroundGravity;
         if(this.foregroundGravity == Gravity.FILL && this.foreground != null) {
            Rect padding = new Rect();
            this.foreground.getPadding(padding);
         }

         this.requestLayout();
      }

   }

   public Drawable getForeground() {
      return this.foreground;
   }

   public int getForegroundGravity() {
      return this.foregroundGravity;
   }
}
