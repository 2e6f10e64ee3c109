/*
 * Confirms logout with dialog_edit_login. The static show builds it, sets the listener and calls
 * showDialog, which shows it at 80% of the screen width. qd passes the stored "Token" string to
 * the listener and dismisses. The optional qx button and outside taps only dismiss.
 */
package com.example.coollearning.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.example.coollearning.R;
import com.example.coollearning.utils.SPUtils;
import com.ysxsoft.common_base.utils.DisplayUtils;

/**
 * 退出登录确认：确定时把当前 token 交给监听者（为空则不退出）
 */
public class EditLoginDialog extends Dialog {
    private Context mContext;
    private OnDialogClickListener listener;

    public EditLoginDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_edit_login, null);
        // qx is wired only if the layout contains it; qd has no null check and must exist.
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
                if (listener != null) {
                    // The token is read from SPUtils when qd is tapped, not when the dialog is
                    // built, with "" as the default when no "Token" entry exists. toString turns
                    // the stored value into the string the listener receives.
                    listener.onPositiveClick(SPUtils.get(mContext, "Token", "").toString());
                }
                // The dialog closes after the listener returns, whether or not a listener was set.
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
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog() {
        // A second call on a visible dialog does nothing, so the dialog is not shown or resized
        // twice.
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // For example, a 1080 px wide screen gives 1080 * 8 / 10 = 864 px.
            params.width = DisplayUtils.getDisplayWidth(mContext) * 8 / 10;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    public static EditLoginDialog show(Context context, OnDialogClickListener listener) {
        EditLoginDialog dialog = new EditLoginDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }
}
