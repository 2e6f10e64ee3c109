/*
 * Bottom sheet with a save choice: one text reports "0" and a row reports "1", each closing the
 * dialog after reporting, while a third text only closes it. The static show method attaches the
 * listener and shows the dialog full width at the bottom, and outside taps also close it.
 */
package com.example.coollearning.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.coollearning.R;
import com.ysxsoft.common_base.utils.DisplayUtils;

public class SaveDialog extends Dialog {
    private Context mContext;

    public SaveDialog(Context mContext, int themeResId) {
        super(mContext, themeResId);
        this.mContext = mContext;
    }

    private View init() {
        View v = View.inflate(mContext, R.layout.dialog_save, null);
        TextView text1 = v.findViewById(R.id.text1);
        LinearLayout ll1 = v.findViewById(R.id.line1);
        TextView text = v.findViewById(R.id.text);
        // text1 sends "0"; the listener must be set, since it is called without a check.
        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPositiveClick("0");
                dismiss();
            }
        });
        // The whole line1 container is the tap target for "1", not just a text inside it.
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPositiveClick("1");
                dismiss();
            }
        });
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return v;
    }

    private OnDialogClickListener listener;

    public OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog() {
        if (!isShowing()) {
            this.show();
            WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Full display width (the *10/10 leaves the value unchanged), height wrapped to
            // content, gravity set after show so it applies to the live window.
            layoutParams.width = DisplayUtils.getDisplayWidth(mContext) * 10 / 10;
            this.getWindow().setAttributes(layoutParams);
            this.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public static SaveDialog show(Context context, OnDialogClickListener listener) {
        // Uses the centre style resource, while showDialog pins the window to the bottom.
        SaveDialog dialog = new SaveDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

    public interface OnDialogClickListener {
        void onPositiveClick(String text);
    }
}
