/*
 * Looks up ImageActivity's five views from the given root. img and title are only stored, while
 * back, text4 and add also get debounced listeners that forward taps to onViewClicked. unbind
 * nulls every field, detaches the three listeners and may run only once.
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
import uk.co.senab.photoview.PhotoView;

/**
 * Binds ImageActivity's views and clicks to its fields and handlers (in the shape of the ButterKnife
 * bindings the app keeps; no annotation processor was run).
 */
public class ImageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null then means the bindings are gone, and a second unbind throws.
   */
  private ImageActivity target;

  /**
   * Only the three clickable views are kept, so their listeners can be removed later.
   */
  private View view_text4;
  private View view_back;
  private View view_add;

  @UiThread
  public ImageActivity_ViewBinding(ImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageActivity_ViewBinding(final ImageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.img is absent or is not a PhotoView.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view_back = view;
    // The debouncing listener drops extra clicks posted before the next frame, so a quick double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text4, "field 'text4' and method 'onViewClicked'");
    target.text4 = Utils.castView(view, R.id.text4, "field 'text4'", TextView.class);
    view_text4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    view_add = view;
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
    ImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the rest is cleared, so the guard above trips on any later call.
    this.target = null;

    target.img = null;
    target.back = null;
    target.title = null;
    target.text4 = null;
    target.add = null;

    // Removing each listener drops its anonymous class's reference to the activity.
    view_text4.setOnClickListener(null);
    view_text4 = null;
    view_back.setOnClickListener(null);
    view_back = null;
    view_add.setOnClickListener(null);
    view_add = null;
  }
}
