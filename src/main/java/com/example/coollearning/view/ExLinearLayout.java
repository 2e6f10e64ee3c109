/*
 * Touches this layout receives go first to a GestureDetector and then, raw, to the listener.
 * Returning true for every event, ACTION_DOWN included, keeps the rest of each gesture coming to
 * this layout.
 */
package com.example.coollearning.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * 素材卡片外层：把自己收到的每个触摸事件交给监听（拖动用），单击另报 onSingleTapUp（打开用）。
 */
public class ExLinearLayout extends LinearLayout {

    private OnTouchEventListener listener;
    private final GestureDetector gestureDetector;

    public ExLinearLayout(Context context) {
        this(context, null);
    }

    public ExLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (listener != null) {
                    listener.onSingleTapUp(e);
                }
                return true;
            }
        });
        // With long press off, a finger held still and then lifted still counts as a single tap;
        // moving beyond the touch slop does not.
        gestureDetector.setIsLongpressEnabled(false);
    }

    public void setListener(OnTouchEventListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        if (listener != null) {
            listener.onTouchEvent(event);
        }
        // True even with no listener, so the layout consumes every touch its children leave
        // unhandled.
        return true;
    }

    public interface OnTouchEventListener {
        void onTouchEvent(MotionEvent event);

        void onSingleTapUp(MotionEvent event);
    }
}
