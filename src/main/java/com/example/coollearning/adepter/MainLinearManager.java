/*
 * Wraps a LinearLayoutManager with one switch: while scrollEnabled is false, both scroll
 * directions report false, so the RecyclerView ignores drag scrolling. Setting it true again
 * restores whatever the base orientation allows.
 */
package com.example.coollearning.adepter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 可锁定滚动的 LinearLayoutManager：拖动素材卡片时锁住列表，松手再放开。
 */
public class MainLinearManager extends LinearLayoutManager {

    /**
     * Starts true, so a new manager scrolls like a plain LinearLayoutManager.
     */
    private boolean scrollEnabled = true;

    public MainLinearManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }
}
