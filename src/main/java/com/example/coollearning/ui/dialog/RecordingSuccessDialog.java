/*
 * A bottom sheet with two choices; either tap closes it and passes "1" or "2" to the listener, if
 * one is set. The static show builds it with the bottom style, stores the listener and calls
 * showDialog. Its first show() runs onCreate, which inflates the layout and wires both taps, and
 * the window is then stretched to full width at the bottom of the screen.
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

/**
 * Asked when a recording ends: text1 keeps it on the device ("1"), text2 uploads it to my
 * recordings ("2"); the dialog cannot be dismissed otherwise, so the recording is never left
 * without an answer.
 */
public class RecordingSuccessDialog extends Dialog {
    private final Context mContext;
    /**
     * May stay null; the taps then only close the dialog.
     */
    private OnDialogClickListener listener;

    public RecordingSuccessDialog(Context mContext, int themeResId) {
        super(mContext, themeResId);
        this.mContext = mContext;
    }

    private View init() {
        View v = View.inflate(mContext, R.layout.dialog_recording_success, null);
        v.findViewById(R.id.text1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing comes before the callback, so the dialog is already going away when the
                // listener acts on the choice.
                dismiss();
                if (listener != null) {
                    listener.onPositiveClick("1");
                }
            }
        });
        v.findViewById(R.id.text2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onPositiveClick("2");
                }
            }
        });
        return v;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setContentView(init());
    }

    public void showDialog() {
        // A call while the dialog is already showing changes nothing.
        if (!isShowing()) {
            this.show();
            // Width and gravity are applied right after show(), making the window span the
            // screen's width along its bottom edge.
            WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            this.getWindow().setAttributes(layoutParams);
            this.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public static RecordingSuccessDialog show(Context context, OnDialogClickListener listener) {
        RecordingSuccessDialog dialog = new RecordingSuccessDialog(context, R.style.BottomDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

    public interface OnDialogClickListener {
        void onPositiveClick(String text);
    }
}
