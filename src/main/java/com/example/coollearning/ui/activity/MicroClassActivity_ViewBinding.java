/*
 * Written by hand in the shape of ButterKnife's generated bindings: connects MicroClassActivity's fields to
 * its layout and sends taps on back, line_horizontal, line_vertical to onViewClicked.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.coollearning.R;

/**
 * Assigns MicroClassActivity's back, lineHorizontal and lineVertical from the layout and routes
 * taps on all three to onViewClicked, keeping each clicked view so unbind can detach it.
 */
public class MicroClassActivity_ViewBinding implements Unbinder {
  private MicroClassActivity target;

  private View view_back;

  private View view_line_horizontal;

  private View view_line_vertical;

  @UiThread
  public MicroClassActivity_ViewBinding(MicroClassActivity target) {
    // Uses the decor view as the search root, so the layout must already be attached to the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MicroClassActivity_ViewBinding(final MicroClassActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup names both the field and the handler in its description, which is what the
    // exception for a missing id reports.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the landscape row: a view with this id that is not a LinearLayout makes
    // castView throw.
    view = Utils.findRequiredView(source, R.id.line_horizontal, "field 'lineHorizontal' and method 'onViewClicked'");
    target.lineHorizontal = Utils.castView(view, R.id.line_horizontal, "field 'lineHorizontal'", LinearLayout.class);
    view_line_horizontal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Portrait row; if this lookup fails, back and lineHorizontal are already assigned and
    // clickable.
    view = Utils.findRequiredView(source, R.id.line_vertical, "field 'lineVertical' and method 'onViewClicked'");
    target.lineVertical = Utils.castView(view, R.id.line_vertical, "field 'lineVertical'", LinearLayout.class);
    view_line_vertical = view;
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
    MicroClassActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.lineHorizontal = null;
    target.lineVertical = null;

    // Removing the listeners ends the views' references to the activity held through the inner
    // listener classes.
    view_back.setOnClickListener(null);
    view_back = null;
    view_line_horizontal.setOnClickListener(null);
    view_line_horizontal = null;
    view_line_vertical.setOnClickListener(null);
    view_line_vertical = null;
  }
}
