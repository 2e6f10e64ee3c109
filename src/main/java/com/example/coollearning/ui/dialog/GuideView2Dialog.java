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
 * First-time guide of the courseware maker: drag material cards into the basket, order them, save. "知道了" stores "guide" = "1" and closes; "查看我的课件" also stores it and reports "1" to the listener.
 */
public class GuideView2Dialog extends Dialog {

    private Context mContext;
    private OnDialogClickListener listener;

    public GuideView2Dialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_guide_view2, null);
        view.findViewById(R.id.text_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.put(mContext, "guide", "1");
                dismiss();
            }
        });
        view.findViewById(R.id.text_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.put(mContext, "guide", "1");
                dismiss();
                if (listener != null) {
                    listener.onPositiveClick("1");
                }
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
        setCanceledOnTouchOutside(false);
        setContentView(init());
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.width = DisplayUtils.getDisplayWidth(mContext) * 8 / 10;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    public interface OnDialogClickListener {
        void onPositiveClick(String str);
    }

    public static GuideView2Dialog show(Context context, OnDialogClickListener listener) {
        GuideView2Dialog dialog = new GuideView2Dialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }
}
