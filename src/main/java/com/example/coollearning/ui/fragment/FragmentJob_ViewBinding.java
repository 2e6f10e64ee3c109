/*
 * Binds FragmentJob's grid RecyclerView and its login status label from the inflated layout, and
 * nulls both in unbind. A missing id throws at bind time, and a second unbind throws because
 * target is already cleared. Unlike the home binder, it attaches no click listeners.
 */
package com.example.coollearning.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.coollearning.R;

public class FragmentJob_ViewBinding implements Unbinder {
  private FragmentJob target;

  public FragmentJob_ViewBinding(FragmentJob target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loginStatus = Utils.findRequiredViewAsType(source, R.id.loginStatus, "field 'loginStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentJob target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loginStatus = null;
  }
}
