package com.ysxsoft.common_base.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toasts (part of the maker's base library, written here from its callers). The numbered
 * kinds are the app's other toast styles: success (Two, Three), failure (four) and a longer,
 * several-line message (five).
 */
public class ToastUtils {

    public static void shortToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, false);
    }

    public static void shortToastTwo(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, true);
    }

    public static void shortToastThree(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, true);
    }

    public static void shortToastfour(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, true);
    }

    public static void shortToastfive(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG, true);
    }

    private static void show(Context context, String msg, int duration, boolean centered) {
        if (context == null) {
            return;
        }
        Toast toast = Toast.makeText(context, msg, duration);
        if (centered) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
