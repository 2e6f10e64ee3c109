/*
 * Wires ClassActivityDetails to its layout: the constructor looks up each annotated view by id in
 * the given root, stores it in the activity's field, and for the five clickable views installs a
 * listener that forwards to onViewClicked. The one-argument constructor uses the window's decor
 * view as the root. The clickable views are also kept here so unbind can detach their listeners;
 * unbind then clears every reference and refuses a second call.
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
import com.example.coollearning.view.ImageViewPlus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;

public class ClassActivityDetails_ViewBinding implements Unbinder {
  private ClassActivityDetails target;

  private View backView;

  private View imgSrcView;

  private View textNameView;

  private View imgSetupView;

  private View deteleView;

  public ClassActivityDetails_ViewBinding(ClassActivityDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong view type makes findRequiredView or castView throw with the field
   * named in the message, so the layout must hold every id listed here with a matching type.
   */
  public ClassActivityDetails_ViewBinding(final ClassActivityDetails target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores further clicks until the main thread runs the re-enable it
    // posts after a click, so a quick double tap on back or manage runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click binding need only a typed lookup, so no reference to them is kept
    // here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_src, "field 'imgSrc' and method 'onViewClicked'");
    target.imgSrc = Utils.castView(view, R.id.img_src, "field 'imgSrc'", ImageViewPlus.class);
    imgSrcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_name, "field 'textName' and method 'onViewClicked'");
    target.textName = Utils.castView(view, R.id.text_name, "field 'textName'", TextView.class);
    textNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_setup, "field 'imgSetup' and method 'onViewClicked'");
    target.imgSetup = Utils.castView(view, R.id.img_setup, "field 'imgSetup'", ImageView.class);
    imgSetupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.detele, "field 'detele' and method 'onViewClicked'");
    target.detele = Utils.castView(view, R.id.detele, "field 'detele'", TextView.class);
    deteleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClassActivityDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target doubles as the bound flag: it is cleared first, so a second unbind throws instead of
    // clearing twice.
    this.target = null;

    target.back = null;
    target.recyclerView = null;
    target.multipleStatusView = null;
    target.smartRefresh = null;
    target.imgSrc = null;
    target.textName = null;
    target.textNumber = null;
    target.imgSetup = null;
    target.detele = null;
    target.title = null;
    target.toolbar = null;
    target.line1 = null;

    // The kept views still hold listeners that point at the activity, so those listeners are
    // removed before the references are dropped.
    backView.setOnClickListener(null);
    backView = null;
    imgSrcView.setOnClickListener(null);
    imgSrcView = null;
    textNameView.setOnClickListener(null);
    textNameView = null;
    imgSetupView.setOnClickListener(null);
    imgSetupView = null;
    deteleView.setOnClickListener(null);
    deteleView = null;
  }
}
