/*
 * Binds ImgViewFragment's img and line1 fields to the PhotoView and LinearLayout with those ids in
 * source, and fails at once if either is absent or has another type. unbind nulls both fields and
 * throws if it is called a second time.
 */
package com.example.coollearning.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.coollearning.R;

import uk.co.senab.photoview.PhotoView;

public class ImgViewFragment_ViewBinding implements Unbinder {
  private ImgViewFragment target;

  public ImgViewFragment_ViewBinding(ImgViewFragment target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", PhotoView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImgViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.line1 = null;
  }
}
