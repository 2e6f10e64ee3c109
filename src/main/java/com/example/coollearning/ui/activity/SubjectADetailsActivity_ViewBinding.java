/*
 * Looks up back, recyclerView1 and text_add in the window of SubjectADetailsActivity and assigns
 * them to its fields. Clicks on back and text_add go through debouncing listeners to
 * onViewClicked. unbind clears the fields and both listeners and throws if it is called a second
 * time.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.coollearning.R;

public class SubjectADetailsActivity_ViewBinding implements Unbinder {
  private SubjectADetailsActivity target;

  private View backClick;
  private View textAddClick;

  public SubjectADetailsActivity_ViewBinding(SubjectADetailsActivity target) {
    // Searches from the decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SubjectADetailsActivity_ViewBinding(final SubjectADetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recyclerView1 is only bound, never clicked, so it has no listener field to clear.
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_add, "field 'textAdd' and method 'onViewClicked'");
    target.textAdd = Utils.castView(view, R.id.text_add, "field 'textAdd'", TextView.class);
    textAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubjectADetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerView1 = null;
    target.textAdd = null;

    // Detaching each listener drops its captured reference to the activity.
    backClick.setOnClickListener(null);
    backClick = null;
    textAddClick.setOnClickListener(null);
    textAddClick = null;
  }
}
