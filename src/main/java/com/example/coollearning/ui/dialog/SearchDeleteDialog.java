/*
 * Shows a centered confirmation dialog built from dialog_search_delete, with a cancel button and a
 * confirm button. The static show factory creates the dialog, stores the callback and calls
 * showDialog. The first show triggers onCreate, which inflates the view through init and wires the
 * buttons. Confirm reports "1" to the listener and then dismisses, while cancel or a touch outside
 * only dismisses.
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

public class SearchDeleteDialog extends Dialog{

    private Context mContext;


    public SearchDeleteDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_search_delete, null);
        TextView qx=view.findViewById(R.id.qx);
        TextView qd=view.findViewById(R.id.qd);
        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });
        qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before dismiss, so it must be set before any confirm tap;
                // show sets it before the dialog appears.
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
        // show comes first because the first show runs onCreate and sets the content; the window
        // attributes are then changed on the window that is already up.
        show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Integer math multiplies before it divides, so a 1080 pixel wide display gives 1080 * 7 /
        // 10 = 756 pixels.
        params.width = DisplayUtils.getDisplayWidth(mContext) * 7 / 10;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.CENTER);
    }

    public interface OnDialogClickListener {
        void onPositiveClick(String videoId);
    }

    public static SearchDeleteDialog show(Context context, OnDialogClickListener listener) {
        SearchDeleteDialog dialog = new SearchDeleteDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }
}
