/*
 * Connects MainActivity's fields to its layout: the fragment container, the bottom radio buttons,
 * the drawer with its RecyclerViews and ExpandableListView, and the selection header texts. Ten
 * views forward clicks to onViewClicked through debouncing listeners, and a reference to each is
 * kept for unbind. unbind nulls all 23 fields and detaches those ten listeners, and a second call
 * throws.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.coollearning.R;
import com.example.coollearning.view.MyDrawerLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a repeated unbind is detected.
   */
  private MainActivity target;

  /**
   * One reference per clickable view so that unbind can detach each listener. Views without a
   * click handler need no such field.
   */
  private View rbHomeClick;
  private View rbMyClick;
  private View rbAddClick;
  private View rbJobClick;
  private View qdClick;
  private View xuekeClick;
  private View nianjiClick;
  private View xueduanClick;
  private View jiaocaiClick;
  private View shangxiaceClick;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so MainActivity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Views that only need a field use findRequiredViewAsType, which finds and casts in one step.
    // Clickable views are found, then cast, then given a listener.
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_home, "field 'rbHome' and method 'onViewClicked'");
    target.rbHome = Utils.castView(view, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    rbHomeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_my, "field 'rbMy' and method 'onViewClicked'");
    target.rbMy = Utils.castView(view, R.id.rb_my, "field 'rbMy'", RadioButton.class);
    rbMyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rb_add id is bound to the field named imgAdd, which is typed as a RadioButton.
    view = Utils.findRequiredView(source, R.id.rb_add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.rb_add, "field 'imgAdd'", RadioButton.class);
    rbAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_job, "field 'rbJob' and method 'onViewClicked'");
    target.rbJob = Utils.castView(view, R.id.rb_job, "field 'rbJob'", RadioButton.class);
    rbJobClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The drawer_layout view must be a MyDrawerLayout, or castView fails with the given
    // description.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", MyDrawerLayout.class);
    target.recyclerXueke = Utils.findRequiredViewAsType(source, R.id.recycler_xueke, "field 'recyclerXueke'", RecyclerView.class);
    target.recyclerNianji = Utils.findRequiredViewAsType(source, R.id.recycler_nianji, "field 'recyclerNianji'", RecyclerView.class);
    // qd, xueke, nianji, xueduan, jiaocai and shangxiace all go to the same onViewClicked as the
    // bottom buttons, so that method has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.qd, "field 'qd' and method 'onViewClicked'");
    target.qd = Utils.castView(view, R.id.qd, "field 'qd'", TextView.class);
    qdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.xueke, "field 'xueke' and method 'onViewClicked'");
    target.xueke = Utils.castView(view, R.id.xueke, "field 'xueke'", TextView.class);
    xuekeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nianji, "field 'nianji' and method 'onViewClicked'");
    target.nianji = Utils.castView(view, R.id.nianji, "field 'nianji'", TextView.class);
    nianjiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.xueduan, "field 'xueduan' and method 'onViewClicked'");
    target.xueduan = Utils.castView(view, R.id.xueduan, "field 'xueduan'", TextView.class);
    xueduanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerXueduan = Utils.findRequiredViewAsType(source, R.id.recycler_xueduan, "field 'recyclerXueduan'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.jiaocai, "field 'jiaocai' and method 'onViewClicked'");
    target.jiaocai = Utils.castView(view, R.id.jiaocai, "field 'jiaocai'", TextView.class);
    jiaocaiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerJiaocai = Utils.findRequiredViewAsType(source, R.id.recycler_jiaocai, "field 'recyclerJiaocai'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shangxiace, "field 'shangxiace' and method 'onViewClicked'");
    target.shangxiace = Utils.castView(view, R.id.shangxiace, "field 'shangxiace'", TextView.class);
    shangxiaceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four lookups, like the other RecyclerViews and layouts, have no click handler and
    // only fill fields.
    target.recyclerSxc = Utils.findRequiredViewAsType(source, R.id.recycler_sxc, "field 'recyclerSxc'", RecyclerView.class);
    target.jiaocaiLinear = Utils.findRequiredViewAsType(source, R.id.jiaocai_linear, "field 'jiaocaiLinear'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Throws on a second call, because this.target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the layout's views.
    target.framelayout = null;
    target.rbHome = null;
    target.rbMy = null;
    target.imgAdd = null;
    target.line1 = null;
    target.rbJob = null;
    target.drawerLayout = null;
    target.recyclerXueke = null;
    target.recyclerNianji = null;
    target.qd = null;
    target.line3 = null;
    target.xueke = null;
    target.nianji = null;
    target.expandableListView = null;
    target.xueduan = null;
    target.recyclerXueduan = null;
    target.jiaocai = null;
    target.recyclerJiaocai = null;
    target.shangxiace = null;
    target.recyclerSxc = null;
    target.jiaocaiLinear = null;
    target.title = null;
    target.left = null;

    // Each kept view gets a null listener before its reference is dropped, which detaches the
    // listeners that capture target.
    rbHomeClick.setOnClickListener(null);
    rbHomeClick = null;
    rbMyClick.setOnClickListener(null);
    rbMyClick = null;
    rbAddClick.setOnClickListener(null);
    rbAddClick = null;
    rbJobClick.setOnClickListener(null);
    rbJobClick = null;
    qdClick.setOnClickListener(null);
    qdClick = null;
    xuekeClick.setOnClickListener(null);
    xuekeClick = null;
    nianjiClick.setOnClickListener(null);
    nianjiClick = null;
    xueduanClick.setOnClickListener(null);
    xueduanClick = null;
    jiaocaiClick.setOnClickListener(null);
    jiaocaiClick = null;
    shangxiaceClick.setOnClickListener(null);
    shangxiaceClick = null;
  }
}
