/*
 * Connects PreservationkJActivity's fields to views in its layout and sends clicks on nine of
 * those views to the activity's single onViewClicked handler, which must tell them apart by view
 * id. The constructor finds each required view under the source root, casts it to the field's type
 * and stores it on the activity. For each clickable view it also keeps a private reference and
 * attaches a debounced listener. unbind undoes all of this exactly once: it clears the activity's
 * fields and removes every listener, and a second call throws.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.coollearning.R;

public class PreservationkJActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private PreservationkJActivity target;

  /**
   * Each ...ClickView field holds the same view that received a listener, so unbind can remove
   * that listener. They are kept here because unbind nulls the activity's own fields before it
   * reaches the listeners.
   */
  private View backClickView;

  private View textLoginClickView;

  private View xueduanTextClickView;

  private View nianjiTextClickView;

  private View xuekeTextClickView;

  private View jiaocaiTextClickView;

  private View shangxiaceTextClickView;

  private View zhangjieTextClickView;

  private View xiaojieTextClickView;

  public PreservationkJActivity_ViewBinding(PreservationkJActivity target) {
    // Searches from the window's decor view, so every id must be in the activity's content. Call
    // this only after the content view is set, or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PreservationkJActivity_ViewBinding(final PreservationkJActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view goes through the same steps in order: find it by id, cast it to the
    // declared type, store it on the activity, remember it here, then attach a listener. A missing
    // id throws, and the quoted description only feeds that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // A DebouncingOnClickListener ignores a second click that arrives before the main thread runs
    // the re-enable it posts. A very fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method and pass the clicked view, so onViewClicked has
        // to branch on getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_login, "field 'textLogin' and method 'onViewClicked'");
    target.textLogin = Utils.castView(view, R.id.text_login, "field 'textLogin'", TextView.class);
    textLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // editTitle, title and toolbar are bound without listeners. They need no ...ClickView field,
    // and unbind only nulls them.
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.xueduan_text, "field 'xueduanText' and method 'onViewClicked'");
    target.xueduanText = Utils.castView(view, R.id.xueduan_text, "field 'xueduanText'", TextView.class);
    xueduanTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nianji_text, "field 'nianjiText' and method 'onViewClicked'");
    target.nianjiText = Utils.castView(view, R.id.nianji_text, "field 'nianjiText'", TextView.class);
    nianjiTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xueke_text, "field 'xuekeText' and method 'onViewClicked'");
    target.xuekeText = Utils.castView(view, R.id.xueke_text, "field 'xuekeText'", TextView.class);
    xuekeTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiaocai_text, "field 'jiaocaiText' and method 'onViewClicked'");
    target.jiaocaiText = Utils.castView(view, R.id.jiaocai_text, "field 'jiaocaiText'", TextView.class);
    jiaocaiTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shangxiace_text, "field 'shangxiaceText' and method 'onViewClicked'");
    target.shangxiaceText = Utils.castView(view, R.id.shangxiace_text, "field 'shangxiaceText'", TextView.class);
    shangxiaceTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhangjie_text, "field 'zhangjieText' and method 'onViewClicked'");
    target.zhangjieText = Utils.castView(view, R.id.zhangjie_text, "field 'zhangjieText'", TextView.class);
    zhangjieTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaojie_text, "field 'xiaojieText' and method 'onViewClicked'");
    target.xiaojieText = Utils.castView(view, R.id.xiaojie_text, "field 'xiaojieText'", TextView.class);
    xiaojieTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreservationkJActivity target = this.target;
    // Clearing target first makes any second unbind fail here, before it can null fields or touch
    // listeners that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to these views. Any later code that reads these
    // fields gets null.
    target.back = null;
    target.textLogin = null;
    target.editTitle = null;
    target.title = null;
    target.toolbar = null;
    target.xueduanText = null;
    target.nianjiText = null;
    target.xuekeText = null;
    target.jiaocaiText = null;
    target.shangxiaceText = null;
    target.zhangjieText = null;
    target.xiaojieText = null;

    // Each listener captures target. Removing the listeners means views that outlive the binding
    // no longer hold the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    textLoginClickView.setOnClickListener(null);
    textLoginClickView = null;
    xueduanTextClickView.setOnClickListener(null);
    xueduanTextClickView = null;
    nianjiTextClickView.setOnClickListener(null);
    nianjiTextClickView = null;
    xuekeTextClickView.setOnClickListener(null);
    xuekeTextClickView = null;
    jiaocaiTextClickView.setOnClickListener(null);
    jiaocaiTextClickView = null;
    shangxiaceTextClickView.setOnClickListener(null);
    shangxiaceTextClickView = null;
    zhangjieTextClickView.setOnClickListener(null);
    zhangjieTextClickView = null;
    xiaojieTextClickView.setOnClickListener(null);
    xiaojieTextClickView = null;
  }
}
