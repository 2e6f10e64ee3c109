/*
 * Connects TextBookActivity's annotated view fields and its click handler to the views in its layout,
 * written by hand in the shape of the generated bindings.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.coollearning.R;
import com.example.coollearning.view.MyDrawerLayout;
import com.example.coollearning.view.SuperExpandableListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;

/**
 * Nine of the twenty-six bound views take clicks, including the line1 layout. The remaining
 * seventeen, such as the six RecyclerViews, the drawer and the refresh layout, are only fetched
 * and cast.
 */
public class TextBookActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run. unbind checks it first, so a repeated call throws
   * IllegalStateException instead of failing on nulled views.
   */
  private TextBookActivity target;

  /**
   * Each of these nine fields mirrors one clickable view and exists only so unbind can detach that
   * view's listener after the activity's own field is null.
   */
  private View sousuoView;

  private View xueduanView;

  private View qdView;

  private View nianjiView;

  private View xuekeView;

  private View jiaocaiView;

  private View shangxiaceView;

  private View backView;

  /**
   * line1 is a LinearLayout, so the whole row is the click target rather than a single text or
   * icon.
   */
  private View line1View;

  @UiThread
  public TextBookActivity_ViewBinding(TextBookActivity target) {
    // Uses the decor view, which spans the whole window, as the root. The layout must be set first
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextBookActivity_ViewBinding(final TextBookActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting the description when the id is absent,
    // and castView throws when the view is not the expected class. The text is used only for that
    // message.
    view = Utils.findRequiredView(source, R.id.sousuo, "field 'sousuo' and method 'onViewClicked'");
    target.sousuo = Utils.castView(view, R.id.sousuo, "field 'sousuo'", ImageView.class);
    sousuoView = view;
    // All nine debounced listeners call the same onViewClicked, so the handler separates sousuo,
    // xueduan, qd and the rest only by the view passed in. Repeat taps in quick succession are
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xueduan, "field 'xueduan' and method 'onViewClicked'");
    target.xueduan = Utils.castView(view, R.id.xueduan, "field 'xueduan'", TextView.class);
    xueduanView = view;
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
    view = Utils.findRequiredView(source, R.id.nianji, "field 'nianji' and method 'onViewClicked'");
    target.nianji = Utils.castView(view, R.id.nianji, "field 'nianji'", TextView.class);
    nianjiView = view;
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
    view = Utils.findRequiredView(source, R.id.jiaocai, "field 'jiaocai' and method 'onViewClicked'");
    target.jiaocai = Utils.castView(view, R.id.jiaocai, "field 'jiaocai'", TextView.class);
    jiaocaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shangxiace, "field 'shangxiace' and method 'onViewClicked'");
    target.shangxiace = Utils.castView(view, R.id.shangxiace, "field 'shangxiace'", TextView.class);
    shangxiaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line1 is the last clickable view. If it fails to bind, the eight listeners above stay
    // attached and no binding object is returned to remove them.
    view = Utils.findRequiredView(source, R.id.line1, "field 'line1' and method 'onViewClicked'");
    target.line1 = Utils.castView(view, R.id.line1, "field 'line1'", LinearLayout.class);
    line1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here every view is only required to exist with the given type. A failure on any of them
    // leaves all nine listeners attached.
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.nume = Utils.findRequiredViewAsType(source, R.id.nume, "field 'nume'", TextView.class);
    target.recyclerXueduan = Utils.findRequiredViewAsType(source, R.id.recycler_xueduan, "field 'recyclerXueduan'", RecyclerView.class);
    target.recyclerNianji = Utils.findRequiredViewAsType(source, R.id.recycler_nianji, "field 'recyclerNianji'", RecyclerView.class);
    target.recyclerXueke = Utils.findRequiredViewAsType(source, R.id.recycler_xueke, "field 'recyclerXueke'", RecyclerView.class);
    target.recyclerJiaocai = Utils.findRequiredViewAsType(source, R.id.recycler_jiaocai, "field 'recyclerJiaocai'", RecyclerView.class);
    target.recyclerSxc = Utils.findRequiredViewAsType(source, R.id.recycler_sxc, "field 'recyclerSxc'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", LinearLayout.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", LinearLayout.class);
    // The drawer is looked up as MyDrawerLayout, so a view of another class under this id fails
    // the cast.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", MyDrawerLayout.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", SuperExpandableListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.jiaocaiLinear = Utils.findRequiredViewAsType(source, R.id.jiaocai_linear, "field 'jiaocaiLinear'", LinearLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reading the target into a local before nulling the field lets the code below clear all
    // twenty-six fields while the binding already counts as unbound.
    this.target = null;

    // Fields are nulled in a different order than they were bound, which is harmless since each
    // assignment stands alone.
    target.title2 = null;
    target.nume = null;
    target.sousuo = null;
    target.xueduan = null;
    target.recyclerXueduan = null;
    target.nianji = null;
    target.recyclerNianji = null;
    target.xueke = null;
    target.recyclerXueke = null;
    target.jiaocai = null;
    target.recyclerJiaocai = null;
    target.shangxiace = null;
    target.recyclerSxc = null;
    target.back = null;
    target.title = null;
    target.toolbar = null;
    target.left = null;
    target.line1 = null;
    target.line3 = null;
    target.drawerLayout = null;
    target.qd = null;
    target.expandableListView = null;
    target.smartRefresh = null;
    target.recyclerView = null;
    target.jiaocaiLinear = null;
    target.multipleStatusView = null;

    // Removing the nine listeners stops clicks from reaching onViewClicked after unbind and drops
    // the views' references to the anonymous classes that hold the activity.
    sousuoView.setOnClickListener(null);
    sousuoView = null;
    xueduanView.setOnClickListener(null);
    xueduanView = null;
    qdView.setOnClickListener(null);
    qdView = null;
    nianjiView.setOnClickListener(null);
    nianjiView = null;
    xuekeView.setOnClickListener(null);
    xuekeView = null;
    jiaocaiView.setOnClickListener(null);
    jiaocaiView = null;
    shangxiaceView.setOnClickListener(null);
    shangxiaceView = null;
    backView.setOnClickListener(null);
    backView = null;
    line1View.setOnClickListener(null);
    line1View = null;
  }
}
