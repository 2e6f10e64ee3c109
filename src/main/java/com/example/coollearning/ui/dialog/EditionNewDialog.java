/*
 * Presents a full-width prompt with a cancel and a confirm button, and hands a stored string back
 * to the caller on confirm. show() writes the string and a force flag into static fields before
 * showDialog(), because Dialog.show() runs onCreate() and init(), which read them. When the flag
 * is exactly "Y", the cancel button is hidden. Back presses and outside taps are also disabled, so
 * in that case confirming is the only way to close the dialog.
 */
package com.example.coollearning.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.coollearning.R;
import com.ysxsoft.common_base.utils.DisplayUtils;

public class EditionNewDialog extends Dialog {

    private Context mContext;
    /**
     * Static, so shared by every instance; isForce must be non-null when init() runs because
     * equals() is called on it.
     */
    private static String ss, isForce;
    private TextView qx, qd;

    public EditionNewDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    private View init() {
        View dialogView = View.inflate(mContext, R.layout.dialog_edition, null);
        qx = dialogView.findViewById(R.id.qx);
        qd = dialogView.findViewById(R.id.qd);
        // Only the exact string "Y" hides cancel; "N", "y" or any other value keeps it visible.
        if (isForce.equals("Y")) {
            qx.setVisibility(View.GONE);
        } else {
            qx.setVisibility(View.VISIBLE);
        }
        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null ss reaches the listener as the text "null"; the listener has no null
                // check, so it must be set.
                listener.onPositiveClick("" + ss);
                dismiss();
            }
        });
        return dialogView;
    }

    private OnDialogClickListener listener;

    public OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogClickListener {
        void onPositiveClick(String content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither an outside tap nor the back key can close this dialog; only the two buttons do.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(init());
    }

    public void showDialog() {
        if (!this.isShowing()) {
            this.show();
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Multiplying by 10 / 10 keeps the full display width, so 1080 px stays 1080 px.
            params.width = DisplayUtils.getDisplayWidth(mContext) * 10 / 10;
            this.getWindow().setAttributes(params);
            this.getWindow().setGravity(Gravity.CENTER);
        }
    }

    /**
     * The id argument becomes the string passed to the listener on confirm, and types becomes the
     * force flag.
     */
    public static EditionNewDialog show(Context context, OnDialogClickListener listener, String id, String types) {
        EditionNewDialog dialog = new EditionNewDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        ss = id;
        isForce = types;
        dialog.showDialog();
        return dialog;
    }
}
