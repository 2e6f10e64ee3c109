/*
 * Binds UpdateActivity's annotated view fields to views found under a root view, and routes taps
 * on the cancel and update buttons to the activity's onClick. The one-argument constructor uses
 * the window's decor view as that root. Each required lookup throws when its id is absent or the
 * view has the wrong type, and the description string names the field for that error. unbind
 * clears every field and both listeners, and a second call throws.
 */
package com.example.coollearning.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.coollearning.R;
import com.open.hule.library.view.NumberProgressBar;

public class UpdateActivity_ViewBinding implements Unbinder {
  private UpdateActivity target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View upCancleView;

  private View upUpdateView;

  @UiThread
  public UpdateActivity_ViewBinding(UpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
    this.target = target;

    target.upTitle = Utils.findRequiredViewAsType(source, R.id.up_title, "field 'upTitle'", TextView.class);
    target.tvForceUpdate = Utils.findRequiredViewAsType(source, R.id.tvForceUpdate, "field 'tvForceUpdate'", TextView.class);
    target.upVersion = Utils.findRequiredViewAsType(source, R.id.up_version, "field 'upVersion'", TextView.class);
    target.upSize = Utils.findRequiredViewAsType(source, R.id.up_size, "field 'upSize'", TextView.class);
    target.tvContentTips = Utils.findRequiredViewAsType(source, R.id.tvContentTips, "field 'tvContentTips'", TextView.class);
    target.upContent = Utils.findRequiredViewAsType(source, R.id.up_content, "field 'upContent'", TextView.class);
    target.upProgressBar = Utils.findRequiredViewAsType(source, R.id.up_ProgressBar, "field 'upProgressBar'", NumberProgressBar.class);
    View view;
    // A single lookup serves both the upCancle field and its click listener, so the error text
    // names both.
    view = Utils.findRequiredView(source, R.id.up_cancle, "field 'upCancle' and method 'onClick'");
    target.upCancle = Utils.castView(view, R.id.up_cancle, "field 'upCancle'", Button.class);
    upCancleView = view;
    // The debouncing listener ignores repeat taps until the previous one has been processed on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_update, "field 'upUpdate' and method 'onClick'");
    target.upUpdate = Utils.castView(view, R.id.up_update, "field 'upUpdate'", Button.class);
    upUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnUpdateRetry = Utils.findRequiredViewAsType(source, R.id.btnUpdateRetry, "field 'btnUpdateRetry'", Button.class);
    target.llEvent = Utils.findRequiredViewAsType(source, R.id.llEvent, "field 'llEvent'", LinearLayout.class);
    // upLine is used only as a plain View, so no cast is needed.
    target.upLine = Utils.findRequiredView(source, R.id.up_line, "field 'upLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateActivity target = this.target;
    // Nulling target first makes any later unbind call fail here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upTitle = null;
    target.tvForceUpdate = null;
    target.upVersion = null;
    target.upSize = null;
    target.tvContentTips = null;
    target.upContent = null;
    target.upProgressBar = null;
    target.upCancle = null;
    target.upUpdate = null;
    target.btnUpdateRetry = null;
    target.llEvent = null;
    target.upLine = null;

    upCancleView.setOnClickListener(null);
    upCancleView = null;
    upUpdateView.setOnClickListener(null);
    upUpdateView = null;
  }
}
