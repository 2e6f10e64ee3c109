package com.ysxsoft.common_base.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ysxsoft.common_base.adapter.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter with item clicks and load-more (part of the maker's base library, written here
 * from its callers). It keeps the list it is given (null means an empty list). With item types
 * added by addItemType, each row's layout follows its MultiItemEntity type.
 * Load-more: once a listener is set, showing the last row asks the listener for the next page,
 * once, until loadMoreComplete() or loadMoreFail(); loadMoreEnd() stops asking until new data is
 * set.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** The context of the list, set when the first row is made. */
    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private SparseIntArray layouts;
    private OnItemClickListener onItemClickListener;
    private RequestLoadMoreListener requestLoadMoreListener;
    private RecyclerView recyclerView;
    private boolean loadMoreEnable;
    private boolean loading;
    private boolean loadMoreEnd;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    /** Binds one row. */
    protected abstract void convert(K helper, T item);

    /** Uses layoutResId for the rows whose MultiItemEntity type is type. */
    protected void addItemType(int type, int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }

    public List<T> getData() {
        return mData;
    }

    /** Shows data instead of the current rows and allows load-more again. */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        loading = false;
        loadMoreEnd = false;
        notifyDataSetChanged();
    }

    /** Adds rows after the current ones. */
    public void addData(Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    /** The page asked for has arrived; the next one may be asked for. */
    public void loadMoreComplete() {
        loading = false;
    }

    /** The page asked for failed; showing the last row again asks again. */
    public void loadMoreFail() {
        loading = false;
    }

    /** There is no next page. */
    public void loadMoreEnd() {
        loading = false;
        loadMoreEnd = true;
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreEnable = enable;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.requestLoadMoreListener = listener;
        this.recyclerView = recyclerView;
        this.loadMoreEnable = true;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (layouts != null && position < mData.size() && mData.get(position) instanceof MultiItemEntity) {
            return ((MultiItemEntity) mData.get(position)).getItemType();
        }
        return 0;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        int layout = layouts != null ? layouts.get(viewType, mLayoutResId) : mLayoutResId;
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        final K holder = (K) new BaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, position < mData.size() ? mData.get(position) : null);
        if (position == getItemCount() - 1) {
            autoLoadMore();
        }
    }

    private void autoLoadMore() {
        if (!loadMoreEnable || loading || loadMoreEnd || requestLoadMoreListener == null || mData.isEmpty()) {
            return;
        }
        loading = true;
        Runnable ask = new Runnable() {
            @Override
            public void run() {
                requestLoadMoreListener.onLoadMoreRequested();
            }
        };
        // Asked after the layout pass, so the listener may change the data.
        if (recyclerView != null) {
            recyclerView.post(ask);
        } else {
            ask.run();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
