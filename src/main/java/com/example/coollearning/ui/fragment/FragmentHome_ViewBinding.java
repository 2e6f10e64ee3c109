/*
 * Wires FragmentHome to the views of its inflated layout and sends clicks on six of them to
 * target.onViewClicked. The constructor looks up each view by id, stores it in the fragment's
 * field and, for clickable views, keeps its own reference and attaches a listener. unbind clears
 * the fragment's fields and then uses the binder's own references to detach those listeners. It
 * must run at most once per binder.
 */
package com.example.coollearning.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.coollearning.R;
import com.youth.banner.Banner;

public class FragmentHome_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so it doubles as the flag that makes a second
   * unbind fail.
   */
  private FragmentHome target;

  /**
   * This and the other View fields below are held by the binder, not the fragment, so unbind can
   * still remove listeners after it has nulled the fragment's fields.
   */
  private View line2;

  private View textSearch;

  private View textCela;

  private View text1;

  private View text2;

  private View saoma;

  public FragmentHome_ViewBinding(final FragmentHome target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // goes into that error message, naming the field and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.line2, "field 'line2' and method 'onViewClicked'");
    target.line2 = Utils.castView(view, R.id.line2, "field 'line2'", LinearLayout.class);
    line2 = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick. All six
    // listeners call the same onViewClicked with the tapped view, so that method has to tell them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_search, "field 'textSearch' and method 'onViewClicked'");
    target.textSearch = Utils.castView(view, R.id.text_search, "field 'textSearch'", TextView.class);
    textSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Banner and the three RecyclerViews only get their fields set and no click handler, so the
    // binder keeps no reference to them.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_cela, "field 'textCela' and method 'onViewClicked'");
    target.textCela = Utils.castView(view, R.id.text_cela, "field 'textCela'", TextView.class);
    textCela = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'onViewClicked'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    text1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'onViewClicked'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    text2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saoma, "field 'saoma' and method 'onViewClicked'");
    target.saoma = Utils.castView(view, R.id.saoma, "field 'saoma'", ImageView.class);
    saoma = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentHome target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are cleared first so it no longer holds views from a destroyed
    // layout.
    target.line2 = null;
    target.textSearch = null;
    target.banner = null;
    target.recyclerView = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.textCela = null;
    target.text1 = null;
    target.text2 = null;
    target.saoma = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer reach the fragment.
    line2.setOnClickListener(null);
    line2 = null;
    textSearch.setOnClickListener(null);
    textSearch = null;
    textCela.setOnClickListener(null);
    textCela = null;
    text1.setOnClickListener(null);
    text1 = null;
    text2.setOnClickListener(null);
    text2 = null;
    saoma.setOnClickListener(null);
    saoma = null;
  }
}
