/*
 * Builds a centered edit dialog for a student's name and class, with a clear icon beside each
 * field and a confirm text that ends the dialog. The static show() writes its arguments into
 * static fields, then showDialog() calls Dialog.show(), which runs onCreate() and so init().
 * Because init() reads those fields, they must be written before the dialog is first shown. The
 * fields are static, so every instance shares them and the latest show() call decides what the
 * next dialog displays.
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

/**
 * Dialog whose name and class fields are seeded from static values set by show(); the listener
 * receives the edited name when the confirm button is pressed.
 */
public class EditStudentNewsDialog extends Dialog {
    /**
     * Shared by all instances of this dialog; written only by show() and read by init() while the
     * dialog is being created.
     */
    private static String name, nj,id;

    private Context mContext;

    public EditStudentNewsDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    private View init() {
        View layoutView = View.inflate(mContext, R.layout.dialog_edit_student_news, null);

        final EditText edit_name = layoutView.findViewById(R.id.edit_name);
        final EditText edit_nj = layoutView.findViewById(R.id.edit_nj);
        ImageView nameClear = layoutView.findViewById(R.id.img_name);
        ImageView njClear = layoutView.findViewById(R.id.img_nj);
        // Concatenation turns a null name into the text "null" instead of throwing.
        edit_name.setText(name + "");
        // The class field gets a fixed label in front of the value, so clearing it removes the
        // label too; this field's text never reaches the listener.
        edit_nj.setText("所属班级：" + nj);
        nameClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit_name.setText("");
            }
        });
        njClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit_nj.setText("");
            }
        });
        TextView tv = layoutView.findViewById(R.id.text_login);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the edited name to the listener, then closes the dialog.
                if (listener != null) {
                    listener.onPositiveClick(edit_name.getText().toString());
                }
                dismiss();
            }
        });
        return layoutView;
    }

    private OnDialogClickListener listener;

    public OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogClickListener {
        void onPositiveClick(String content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tap outside the window cancels the dialog without calling the listener.
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog() {
        if (!this.isShowing()) {
            this.show();
            // The window is sized only after show(); the isShowing() guard means a second call on
            // a visible dialog changes nothing.
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Width is 70% of the display, truncated by integer division: a 1080 px wide display
            // gives 1080 * 7 / 10 = 756 px, while the height wraps the content.
            params.width = DisplayUtils.getDisplayWidth(mContext) * 7 / 10;
            this.getWindow().setAttributes(params);
            this.getWindow().setGravity(Gravity.CENTER);
        }
    }

    public static EditStudentNewsDialog show(Context context, OnDialogClickListener listener, String names, String njs,String ids) {
        EditStudentNewsDialog dialog = new EditStudentNewsDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        // These static writes come before showDialog() because showing the dialog runs init(),
        // which reads them.
        name=names;
        nj=njs;
        id=ids;
        dialog.showDialog();
        return dialog;
    }
}
