/*
 * Small centred confirmation dialog with two buttons. qx only dismisses it, while qd reports the
 * fixed value "1" to the listener and then dismisses. The static show factory creates the dialog
 * with CenterDialogStyle, sets the listener and calls showDialog. Its show() triggers onCreate,
 * which inflates the layout and wires both buttons before the window is resized to four tenths of
 * the display width.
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

public class StopChoiceDialog extends Dialog {
    private Context mContext;
    private OnDialogClickListener listener;

    public StopChoiceDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_stop_choice, null);
        TextView qx = view.findViewById(R.id.qx);
        TextView qd = view.findViewById(R.id.qd);
        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm callback always carries "1". The qx button and an outside touch
                // close the dialog without calling the listener.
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
        // A touch outside the window cancels the dialog without calling the listener, the same as
        // qx.
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            // Integer math, for example a 1080 px display gives 1080 * 4 / 10 = 432 px, centred by
            // the gravity below.
            params.width = DisplayUtils.getDisplayWidth(mContext) * 4 / 10;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    public static StopChoiceDialog show(Context context, OnDialogClickListener listener) {
        StopChoiceDialog dialog = new StopChoiceDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

    public interface OnDialogClickListener {
        void onPositiveClick(String id);
    }
}
