// Written by hand in the shape of ButterKnife's generated bindings (no annotation processor is run).
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.coollearning.R;

/**
 * Assigns MyTitleTwoActivity's recyclerView, share, textLogin, back and title from the layout and
 * sends taps on share, text_login and back to onViewClicked; unbind reverses all of it.
 */
public class MyTitleTwoActivity_ViewBinding implements Unbinder {
  private MyTitleTwoActivity target;

  /**
   * Only the three clickable views are remembered; recyclerView and title need nothing beyond
   * clearing their fields.
   */
  private View textLoginClickView;

  private View backClickView;

  private View shareClickView;

  public MyTitleTwoActivity_ViewBinding(MyTitleTwoActivity target) {
    // Searches from the window's decor view, so the layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  public MyTitleTwoActivity_ViewBinding(final MyTitleTwoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and type-checks in one step, for views that get no listener.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Lookups run in order, so a missing share id throws after recyclerView has already been set.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_login, "field 'textLogin' and method 'onViewClicked'");
    target.textLogin = Utils.castView(view, R.id.text_login, "field 'textLogin'", TextView.class);
    textLoginClickView = view;
    // The debounce flag is shared by every DebouncingOnClickListener, so a tap on any of these
    // views right after another is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    MyTitleTwoActivity target = this.target;
    // Throws on a second call, since target is set to null immediately after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.share = null;
    target.textLogin = null;
    target.back = null;
    target.title = null;

    // Listeners are removed so the views stop holding the inner classes that reference the
    // activity.
    textLoginClickView.setOnClickListener(null);
    textLoginClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
