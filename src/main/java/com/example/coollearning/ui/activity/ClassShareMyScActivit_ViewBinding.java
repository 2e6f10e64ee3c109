/*
 * Binds the activity's views by id and routes clicks on back and text_login1 to onViewClicked
 * through debouncing listeners. The two-argument constructor does the work, and the one-argument
 * form uses the window's decor view as the search root. unbind clears every bound field and both
 * listeners, and a second call throws because target is already null.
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
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;

public class ClassShareMyScActivit_ViewBinding implements Unbinder {
  private ClassShareMyScActivit target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  private View backView;

  private View textLogin1View;

  @UiThread
  public ClassShareMyScActivit_ViewBinding(ClassShareMyScActivit target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassShareMyScActivit_ViewBinding(final ClassShareMyScActivit target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so a missing view
    // fails at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores clicks in quick succession until the main loop re-enables
    // it, which limits double taps on the send view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.text_login1, "field 'textLogin1' and method 'onViewClicked'");
    target.textLogin1 = Utils.castView(view, R.id.text_login1, "field 'textLogin1'", TextView.class);
    textLogin1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassShareMyScActivit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.back = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.multipleStatusView = null;
    target.smartRefresh = null;
    target.textLogin1 = null;

    backView.setOnClickListener(null);
    backView = null;
    textLogin1View.setOnClickListener(null);
    textLogin1View = null;
  }
}
