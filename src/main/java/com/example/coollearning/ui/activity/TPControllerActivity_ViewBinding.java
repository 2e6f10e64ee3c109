// ButterKnife binding for TPControllerActivity, written by hand in the shape of the generated ones.
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.coollearning.R;
import com.example.coollearning.utils.NoSlidingViewPager;

/**
 * Six of the eleven bound views take clicks, all sent to onViewClicked. The title, seek bar, pager
 * and two text views are only fetched and cast.
 */
public class TPControllerActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and the check at the start of unbind relies on this to refuse a second
   * call.
   */
  private TPControllerActivity target;

  /**
   * Held so unbind can clear each view's listener after the matching activity field has already
   * been nulled.
   */
  private View backClick;
  private View sousuoClick;
  private View editClick;
  private View lastClick;
  private View nestClick;
  private View photographClick;

  public TPControllerActivity_ViewBinding(TPControllerActivity target) {
    // The decor view is the search root, so setContentView must have run first. A missing id makes
    // the two-argument constructor throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public TPControllerActivity_ViewBinding(final TPControllerActivity target, View source) {
    this.target = target;

    View view;
    // Binding starts with the photograph button. If a lookup or cast fails later, the views bound
    // before it keep their fields and listeners, and no binding object exists to undo them.
    view = Utils.findRequiredView(source, R.id.photograph, "field 'photograph' and method 'onViewClicked'");
    target.photograph = Utils.castView(view, R.id.photograph, "field 'photograph'", ImageView.class);
    photographClick = view;
    // The debouncing listener ignores rapid repeat taps. Every clickable view here calls the same
    // handler, which can tell them apart only by the view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sousuo, "field 'sousuo' and method 'onViewClicked'");
    target.sousuo = Utils.castView(view, R.id.sousuo, "field 'sousuo'", ImageView.class);
    sousuoClick = view;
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
    // title sits between clickable views but gets no listener, so only its presence and TextView
    // type are checked.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", ImageView.class);
    editClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.last, "field 'last' and method 'onViewClicked'");
    target.last = Utils.castView(view, R.id.last, "field 'last'", ImageView.class);
    lastClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nest, "field 'nest' and method 'onViewClicked'");
    target.nest = Utils.castView(view, R.id.nest, "field 'nest'", ImageView.class);
    nestClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The seek bar and pager are only fetched for the activity, and no change or page listeners
    // are attached here.
    target.commonSbPlaybar = Utils.findRequiredViewAsType(source, R.id.common_sb_playbar, "field 'commonSbPlaybar'", SeekBar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoSlidingViewPager.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    TPControllerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Uses the local copy taken above, since this.target is already null. All eleven constructor
    // assignments are undone.
    target.photograph = null;
    target.sousuo = null;
    target.back = null;
    target.title = null;
    target.edit = null;
    target.last = null;
    target.nest = null;
    target.commonSbPlaybar = null;
    target.viewpager = null;
    target.textTitle = null;
    target.textNumber = null;

    // Listeners are removed in a different order than they were added, which is harmless because
    // each view is handled on its own.
    backClick.setOnClickListener(null);
    backClick = null;
    sousuoClick.setOnClickListener(null);
    sousuoClick = null;
    editClick.setOnClickListener(null);
    editClick = null;
    lastClick.setOnClickListener(null);
    lastClick = null;
    nestClick.setOnClickListener(null);
    nestClick = null;
    photographClick.setOnClickListener(null);
    photographClick = null;
  }
}
