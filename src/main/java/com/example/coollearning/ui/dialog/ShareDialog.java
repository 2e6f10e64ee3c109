/*
 * Shows a full-width bottom sheet with two share targets, line_bj and ling_wx, that report "1" and
 * "2" to the listener and then dismiss. The static show factory also stores an id and an int type
 * in static fields before showing. The first show runs onCreate, which builds the view through
 * init. A touch outside dismisses without a callback.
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

import com.example.coollearning.R;
import com.ysxsoft.common_base.utils.DisplayUtils;

public class ShareDialog extends Dialog{

    private Context mContext;


    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_share, null);
        LinearLayout  line_bj=view.findViewById(R.id.line_bj);
        LinearLayout  ling_wx=view.findViewById(R.id.ling_wx);
        line_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // line_bj reports "1" and ling_wx reports "2". The callback runs before dismiss,
                // so the listener that show sets must already be there.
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
        return view;
    }

    /**
     * Both fields are static and written through the instance in show, so each show call replaces
     * the values for every ShareDialog.
     */
    private static  int type;
    private static  String thindId;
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
        // This guard makes a repeated showDialog on a visible dialog do nothing, so its size and
        // gravity stay as they were set.
        if (isShowing()){
            return;
        }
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
     * The id and type are stored before showDialog, then the sheet appears and the shown dialog is
     * returned.
     */
    public static ShareDialog show(Context context, OnDialogClickListener listener,String id,int type1) {
        ShareDialog dialog = new ShareDialog(context, R.style.CenterDialogStyle);
        dialog.thindId=id;
        dialog.type=type1;
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

}
