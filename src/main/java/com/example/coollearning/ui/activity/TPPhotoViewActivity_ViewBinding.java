/*
 * Binds the activity's fields to the views of its layout and connects fourteen of them to
 * onViewClicked, using ButterKnife's binding form. The constructor looks up each id under the
 * source view, checks its type and stores it in the matching target field. For clickable ids it
 * also keeps the view in a private *Click field and sets a listener that forwards to
 * target.onViewClicked. unbind reverses this: it clears the target reference, nulls every bound
 * field and removes each stored listener, so it can succeed only once.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.coollearning.R;
import com.example.coollearning.view.TaletteViews;

import uk.co.senab.photoview.PhotoView;

public class TPPhotoViewActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private TPPhotoViewActivity target;

  /**
   * Each *Click field keeps the clickable view so that unbind can still remove its listener after
   * the target's own field has been nulled.
   */
  private View color1Click;

  private View color2Click;

  private View color3Click;

  private View color4Click;

  private View color5Click;

  private View size1Click;

  private View size2Click;

  private View size3Click;

  private View size4Click;

  private View size5Click;

  private View redoClick;

  private View textColorClick;

  private View textSizeClick;

  private View imgBjClick;

  public TPPhotoViewActivity_ViewBinding(TPPhotoViewActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id, or a view whose type differs from the field's, makes
   * the Utils helper throw with the given field description, so the layout and the fields must
   * change together.
   */
  public TPPhotoViewActivity_ViewBinding(final TPPhotoViewActivity target, View source) {
    this.target = target;

    View view;
    // Views without clicks are looked up and cast in one step.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", PhotoView.class);
    target.palette = Utils.findRequiredViewAsType(source, R.id.palette, "field 'palette'", TaletteViews.class);
    // Clickable views are first found as a plain View, so the same reference can be cast into the
    // field and also kept for the listener.
    view = Utils.findRequiredView(source, R.id.color1, "field 'color1' and method 'onViewClicked'");
    target.color1 = Utils.castView(view, R.id.color1, "field 'color1'", TextView.class);
    color1Click = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after the
    // current one, so a fast double tap reaches onViewClicked once. The anonymous class captures
    // target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color2, "field 'color2' and method 'onViewClicked'");
    target.color2 = Utils.castView(view, R.id.color2, "field 'color2'", TextView.class);
    color2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color3, "field 'color3' and method 'onViewClicked'");
    target.color3 = Utils.castView(view, R.id.color3, "field 'color3'", TextView.class);
    color3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color4, "field 'color4' and method 'onViewClicked'");
    target.color4 = Utils.castView(view, R.id.color4, "field 'color4'", TextView.class);
    color4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.color5, "field 'color5' and method 'onViewClicked'");
    target.color5 = Utils.castView(view, R.id.color5, "field 'color5'", TextView.class);
    color5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row containers are bound without a listener; onViewClicked only changes their
    // visibility.
    target.lineColor = Utils.findRequiredViewAsType(source, R.id.line_color, "field 'lineColor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.size1, "field 'size1' and method 'onViewClicked'");
    target.size1 = Utils.castView(view, R.id.size1, "field 'size1'", TextView.class);
    size1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.size2, "field 'size2' and method 'onViewClicked'");
    target.size2 = Utils.castView(view, R.id.size2, "field 'size2'", TextView.class);
    size2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.size3, "field 'size3' and method 'onViewClicked'");
    target.size3 = Utils.castView(view, R.id.size3, "field 'size3'", TextView.class);
    size3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.size4, "field 'size4' and method 'onViewClicked'");
    target.size4 = Utils.castView(view, R.id.size4, "field 'size4'", TextView.class);
    size4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.size5, "field 'size5' and method 'onViewClicked'");
    target.size5 = Utils.castView(view, R.id.size5, "field 'size5'", TextView.class);
    size5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineSize = Utils.findRequiredViewAsType(source, R.id.line_size, "field 'lineSize'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.redo, "field 'redo' and method 'onViewClicked'");
    target.redo = Utils.castView(view, R.id.redo, "field 'redo'", ImageView.class);
    redoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_color, "field 'textColor' and method 'onViewClicked'");
    target.textColor = Utils.castView(view, R.id.text_color, "field 'textColor'", TextView.class);
    textColorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_size, "field 'textSize' and method 'onViewClicked'");
    target.textSize = Utils.castView(view, R.id.text_size, "field 'textSize'", TextView.class);
    textSizeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bj, "field 'imgBj' and method 'onViewClicked'");
    target.imgBj = Utils.castView(view, R.id.img_bj, "field 'imgBj'", ImageView.class);
    imgBjClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lineRedo is bound as a field only; the redo click is attached to the redo image itself.
    target.lineRedo = Utils.findRequiredViewAsType(source, R.id.line_redo, "field 'lineRedo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TPPhotoViewActivity target = this.target;
    // A second unbind finds target already null and throws here, before it would touch the *Click
    // fields that were cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding references to its views.
    target.img = null;
    target.palette = null;
    target.color1 = null;
    target.color2 = null;
    target.color3 = null;
    target.color4 = null;
    target.color5 = null;
    target.lineColor = null;
    target.size1 = null;
    target.size2 = null;
    target.size3 = null;
    target.size4 = null;
    target.size5 = null;
    target.lineSize = null;
    target.redo = null;
    target.textColor = null;
    target.textSize = null;
    target.imgBj = null;
    target.lineRedo = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener, and then the stored view is dropped.
    color1Click.setOnClickListener(null);
    color1Click = null;
    color2Click.setOnClickListener(null);
    color2Click = null;
    color3Click.setOnClickListener(null);
    color3Click = null;
    color4Click.setOnClickListener(null);
    color4Click = null;
    color5Click.setOnClickListener(null);
    color5Click = null;
    size1Click.setOnClickListener(null);
    size1Click = null;
    size2Click.setOnClickListener(null);
    size2Click = null;
    size3Click.setOnClickListener(null);
    size3Click = null;
    size4Click.setOnClickListener(null);
    size4Click = null;
    size5Click.setOnClickListener(null);
    size5Click = null;
    redoClick.setOnClickListener(null);
    redoClick = null;
    textColorClick.setOnClickListener(null);
    textColorClick = null;
    textSizeClick.setOnClickListener(null);
    textSizeClick = null;
    imgBjClick.setOnClickListener(null);
    imgBjClick = null;
  }
}
