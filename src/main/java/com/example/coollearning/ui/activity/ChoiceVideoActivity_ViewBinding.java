/*
 * Written by hand in the shape of ButterKnife's generated bindings: connects ChoiceVideoActivity's fields to
 * its layout and sends taps on back, text1, text2 to onViewClicked.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.coollearning.R;

/**
 * Wires the activity's views and click handlers on construction; unbind reverses this once.
 */
public class ChoiceVideoActivity_ViewBinding implements Unbinder {
  private ChoiceVideoActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View view_back;

  private View view_text1;

  private View view_text2;

  @UiThread
  public ChoiceVideoActivity_ViewBinding(ChoiceVideoActivity target) {
    // Without an explicit root, the window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceVideoActivity_ViewBinding(final ChoiceVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so a layout change
    // that drops it fails at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view_back = view;
    // The debouncing listener forwards to onViewClicked but drops taps that come in too close
    // together, which prevents double navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The video view has no click handler, so no view reference is kept for it.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'onViewClicked'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    view_text1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'onViewClicked'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    view_text2 = view;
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
    ChoiceVideoActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.videoView = null;
    target.text1 = null;
    target.text2 = null;

    view_back.setOnClickListener(null);
    view_back = null;
    view_text1.setOnClickListener(null);
    view_text1 = null;
    view_text2.setOnClickListener(null);
    view_text2 = null;
  }
}
