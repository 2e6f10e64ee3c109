/*
 * Finds each SetUpActivity view by id, casts it to its field type and stores it in that field. The
 * eight clickable ids also get a debouncing click listener that forwards to onViewClicked. Each
 * clickable view is kept in a private field so unbind can detach its listener. Every lookup is
 * required, so the layout must already be set when the constructor runs. unbind reverses all of
 * this and may run only once.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.coollearning.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind fail.
   */
  private SetUpActivity target;

  private View textCacheClick;
  private View backClick;
  private View editQueryClick;
  private View lineEditionClick;
  private View lineAccountClick;
  private View lineCancleClick;
  private View lineYinsiClick;
  private View lineFuwuClick;

  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is missing or the view has
    // another type.
    view = Utils.findRequiredView(source, R.id.text_cache, "field 'textCache' and method 'onViewClicked'");
    target.textCache = Utils.castView(view, R.id.text_cache, "field 'textCache'", TextView.class);
    textCacheClick = view;
    // The debouncing listener ignores a click that follows too closely on an earlier one, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // appversioncode, title and toolbar are bound without listeners, so they have no click field
    // to clear later.
    target.appversioncode = Utils.findRequiredViewAsType(source, R.id.appversioncode, "field 'appversioncode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_query, "field 'editQuery' and method 'onViewClicked'");
    target.editQuery = Utils.castView(view, R.id.edit_query, "field 'editQuery'", TextView.class);
    editQueryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_edition, "field 'lineEdition' and method 'onViewClicked'");
    target.lineEdition = Utils.castView(view, R.id.line_edition, "field 'lineEdition'", LinearLayout.class);
    lineEditionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_account, "field 'lineAccount' and method 'onViewClicked'");
    target.lineAccount = Utils.castView(view, R.id.line_account, "field 'lineAccount'", LinearLayout.class);
    lineAccountClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.line_cancle, "field 'lineCancle' and method 'onViewClicked'");
    target.lineCancle = Utils.castView(view, R.id.line_cancle, "field 'lineCancle'", LinearLayout.class);
    lineCancleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_yinsi, "field 'lineYinsi' and method 'onViewClicked'");
    target.lineYinsi = Utils.castView(view, R.id.line_yinsi, "field 'lineYinsi'", LinearLayout.class);
    lineYinsiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_fuwu, "field 'lineFuwu' and method 'onViewClicked'");
    target.lineFuwu = Utils.castView(view, R.id.line_fuwu, "field 'lineFuwu'", LinearLayout.class);
    lineFuwuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetUpActivity target = this.target;
    // The first call sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds views after unbinding.
    target.textCache = null;
    target.back = null;
    target.appversioncode = null;
    target.editQuery = null;
    target.lineEdition = null;
    target.lineAccount = null;
    target.title = null;
    target.toolbar = null;
    target.lineCancle = null;
    target.lineYinsi = null;
    target.lineFuwu = null;

    // Removing each listener drops its captured reference to the activity.
    textCacheClick.setOnClickListener(null);
    textCacheClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    editQueryClick.setOnClickListener(null);
    editQueryClick = null;
    lineEditionClick.setOnClickListener(null);
    lineEditionClick = null;
    lineAccountClick.setOnClickListener(null);
    lineAccountClick = null;
    lineCancleClick.setOnClickListener(null);
    lineCancleClick = null;
    lineYinsiClick.setOnClickListener(null);
    lineYinsiClick = null;
    lineFuwuClick.setOnClickListener(null);
    lineFuwuClick = null;
  }
}
