package com.example.coollearning.view.douyinview;

import android.view.View;

/** Page events of DouYinLayoutManager: a page left the screen, or a page settled on screen. */
public interface OnViewPagerListener {
    void onPageRelease(boolean isNext, View itemView);

    void onPageSelected(boolean isBottom, View itemView);
}
