/*
 * A single callback that receives the row position, the owning adapter, the touched view and the
 * raw MotionEvent, and returns a boolean.
 */
package com.example.coollearning.adepter;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项触摸回调：适配器把卡片上的触摸事件交给页面（拖进素材包）。
 */
public interface OnTouchItemListener {
    boolean onTouchItem(int position, RecyclerView.Adapter adapter, View v, MotionEvent event);
}
