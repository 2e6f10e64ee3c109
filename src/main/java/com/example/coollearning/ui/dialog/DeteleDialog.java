/*
 * Shows a delete confirmation from dialog_detele. The static show builds it, sets the listener and
 * shows it centred, with no width set. text_sure reports "1" then dismisses; text_cancel and
 * outside taps only dismiss.
 */
package com.example.coollearning.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.example.coollearning.R;

/**
 * 删除确认框：点“删除”回调 "1" 并关闭，点“取消”只关闭。
 */
public class DeteleDialog extends Dialog {

    private OnDialogClickListener listener;
    private Context mContext;

    public DeteleDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_detele, null);
        // Both buttons are required. A layout missing either throws NullPointerException when the
        // listener is attached.
        TextView textSure = view.findViewById(R.id.text_sure);
        TextView textCancel = view.findViewById(R.id.text_cancel);
        textSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss. A null listener just closes the dialog.
                if (listener != null) {
                    listener.onPositiveClick("1");
                }
                dismiss();
            }
        });
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    /**
     * Unlike showDialog in the other dialogs, this calls show with no isShowing check or width
     * change. Only the gravity is set after showing.
     */
    public static DeteleDialog show(Context context, OnDialogClickListener listener) {
        DeteleDialog dialog = new DeteleDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);
        return dialog;
    }

    public interface OnDialogClickListener {
        void onPositiveClick(String position);
    }
}
