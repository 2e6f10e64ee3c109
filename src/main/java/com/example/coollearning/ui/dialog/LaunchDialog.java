/*
 * Shows a centred confirm dialog with two views: a cancel view, which only dismisses, and a
 * confirm view, which reports "1" to the listener and then dismisses. The static show factory sets
 * the listener and calls showDialog, which sizes the window after showing it.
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

public class LaunchDialog extends Dialog {
    private OnDialogClickListener listener;
    private Context mContext;

    public LaunchDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_launch, null);
        TextView qx = view.findViewById(R.id.qx);
        TextView qd = view.findViewById(R.id.qd);


        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before this view is tapped, since it is called without
                // a null check and before dismiss.
                listener.onPositiveClick("1");
                dismiss();
            }
        });

        return view;
    }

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
            show();
            // Applied after show(), when the window and its content exist. The width is 70% of the
            // display width in integer maths: a 1080-pixel display gives 1080 * 7 / 10 = 756.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = DisplayUtils.getDisplayWidth(mContext) * 7 / 10;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);

        }
    }

    /**
     * Uses the centred dialog style and returns the dialog already shown.
     */
    public static LaunchDialog show(Context context, OnDialogClickListener listener) {
        LaunchDialog dialog = new LaunchDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

    public interface OnDialogClickListener {
        void onPositiveClick(String result);
    }
}
