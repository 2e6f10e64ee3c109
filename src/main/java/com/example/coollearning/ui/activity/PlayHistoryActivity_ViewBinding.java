/*
 * Binds PlayHistoryActivity's views to its fields and routes clicks on the back and date views to
 * its onViewClicked. The constructor looks up each id under a root view, stores the two clickable
 * views and gives them debounced listeners. unbind nulls every bound field and removes both
 * listeners. A binding can be cleared only once.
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
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;

public class PlayHistoryActivity_ViewBinding implements Unbinder {
  private PlayHistoryActivity target;

  private View view7f090067;

  /**
   * Holds the date view so that unbind can detach its click listener.
   */
  private View view7f0900d9;

  public PlayHistoryActivity_ViewBinding(PlayHistoryActivity target) {
    // The decor view root lets any id in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  public PlayHistoryActivity_ViewBinding(final PlayHistoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // The date view is required too, so it must exist in the layout even though the activity keeps
    // it hidden.
    view = Utils.findRequiredView(source, R.id.data, "field 'data' and method 'onViewClicked'");
    target.data = Utils.castView(view, R.id.data, "field 'data'", TextView.class);
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlayHistoryActivity target = this.target;
    // Calling unbind a second time throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.multipleStatusView = null;
    target.smartRefresh = null;
    target.data = null;

    // Detaching both listeners drops their references to the activity.
    view7f090067.setOnClickListener(null);
    view7f090067 = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
  }
}
