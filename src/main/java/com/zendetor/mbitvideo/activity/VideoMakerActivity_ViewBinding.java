/*
 * Connects VideoMakerActivity's view fields and click methods to the views inside a source view,
 * and undoes that on unbind. The constructor does the binding and sets the target; unbind clears
 * everything once.
 */
package com.zendetor.mbitvideo.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.mbit.particle.lyrical.R;

public class VideoMakerActivity_ViewBinding implements Unbinder {
  private VideoMakerActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View btnBackView;

  private View btnRenderView;

  private View btnPlayPauseView;

  /**
   * Each required view is looked up by id and cast to its field type, and a missing view makes the
   * lookup throw. Clicks go through DebouncingOnClickListener, which ignores repeated clicks in
   * quick succession.
   */
  public VideoMakerActivity_ViewBinding(final VideoMakerActivity target, View source) {
    this.target = target;

    View view;
    // Pairs the activity's click methods with the ids their annotations name: btnBack,
    // btnRender and btnPlayPause.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBtnBackClicked'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRender, "field 'btnRender' and method 'onBtnRenderClicked'");
    target.btnRender = Utils.castView(view, R.id.btnRender, "field 'btnRender'", ImageView.class);
    btnRenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnRenderClicked();
      }
    });
    target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", PlayerView.class);
    view = Utils.findRequiredView(source, R.id.btnPlayPause, "field 'btnPlayPause' and method 'onBtnPlayPauseClicked'");
    target.btnPlayPause = Utils.castView(view, R.id.btnPlayPause, "field 'btnPlayPause'", ImageView.class);
    btnPlayPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnPlayPauseClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoMakerActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnRender = null;
    target.playerView = null;
    target.btnPlayPause = null;
    target.recyclerView = null;

    // Listeners are removed so the views no longer hold on to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnRenderView.setOnClickListener(null);
    btnRenderView = null;
    btnPlayPauseView.setOnClickListener(null);
    btnPlayPauseView = null;
  }
}
