/*
 * Binds PrivacyDialogActivity's six view fields from its layout and forwards clicks on the agree
 * and refuse buttons to the activity's onClick, which switches on the view id. text, webview,
 * zhengce and xieyi are only bound and get no listener. unbind may run once: it nulls the fields,
 * detaches both listeners, and throws if called again.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.coollearning.R;

public class PrivacyDialogActivity_ViewBinding implements Unbinder {
  private PrivacyDialogActivity target;

  private View privacyYesClickView;

  private View privacyNoClickView;

  public PrivacyDialogActivity_ViewBinding(PrivacyDialogActivity target) {
    // Searches from the decor view, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyDialogActivity_ViewBinding(final PrivacyDialogActivity target, View source) {
    this.target = target;

    View view;
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.zhengce = Utils.findRequiredViewAsType(source, R.id.zhengce, "field 'zhengce'", TextView.class);
    target.xieyi = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.privacy_yes, "field 'privacyYes' and method 'onClick'");
    target.privacyYes = Utils.castView(view, R.id.privacy_yes, "field 'privacyYes'", TextView.class);
    privacyYesClickView = view;
    // Both buttons share onClick. Debouncing means a fast double tap calls it once, which matters
    // because the refuse branch exits the process.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_no, "field 'privacyNo' and method 'onClick'");
    target.privacyNo = Utils.castView(view, R.id.privacy_no, "field 'privacyNo'", TextView.class);
    privacyNoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyDialogActivity target = this.target;
    // Nulling target first makes a repeated unbind throw instead of touching listeners that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.webview = null;
    target.zhengce = null;
    target.xieyi = null;
    target.privacyYes = null;
    target.privacyNo = null;

    // The listeners capture the activity. Clearing them lets views that outlive the binding
    // release it.
    privacyYesClickView.setOnClickListener(null);
    privacyYesClickView = null;
    privacyNoClickView.setOnClickListener(null);
    privacyNoClickView = null;
  }
}
