/*
 * Looks up the twenty-three views that SckSearchActivity holds in fields and puts a debounced
 * click listener on eight of them, each calling the same onViewClicked with the tapped view. The
 * eight clickable views are also kept in this class, because unbind must detach their listeners
 * after it nulls the activity's fields. Construction has to follow layout inflation, since every
 * lookup is required and throws when an id is missing or the view has another type. Unbind may run
 * only once.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.coollearning.R;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;

/**
 * Binds SckSearchActivity's views and clicks to its fields and handlers (in the shape of the ButterKnife
 * bindings the app keeps; no annotation processor was run).
 */
public class SckSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null here to detect a repeated call.
   */
  private SckSearchActivity target;

  /**
   * These eight fields hold the clickable views so that unbind can still reach them after the
   * activity's fields are nulled.
   */
  private View view_back;
  private View view_delete;
  private View view_text_ss;
  private View view_all_delete;
  private View view_go;
  private View view_go1;
  private View view_framelayout;
  private View view_framelayout1;

  @UiThread
  public SckSearchActivity_ViewBinding(SckSearchActivity target) {
    // With only the activity given, lookups start at the window's decor view and so cover the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SckSearchActivity_ViewBinding(final SckSearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong type throws IllegalStateException, with the field and method named
    // in the message, so a layout edit that renames or retypes a view fails at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view_back = view;
    // DebouncingOnClickListener ignores a tap that follows another too closely. p0 is the tapped
    // view, which onViewClicked receives because all eight listeners call it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and need no stored view.
    target.editQuery = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'editQuery'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_ss, "field 'textSs' and method 'onViewClicked'");
    target.textSs = Utils.castView(view, R.id.text_ss, "field 'textSs'", TextView.class);
    view_text_ss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    view_delete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    // findRequiredViewAsType casts to these library widget classes, so the layout must use the
    // same types or subclasses of them.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", LinearLayout.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    // go and go1 are TextViews used as buttons, and both go to the same handler as the rest.
    view = Utils.findRequiredView(source, R.id.go, "field 'go' and method 'onViewClicked'");
    target.go = Utils.castView(view, R.id.go, "field 'go'", TextView.class);
    view_go = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.all_delete, "field 'allDelete' and method 'onViewClicked'");
    target.allDelete = Utils.castView(view, R.id.all_delete, "field 'allDelete'", TextView.class);
    view_all_delete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.number1 = Utils.findRequiredViewAsType(source, R.id.number1, "field 'number1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go1, "field 'go1' and method 'onViewClicked'");
    target.go1 = Utils.castView(view, R.id.go1, "field 'go1'", TextView.class);
    view_go1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView4 = Utils.findRequiredViewAsType(source, R.id.recyclerView4, "field 'recyclerView4'", RecyclerView.class);
    // The two FrameLayouts are clickable containers: a tap inside one that no child consumes
    // reaches this listener.
    view = Utils.findRequiredView(source, R.id.framelayout, "field 'framelayout' and method 'onViewClicked'");
    target.framelayout = Utils.castView(view, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    view_framelayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.framelayout1, "field 'framelayout1' and method 'onViewClicked'");
    target.framelayout1 = Utils.castView(view, R.id.framelayout1, "field 'framelayout1'", FrameLayout.class);
    view_framelayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SckSearchActivity target = this.target;
    // A second unbind throws here because the first one nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity sees null instead of views from a layout it no longer uses.
    target.back = null;
    target.editQuery = null;
    target.textSs = null;
    target.line1 = null;
    target.delete = null;
    target.recyclerView1 = null;
    target.tabLayout = null;
    target.line2 = null;
    target.multipleStatusView = null;
    target.smartRefresh = null;
    target.line3 = null;
    target.number = null;
    target.go = null;
    target.recyclerView2 = null;
    target.line4 = null;
    target.allDelete = null;
    target.number1 = null;
    target.go1 = null;
    target.recyclerView4 = null;
    target.framelayout = null;
    target.framelayout1 = null;
    target.recyclerView = null;
    target.text = null;

    // Detaching each listener drops the anonymous class that captured target, so the views stop
    // referencing the activity. The order of the eight removals does not matter.
    view_back.setOnClickListener(null);
    view_back = null;
    view_delete.setOnClickListener(null);
    view_delete = null;
    view_text_ss.setOnClickListener(null);
    view_text_ss = null;
    view_all_delete.setOnClickListener(null);
    view_all_delete = null;
    view_go.setOnClickListener(null);
    view_go = null;
    view_go1.setOnClickListener(null);
    view_go1 = null;
    view_framelayout.setOnClickListener(null);
    view_framelayout = null;
    view_framelayout1.setOnClickListener(null);
    view_framelayout1 = null;
  }
}
