/*
 * Shows a bottom sheet where the user switches between two share options and then confirms. The
 * int field type holds the current option: 0 for text_share1 and 1 for text_share2. The two option
 * listeners update type along with text size and color, so the chosen option is drawn larger and
 * darker. Tapping text1 passes the current type to the listener and dismisses, while back or a
 * touch outside dismisses without a callback.
 */
package com.example.coollearning.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.coollearning.R;
import com.ysxsoft.common_base.utils.DisplayUtils;

public class ShareClassDialog extends Dialog{

    private Context mContext;


    public ShareClassDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }
    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_class_share, null);
        ImageView  back=view.findViewById(R.id.back);
        TextView  text1=view.findViewById(R.id.text1);
        TextView  text_share1=view.findViewById(R.id.text_share1);
        TextView  text_share2=view.findViewById(R.id.text_share2);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });
        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type is read at click time, so it holds the last option tapped, or 0 if no
                // option was tapped.
                listener.onPositiveClick(type);
                dismiss();
            }
        });

        text_share1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setTextSize(float) takes scaled pixels, so the chosen option shows at 16 sp and
                // the other at 14 sp.
                type=0;
                text_share1.setTextSize(16);
                text_share1.setTextColor(mContext.getResources().getColor(R.color.color_1A1A1A));
                text_share2.setTextSize(14);
                text_share2.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            }
        });
        text_share2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This mirrors the handler above with the roles swapped, so exactly one option is
                // styled as selected after any tap.
                type=1;
                text_share2.setTextSize(16);
                text_share2.setTextColor(mContext.getResources().getColor(R.color.color_1A1A1A));
                text_share1.setTextSize(14);
                text_share1.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            }
        });
        return view;
    }

    /**
     * Package-private and per instance, it starts at 0, the text_share1 option. The options are
     * restyled only by taps, so their look before any tap comes from the layout.
     */
    int type=0;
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
        // onCreate runs during the first show, so the view exists before the window is widened to
        // full width and pinned to the bottom.
        show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = DisplayUtils.getDisplayWidth(mContext) * 10 / 10;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public interface OnDialogClickListener {
        void onPositiveClick(int type);
    }

    /**
     * Sets the listener before showing, because text1 calls it during a tap.
     */
    public static ShareClassDialog show(Context context, OnDialogClickListener listener) {
        ShareClassDialog dialog = new ShareClassDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }
}
