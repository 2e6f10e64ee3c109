/*
 * Shows a centred dialog built from dialog_add_success. The static show creates it with
 * CenterDialogStyle, stores the listener and calls showDialog, which shows it and sizes it to 70%
 * of the screen width. The first show triggers onCreate, which inflates the layout and wires
 * text_ok. A tap outside dismisses the dialog without calling the listener.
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
 * Tells the user that a material went into the material basket (素材包); "知道了" closes it and
 * reports "1" to the listener, if any.
 */
public class AddSuccessDialog extends Dialog {

    private Context mContext;
    private OnDialogClickListener listener;

    public AddSuccessDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    /**
     * Runs from onCreate, and the click reads listener only when text_ok is tapped. So a listener
     * set after the dialog is shown is still used.
     */
    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_add_success, null);
        view.findViewById(R.id.text_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the button then just dismisses.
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
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog() {
        // If the dialog is already visible, it is neither shown again nor resized.
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Integer math truncates. For example, a 1080 px wide screen gives 1080 * 7 / 10 = 756
            // px.
            params.width = DisplayUtils.getDisplayWidth(mContext) * 7 / 10;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    public interface OnDialogClickListener {
        void onPositiveClick(String content);
    }

    public static AddSuccessDialog show(Context context, OnDialogClickListener listener) {
        AddSuccessDialog dialog = new AddSuccessDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }
}
