/*
 * Binding for SelectLabelActivity, written by hand in the shape of the generated ones: it finds
 * the toolbar, titles and the five level lists, and forwards the back and confirm clicks to
 * onViewClicked through debounced listeners; unbind clears the fields and listeners.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.coollearning.R;

public class SelectLabelActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null value means the bindings are
   * gone and unbind throws instead of touching views that were already released.
   */
  private SelectLabelActivity target;

  /**
   * Kept apart from target.back because unbind nulls the activity's fields before detaching
   * listeners and needs these references to do it.
   */
  private View backView;

  private View qdView;

  @UiThread
  public SelectLabelActivity_ViewBinding(SelectLabelActivity target) {
    // Delegates with the decor view as the search root, so call it only after setContentView,
    // because every lookup below is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLabelActivity_ViewBinding(final SelectLabelActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException quoting the description string when R.id.back is missing, and
    // castView then throws if the view is not an ImageView. Either failure leaves the earlier
    // assignments in place with no binding object returned, so nothing can unbind them.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Both back and qd forward to the same onViewClicked, which gets the clicked view as its only
    // clue to which control was pressed. The debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qd, "field 'qd' and method 'onViewClicked'");
    target.qd = Utils.castView(view, R.id.qd, "field 'qd'", TextView.class);
    qdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without listeners only have to be present and of the stated type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.subrecycler = Utils.findRequiredViewAsType(source, R.id.subrecycler, "field 'subrecycler'", RecyclerView.class);
    target.sxcrecycler = Utils.findRequiredViewAsType(source, R.id.sxcrecycler, "field 'sxcrecycler'", RecyclerView.class);
    target.versionrecycler = Utils.findRequiredViewAsType(source, R.id.versionrecycler, "field 'versionrecycler'", RecyclerView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.qd = null;
    target.title = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.recyclerView1 = null;
    target.subrecycler = null;
    target.sxcrecycler = null;
    target.versionrecycler = null;
    target.text1 = null;
    target.text2 = null;

    // Removing the listeners drops the views' references to the anonymous classes that capture the
    // activity, so later taps no longer call onViewClicked on an unbound activity.
    backView.setOnClickListener(null);
    backView = null;
    qdView.setOnClickListener(null);
    qdView = null;
  }
}
