/*
 * Base for the first-time guide dialogs. Each subclass passes its own layout and says whether
 * text_go stores the guide flag. The public constructor uses dialog_guide_view and lets text_go
 * store the flag. init wires text_ok to store "guide" = "1" and dismiss. It wires text_go to store
 * the flag when goStoresGuide is set, dismiss, and then call the listener. Outside taps do not
 * close this dialog, so the buttons are the way out.
 */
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
 * First-time guide of the material library: materials go into the material basket, from which
 * courseware is made. Either button stores "guide" = "1" so it is shown once; "去制作课件" also
 * reports "1" to the listener.
 */
public class GuideViewDialog extends Dialog {

    private Context mContext;
    private OnDialogClickListener listener;
    /**
     * Layout resource inflated by init. It must contain both text_ok and text_go, or wiring them
     * throws.
     */
    private final int layout;
    /**
     * When false, text_go leaves "guide" unset. The listener then has to store it if the guide
     * should not reappear.
     */
    private final boolean goStoresGuide;

    public GuideViewDialog(Context context, int theme) {
        this(context, theme, R.layout.dialog_guide_view, true);
    }

    /** The other first-time guides: their own layout, and whether "go" stores the flag too. */
    protected GuideViewDialog(Context context, int theme, int layout, boolean goStoresGuide) {
        super(context, theme);
        this.mContext = context;
        this.layout = layout;
        this.goStoresGuide = goStoresGuide;
    }

    private View init() {
        View view = View.inflate(mContext, layout, null);
        view.findViewById(R.id.text_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing "1" under "guide" marks the guide as seen before the dialog closes.
                SPUtils.put(mContext, "guide", "1");
                dismiss();
            }
        });
        view.findViewById(R.id.text_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goStoresGuide) {
                    SPUtils.put(mContext, "guide", "1");
                }
                // Dismissing before the listener runs means any screen or dialog the listener
                // opens appears after this one has closed.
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
        // Outside taps are ignored so the user has to pick a button. The back key can still cancel
        // the dialog, and that path stores no flag.
        setCanceledOnTouchOutside(false);
        setContentView(init());
    }

    public void showDialog() {
        // A visible dialog is not shown or resized again.
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // For example, a 720 px wide screen gives 720 * 8 / 10 = 576 px.
            params.width = DisplayUtils.getDisplayWidth(mContext) * 8 / 10;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    public interface OnDialogClickListener {
        void onPositiveClick(String textContent);
    }

    /**
     * Builds the base guide with dialog_guide_view and goStoresGuide true, then shows it through
     * showDialog.
     */
    public static GuideViewDialog show(Context context, OnDialogClickListener listener) {
        GuideViewDialog dialog = new GuideViewDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }
}
