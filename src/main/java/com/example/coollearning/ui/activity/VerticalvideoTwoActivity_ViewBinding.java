/*
 * Binds fifteen views of the two-video page into VerticalvideoTwoActivity's fields. It gives each
 * of eleven clickable views a debouncing listener, and every listener calls the same
 * onViewClicked, which receives the clicked view. Each clicked view is also kept in a view_* field
 * so unbind can detach its listener after the activity's fields are cleared. Every lookup throws
 * if its id is missing from the layout or has another type, so the layout and this binding must
 * change together. A second unbind call is rejected.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.coollearning.R;
import androidx.viewpager.widget.ViewPager;
import com.example.coollearning.custon.MyPlayerView;

/**
 * Binds VerticalvideoTwoActivity's views and clicks to its fields and handlers (in the shape of the ButterKnife
 * bindings the app keeps; no annotation processor was run).
 */
public class VerticalvideoTwoActivity_ViewBinding implements Unbinder {
  private VerticalvideoTwoActivity target;

  /**
   * Holds every view that gets a click listener, including back and text2, which have no activity
   * field. Without these references unbind could not remove the listeners.
   */
  private View view_back;
  private View view_text1;
  private View view_one;
  private View view_two;
  private View view_three;
  private View view_four;
  private View view_five;
  private View view_text3;
  private View view_text4;
  private View view_text2;
  private View view_video_type;

  @UiThread
  public VerticalvideoTwoActivity_ViewBinding(VerticalvideoTwoActivity target) {
    // The decor view is the search root, so this constructor needs the activity's content view to
    // be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerticalvideoTwoActivity_ViewBinding(final VerticalvideoTwoActivity target, View source) {
    this.target = target;

    View view;
    target.imgSrc = Utils.findRequiredViewAsType(source, R.id.img_src, "field 'imgSrc'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", MyPlayerView.class);
    // video_type is both a field and a click target, so it is found with findRequiredView and then
    // cast, rather than with findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.video_type, "field 'videoType' and method 'onViewClicked'");
    target.videoType = Utils.castView(view, R.id.video_type, "field 'videoType'", TextView.class);
    view_video_type = view;
    // DebouncingOnClickListener ignores a quick repeat click before forwarding to onViewClicked.
    // This keeps a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // text1 follows the same find, cast, keep and listen steps as video_type. The error text names
    // both the field and the method so a failed lookup says what it was for.
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'onViewClicked'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    view_text1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text3, "field 'text3' and method 'onViewClicked'");
    target.text3 = Utils.castView(view, R.id.text3, "field 'text3'", TextView.class);
    view_text3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text4, "field 'text4' and method 'onViewClicked'");
    target.text4 = Utils.castView(view, R.id.text4, "field 'text4'", TextView.class);
    view_text4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one, "field 'one' and method 'onViewClicked'");
    target.one = Utils.castView(view, R.id.one, "field 'one'", TextView.class);
    view_one = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two, "field 'two' and method 'onViewClicked'");
    target.two = Utils.castView(view, R.id.two, "field 'two'", TextView.class);
    view_two = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three, "field 'three' and method 'onViewClicked'");
    target.three = Utils.castView(view, R.id.three, "field 'three'", TextView.class);
    view_three = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.four, "field 'four' and method 'onViewClicked'");
    target.four = Utils.castView(view, R.id.four, "field 'four'", TextView.class);
    view_four = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.five, "field 'five' and method 'onViewClicked'");
    target.five = Utils.castView(view, R.id.five, "field 'five'", TextView.class);
    view_five = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id vp is bound to the field viewpager, so the id and the field name differ here.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewpager'", ViewPager.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    // back and text2 are looked up only to attach clicks; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "method 'onViewClicked'");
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
    VerticalvideoTwoActivity target = this.target;
    // A repeated unbind throws here before touching any field or listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen view fields are nulled first, so the activity keeps no reference to these views
    // after unbind.
    target.imgSrc = null;
    target.videoView = null;
    target.videoType = null;
    target.title = null;
    target.text1 = null;
    target.line1 = null;
    target.text3 = null;
    target.text4 = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.five = null;
    target.viewpager = null;
    target.framelayout = null;

    // Each listener is removed and its reference dropped. The order among these eleven views does
    // not matter, because none depends on another.
    view_back.setOnClickListener(null);
    view_back = null;
    view_text1.setOnClickListener(null);
    view_text1 = null;
    view_one.setOnClickListener(null);
    view_one = null;
    view_two.setOnClickListener(null);
    view_two = null;
    view_three.setOnClickListener(null);
    view_three = null;
    view_four.setOnClickListener(null);
    view_four = null;
    view_five.setOnClickListener(null);
    view_five = null;
    view_text3.setOnClickListener(null);
    view_text3 = null;
    view_text4.setOnClickListener(null);
    view_text4 = null;
    view_text2.setOnClickListener(null);
    view_text2 = null;
    view_video_type.setOnClickListener(null);
    view_video_type = null;
  }
}
