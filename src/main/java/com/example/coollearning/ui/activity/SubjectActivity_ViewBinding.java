/*
 * Connects SubjectActivity's annotated view fields and its click handler to the views in its layout,
 * written by hand in the shape of the generated bindings.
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
import com.example.coollearning.view.MyDrawerLayout;
import com.example.coollearning.view.SuperExpandableListView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;

/**
 * Eight of the eighteen bound views take clicks, and all of them are forwarded to one
 * onViewClicked. The other ten are only looked up and cast.
 */
public class SubjectActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind. The null check there turns a second unbind into an
   * IllegalStateException rather than a NullPointerException on the view fields below.
   */
  private SubjectActivity target;

  /**
   * One field per clickable view, kept only so unbind can remove that view's listener after the
   * activity's own field for it has been set to null.
   */
  private View backView;

  private View titleView;

  private View saveView;

  private View xuekeView;

  private View nianjiView;

  private View qdView;

  private View rightNextView;

  private View leftLastView;

  @UiThread
  public SubjectActivity_ViewBinding(SubjectActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs,
    // because every lookup in the two-argument constructor is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectActivity_ViewBinding(final SubjectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting the description string when the id is
    // absent, and castView throws the same when the view has another type. A failure halfway
    // leaves earlier fields and listeners set while no binding is returned to unbind them.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Every debounced listener here calls the same onViewClicked, so the handler tells back,
    // title, save, xueke, nianji, qd, rightNext and leftLast apart only through the view it is
    // passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", ImageView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xueke, "field 'xueke' and method 'onViewClicked'");
    target.xueke = Utils.castView(view, R.id.xueke, "field 'xueke'", TextView.class);
    xuekeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nianji, "field 'nianji' and method 'onViewClicked'");
    target.nianji = Utils.castView(view, R.id.nianji, "field 'nianji'", TextView.class);
    nianjiView = view;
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
    view = Utils.findRequiredView(source, R.id.right_next, "field 'rightNext' and method 'onViewClicked'");
    target.rightNext = Utils.castView(view, R.id.right_next, "field 'rightNext'", ImageView.class);
    rightNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_last, "field 'leftLast' and method 'onViewClicked'");
    target.leftLast = Utils.castView(view, R.id.left_last, "field 'leftLast'", ImageView.class);
    leftLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are only fetched and cast. findRequiredViewAsType combines the find and
    // cast steps and fails the same way.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", MyDrawerLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", SuperExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is copied to a local before the field is nulled, so the activity's fields can
    // still be cleared below.
    this.target = null;

    // All eighteen fields set by the constructor are nulled, in a different order, which does not
    // matter because each assignment is independent.
    target.back = null;
    target.title = null;
    target.save = null;
    target.drawerLayout = null;
    target.xueke = null;
    target.nianji = null;
    target.recyclerView = null;
    target.multipleStatusView = null;
    target.smartRefresh = null;
    target.rightNext = null;
    target.qd = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.tabLayout = null;
    target.textNumber = null;
    target.leftLast = null;
    target.expandableListView = null;

    // Detaching the eight listeners removes the anonymous classes holding the activity from the
    // views, so a tap after unbind no longer reaches onViewClicked.
    backView.setOnClickListener(null);
    backView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    xuekeView.setOnClickListener(null);
    xuekeView = null;
    nianjiView.setOnClickListener(null);
    nianjiView = null;
    qdView.setOnClickListener(null);
    qdView = null;
    rightNextView.setOnClickListener(null);
    rightNextView = null;
    leftLastView.setOnClickListener(null);
    leftLastView = null;
  }
}
