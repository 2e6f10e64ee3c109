/*
 * Written by hand in the shape of ButterKnife's generated bindings: connects HorizontalChoiceActivity's fields to
 * its layout and sends taps on img_next, text1, back, img_last, img_play, stop, color1, color2, color3, color4, color5, redo, text_color, size1, size2, size3, size4, size5, text_size, img_bj to onViewClicked.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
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
import com.example.coollearning.utils.NoSlidingViewPager;

/**
 * Holds the activity's view references for the life of one binding. The constructor fills the
 * activity's fields and attaches the click listeners, and unbind undoes both, so each instance
 * binds once and unbinds once.
 */
public class HorizontalChoiceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set by the constructor and cleared first in unbind, where null
   * means the bindings were already released.
   */
  private HorizontalChoiceActivity target;

  /**
   * Each view_ field keeps the clickable view itself, apart from the activity's typed field, so
   * unbind can still detach the listener after it has nulled the activity's fields. There is one
   * for each of the twenty views that forward clicks.
   */
  private View view_img_next;

  private View view_text1;

  private View view_back;

  private View view_img_last;

  private View view_img_play;

  private View view_stop;

  private View view_color1;

  private View view_color2;

  private View view_color3;

  private View view_color4;

  private View view_color5;

  private View view_redo;

  private View view_text_color;

  private View view_size1;

  private View view_size2;

  private View view_size3;

  private View view_size4;

  private View view_size5;

  private View view_text_size;

  private View view_img_bj;

  /**
   * The one-argument form searches from the window's decor view, so any id anywhere in the
   * activity's window can be found, not only ids inside the content layout.
   */
  @UiThread
  public HorizontalChoiceActivity_ViewBinding(HorizontalChoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every field in layout order and must run on the UI thread. findRequiredView and
   * findRequiredViewAsType throw IllegalStateException naming the field when the id is missing,
   * and castView fails the same way when the view has another type. A layout change that drops or
   * retypes a view therefore fails here, and fields bound before the failure stay set.
   */
  @UiThread
  public HorizontalChoiceActivity_ViewBinding(final HorizontalChoiceActivity target, View source) {
    this.target = target;

    // view is reused for each clickable view. It is found untyped first so the same object can be
    // cast into the activity's field, saved in its view_ field for unbind, and given its listener.
    View view;
    // Display-only views such as the toolbar and title are found and typed in one step and get no
    // listener.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_next, "field 'imgNext' and method 'onViewClicked'");
    target.imgNext = Utils.castView(view, R.id.img_next, "field 'imgNext'", ImageView.class);
    view_img_next = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // pending in the same frame. A double tap, or taps on two of these buttons at once, therefore
    // reaches onViewClicked only once. target is final so the anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twenty listeners call the same onViewClicked with the tapped view, so the activity
        // tells them apart by view id. A new clickable view needs both a block here and a case for
        // its id there.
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
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager is cast to NoSlidingViewPager, so the layout must declare that class or a
    // subclass, or castView throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoSlidingViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_last, "field 'imgLast' and method 'onViewClicked'");
    target.imgLast = Utils.castView(view, R.id.img_last, "field 'imgLast'", ImageView.class);
    view_img_last = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // textNumber, textNumber1, lingLuzhi and lineNumber are bound only so the activity can read or
    // change them. Taps on them are not forwarded.
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    target.textNumber1 = Utils.findRequiredViewAsType(source, R.id.text_number1, "field 'textNumber1'", TextView.class);
    target.lingLuzhi = Utils.findRequiredViewAsType(source, R.id.ling_luzhi, "field 'lingLuzhi'", FrameLayout.class);
    target.lineNumber = Utils.findRequiredViewAsType(source, R.id.line_number, "field 'lineNumber'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    view_img_play = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stop, "field 'stop' and method 'onViewClicked'");
    target.stop = Utils.castView(view, R.id.stop, "field 'stop'", TextView.class);
    view_stop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five color views follow the same find, cast, save and listen steps. Each tap still
    // arrives at the one shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.color1, "field 'color1' and method 'onViewClicked'");
    target.color1 = Utils.castView(view, R.id.color1, "field 'color1'", TextView.class);
    view_color1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color2, "field 'color2' and method 'onViewClicked'");
    target.color2 = Utils.castView(view, R.id.color2, "field 'color2'", TextView.class);
    view_color2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color3, "field 'color3' and method 'onViewClicked'");
    target.color3 = Utils.castView(view, R.id.color3, "field 'color3'", TextView.class);
    view_color3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color4, "field 'color4' and method 'onViewClicked'");
    target.color4 = Utils.castView(view, R.id.color4, "field 'color4'", TextView.class);
    view_color4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color5, "field 'color5' and method 'onViewClicked'");
    target.color5 = Utils.castView(view, R.id.color5, "field 'color5'", TextView.class);
    view_color5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lineRedo and lineColor are containers bound by type only. lineSize, bound further down, is
    // handled the same way.
    target.lineRedo = Utils.findRequiredViewAsType(source, R.id.line_redo, "field 'lineRedo'", LinearLayout.class);
    target.lineColor = Utils.findRequiredViewAsType(source, R.id.line_color, "field 'lineColor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.redo, "field 'redo' and method 'onViewClicked'");
    target.redo = Utils.castView(view, R.id.redo, "field 'redo'", ImageView.class);
    view_redo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_color, "field 'textColor' and method 'onViewClicked'");
    target.textColor = Utils.castView(view, R.id.text_color, "field 'textColor'", TextView.class);
    view_text_color = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // size1 to size5 repeat the color pattern. The activity must switch on each of their ids to
    // react.
    view = Utils.findRequiredView(source, R.id.size1, "field 'size1' and method 'onViewClicked'");
    target.size1 = Utils.castView(view, R.id.size1, "field 'size1'", TextView.class);
    view_size1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.size2, "field 'size2' and method 'onViewClicked'");
    target.size2 = Utils.castView(view, R.id.size2, "field 'size2'", TextView.class);
    view_size2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.size3, "field 'size3' and method 'onViewClicked'");
    target.size3 = Utils.castView(view, R.id.size3, "field 'size3'", TextView.class);
    view_size3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.size4, "field 'size4' and method 'onViewClicked'");
    target.size4 = Utils.castView(view, R.id.size4, "field 'size4'", TextView.class);
    view_size4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.size5, "field 'size5' and method 'onViewClicked'");
    target.size5 = Utils.castView(view, R.id.size5, "field 'size5'", TextView.class);
    view_size5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_size, "field 'textSize' and method 'onViewClicked'");
    target.textSize = Utils.castView(view, R.id.text_size, "field 'textSize'", TextView.class);
    view_text_size = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineSize = Utils.findRequiredViewAsType(source, R.id.line_size, "field 'lineSize'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_bj, "field 'imgBj' and method 'onViewClicked'");
    target.imgBj = Utils.castView(view, R.id.img_bj, "field 'imgBj'", ImageView.class);
    view_img_bj = view;
    // img_bj is bound last. If any earlier id is missing, this listener is never attached.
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
    HorizontalChoiceActivity target = this.target;
    // A second call throws, because target was nulled by the first, so each binding must be
    // unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be collected with the layout even if the
    // activity object lives on. Activity code that reads these fields after unbind gets null.
    target.toolbar = null;
    target.title = null;
    target.imgNext = null;
    target.text1 = null;
    target.back = null;
    target.viewPager = null;
    target.imgLast = null;
    target.textNumber = null;
    target.textNumber1 = null;
    target.lingLuzhi = null;
    target.lineNumber = null;
    target.imgPlay = null;
    target.stop = null;
    target.color1 = null;
    target.color2 = null;
    target.color3 = null;
    target.color4 = null;
    target.color5 = null;
    target.lineRedo = null;
    target.lineColor = null;
    target.redo = null;
    target.textColor = null;
    target.size1 = null;
    target.size2 = null;
    target.size3 = null;
    target.size4 = null;
    target.size5 = null;
    target.textSize = null;
    target.lineSize = null;
    target.imgBj = null;

    // Clearing each listener drops the anonymous listener's captured reference to the activity.
    // The view_ field is nulled only afterwards, because it is the only way left to reach that
    // view.
    view_img_next.setOnClickListener(null);
    view_img_next = null;
    view_text1.setOnClickListener(null);
    view_text1 = null;
    view_back.setOnClickListener(null);
    view_back = null;
    view_img_last.setOnClickListener(null);
    view_img_last = null;
    view_img_play.setOnClickListener(null);
    view_img_play = null;
    view_stop.setOnClickListener(null);
    view_stop = null;
    view_color1.setOnClickListener(null);
    view_color1 = null;
    view_color2.setOnClickListener(null);
    view_color2 = null;
    view_color3.setOnClickListener(null);
    view_color3 = null;
    view_color4.setOnClickListener(null);
    view_color4 = null;
    view_color5.setOnClickListener(null);
    view_color5 = null;
    view_redo.setOnClickListener(null);
    view_redo = null;
    view_text_color.setOnClickListener(null);
    view_text_color = null;
    view_size1.setOnClickListener(null);
    view_size1 = null;
    view_size2.setOnClickListener(null);
    view_size2 = null;
    view_size3.setOnClickListener(null);
    view_size3 = null;
    view_size4.setOnClickListener(null);
    view_size4 = null;
    view_size5.setOnClickListener(null);
    view_size5 = null;
    view_text_size.setOnClickListener(null);
    view_text_size = null;
    view_img_bj.setOnClickListener(null);
    view_img_bj = null;
  }
}
