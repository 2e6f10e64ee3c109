/*
 * Binding for ReplacePhoneActivity, written by hand in the shape of the generated ones: it finds
 * the back, phone, code and confirm views, and forwards the back, code and confirm clicks to
 * onViewClicked through debounced listeners; unbind clears the fields and listeners.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.coollearning.R;

/**
 * Each constructor finds the views or fails, stores them in the activity's fields and attaches
 * click listeners. Unbind reverses both, and it may run only once.
 */
public class ReplacePhoneActivity_ViewBinding implements Unbinder {
  private ReplacePhoneActivity target;

  /**
   * This field and the next two hold the clickable views so that unbind can detach their
   * listeners.
   */
  private View view7f090067;

  private View view7f090371;

  private View view7f090104;

  @UiThread
  public ReplacePhoneActivity_ViewBinding(ReplacePhoneActivity target) {
    // Roots every lookup at the window's decor view, so the whole activity window is searched. The
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplacePhoneActivity_ViewBinding(final ReplacePhoneActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method when the id is
    // absent, and castView throws when the view is not an ImageView, so a layout mismatch fails
    // here.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090067 = view;
    // The debounced listener ignores rapid repeat taps and passes the tapped view, so the one
    // shared onViewClicked can tell back, text_code and edit_query apart.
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
    view7f090371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_query, "field 'editQuery' and method 'onViewClicked'");
    target.editQuery = Utils.castView(view, R.id.edit_query, "field 'editQuery'", TextView.class);
    view7f090104 = view;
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
    ReplacePhoneActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.editPhone = null;
    target.editCode = null;
    target.textCode = null;
    target.editQuery = null;

    // Removing each listener drops the anonymous class that captured target, so the views stop
    // referencing the activity.
    view7f090067.setOnClickListener(null);
    view7f090067 = null;
    view7f090371.setOnClickListener(null);
    view7f090371 = null;
    view7f090104.setOnClickListener(null);
    view7f090104 = null;
  }
}
