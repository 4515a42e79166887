/*
 * Links SplashActivity's fields to views in the given root by id and sends btnDownload clicks to
 * onViewClicked; unbind undoes both. The constructor fails if a required view is missing or has
 * the wrong type.
 */
package com.zendetor.mbitvideo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mbit.particle.lyrical.R;
import com.zendetor.mbitvideo.control.CustomTextViewMedium;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private SplashActivity target;

  /**
   * Kept only so unbind can remove the click listener it added.
   */
  private View btnDownloadView;

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtAppName = Utils.findRequiredViewAsType(source, R.id.txtAppName, "field 'txtAppName'", CustomTextViewMedium.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", CustomTextViewMedium.class);
    // The view is found and cast in separate steps because the same view also gets the click
    // listener below.
    view = Utils.findRequiredView(source, R.id.btnDownload, "field 'btnDownload' and method 'onViewClicked'");
    target.btnDownload = Utils.castView(view, R.id.btnDownload, "field 'btnDownload'", CustomTextViewMedium.class);
    btnDownloadView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap opens the store only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.redirectlLayout = Utils.findRequiredViewAsType(source, R.id.redirectlLayout, "field 'redirectlLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar = null;
    target.imgLogo = null;
    target.txtAppName = null;
    target.txtDescription = null;
    target.btnDownload = null;
    target.redirectlLayout = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbinding.
    btnDownloadView.setOnClickListener(null);
    btnDownloadView = null;
  }
}
