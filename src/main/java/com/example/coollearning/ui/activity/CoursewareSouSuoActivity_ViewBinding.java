/*
 * Connects the activity's @BindView fields and its onViewClicked handler to views found under a
 * root view, and undoes this in unbind. Both clickable views send clicks through a
 * DebouncingOnClickListener into the same onViewClicked, which tells them apart by id. The two
 * private view fields keep those views so unbind can detach their listeners.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.coollearning.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;

public class CoursewareSouSuoActivity_ViewBinding implements Unbinder {
    private CoursewareSouSuoActivity target;

    private View view7f090067;
    private View view7f090387;

    public CoursewareSouSuoActivity_ViewBinding(CoursewareSouSuoActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public CoursewareSouSuoActivity_ViewBinding(final CoursewareSouSuoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source; the message names the field
        // and method for that error.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f090067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_ss, "field 'textSs' and method 'onViewClicked'");
        target.textSs = Utils.castView(view, R.id.text_ss, "field 'textSs'", TextView.class);
        view7f090387 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Each lookup fails at once with a clear error if the view is missing or has another type.
        target.editQuery = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'editQuery'", EditText.class);
        target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CoursewareSouSuoActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbind.
        target.back = null;
        target.textSs = null;
        target.editQuery = null;
        target.line2 = null;
        target.tabLayout = null;
        target.recyclerView = null;
        target.multipleStatusView = null;
        target.smartRefresh = null;

        // Removing the listeners drops the views' references back to the activity through the
        // click handlers.
        view7f090067.setOnClickListener(null);
        view7f090067 = null;
        view7f090387.setOnClickListener(null);
        view7f090387 = null;
    }
}
