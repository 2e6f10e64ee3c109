package com.ysxsoft.common_base.base.frame.list;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.coollearning.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ysxsoft.common_base.adapter.BaseQuickAdapter;
import com.ysxsoft.common_base.adapter.BaseViewHolder;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives a paged list (part of the maker's base library, written here from its callers): the
 * RecyclerView R.id.recyclerView, the pull-to-refresh R.id.smartRefresh and the empty state
 * R.id.multipleStatusView found under the root given to init (the last two may be missing).
 * Pulling down asks the IListAdapter for page 1. setData shows a page: page 1 replaces the rows
 * (and an empty page 1 shows the empty state), later pages add to them, and a page of fewer
 * than PAGE_SIZE rows ends load-more.
 */
public class ListManager<T> {

    /** Rows per page that the callers ask the server for. */
    public static final int PAGE_SIZE = 10;

    private final IListAdapter<T> listAdapter;
    private BaseQuickAdapter<T, BaseViewHolder> adapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefresh;
    private MultipleStatusView multipleStatusView;
    /** The page the next setData holds. */
    private int page = 1;
    /** The last page setData was given; 0 before the first. */
    private int loadedPage = 0;

    public ListManager(IListAdapter<T> listAdapter) {
        this.listAdapter = listAdapter;
    }

    /** Finds the list's views under root and sets up the adapter; it asks for no page itself. */
    public void init(View root) {
        recyclerView = root.findViewById(R.id.recyclerView);
        smartRefresh = root.findViewById(R.id.smartRefresh);
        multipleStatusView = root.findViewById(R.id.multipleStatusView);
        if (root.getContext() instanceof AppCompatActivity) {
            listAdapter.attachActivity((AppCompatActivity) root.getContext());
        }
        if (listAdapter.isMuteAdapter()) {
            final int[] types = listAdapter.getMuteTypes();
            final int[] layouts = listAdapter.getMuteLayouts();
            adapter = new BaseQuickAdapter<T, BaseViewHolder>(0, null) {
                {
                    for (int i = 0; i < types.length && i < layouts.length; i++) {
                        addItemType(types[i], layouts[i]);
                    }
                }

                @Override
                protected void convert(BaseViewHolder helper, T item) {
                    listAdapter.fillMuteView(helper, item);
                }
            };
        } else {
            adapter = new BaseQuickAdapter<T, BaseViewHolder>(listAdapter.getItemLayoutId(), null) {
                @Override
                protected void convert(BaseViewHolder helper, T item) {
                    listAdapter.fillView(helper, item);
                }
            };
        }
        if (recyclerView != null) {
            recyclerView.setLayoutManager(listAdapter.getLayoutManager());
            recyclerView.setAdapter(adapter);
        }
        if (smartRefresh != null) {
            // Load-more is the adapter's (its listener is set by the screen), so the layout only refreshes.
            smartRefresh.setEnableLoadMore(false);
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    listAdapter.request(1);
                }
            });
        }
    }

    public BaseQuickAdapter<T, BaseViewHolder> getAdapter() {
        return adapter;
    }

    /** The page after the last one shown; a failed page is asked for again. */
    public int nextPage() {
        page = loadedPage + 1;
        return page;
    }

    /** The next setData is page 1. */
    public void resetPage() {
        page = 1;
    }

    /**
     * Shows one page. The rows are copied, as callers reuse their list. A caller that passes its
     * whole accumulated list (the rows shown so far, then the new ones) gets only the new ones
     * added.
     */
    public void setData(List<T> list) {
        List<T> rows = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
        int added;
        if (page <= 1) {
            adapter.setNewData(rows);
            added = rows.size();
            if (multipleStatusView != null) {
                if (rows.isEmpty()) {
                    multipleStatusView.showEmpty();
                } else {
                    multipleStatusView.showContent();
                }
            }
        } else {
            List<T> shown = adapter.getData();
            if (startsWith(rows, shown)) {
                rows = rows.subList(shown.size(), rows.size());
            }
            added = rows.size();
            adapter.addData(rows);
            if (multipleStatusView != null && !adapter.getData().isEmpty()) {
                multipleStatusView.showContent();
            }
        }
        loadedPage = page;
        if (added < PAGE_SIZE) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /** Stops the refresh and load-more indicators; callers call it on every answer and error. */
    public void releaseRefresh() {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
        if (adapter != null) {
            adapter.loadMoreFail();
        }
    }

    private static <T> boolean startsWith(List<T> rows, List<T> shown) {
        if (shown.isEmpty() || rows.size() < shown.size()) {
            return false;
        }
        for (int i = 0; i < shown.size(); i++) {
            if (rows.get(i) != shown.get(i)) {
                return false;
            }
        }
        return true;
    }
}
