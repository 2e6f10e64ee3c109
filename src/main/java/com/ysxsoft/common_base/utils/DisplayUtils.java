package com.ysxsoft.common_base.utils;

import android.content.Context;

/**
 * Screen sizes (part of the maker's base library, written here from its callers).
 */
public class DisplayUtils {

    /** The screen's width in pixels. */
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
