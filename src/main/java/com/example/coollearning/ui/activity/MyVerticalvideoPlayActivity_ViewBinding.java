/*
 * Binds MyVerticalvideoPlayActivity's views to its fields. The constructor looks up back, title,
 * videoView and line2 under the given root, which defaults to the window's decor view, and fails
 * if any is missing or has the wrong type. Clicks on back reach onViewClicked through a debouncing
 * listener. unbind is a one-shot teardown: it nulls the fields and detaches that listener, and a
 * second call throws.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.coollearning.R;
import com.example.coollearning.custon.MyPlayerView;

public class MyVerticalvideoPlayActivity_ViewBinding implements Unbinder {
  private MyVerticalvideoPlayActivity target;

  private View view7f08027e;

  @UiThread
  public MyVerticalvideoPlayActivity_ViewBinding(MyVerticalvideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVerticalvideoPlayActivity_ViewBinding(final MyVerticalvideoPlayActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept only so unbind can remove the click listener later.
    view7f08027e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", MyPlayerView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVerticalvideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.back = null;
    target.title = null;
    target.videoView = null;
    target.line2 = null;

    view7f08027e.setOnClickListener(null);
    view7f08027e = null;
  }
}
