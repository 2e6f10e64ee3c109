/*
 * Wires SckPPTActivity's back image, title and page list from the layout into its fields, and
 * sends back taps to onViewClicked through a debounced listener. Construction must follow layout
 * inflation, because every lookup is required and throws on a missing id or a wrong type. Unbind
 * clears the fields and the listener, and it may run only once.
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
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds SckPPTActivity's views and clicks to its fields and handlers (in the shape of the ButterKnife
 * bindings the app keeps; no annotation processor was run).
 */
public class SckPPTActivity_ViewBinding implements Unbinder {
  private SckPPTActivity target;

  /**
   * Kept only so unbind can remove the listener that captured target.
   */
  private View view_back;

  @UiThread
  public SckPPTActivity_ViewBinding(SckPPTActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SckPPTActivity_ViewBinding(final SckPPTActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // title and recyclerView have no click handler, so no view is stored for them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SckPPTActivity target = this.target;
    // The first unbind nulls target, so a second one fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;

    view_back.setOnClickListener(null);
    view_back = null;
  }
}
