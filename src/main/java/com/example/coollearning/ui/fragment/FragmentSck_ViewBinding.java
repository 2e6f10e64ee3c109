/*
 * Connects a FragmentSck instance to the views in its layout and sends clicks on eleven of them to
 * target.onViewClicked, then undoes that wiring. The constructor resolves each id under source.
 * Clickable views go through findRequiredView and castView, and the untyped View is kept for later
 * listener removal. Eleven others, including the tab layout, both recycler views, the refresh
 * layout, the status view and the card view, are cast straight into fields with no listener.
 * unbind nulls all twenty-two target fields, detaches the eleven listeners and clears the kept
 * views. It runs at most once.
 */
package com.example.coollearning.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.coollearning.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;

public class FragmentSck_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it first and uses the null as its guard
   * against a second call.
   */
  private FragmentSck target;

  /**
   * Holds the view bound to the nume id. This field and the ten others like it let unbind reach
   * the clicked views after the target's own fields have been nulled.
   */
  private View nameBoundView;

  private View soosuoBoundView;

  private View imgLeftBoundView;

  private View imgRightBoundView;

  private View lineUpBoundView;

  private View framelayoutBoundView;

  private View framelayout1BoundView;

  private View textBoundView;

  private View goBoundView;

  private View go1BoundView;

  private View allDeleteBoundView;

  /**
   * Lookups run in layout-id order as written. A missing id or a wrong view class throws from
   * Utils, and every binding before that point stays assigned. The description strings such as
   * "field 'nume'" only feed that exception message.
   */
  public FragmentSck_ViewBinding(final FragmentSck target, View source) {
    this.target = target;

    View view;
    // The id, the target field and the description all use the spelling nume, while the stored
    // field here is named nameBoundView. Any of them can be renamed separately as long as unbind
    // is kept in step.
    view = Utils.findRequiredView(source, R.id.nume, "field 'nume' and method 'onViewClicked'");
    target.nume = Utils.castView(view, R.id.nume, "field 'nume'", TextView.class);
    nameBoundView = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks before calling doClick. Every
    // listener in this class calls the same onViewClicked, which receives the clicked view to tell
    // them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.soosuo, "field 'soosuo' and method 'onViewClicked'");
    target.soosuo = Utils.castView(view, R.id.soosuo, "field 'soosuo'", ImageView.class);
    soosuoBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // textNumber lies between the two clickable images imgLeft and imgRight. It has no listener,
    // so unbind only nulls its field.
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    imgRightBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_up, "field 'lineUp' and method 'onViewClicked'");
    target.lineUp = Utils.castView(view, R.id.line_up, "field 'lineUp'", LinearLayout.class);
    lineUpBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tabLayout, recyclerView, multipleStatusView and smartRefresh are bound with the single-call
    // lookup. Their types come from the material components, RecyclerView, SmartRefreshLayout and
    // common_base libraries, and a view of another class under the same id would make the cast
    // throw.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // framelayout and framelayout1 are FrameLayouts bound to separate ids, and each has its own
    // listener.
    view = Utils.findRequiredView(source, R.id.framelayout, "field 'framelayout' and method 'onViewClicked'");
    target.framelayout = Utils.castView(view, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    framelayoutBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // recyclerView4, line2 and line3 are only assigned. Whatever the fragment does with them, such
    // as toggling visibility, happens outside this binding.
    target.recyclerView4 = Utils.findRequiredViewAsType(source, R.id.recyclerView4, "field 'recyclerView4'", RecyclerView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.framelayout1, "field 'framelayout1' and method 'onViewClicked'");
    target.framelayout1 = Utils.castView(view, R.id.framelayout1, "field 'framelayout1'", FrameLayout.class);
    framelayout1BoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'onViewClicked'");
    target.text = Utils.castView(view, R.id.text, "field 'text'", TextView.class);
    textBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The go and go1 TextViews both get listeners that forward to the same handler as the rest.
    view = Utils.findRequiredView(source, R.id.go, "field 'go' and method 'onViewClicked'");
    target.go = Utils.castView(view, R.id.go, "field 'go'", TextView.class);
    goBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.go1, "field 'go1' and method 'onViewClicked'");
    target.go1 = Utils.castView(view, R.id.go1, "field 'go1'", TextView.class);
    go1BoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.number1 = Utils.findRequiredViewAsType(source, R.id.number1, "field 'number1'", TextView.class);
    // allDelete is the last clickable view. The cardView lookup after it is display-only, so the
    // clickable and display bindings are interleaved rather than grouped.
    view = Utils.findRequiredView(source, R.id.all_delete, "field 'allDelete' and method 'onViewClicked'");
    target.allDelete = Utils.castView(view, R.id.all_delete, "field 'allDelete'", TextView.class);
    allDeleteBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local lets the method clear this.target first and still null the
    // fragment's fields below.
    FragmentSck target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These twenty-two assignments mirror the constructor one for one. A field added to the
    // constructor but left out here would keep its view reachable after unbind.
    target.nume = null;
    target.soosuo = null;
    target.imgLeft = null;
    target.textNumber = null;
    target.imgRight = null;
    target.lineUp = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.multipleStatusView = null;
    target.smartRefresh = null;
    target.framelayout = null;
    target.recyclerView4 = null;
    target.line2 = null;
    target.line3 = null;
    target.framelayout1 = null;
    target.text = null;
    target.go = null;
    target.go1 = null;
    target.number = null;
    target.number1 = null;
    target.allDelete = null;
    target.cardView = null;

    // Each stored view has its listener set to null before the reference is dropped. This removes
    // the path from view to listener to fragment, which the final target captured in each listener
    // would otherwise keep alive.
    nameBoundView.setOnClickListener(null);
    nameBoundView = null;
    soosuoBoundView.setOnClickListener(null);
    soosuoBoundView = null;
    imgLeftBoundView.setOnClickListener(null);
    imgLeftBoundView = null;
    imgRightBoundView.setOnClickListener(null);
    imgRightBoundView = null;
    lineUpBoundView.setOnClickListener(null);
    lineUpBoundView = null;
    framelayoutBoundView.setOnClickListener(null);
    framelayoutBoundView = null;
    framelayout1BoundView.setOnClickListener(null);
    framelayout1BoundView = null;
    textBoundView.setOnClickListener(null);
    textBoundView = null;
    goBoundView.setOnClickListener(null);
    goBoundView = null;
    go1BoundView.setOnClickListener(null);
    go1BoundView = null;
    allDeleteBoundView.setOnClickListener(null);
    allDeleteBoundView = null;
  }
}
