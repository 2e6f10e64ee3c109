/*
 * A RecyclerView subclass that adds no behaviour of its own; its three constructors pass context,
 * attributes and default style straight to RecyclerView, so it works from code or from XML
 * layouts.
 */
package com.example.coollearning.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 素材包列表用的 RecyclerView（拖动排序由页面的 ItemTouchHelper 完成）。
 */
public class SwipeRecyclerView extends RecyclerView {

    public SwipeRecyclerView(Context context) {
        super(context);
    }

    public SwipeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
