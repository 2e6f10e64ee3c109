/*
 * Turns RecyclerView scrolling into page events. A PagerSnapHelper does the snapping, and settle()
 * compares the snapped view with the last selected one whenever scrolling stops and after a layout
 * that has no page selected. When the snapped page changes, the old page is released before the
 * new one is selected, and a selected view that leaves the window is released as well. The
 * direction passed with a release comes from the sign of the last scroll delta, which
 * scrollVerticallyBy and scrollHorizontallyBy record.
 */
package com.example.coollearning.view.douyinview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that pages one full-screen item at a time (PagerSnapHelper) and reports
 * to an OnViewPagerListener which page settled and which page was scrolled away.
 */
public class DouYinLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    private RecyclerView recyclerView;
    /**
     * The page last reported as selected; null before the first settle and after that view
     * detaches, so the next settle reports a page again.
     */
    private View selected;
    /**
     * Last scroll delta in pixels; zero or more is reported as moving to the next page, less than
     * zero as going back, e.g. dy = -30 gives isNext false.
     */
    private int drift;

    public DouYinLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    // selected is cleared before notifying, so a later settle can select this view
                    // again once it is reattached.
                    if (view == selected) {
                        selected = null;
                        if (listener != null) listener.onPageRelease(drift >= 0, view);
                    }
                }
            };

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        // The helper is attached only when no fling listener is set yet, because
        // attachToRecyclerView throws if another one is already in place.
        if (view.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(view);
        }
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(attachListener);
        recyclerView = null;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (selected == null && getChildCount() > 0 && recyclerView != null) {
            // The first layout settles on a page without any scrolling; report it after layout.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    settle();
                }
            });
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            settle();
        }
    }

    private void settle() {
        View view = snapHelper.findSnapView(this);
        // Null means there is no page to snap to; the same view means the page did not change, so
        // no events repeat.
        if (view == null || view == selected) {
            return;
        }
        View old = selected;
        selected = view;
        if (old != null && listener != null) {
            listener.onPageRelease(drift >= 0, old);
        }
        if (listener != null) {
            // isBottom is true only for the adapter's last item, e.g. position 9 when there are 10
            // items.
            listener.onPageSelected(getPosition(view) == getItemCount() - 1, view);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
