/*
 * Binds HjPreviewActivity's back, share and recyclerView fields to views under a root view and
 * routes clicks on back and share to onViewClicked, which switches on the view id. The
 * one-argument constructor uses the activity window's decor view as that root. unbind clears the
 * fields and removes the listeners.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.coollearning.R;

public class HjPreviewActivity_ViewBinding implements Unbinder {
  private HjPreviewActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's fields are cleared.
   */
  private View backClickView;

  private View shareClickView;

  public HjPreviewActivity_ViewBinding(HjPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HjPreviewActivity_ViewBinding(final HjPreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with a message naming the field and method.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", TextView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HjPreviewActivity target = this.target;
    // A second call to unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.share = null;
    target.recyclerView = null;

    // Removing the listeners drops the views' references to the anonymous listeners that hold
    // target.
    backClickView.setOnClickListener(null);
    backClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
