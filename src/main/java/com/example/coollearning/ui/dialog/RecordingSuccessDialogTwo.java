/*
 * Shows a full-screen, bottom-styled choice whose two options report "1" or "2" to the listener
 * and then close the dialog. Tapping anywhere else on the root layout only closes it. The static
 * show method sets the listener before showing, and that listener must be non-null before either
 * option is tapped.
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

public class RecordingSuccessDialogTwo extends Dialog {
    private Context mContext;

    public RecordingSuccessDialogTwo(Context mContext, int themeResId) {
        super(mContext, themeResId);
        this.mContext = mContext;
    }

    private View init() {
        View v = View.inflate(mContext, R.layout.dialog_recording_success_two, null);
        TextView text1 = v.findViewById(R.id.text1);
        TextView text2 = v.findViewById(R.id.text2);
        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports before dismissing, so the listener runs while the dialog is still
                // showing.
                listener.onPositiveClick("1");
                dismiss();
            }
        });
        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPositiveClick("2");
                dismiss();
            }
        });
        // The two option views handle their own taps, so this root listener fires only for the
        // area around them.
        v.setOnClickListener(new View.OnClickListener() {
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
            // The window fills the screen, so a stray tap is closed by the root view's own click
            // listener, not by outside-touch cancelling.
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            this.getWindow().setAttributes(layoutParams);
            this.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public static RecordingSuccessDialogTwo show(Context context, OnDialogClickListener listener) {
        RecordingSuccessDialogTwo dialog = new RecordingSuccessDialogTwo(context, R.style.BottomDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

    public interface OnDialogClickListener {
        void onPositiveClick(String text);
    }
}
