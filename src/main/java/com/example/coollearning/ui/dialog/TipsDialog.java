/*
 * A centred one-button notice: the button reports "1" to the listener, if any, and then closes the
 * dialog, while a tap outside closes it with no report. The static show builds it with the centred
 * style and calls showDialog, whose first show() runs onCreate to inflate and wire the layout
 * before the window is sized.
 */
package com.example.coollearning.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.coollearning.R;
import com.ysxsoft.common_base.utils.DisplayUtils;

/**
 * Tip shown when the scanned code does not sign the classroom screen in (scanQrCode code 20002);
 * the one button closes it and reports "1" to the listener when there is one.
 */
public class TipsDialog extends Dialog {
    private OnDialogClickListener listener;
    private Context mContext;

    public TipsDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_tips, null);
        TextView qd = view.findViewById(R.id.qd);
        qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss(), while the dialog is still showing.
                if (listener != null) {
                    listener.onPositiveClick("1");
                }
                dismiss();
            }
        });
        return view;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An outside tap closes the dialog without calling the listener, and the back key does
        // too, because cancelling is left at the Dialog default.
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Seventy percent of the screen width, multiplied before dividing so integer division
            // loses little: 1080 px gives 1080 * 7 / 10 = 756.
            params.width = DisplayUtils.getDisplayWidth(mContext) * 7 / 10;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    public static TipsDialog show(Context context, OnDialogClickListener listener) {
        TipsDialog dialog = new TipsDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

    public interface OnDialogClickListener {
        void onPositiveClick(String result);
    }
}
