/*
 * Written by hand in the shape of ButterKnife's generated bindings: connects HorizontalMyUploadActivity's fields to
 * its layout and sends taps on back, text1 to onViewClicked.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.coollearning.R;

/**
 * Binds the upload picker's back button, confirm text and grid. Two of the three views forward
 * clicks, so unbind has two listeners to detach.
 */
public class HorizontalMyUploadActivity_ViewBinding implements Unbinder {
  private HorizontalMyUploadActivity target;

  /**
   * The clickable views are kept apart from the activity's fields so unbind can still reach them
   * after those fields are nulled.
   */
  private View view_back;

  private View view_text1;

  /**
   * Searches from the decor view, so any id in the activity's window can be bound.
   */
  @UiThread
  public HorizontalMyUploadActivity_ViewBinding(HorizontalMyUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HorizontalMyUploadActivity_ViewBinding(final HorizontalMyUploadActivity target, View source) {
    this.target = target;

    View view;
    // back and text1 both call the same onViewClicked, which switches on the view id. The
    // DebouncingOnClickListener drops a second tap that arrives in the same frame.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'onViewClicked'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    view_text1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recyclerView is bound by type only. If its id is missing, the exception comes after back and
    // text1 already have listeners.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalMyUploadActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.text1 = null;
    target.recyclerView = null;

    // Clearing each listener releases the reference to the activity that the listener captured;
    // the view field is nulled afterwards.
    view_back.setOnClickListener(null);
    view_back = null;
    view_text1.setOnClickListener(null);
    view_text1 = null;
  }
}
