package com.example.coollearning.ui.dialog;

import android.content.Context;

import com.example.coollearning.R;

/**
 * First-time guide of the courseware maker: drag material cards into the basket, order them, save. "知道了" stores "guide" = "1" and closes; "查看我的课件" also stores it and reports "1" to the listener.
 */
public class GuideView2Dialog extends GuideViewDialog {

    public GuideView2Dialog(Context context, int theme) {
        super(context, theme, R.layout.dialog_guide_view2, true);
    }

    public static GuideView2Dialog show(Context context, OnDialogClickListener listener) {
        GuideView2Dialog dialog = new GuideView2Dialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }
}
