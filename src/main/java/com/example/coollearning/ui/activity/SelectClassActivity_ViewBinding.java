/*
 * Looks up three required views in the window, stores them in SelectClassActivity's fields, and
 * sends clicks on back and textLogin through debounced listeners to the single onViewClicked
 * method. Construction must follow setContentView, since a missing id or a wrong view type throws
 * IllegalStateException. unbind undoes this in a fixed order: it nulls target first, so a second
 * call throws, then clears the activity's fields, then uses its own saved view references to
 * detach the two listeners.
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
 * Binds SelectClassActivity's views and clicks to its fields and handlers (in the shape of the ButterKnife
 * bindings the app keeps; no annotation processor was run).
 */
public class SelectClassActivity_ViewBinding implements Unbinder {
  private SelectClassActivity target;

  private View view_back;
  private View view_text_login;

  @UiThread
  public SelectClassActivity_ViewBinding(SelectClassActivity target) {
    // Delegates with the decor view as the root for every lookup, because its tree covers the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectClassActivity_ViewBinding(final SelectClassActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity gets the clicked view as its only way to tell back from textLogin, since
        // both listeners call this same method.
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_login, "field 'textLogin' and method 'onViewClicked'");
    target.textLogin = Utils.castView(view, R.id.text_login, "field 'textLogin'", TextView.class);
    view_text_login = view;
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
    SelectClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerView = null;
    target.textLogin = null;

    view_back.setOnClickListener(null);
    view_back = null;
    view_text_login.setOnClickListener(null);
    view_text_login = null;
  }
}
