/*
 * Binds PreservationChoiceActivity's views by id and sends clicks on nine of them to
 * onViewClicked, and unbind reverses all of it. The constructor looks up each required view, casts
 * it to the field's type and assigns it to the activity. For clickable views it also keeps the
 * view in a field of its own and attaches a Butter Knife debouncing listener, which drops rapid
 * repeated clicks. Three views, title, editTitle and toolbar, are bound without a listener. unbind
 * may be called once and uses the nulled target to detect a repeat call.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.coollearning.R;

public class PreservationChoiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private PreservationChoiceActivity target;

  /**
   * Click views are kept here, apart from the target's fields, so unbind can remove their
   * listeners after the target's fields are nulled.
   */
  private View backClickView;

  private View loginClickView;

  private View xueduanClickView;

  private View nianjiClickView;

  private View xuekeClickView;

  private View jiaocaiClickView;

  private View shangxiaceClickView;

  private View zhangjieClickView;

  private View xiaojieClickView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's layout can be
   * found.
   */
  @UiThread
  public PreservationChoiceActivity_ViewBinding(PreservationChoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreservationChoiceActivity_ViewBinding(final PreservationChoiceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with a message naming the field and the
    // method. castView throws when the view is not the field's type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click listener forwards to the same onViewClicked, which tells the views apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_login, "field 'textLogin' and method 'onViewClicked'");
    target.textLogin = Utils.castView(view, R.id.text_login, "field 'textLogin'", TextView.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are bound without click handling, so findRequiredViewAsType does the
    // lookup and the cast in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.xueduan_text, "field 'xueduanText' and method 'onViewClicked'");
    target.xueduanText = Utils.castView(view, R.id.xueduan_text, "field 'xueduanText'", TextView.class);
    xueduanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nianji_text, "field 'nianjiText' and method 'onViewClicked'");
    target.nianjiText = Utils.castView(view, R.id.nianji_text, "field 'nianjiText'", TextView.class);
    nianjiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xueke_text, "field 'xuekeText' and method 'onViewClicked'");
    target.xuekeText = Utils.castView(view, R.id.xueke_text, "field 'xuekeText'", TextView.class);
    xuekeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiaocai_text, "field 'jiaocaiText' and method 'onViewClicked'");
    target.jiaocaiText = Utils.castView(view, R.id.jiaocai_text, "field 'jiaocaiText'", TextView.class);
    jiaocaiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shangxiace_text, "field 'shangxiaceText' and method 'onViewClicked'");
    target.shangxiaceText = Utils.castView(view, R.id.shangxiace_text, "field 'shangxiaceText'", TextView.class);
    shangxiaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhangjie_text, "field 'zhangjieText' and method 'onViewClicked'");
    target.zhangjieText = Utils.castView(view, R.id.zhangjie_text, "field 'zhangjieText'", TextView.class);
    zhangjieClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaojie_text, "field 'xiaojieText' and method 'onViewClicked'");
    target.xiaojieText = Utils.castView(view, R.id.xiaojie_text, "field 'xiaojieText'", TextView.class);
    xiaojieClickView = view;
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
    PreservationChoiceActivity target = this.target;
    // A second call fails here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a call made during cleanup also fails
    // fast.
    this.target = null;

    // Nulling the activity's fields releases its view references after unbinding.
    target.back = null;
    target.textLogin = null;
    target.title = null;
    target.editTitle = null;
    target.toolbar = null;
    target.xueduanText = null;
    target.nianjiText = null;
    target.xuekeText = null;
    target.jiaocaiText = null;
    target.shangxiaceText = null;
    target.zhangjieText = null;
    target.xiaojieText = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // target.
    backClickView.setOnClickListener(null);
    backClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    xueduanClickView.setOnClickListener(null);
    xueduanClickView = null;
    nianjiClickView.setOnClickListener(null);
    nianjiClickView = null;
    xuekeClickView.setOnClickListener(null);
    xuekeClickView = null;
    jiaocaiClickView.setOnClickListener(null);
    jiaocaiClickView = null;
    shangxiaceClickView.setOnClickListener(null);
    shangxiaceClickView = null;
    zhangjieClickView.setOnClickListener(null);
    zhangjieClickView = null;
    xiaojieClickView.setOnClickListener(null);
    xiaojieClickView = null;
  }
}
