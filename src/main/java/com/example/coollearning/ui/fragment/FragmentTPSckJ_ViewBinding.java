/*
 * Connects FragmentTPSckJ to its inflated layout. The constructor finds the views with ids
 * recyclerView, multipleStatusView and smartRefresh under source, checks their types and writes
 * them into the fragment's fields, and unbind sets those fields back to null.
 */
package com.example.coollearning.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.coollearning.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;

public class FragmentTPSckJ_ViewBinding implements Unbinder {
  private FragmentTPSckJ target;

  /**
   * findRequiredViewAsType throws, naming the field, if an id is missing or the view has another
   * type, so the layout must contain all three views.
   */
  public FragmentTPSckJ_ViewBinding(FragmentTPSckJ target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentTPSckJ target = this.target;
    // The first unbind nulls target, so a second call throws and each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.multipleStatusView = null;
    target.smartRefresh = null;
  }
}
