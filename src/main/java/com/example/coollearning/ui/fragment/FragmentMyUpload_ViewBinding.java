/*
 * Binds and releases the fragment's three annotated views. The constructor looks up each view in
 * source by id and fails if one is missing or of the wrong type, and unbind sets the same fields
 * back to null.
 */
package com.example.coollearning.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.coollearning.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;

public class FragmentMyUpload_ViewBinding implements Unbinder {
    private FragmentMyUpload target;

    public FragmentMyUpload_ViewBinding(FragmentMyUpload target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FragmentMyUpload target = this.target;
        // A second unbind throws, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.multipleStatusView = null;
        target.smartRefresh = null;
    }
}
