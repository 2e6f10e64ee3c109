package com.example.coollearning.ui.dialog;

import android.content.Context;

import com.example.coollearning.R;

/**
 * First-time guide of my courseware. "知道了" stores "guide" = "1" and closes; "去素材库" reports "1" to the listener, which stores the flag itself.
 */
public class GuideView3Dialog extends GuideViewDialog {

    public GuideView3Dialog(Context context, int theme) {
        super(context, theme, R.layout.dialog_guide_view3, false);
    }

    public static GuideView3Dialog show(Context context, OnDialogClickListener listener) {
        GuideView3Dialog dialog = new GuideView3Dialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }
}
