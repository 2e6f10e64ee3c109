/*
 * Connects BinDingPhoneActivity's seven annotated fields to its layout. Clicks on the lj,
 * text_code, text_login and agreement views go to one onViewClicked method, which switches on the
 * view id. The check box and the two edit fields are looked up only as fields, with no listener.
 * unbind clears the activity's fields, then detaches and drops the four clickable views it kept,
 * and it refuses to run twice.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.coollearning.R;

/**
 * @Description：手机绑定页——界面绑定层
 */
public class BinDingPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a second unbind is detected.
     */
    private BinDingPhoneActivity target;

    /**
     * Kept only so unbind can remove the listeners; linkView holds the lj view.
     */
    private View linkView;
    private View textCodeView;
    private View textLoginView;
    private View agreementView;

    /**
     * The decor view covers the whole window, so every id in the activity's layout can be found.
     */
    public BinDingPhoneActivity_ViewBinding(BinDingPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BinDingPhoneActivity_ViewBinding(final BinDingPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
        // Each clickable view is fetched once, cast into its field, kept, and given a listener, so
        // the field and the listener always refer to the same view.
        view = Utils.findRequiredView(source, R.id.lj, "field 'lj' and method 'onViewClicked'");
        target.lj = Utils.castView(view, R.id.lj, "field 'lj'", TextView.class);
        linkView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has finished
        // handling the current one, which guards against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain lookups: the activity reads these fields' text directly when a click arrives, not
        // through callbacks.
        target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", EditText.class);
        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.text_code, "field 'textCode' and method 'onViewClicked'");
        target.textCode = Utils.castView(view, R.id.text_code, "field 'textCode'", TextView.class);
        textCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_login, "field 'textLogin' and method 'onViewClicked'");
        target.textLogin = Utils.castView(view, R.id.text_login, "field 'textLogin'", TextView.class);
        textLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onViewClicked'");
        target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", TextView.class);
        agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BinDingPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.check = null;
        target.lj = null;
        target.textPhone = null;
        target.editCode = null;
        target.textCode = null;
        target.textLogin = null;
        target.agreement = null;

        linkView.setOnClickListener(null);
        linkView = null;
        textCodeView.setOnClickListener(null);
        textCodeView = null;
        textLoginView.setOnClickListener(null);
        textLoginView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
    }
}
