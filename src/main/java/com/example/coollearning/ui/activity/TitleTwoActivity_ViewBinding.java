/*
 * Binds TitleTwoActivity's eleven view fields by finding each id under a root view and casting it
 * to the field's type, and clears them again in unbind. The one-argument constructor uses the
 * window's decor view as the root, so the layout must already be set. findRequiredViewAsType
 * throws with the quoted field name if an id is missing or has the wrong type.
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
import butterknife.internal.Utils;

import com.example.coollearning.R;
import com.example.coollearning.custon.MyPlayerView;

public class TitleTwoActivity_ViewBinding implements Unbinder {
  private TitleTwoActivity target;

  @UiThread
  public TitleTwoActivity_ViewBinding(TitleTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TitleTwoActivity_ViewBinding(TitleTwoActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", MyPlayerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainControllerLiner = Utils.findRequiredViewAsType(source, R.id.main_controller_liner, "field 'mainControllerLiner'", LinearLayout.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.text_sc = Utils.findRequiredViewAsType(source, R.id.text_sc, "field 'text_sc'", TextView.class);
    target.text_zan = Utils.findRequiredViewAsType(source, R.id.text_zan, "field 'text_zan'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.imgFx = Utils.findRequiredViewAsType(source, R.id.img_fx, "field 'imgFx'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleTwoActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.videoView = null;
    target.img = null;
    target.toolbar = null;
    target.mainControllerLiner = null;
    target.text_title = null;
    target.text_sc = null;
    target.text_zan = null;
    target.frameLayout = null;
    target.imgFx = null;
  }
}
