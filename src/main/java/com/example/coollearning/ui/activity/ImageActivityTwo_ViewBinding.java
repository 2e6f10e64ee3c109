/*
 * Connects ImageActivityTwo's annotated fields to the views in its layout and routes clicks on
 * back and text4 to onViewClicked. The constructor looks up each view by id and fails if one is
 * missing or of the wrong type. unbind later clears the fields and the click listeners.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.coollearning.R;

import uk.co.senab.photoview.PhotoView;

public class ImageActivityTwo_ViewBinding implements Unbinder {
  private ImageActivityTwo target;

  private View backView;

  private View text4View;

  /**
   * Searches the window's whole decor view, so any view in the activity's layout can be found.
   */
  public ImageActivityTwo_ViewBinding(ImageActivityTwo target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageActivityTwo_ViewBinding(final ImageActivityTwo target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", PhotoView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text4, "field 'text4' and method 'onViewClicked'");
    target.text4 = Utils.castView(view, R.id.text4, "field 'text4'", TextView.class);
    text4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImageActivityTwo target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.img = null;
    target.title = null;
    target.text4 = null;

    // Removing the listeners stops the views from keeping the activity reachable through these
    // handlers.
    backView.setOnClickListener(null);
    backView = null;
    text4View.setOnClickListener(null);
    text4View = null;
  }
}
