/*
 * Displays a centered image fetched with Glide from a URL, with a close icon and a "no more" text.
 * Unlike the other dialogs here, the URL is an instance field set through the constructor, so each
 * dialog keeps its own. Only the "no more" text calls the listener, passing an empty string. This
 * lets the caller tell it apart from plain closing, which never calls back.
 */
package com.example.coollearning.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.coollearning.R;
import com.ysxsoft.common_base.utils.DisplayUtils;

public class GuideDialog extends Dialog {

    private Context mContext;
    private String url;

    public GuideDialog(Context context, int theme, String url) {
        super(context, theme);
        this.mContext = context;
        this.url = url;
    }

    private View init() {
        View dialogView = View.inflate(mContext, R.layout.dialog_guide, null);
        ImageView close = dialogView.findViewById(R.id.guide_close);
        ImageView img = dialogView.findViewById(R.id.guide_img);
        TextView guide_nomore = dialogView.findViewById(R.id.guide_nomore);
        // The placeholder image is shown while the URL loads.
        Glide.with(mContext).load(url).placeholder(R.mipmap.zanwei).into(img);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing here does not notify the listener.
                dismiss();
            }
        });
        guide_nomore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty string carries no data; the listener is called without a null check,
                // so show() must receive a non-null one.
                listener.onPositiveClick("");
                dismiss();
            }
        });
        return dialogView;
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
        // Outside taps also close the dialog without notifying the listener.
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog() {
        if (!this.isShowing()) {
            this.show();
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // 70% of the display width, e.g. 1440 px → 1008 px, with the height wrapped to the
            // content.
            params.width = DisplayUtils.getDisplayWidth(mContext) * 7 / 10;
            this.getWindow().setAttributes(params);
            this.getWindow().setGravity(Gravity.CENTER);
        }
    }

    /**
     * The URL goes to the constructor, not to a static field, so two open guide dialogs never
     * share it.
     */
    public static GuideDialog show(Context context, OnDialogClickListener listener, String url) {
        GuideDialog dialog = new GuideDialog(context, R.style.CenterDialogStyle, url);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }
}
