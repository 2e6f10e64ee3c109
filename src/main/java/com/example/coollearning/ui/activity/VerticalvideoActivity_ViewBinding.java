/*
 * Looks up the back button, title text and player view under a root view, stores them in
 * VerticalvideoActivity's fields, and sends back-button clicks to the activity's onViewClicked.
 * unbind later clears those fields and removes the listener. The one-argument constructor uses the
 * window's decor view as the root, so it has to run after the activity has set its content view.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.coollearning.R;
import com.example.coollearning.custon.MyPlayerView;

/**
 * Binds VerticalvideoActivity's views and clicks to its fields and handlers (in the shape of the ButterKnife
 * bindings the app keeps; no annotation processor was run).
 */
public class VerticalvideoActivity_ViewBinding implements Unbinder {
  private VerticalvideoActivity target;

  private View view_back;

  @UiThread
  public VerticalvideoActivity_ViewBinding(VerticalvideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerticalvideoActivity_ViewBinding(final VerticalvideoActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both a field and a click target, so it is found untyped first and then
    // cast. A missing id or a view of the wrong type throws at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // The view is kept here because unbind nulls target.back before it removes the listener.
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", MyPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerticalvideoActivity target = this.target;
    // A second unbind finds target already null and throws here instead of failing later on
    // view_back.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.videoView = null;

    view_back.setOnClickListener(null);
    view_back = null;
  }
}
