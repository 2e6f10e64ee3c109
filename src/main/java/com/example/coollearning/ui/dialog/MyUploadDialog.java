/*
 * Asks the user for a name in a centred dialog. The text field shows the given title as its hint,
 * a clear icon empties the field, cancel closes the dialog, and confirm passes the trimmed text to
 * the listener. The static show method stores the title before showing, because onCreate builds
 * the view from it.
 */
package com.example.coollearning.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.coollearning.R;
import com.ysxsoft.common_base.utils.DisplayUtils;
import com.ysxsoft.common_base.utils.ToastUtils;

public class MyUploadDialog extends Dialog {
    private Context mContext;
    /**
     * Static, so a single value serves all instances; show sets it before the view is built.
     */
    private static String title;

    public MyUploadDialog(Context mContext, int themeResId) {
        super(mContext, themeResId);
        this.mContext = mContext;
    }

    private View init() {
        View v = View.inflate(mContext, R.layout.dialog_my_upload, null);
        TextView text = v.findViewById(R.id.qx);
        TextView qd = v.findViewById(R.id.qd);
        ImageView clear = v.findViewById(R.id.clear);
        EditText edit = v.findViewById(R.id.edit1);
        // Concatenating with an empty string turns a null title into the hint text "null".
        edit.setHint(""+title);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.setText("");
            }
        });
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty: a toast is shown and the dialog stays
                // open.
                if(edit.getText().toString().trim().equals("")){
                    ToastUtils.shortToast(mContext,"名称不能为空");
                    return;
                }
                // Passes the trimmed text, so "  Lesson 1 " arrives as "Lesson 1". A listener must
                // be set before confirm is tapped, since it is called without a check.
                listener.onPositiveClick(""+edit.getText().toString().trim());
                dismiss();
            }
        });
        return v;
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
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog() {
        if (!isShowing()) {
            this.show();
            WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // 70% of the display width, e.g. 756 px on a 1080 px-wide screen, with height fitted
            // to the content.
            layoutParams.width = DisplayUtils.getDisplayWidth(mContext) * 7 / 10;
            this.getWindow().setAttributes(layoutParams);
            this.getWindow().setGravity(Gravity.CENTER);
        }
    }

    public static MyUploadDialog show(Context context, OnDialogClickListener listener,String str) {
        MyUploadDialog dialog = new MyUploadDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        title=str;
        dialog.showDialog();
        return dialog;
    }

    public interface OnDialogClickListener {
        void onPositiveClick(String text);
    }
}
