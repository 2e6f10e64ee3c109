/*
 * Connects VerticalMyUploadActivity's back, text1 and recyclerView fields to the views in its
 * layout. The constructor finds each id under a root view and casts it. back and text1 get a
 * debounced click listener that calls onViewClicked. unbind clears the fields and removes the
 * listeners.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.coollearning.R;

public class VerticalMyUploadActivity_ViewBinding implements Unbinder {
  private VerticalMyUploadActivity target;

  private View view7f090067;

  private View view7f090360;

  @UiThread
  public VerticalMyUploadActivity_ViewBinding(VerticalMyUploadActivity target) {
    // Searches the whole window by starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerticalMyUploadActivity_ViewBinding(final VerticalMyUploadActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw with a message naming the field and method, so binding
    // fails at once.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'onViewClicked'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    // Kept so unbind can remove text1's listener after the activity field is cleared.
    view7f090360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list view gets no click listener here; ListManager sets up its clicks and paging.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerticalMyUploadActivity target = this.target;
    // Throws on a second unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.text1 = null;
    target.recyclerView = null;

    view7f090067.setOnClickListener(null);
    view7f090067 = null;
    view7f090360.setOnClickListener(null);
    view7f090360 = null;
  }
}
