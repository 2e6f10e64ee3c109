/*
 * Connects LoginPhoneActivity's annotated fields to the views of its layout and sends clicks on
 * back, text_code, lj, agreement and text_login to onViewClicked. The constructor finds each
 * required view, casts it to the field's type and keeps a reference to each clickable one. unbind
 * undoes this by clearing the fields and the listeners, and it may run only once.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.coollearning.R;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  private View backClick;
  private View textCodeClick;
  private View ljClick;
  private View agreementClick;
  private View textLoginClick;

  @UiThread
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the description text, if the id is not in the layout, so
    // binding stops at the first missing view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    // DebouncingOnClickListener drops clicks that follow each other too quickly, so a double tap
    // leads to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_code, "field 'textCode' and method 'onViewClicked'");
    target.textCode = Utils.castView(view, R.id.text_code, "field 'textCode'", TextView.class);
    textCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.lj, "field 'lj' and method 'onViewClicked'");
    target.lj = Utils.castView(view, R.id.lj, "field 'lj'", TextView.class);
    ljClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onViewClicked'");
    target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", TextView.class);
    agreementClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // text_login has a click handler but no field, so only its listener reference is kept.
    view = Utils.findRequiredView(source, R.id.text_login, "method 'onViewClicked'");
    textLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPhoneActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.editPhone = null;
    target.editCode = null;
    target.textCode = null;
    target.check = null;
    target.lj = null;
    target.agreement = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // activity through listeners that capture target.
    backClick.setOnClickListener(null);
    backClick = null;
    textCodeClick.setOnClickListener(null);
    textCodeClick = null;
    ljClick.setOnClickListener(null);
    ljClick = null;
    agreementClick.setOnClickListener(null);
    agreementClick = null;
    textLoginClick.setOnClickListener(null);
    textLoginClick = null;
  }
}
