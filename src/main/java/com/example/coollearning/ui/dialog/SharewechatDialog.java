/*
 * Shows a full-width bottom sheet from dialog_wechat_share in which a tap on the root view reports
 * "1" to the listener and dismisses. The static show factory sets the listener and calls
 * showDialog. The first show triggers onCreate, which builds the view through init. A touch
 * outside the window dismisses without a callback.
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

public class SharewechatDialog extends Dialog{

    private Context mContext;


    public SharewechatDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_wechat_share, null);
        TextView  text_vx=view.findViewById(R.id.text_vx);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A view keeps a single click listener, so this call replaces the one set just above. The
        // root view therefore calls back with "1" before dismissing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before a tap; show assigns it before the sheet appears.
                listener.onPositiveClick("1");
                dismiss();
            }
        });
        return view;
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
        //点击空白处返回
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    //设置窗口大小
    public void showDialog() {
        if (isShowing()){
            return;
        }
        // onCreate runs during this first show; only after it are the window's width, height and
        // gravity changed.
        show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The sheet spans the full display width; for example, 1080 * 10 / 10 = 1080.
        params.width = DisplayUtils.getDisplayWidth(mContext) * 10 / 10;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public interface OnDialogClickListener {
        void onPositiveClick(String words);
    }

    /**
     * Returns the dialog already shown, so the caller can dismiss it later.
     */
    public static SharewechatDialog show(Context context, OnDialogClickListener listener) {
        SharewechatDialog dialog = new SharewechatDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }
}
