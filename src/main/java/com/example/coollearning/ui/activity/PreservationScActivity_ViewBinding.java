/*
 * Written by hand in the shape of ButterKnife's generated bindings: connects PreservationScActivity's fields to
 * its layout and sends taps on back, nianji_text, xueke_text, jiaocai_text, shangxiace_text, zhangjie_text, xiaojie_text, text_login, xueduan_text to onViewClicked.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.coollearning.R;

/**
 * Every clickable view shares one onViewClicked, so that method has to tell them apart by the
 * clicked view; title, toolbar, img, editTitle and preservation are assigned without a listener.
 */
public class PreservationScActivity_ViewBinding implements Unbinder {
  private PreservationScActivity target;

  /**
   * One field per clickable view, each kept only so unbind can clear its listener.
   */
  private View view_back;

  private View view_nianji_text;

  private View view_xueke_text;

  private View view_jiaocai_text;

  private View view_shangxiace_text;

  private View view_zhangjie_text;

  private View view_xiaojie_text;

  private View view_text_login;

  private View view_xueduan_text;

  @UiThread
  public PreservationScActivity_ViewBinding(PreservationScActivity target) {
    // Delegates with the window's decor view as the search root, so the activity's layout must be
    // attached before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreservationScActivity_ViewBinding(final PreservationScActivity target, View source) {
    this.target = target;

    View view;
    // If any required id is missing, findRequiredView throws with this description, and fields
    // bound earlier in this constructor stay assigned.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view_back = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so a tap on any
    // of these nine views right after another tap is ignored until the first has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next three views only need a typed lookup; no View reference is kept for them because
    // there is no listener to detach.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // nianji_text through xiaojie_text below repeat the back pattern: look up, cast to TextView,
    // remember the view, attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.nianji_text, "field 'nianjiText' and method 'onViewClicked'");
    target.nianjiText = Utils.castView(view, R.id.nianji_text, "field 'nianjiText'", TextView.class);
    view_nianji_text = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xueke_text, "field 'xuekeText' and method 'onViewClicked'");
    target.xuekeText = Utils.castView(view, R.id.xueke_text, "field 'xuekeText'", TextView.class);
    view_xueke_text = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiaocai_text, "field 'jiaocaiText' and method 'onViewClicked'");
    target.jiaocaiText = Utils.castView(view, R.id.jiaocai_text, "field 'jiaocaiText'", TextView.class);
    view_jiaocai_text = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shangxiace_text, "field 'shangxiaceText' and method 'onViewClicked'");
    target.shangxiaceText = Utils.castView(view, R.id.shangxiace_text, "field 'shangxiaceText'", TextView.class);
    view_shangxiace_text = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhangjie_text, "field 'zhangjieText' and method 'onViewClicked'");
    target.zhangjieText = Utils.castView(view, R.id.zhangjie_text, "field 'zhangjieText'", TextView.class);
    view_zhangjie_text = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaojie_text, "field 'xiaojieText' and method 'onViewClicked'");
    target.xiaojieText = Utils.castView(view, R.id.xiaojie_text, "field 'xiaojieText'", TextView.class);
    view_xiaojie_text = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // editTitle gets only a typed lookup, with no listener.
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    // A text_login view that is not a TextView makes castView throw an IllegalStateException.
    view = Utils.findRequiredView(source, R.id.text_login, "field 'textLogin' and method 'onViewClicked'");
    target.textLogin = Utils.castView(view, R.id.text_login, "field 'textLogin'", TextView.class);
    view_text_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // preservation is bound between text_login and xueduan_text; the order only matters for which
    // fields are already set when a later lookup throws.
    target.preservation = Utils.findRequiredViewAsType(source, R.id.preservation, "field 'preservation'", LinearLayout.class);
    // Last clickable view; its listener is also the last one cleared in unbind.
    view = Utils.findRequiredView(source, R.id.xueduan_text, "field 'xueduanText' and method 'onViewClicked'");
    target.xueduanText = Utils.castView(view, R.id.xueduan_text, "field 'xueduanText'", TextView.class);
    view_xueduan_text = view;
    // The clicked view is passed through unchanged, so onViewClicked can switch on its id.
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
    PreservationScActivity target = this.target;
    // A second unbind throws here, because target is nulled right after this check and the view
    // fields below would be null too.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all fourteen fields so the activity no longer holds the views once the bindings are
    // released.
    target.back = null;
    target.title = null;
    target.toolbar = null;
    target.img = null;
    target.nianjiText = null;
    target.xuekeText = null;
    target.jiaocaiText = null;
    target.shangxiaceText = null;
    target.zhangjieText = null;
    target.xiaojieText = null;
    target.editTitle = null;
    target.textLogin = null;
    target.preservation = null;
    target.xueduanText = null;

    // Removing each of the nine listeners drops the views' references back to the activity through
    // the inner listener classes; each field is then nulled.
    view_back.setOnClickListener(null);
    view_back = null;
    view_nianji_text.setOnClickListener(null);
    view_nianji_text = null;
    view_xueke_text.setOnClickListener(null);
    view_xueke_text = null;
    view_jiaocai_text.setOnClickListener(null);
    view_jiaocai_text = null;
    view_shangxiace_text.setOnClickListener(null);
    view_shangxiace_text = null;
    view_zhangjie_text.setOnClickListener(null);
    view_zhangjie_text = null;
    view_xiaojie_text.setOnClickListener(null);
    view_xiaojie_text = null;
    view_text_login.setOnClickListener(null);
    view_text_login = null;
    view_xueduan_text.setOnClickListener(null);
    view_xueduan_text = null;
  }
}
