/*
 * Looks up HorizontalvideoActivity's five views in the given root and stores them in its fields.
 * back, text3 and text4 also get debounced listeners that forward taps to onViewClicked. unbind
 * undoes this once: it nulls the fields, detaches the three listeners and throws if called again.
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
 * Binds HorizontalvideoActivity's views and clicks to its fields and handlers (in the shape of the ButterKnife
 * bindings the app keeps; no annotation processor was run).
 */
public class HorizontalvideoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check there rejects a second call.
   */
  private HorizontalvideoActivity target;

  /**
   * Only the clickable views are kept, so unbind can remove their listeners.
   */
  private View view_back;
  private View view_text3;
  private View view_text4;

  @UiThread
  public HorizontalvideoActivity_ViewBinding(HorizontalvideoActivity target) {
    // Using the decor view as root makes every id in the activity's window reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HorizontalvideoActivity_ViewBinding(final HorizontalvideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description if the id is absent,
    // and castView throws if the type differs.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title and player view take no clicks, so they are found and cast in one call and not kept
    // here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Must be a MyPlayerView, because the activity attaches its ExoPlayer to this field.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", MyPlayerView.class);
    view = Utils.findRequiredView(source, R.id.text3, "field 'text3' and method 'onViewClicked'");
    target.text3 = Utils.castView(view, R.id.text3, "field 'text3'", TextView.class);
    view_text3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text4, "field 'text4' and method 'onViewClicked'");
    target.text4 = Utils.castView(view, R.id.text4, "field 'text4'", TextView.class);
    view_text4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalvideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.videoView = null;
    target.text3 = null;
    target.text4 = null;

    // Each anonymous listener holds the activity; detaching it drops that reference from the view.
    view_back.setOnClickListener(null);
    view_back = null;
    view_text3.setOnClickListener(null);
    view_text3 = null;
    view_text4.setOnClickListener(null);
    view_text4 = null;
  }
}
