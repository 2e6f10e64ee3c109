/*
 * Shows a full-width dialog pinned to the bottom of the screen, with content inflated from
 * dialog_kj. Tapping text1 passes "0" and tapping line1 passes "1" to the listener, then
 * dismisses; tapping text only dismisses. The static show attaches the listener before showing,
 * because the click handlers call it without a null check. The content view is created in
 * onCreate, which runs on the first show.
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

public class kJDialog extends Dialog {

    private OnDialogClickListener listener;

    public OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    private Context mContext;

    public kJDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }


    /**
     * The listener field is read when a tap happens, so replacing it after the dialog is shown
     * changes who receives the choice.
     */
    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_kj, null);
        TextView text1 = view.findViewById(R.id.text1);
        LinearLayout line1 = view.findViewById(R.id.line1);

        TextView text = view.findViewById(R.id.text);


        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPositiveClick("0");
                dismiss();
            }
        });

        line1.setOnClickListener(new View.OnClickListener() {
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
        return view;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An outside touch cancels the dialog without notifying the listener.
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog() {
        // An already visible dialog is left alone, so its window attributes are not set a second
        // time.
        if (!this.isShowing()) {
            this.show();
            // Width, height and gravity are set after show so the dialog displays with them.
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The result is the full display width, since multiplying by 10 and dividing by 10
            // cancel out; the height wraps the content.
            lp.width =  DisplayUtils.getDisplayWidth(mContext) * 10 / 10;
            this.getWindow().setAttributes(lp);
            this.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public static kJDialog show(Context context, OnDialogClickListener listener) {
        kJDialog dialog = new kJDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }


    public interface OnDialogClickListener {
        void onPositiveClick(String position);

    }
}
