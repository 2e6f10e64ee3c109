/*
 * Turns scroll states into callbacks, keeping the direction of the last movement in lastDy between
 * onScrolled and the next idle state.
 */
package com.example.coollearning.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表滚动监听：停下时报 onScrollIdle，惯性滚动时报 onScrollSettling；
 * 向下滑到底报 onLoadMore，向上滑到顶报 onRefresh。
 */
public class RecyclerViewOnScrollListener extends RecyclerView.OnScrollListener {

    private final UpPullOnScrollListener listener;
    private int lastDy;

    public RecyclerViewOnScrollListener(UpPullOnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Zero steps are ignored, so the last real direction is kept.
        if (dy != 0) {
            lastDy = dy;
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            listener.onScrollSettling();
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            listener.onScrollIdle();
            // Checked only on idle, after onScrollIdle: a positive lastDy with no room below
            // triggers load-more, and a negative one with no room above triggers refresh.
            if (lastDy > 0 && !recyclerView.canScrollVertically(1)) {
                listener.onLoadMore();
            } else if (lastDy < 0 && !recyclerView.canScrollVertically(-1)) {
                listener.onRefresh();
            }
            // Reset so that an idle state reached without new movement reports neither.
            lastDy = 0;
        }
    }

    public interface UpPullOnScrollListener {
        void onLoadMore();

        void onRefresh();

        void onScrollIdle();

        void onScrollSettling();
    }
}
