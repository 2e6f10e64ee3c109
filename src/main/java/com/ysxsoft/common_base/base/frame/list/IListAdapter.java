package com.ysxsoft.common_base.base.frame.list;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ysxsoft.common_base.adapter.BaseViewHolder;

/**
 * What a paged list screen gives its ListManager (part of the maker's base library, written here
 * from its callers).
 */
public interface IListAdapter<T> {

    /** Asks the server for one page; the answer goes to ListManager.setData. */
    void request(int page);

    RecyclerView.LayoutManager getLayoutManager();

    /** The row layout when isMuteAdapter() is false. */
    int getItemLayoutId();

    /** True when rows have several layouts, picked by MultiItemEntity type. */
    boolean isMuteAdapter();

    /** The item types, index for index with getMuteLayouts(). */
    int[] getMuteTypes();

    int[] getMuteLayouts();

    void fillView(BaseViewHolder holder, T item);

    void fillMuteView(BaseViewHolder holder, T item);

    void attachActivity(AppCompatActivity activity);

    void dettachActivity();
}
