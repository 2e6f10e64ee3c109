// ButterKnife binding for TpInActivity, written by hand in the shape of the generated ones.
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.coollearning.R;

/**
 * Binds TpInActivity's back, text1, text2 and text3 views to its fields and routes a click on any
 * of them to the single onViewClicked handler, which receives the clicked view.
 */
public class TpInActivity_ViewBinding implements Unbinder {
  private TpInActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners after the target's fields are
   * cleared.
   */
  private View backClick;
  private View text1Click;
  private View text2Click;
  private View text3Click;

  public TpInActivity_ViewBinding(TpInActivity target) {
    // Looks the views up under the window's decor view, so the activity's content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TpInActivity_ViewBinding(final TpInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted
    // through, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'onViewClicked'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    text1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'onViewClicked'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    text2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text3, "field 'text3' and method 'onViewClicked'");
    target.text3 = Utils.castView(view, R.id.text3, "field 'text3'", TextView.class);
    text3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TpInActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;

    backClick.setOnClickListener(null);
    backClick = null;
    text1Click.setOnClickListener(null);
    text1Click = null;
    text2Click.setOnClickListener(null);
    text2Click = null;
    text3Click.setOnClickListener(null);
    text3Click = null;
  }
}
