/*
 * Connects a FragmentMy instance to the views in its inflated layout and sends clicks on twelve of
 * them to one handler, then undoes that wiring. The constructor looks up each layout id under
 * source and casts the result into the matching field on the target. For clickable views it also
 * keeps the raw View in a private field and attaches a DebouncingOnClickListener that passes the
 * clicked view to target.onViewClicked. Four views (imgSrc, name, label, myMsgnum) are only
 * assigned and get no listener. unbind must follow the constructor and may run only once: it nulls
 * every target field, detaches each listener and drops the kept views.
 */
package com.example.coollearning.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.coollearning.R;
import com.example.coollearning.view.ImageViewPlus;

public class FragmentMy_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here is how unbind detects that it
   * is being called a second time.
   */
  private FragmentMy target;

  /**
   * This field and the eleven like it below hold the same View objects the constructor gave
   * listeners to. unbind needs them because it nulls the target's fields before it detaches the
   * listeners.
   */
  private View setupBoundView;

  private View makeComplaintsBoundView;

  private View historyBoundView;

  private View collectionBoundView;

  private View usermessageBoundView;

  private View materialBoundView;

  private View classBoundView;

  private View saomaBoundView;

  private View line7BoundView;

  private View text1BoundView;

  private View text2BoundView;

  private View text3BoundView;

  /**
   * Every lookup is required. If source has no view with an id, or the view is not the requested
   * class, Utils throws and binding stops at that point. The message of that exception is built
   * from the description string, such as "field 'lineSetup'".
   */
  public FragmentMy_ViewBinding(final FragmentMy target, View source) {
    this.target = target;

    View view;
    // The untyped view found here is cast only for the target field. The same untyped reference is
    // the one stored and given the listener.
    view = Utils.findRequiredView(source, R.id.line_setup, "field 'lineSetup' and method 'onViewClicked'");
    target.lineSetup = Utils.castView(view, R.id.line_setup, "field 'lineSetup'", LinearLayout.class);
    setupBoundView = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks and then calls doClick. All
    // twelve listeners in this constructor forward to the same onViewClicked, so that handler has
    // to tell the views apart by the id of the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is the final constructor parameter, so each listener keeps a reference to the
        // fragment until unbind removes the listener.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_make_complaints, "field 'lineMakeComplaints' and method 'onViewClicked'");
    target.lineMakeComplaints = Utils.castView(view, R.id.line_make_complaints, "field 'lineMakeComplaints'", LinearLayout.class);
    makeComplaintsBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ling_history, "field 'lingHistory' and method 'onViewClicked'");
    target.lingHistory = Utils.castView(view, R.id.ling_history, "field 'lingHistory'", LinearLayout.class);
    historyBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_collection, "field 'lineCollection' and method 'onViewClicked'");
    target.lineCollection = Utils.castView(view, R.id.line_collection, "field 'lineCollection'", LinearLayout.class);
    collectionBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_usermessage, "field 'lineUsermessage' and method 'onViewClicked'");
    target.lineUsermessage = Utils.castView(view, R.id.line_usermessage, "field 'lineUsermessage'", LinearLayout.class);
    usermessageBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_material, "field 'lineMaterial' and method 'onViewClicked'");
    target.lineMaterial = Utils.castView(view, R.id.line_material, "field 'lineMaterial'", LinearLayout.class);
    materialBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_class, "field 'lineClass' and method 'onViewClicked'");
    target.lineClass = Utils.castView(view, R.id.line_class, "field 'lineClass'", LinearLayout.class);
    classBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views take a single lookup-and-cast call with no stored View and no listener,
    // so unbind only nulls their fields.
    target.imgSrc = Utils.findRequiredViewAsType(source, R.id.img_src, "field 'imgSrc'", ImageViewPlus.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // saoma is an ImageView rather than a layout row. It follows the same pattern as the rows: a
    // required lookup, a stored view and a forwarding listener.
    view = Utils.findRequiredView(source, R.id.saoma, "field 'saoma' and method 'onViewClicked'");
    target.saoma = Utils.castView(view, R.id.saoma, "field 'saoma'", ImageView.class);
    saomaBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line7, "field 'line7' and method 'onViewClicked'");
    target.line7 = Utils.castView(view, R.id.line7, "field 'line7'", LinearLayout.class);
    line7BoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // text1, text2 and text3 are TextViews that take clicks as well as showing text. Each gets its
    // own listener, and each of those listeners calls the same handler.
    view = Utils.findRequiredView(source, R.id.text1, "field 'text1' and method 'onViewClicked'");
    target.text1 = Utils.castView(view, R.id.text1, "field 'text1'", TextView.class);
    text1BoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'text2' and method 'onViewClicked'");
    target.text2 = Utils.castView(view, R.id.text2, "field 'text2'", TextView.class);
    text2BoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text3, "field 'text3' and method 'onViewClicked'");
    target.text3 = Utils.castView(view, R.id.text3, "field 'text3'", TextView.class);
    text3BoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // myMsgnum is bound last and has no listener. If its id is missing from the layout, every
    // earlier field and listener has already been set up when the exception is thrown.
    target.myMsgnum = Utils.findRequiredViewAsType(source, R.id.my_msgnum, "field 'myMsgnum'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the fragment's fields be cleared after this.target has been nulled. A
    // later call to unbind then fails the null check at once.
    FragmentMy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before any other step, so a second call throws instead of going
    // through the views again.
    this.target = null;

    // Nulling these sixteen fields releases the fragment's references to its views. After this the
    // fragment must not read them, or it will get a NullPointerException.
    target.lineSetup = null;
    target.lineMakeComplaints = null;
    target.lingHistory = null;
    target.lineCollection = null;
    target.lineUsermessage = null;
    target.lineMaterial = null;
    target.lineClass = null;
    target.imgSrc = null;
    target.name = null;
    target.saoma = null;
    target.label = null;
    target.line7 = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.myMsgnum = null;

    // Removing each listener drops the view's reference to the anonymous class, and through it the
    // reference to the fragment. The stored field is then nulled so this binder holds no view
    // either.
    setupBoundView.setOnClickListener(null);
    setupBoundView = null;
    makeComplaintsBoundView.setOnClickListener(null);
    makeComplaintsBoundView = null;
    historyBoundView.setOnClickListener(null);
    historyBoundView = null;
    collectionBoundView.setOnClickListener(null);
    collectionBoundView = null;
    usermessageBoundView.setOnClickListener(null);
    usermessageBoundView = null;
    materialBoundView.setOnClickListener(null);
    materialBoundView = null;
    classBoundView.setOnClickListener(null);
    classBoundView = null;
    saomaBoundView.setOnClickListener(null);
    saomaBoundView = null;
    line7BoundView.setOnClickListener(null);
    line7BoundView = null;
    text1BoundView.setOnClickListener(null);
    text1BoundView = null;
    text2BoundView.setOnClickListener(null);
    text2BoundView = null;
    text3BoundView.setOnClickListener(null);
    text3BoundView = null;
  }
}
