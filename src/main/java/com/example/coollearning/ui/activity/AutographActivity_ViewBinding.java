/*
 * Wires AutographActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id, stores it in the activity, and routes clicks on the back and save
 * views to onViewClicked. unbind reverses this. The two View fields are kept so that unbind can
 * detach the listeners after the activity's own fields are nulled.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.coollearning.R;

/**
 * @Description：个性签名页——界面绑定层
 */
public class AutographActivity_ViewBinding implements Unbinder {
    private AutographActivity target;

    private View backView;
    private View textLoginView;

    /**
     * Binding to an activity searches its whole decor view.
     */
    public AutographActivity_ViewBinding(AutographActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AutographActivity_ViewBinding(final AutographActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at bind time if the layout lacks the id, rather than leaving a
        // null field.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // Both listeners call the activity's single onViewClicked, which tells the views apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edit1 = Utils.findRequiredViewAsType(source, R.id.edit1, "field 'edit1'", EditText.class);
        view = Utils.findRequiredView(source, R.id.text_login, "field 'textLogin' and method 'onViewClicked'");
        target.textLogin = Utils.castView(view, R.id.text_login, "field 'textLogin'", TextView.class);
        textLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AutographActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.edit1 = null;
        target.textLogin = null;

        backView.setOnClickListener(null);
        backView = null;
        textLoginView.setOnClickListener(null);
        textLoginView = null;
    }
}
