package com.example.coollearning.tal;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Size and density of the screen being recorded, taken from the recording screen.
 */
public class TalScreenParams {

    static int width = 720;
    static int height = 1280;
    static int dpi = 320;

    /** Reads the screen of this activity; encoders want even sizes. */
    public static void init(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        width = Math.max(2, metrics.widthPixels / 2 * 2);
        height = Math.max(2, metrics.heightPixels / 2 * 2);
        dpi = metrics.densityDpi;
    }
}
