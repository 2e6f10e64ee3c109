/*
 * Binds the dialog's twelve layout views to its fields and clears them again. One constructor
 * looks the views up in the dialog window's decor view, and the other takes any root view; both
 * fill every field in a single pass. unbind may run at most once after binding, and afterwards all
 * twelve fields on the dialog are null again.
 */
package com.example.coollearning.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.coollearning.R;

public class MyKjSetUpSwitchDialog_ViewBinding implements Unbinder {
  private MyKjSetUpSwitchDialog target;

  /**
   * Uses the window's decor view, so the dialog's content view must already be set or the required
   * lookups below will throw.
   */
  public MyKjSetUpSwitchDialog_ViewBinding(MyKjSetUpSwitchDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an IllegalStateException if the id is missing from source or the view is
   * not of the given class, and the quoted field name is put into that message.
   */
  public MyKjSetUpSwitchDialog_ViewBinding(MyKjSetUpSwitchDialog target, View source) {
    this.target = target;

    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    target.xueduanText = Utils.findRequiredViewAsType(source, R.id.xueduan_text, "field 'xueduanText'", TextView.class);
    target.nianjiText = Utils.findRequiredViewAsType(source, R.id.nianji_text, "field 'nianjiText'", TextView.class);
    target.xuekeText = Utils.findRequiredViewAsType(source, R.id.xueke_text, "field 'xuekeText'", TextView.class);
    target.jiaocaiText = Utils.findRequiredViewAsType(source, R.id.jiaocai_text, "field 'jiaocaiText'", TextView.class);
    target.shangxiaceText = Utils.findRequiredViewAsType(source, R.id.shangxiace_text, "field 'shangxiaceText'", TextView.class);
    target.zhangjieText = Utils.findRequiredViewAsType(source, R.id.zhangjie_text, "field 'zhangjieText'", TextView.class);
    target.xiaojieText = Utils.findRequiredViewAsType(source, R.id.xiaojie_text, "field 'xiaojieText'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text6, "field 'text6'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before clearing means a second call fails with the
    // exception below instead of touching the dialog again.
    MyKjSetUpSwitchDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTitle = null;
    target.xueduanText = null;
    target.nianjiText = null;
    target.xuekeText = null;
    target.jiaocaiText = null;
    target.shangxiaceText = null;
    target.zhangjieText = null;
    target.xiaojieText = null;
    target.edit = null;
    target.check = null;
    target.text5 = null;
    target.text6 = null;
  }
}
