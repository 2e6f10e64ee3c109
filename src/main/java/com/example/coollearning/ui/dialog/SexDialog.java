/*
 * Shows a full-width bottom sheet with two choices, text and text1, that report "1" or "2" to the
 * listener and then dismiss. The static show factory writes the current value into the static sex
 * field before calling showDialog. init reads that value when onCreate builds the view, so the
 * choice matching it is drawn in the highlight colors. A touch outside dismisses the sheet without
 * a callback.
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

public class SexDialog extends Dialog{

    private Context mContext;


    public SexDialog( Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }
    /**
     * Static, so every SexDialog shares it, and init sees the value from the latest show call. It
     * stays set after the dialog closes until the next show overwrites it.
     */
    private static String sex="";
    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_sex, null);
        TextView  text=view.findViewById(R.id.text);
        TextView text1=view.findViewById(R.id.text1);
        // There are three cases: "男" highlights text, "女" highlights text1, and any other value
        // draws both in the neutral colors. Context.getColor needs API level 23 or higher.
        if(sex.equals("男")){
            text.setTextColor(mContext.getColor( R.color.color_FFDA42));
            text.setBackgroundColor(mContext.getColor( R.color.colorWhite));
            text1.setTextColor(mContext.getColor( R.color.baseColorBlack));
            text1.setBackgroundColor(mContext.getColor( R.color.color_F8F7F5));
        }else if(sex.equals("女")){
            text.setTextColor(mContext.getColor( R.color.baseColorBlack));
            text.setBackgroundColor(mContext.getColor( R.color.color_F8F7F5));
            text1.setTextColor(mContext.getColor( R.color.color_FFDA42));
            text1.setBackgroundColor(mContext.getColor( R.color.colorWhite));
        }else{
            text.setTextColor(mContext.getColor( R.color.baseColorBlack));
            text.setBackgroundColor(mContext.getColor( R.color.color_F8F7F5));
            text1.setTextColor(mContext.getColor( R.color.baseColorBlack));
            text1.setBackgroundColor(mContext.getColor( R.color.color_F8F7F5));
        }
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // text reports "1" and text1 reports "2". The callback runs before dismiss, so the
                // listener must already be set, as show does.
                listener.onPositiveClick("1");
                dismiss();
            }
        });
        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPositiveClick("2");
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
        // onCreate runs inside this first show, so the content exists before the window is resized
        // and moved to the bottom.
        show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 10 / 10 keeps the full display width; for example, 1080 stays 1080.
        params.width = DisplayUtils.getDisplayWidth(mContext) * 10 / 10;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public interface OnDialogClickListener {
        void onPositiveClick(String words);
    }

    public static SexDialog show(Context context, OnDialogClickListener listener,String sex1) {
        SexDialog dialog = new SexDialog(context, R.style.CenterDialogStyle);
        dialog.sex=sex1;
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }
}
