package com.ysxsoft.common_base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Compound drawables of a TextView (part of the maker's base library, written here from its
 * callers): each call sets one side and clears the others.
 */
public class ViewUtils {

    public static void setLeft(Context context, TextView textView, int drawableRes) {
        textView.setCompoundDrawables(drawable(context, textView, drawableRes), null, null, null);
    }

    public static void setTop(Context context, TextView textView, int drawableRes) {
        textView.setCompoundDrawables(null, drawable(context, textView, drawableRes), null, null);
    }

    public static void setRight(Context context, TextView textView, int drawableRes) {
        textView.setCompoundDrawables(null, null, drawable(context, textView, drawableRes), null);
    }

    /** The drawable at its own size, or the text's size when it has none. */
    private static Drawable drawable(Context context, TextView textView, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable != null) {
            int fallback = (int) textView.getTextSize();
            int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : fallback;
            int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : fallback;
            drawable.setBounds(0, 0, w, h);
        }
        return drawable;
    }
}
