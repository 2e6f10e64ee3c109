/*
 * Shows a full-width bottom sheet, inflated from dialog_share_horizon, with two share targets and
 * a cancel button. init wires line_bj to report "1" and ling_wx to report "2" before dismissing.
 * qx and a touch outside only dismiss. The static show factory sets the listener and calls
 * showDialog, whose first show triggers onCreate and so builds the view.
 */
package com.example.coollearning.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.coollearning.R;
import com.ysxsoft.common_base.utils.DisplayUtils;

public class ShareHorizontalvideoDialog extends Dialog{

    private Context mContext;


    public ShareHorizontalvideoDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_share_horizon, null);
        LinearLayout  line_bj=view.findViewById(R.id.line_bj);
        LinearLayout  ling_wx=view.findViewById(R.id.ling_wx);
        TextView qx=view.findViewById(R.id.qx);
        line_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before dismiss, so it must be set beforehand, which show
                // does.
                listener.onPositiveClick("1");
                dismiss();
            }
        });
        ling_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPositiveClick("2");
                dismiss();
            }
        });
        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reports nothing to the listener.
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
        // A second showDialog on a dialog that is already visible returns here without touching
        // the window.
        if (isShowing()){
            return;
        }
        // Window attributes change after show, once the window is up. Height wraps the content and
        // width is the whole display; for example, 1080 * 10 / 10 = 1080.
        show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = DisplayUtils.getDisplayWidth(mContext) * 10 / 10;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public interface OnDialogClickListener {
        void onPositiveClick(String type);
    }

    /**
     * Returns the dialog already shown so the caller can dismiss it later.
     */
    public static ShareHorizontalvideoDialog show(Context context, OnDialogClickListener listener) {
        ShareHorizontalvideoDialog dialog = new ShareHorizontalvideoDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

}
