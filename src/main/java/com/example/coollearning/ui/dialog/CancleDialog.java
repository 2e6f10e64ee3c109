/*
 * Shows a centred notice from dialog_cancle. The static show builds it, sets the listener and
 * calls showDialog, which shows it at 80% of the screen width. The qd button reports "1" to the
 * listener and dismisses. The optional qx button and taps outside only dismiss.
 */
package com.example.coollearning.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.example.coollearning.R;
import com.ysxsoft.common_base.utils.DisplayUtils;

/**
 * 注销账号提示：说明注销方式，知道了即关闭
 */
public class CancleDialog extends Dialog {
    private Context mContext;
    private OnDialogClickListener listener;

    public CancleDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_cancle, null);
        // qx may be absent from the layout, so it is wired only if found. qd gets no such check
        // and must exist.
        View qx = view.findViewById(R.id.qx);
        if (qx != null) {
            qx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        view.findViewById(R.id.qd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, while the dialog is still showing. A null
                // listener just closes the dialog.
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

    public interface OnDialogClickListener {
        void onPositiveClick(String s);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taps outside cancel the dialog without reaching the listener.
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog() {
        // The isShowing check stops a second call from re-showing or resizing a visible dialog.
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // For example, a 720 px wide screen gives 720 * 8 / 10 = 576 px.
            params.width = DisplayUtils.getDisplayWidth(mContext) * 8 / 10;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    public static CancleDialog show(Context context, OnDialogClickListener listener) {
        CancleDialog dialog = new CancleDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }
}
