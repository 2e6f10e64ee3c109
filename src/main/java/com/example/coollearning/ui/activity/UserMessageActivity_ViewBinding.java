/*
 * Connects UserMessageActivity's annotated fields and its click method to the views in its layout.
 * The constructor looks up each id under a source view, casts the view to the field's type and
 * assigns it. For the eight clickable ids it also installs a listener that forwards the click to
 * onViewClicked. Those eight views are kept in fields of their own so that unbind can later detach
 * the listeners, and binding must come before unbinding, each done once.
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
import com.example.coollearning.view.ImageViewPlus;

/**
 * Holds the target and the clickable views between construction and unbind. After unbind target is
 * null, which is how a second unbind call is detected.
 */
public class UserMessageActivity_ViewBinding implements Unbinder {
  private UserMessageActivity target;

  private View backView;

  private View img1View;

  private View setUpNameView;

  private View lineSubjectView;

  private View lineSexView;

  private View lineDateView;

  private View lineAutographView;

  private View lineLocationView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs.
   */
  public UserMessageActivity_ViewBinding(UserMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserMessageActivity_ViewBinding(final UserMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, and
    // castView fails the same way if the view has another type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. doClick passes
    // the view to onViewClicked, where its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onViewClicked'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageViewPlus.class);
    img1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_up_name, "field 'setUpName' and method 'onViewClicked'");
    target.setUpName = Utils.castView(view, R.id.set_up_name, "field 'setUpName'", LinearLayout.class);
    setUpNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and cast in one step and get no listener.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_subject, "field 'lineSubject' and method 'onViewClicked'");
    target.lineSubject = Utils.castView(view, R.id.line_subject, "field 'lineSubject'", LinearLayout.class);
    lineSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_sex, "field 'lineSex' and method 'onViewClicked'");
    target.lineSex = Utils.castView(view, R.id.line_sex, "field 'lineSex'", LinearLayout.class);
    lineSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textSex = Utils.findRequiredViewAsType(source, R.id.text_sex, "field 'textSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_date, "field 'lineDate' and method 'onViewClicked'");
    target.lineDate = Utils.castView(view, R.id.line_date, "field 'lineDate'", LinearLayout.class);
    lineDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_autograph, "field 'lineAutograph' and method 'onViewClicked'");
    target.lineAutograph = Utils.castView(view, R.id.line_autograph, "field 'lineAutograph'", LinearLayout.class);
    lineAutographView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_location, "field 'lineLocation' and method 'onViewClicked'");
    target.lineLocation = Utils.castView(view, R.id.line_location, "field 'lineLocation'", LinearLayout.class);
    lineLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.subjectIds = Utils.findRequiredViewAsType(source, R.id.subjectIds, "field 'subjectIds'", TextView.class);
    target.autograph = Utils.findRequiredViewAsType(source, R.id.autograph, "field 'autograph'", TextView.class);
    target.province = Utils.findRequiredViewAsType(source, R.id.province, "field 'province'", TextView.class);
  }

  @Override
  public void unbind() {
    // Throws if called a second time. The target reference is cleared first, then every view field
    // is nulled and every listener removed, so the views no longer hold onto the activity.
    UserMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.img1 = null;
    target.setUpName = null;
    target.text1 = null;
    target.lineSubject = null;
    target.lineSex = null;
    target.textSex = null;
    target.lineDate = null;
    target.textDate = null;
    target.lineAutograph = null;
    target.lineLocation = null;
    target.subjectIds = null;
    target.autograph = null;
    target.province = null;

    // Listeners are removed through the saved views because the activity's own fields were nulled
    // just above.
    backView.setOnClickListener(null);
    backView = null;
    img1View.setOnClickListener(null);
    img1View = null;
    setUpNameView.setOnClickListener(null);
    setUpNameView = null;
    lineSubjectView.setOnClickListener(null);
    lineSubjectView = null;
    lineSexView.setOnClickListener(null);
    lineSexView = null;
    lineDateView.setOnClickListener(null);
    lineDateView = null;
    lineAutographView.setOnClickListener(null);
    lineAutographView = null;
    lineLocationView.setOnClickListener(null);
    lineLocationView = null;
  }
}
