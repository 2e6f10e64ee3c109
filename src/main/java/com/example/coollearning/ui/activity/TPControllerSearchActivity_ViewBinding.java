// ButterKnife binding for TPControllerSearchActivity, written by hand in the shape of the generated ones.
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.coollearning.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;

/**
 * Four of the thirteen bound views take clicks: back, textSs, text and delete. The query field,
 * lists, layouts, status view, refresh layout and tabs are only fetched and cast.
 */
public class TPControllerSearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value here makes any further unbind throw IllegalStateException.
   */
  private TPControllerSearchActivity target;

  /**
   * References to the four clicked views, used only by unbind to remove their listeners once the
   * activity's fields are null.
   */
  private View backClick;
  private View textClick;
  private View textSsClick;
  private View deleteClick;

  public TPControllerSearchActivity_ViewBinding(TPControllerSearchActivity target) {
    // Searches from the window's decor view, so the content view has to be set before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  public TPControllerSearchActivity_ViewBinding(final TPControllerSearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws IllegalStateException with the quoted
    // description. Views bound before the failure keep their fields and listeners.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    // All four debounced listeners call the same onViewClicked, which tells them apart only by the
    // view it receives. Quick repeat taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // editQuery gets no listener here, so only its presence and EditText type are checked.
    target.editQuery = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'editQuery'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_ss, "field 'textSs' and method 'onViewClicked'");
    target.textSs = Utils.castView(view, R.id.text_ss, "field 'textSs'", TextView.class);
    textSsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'onViewClicked'");
    target.text = Utils.castView(view, R.id.text, "field 'text'", TextView.class);
    textClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    // delete is bound after recyclerView1 and line1, so a missing delete id fails with those two
    // already assigned.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    // The activity is copied to a local before this.target is cleared, so the thirteen fields can
    // still be nulled through it.
    TPControllerSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.editQuery = null;
    target.textSs = null;
    target.text = null;
    target.recyclerView1 = null;
    target.line1 = null;
    target.delete = null;
    target.multipleStatusView = null;
    target.recyclerView2 = null;
    target.line2 = null;
    target.smartRefresh = null;
    target.recyclerView = null;
    target.tabLayout = null;

    // Clearing the four listeners stops clicks from reaching the unbound activity and drops the
    // views' references to listeners that capture it.
    backClick.setOnClickListener(null);
    backClick = null;
    textClick.setOnClickListener(null);
    textClick = null;
    textSsClick.setOnClickListener(null);
    textSsClick = null;
    deleteClick.setOnClickListener(null);
    deleteClick = null;
  }
}
