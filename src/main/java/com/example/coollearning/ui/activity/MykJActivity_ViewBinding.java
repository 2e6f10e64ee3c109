/*
 * Binds the views of MykJActivity's layout to the activity's fields and routes clicks on the back
 * and go views to its onViewClicked. The constructor looks up each id under a root view and writes
 * the result into the target. unbind reverses this: it nulls those fields and removes both click
 * listeners. A binding can be cleared only once.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.coollearning.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;

public class MykJActivity_ViewBinding implements Unbinder {
  private MykJActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back view later. The go view is
   * held in the field below for the same reason.
   */
  private View view7f090067;

  private View view7f090154;

  public MykJActivity_ViewBinding(MykJActivity target) {
    // Using the window's decor view as the root means an id anywhere in the activity's window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public MykJActivity_ViewBinding(final MykJActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string is put
    // into that error. The same view is then cast and stored, and its listener is attached.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090067 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
    // click has been handled, then passes the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType both finds and casts the view. It fails if the view is missing or is
    // not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go, "field 'go' and method 'onViewClicked'");
    target.go = Utils.castView(view, R.id.go, "field 'go'", TextView.class);
    view7f090154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.totalContentPage = Utils.findRequiredViewAsType(source, R.id.totalContentPage, "field 'totalContentPage'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.mykjNormal = Utils.findRequiredViewAsType(source, R.id.mykj_normal, "field 'mykjNormal'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MykJActivity target = this.target;
    // A second call to unbind ends here with an exception instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so the null check above catches any later call.
    this.target = null;

    target.back = null;
    target.recyclerView = null;
    target.multipleStatusView = null;
    target.smartRefresh = null;
    target.tabLayout = null;
    target.title = null;
    target.go = null;
    target.toolbar = null;
    target.totalContentPage = null;
    target.text = null;
    target.mykjNormal = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps the activity reachable.
    view7f090067.setOnClickListener(null);
    view7f090067 = null;
    view7f090154.setOnClickListener(null);
    view7f090154 = null;
  }
}
