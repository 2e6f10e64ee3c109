/*
 * Shows a small centered "checking" dialog whose creation starts a version request, and closes
 * itself once the server answers. The chain runs show() → showDialog() → Dialog.show() →
 * onCreate() → init() → initGetNew(), so the request is sent only when the dialog is first shown.
 * The reply is parsed into DialogEdBean. Code 200 compares the installed version with the server's
 * and, if they differ, hands the download URL to the listener. Code 401 clears the stored token
 * and restarts at the login screen, and any other code shows the server message. Every path except
 * a 200 reply with no data ends in dismiss().
 */
package com.example.coollearning.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.coollearning.R;
import com.example.coollearning.bean.DialogEdBean;
import com.example.coollearning.tool.AppVersion;
import com.example.coollearning.ui.activity.LoginActivity;
import com.example.coollearning.utils.SPUtils;
import com.ysxsoft.common_base.utils.DisplayUtils;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class EditionInspectDialog extends Dialog {
    private Context mContext;

    public EditionInspectDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    private View init() {
        View dialogView = View.inflate(mContext, R.layout.edition_inspect_dialog, null);
        final TextView tv = dialogView.findViewById(R.id.text);
        // Placeholder text shown while initGetNew() waits for the server.
        tv.setText("正在检查……");
        initGetNew();
        return dialogView;
    }


    private void initGetNew() {
        // A missing token reads as the empty default, so the request is still sent, just with an
        // empty header value.
        String token = SPUtils.get(mContext, "Token", "").toString();
        // The type parameter is always the fixed value 0, and the request is tagged with this
        // dialog instance.
        OkHttpUtils
                .get()
                .url("https://api.edu.example/api/thing/getVersion")
                .addHeader("X-Access-Token", token + "")
                .addParams("type", "0")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On network failure the error is logged and the dialog is dismissed.
                        Log.e("TAG", "查询最新的APP版本信息情况Exception~~~~~~~~    " + e.getMessage());
                        dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "查询最新的APP版本信息情况onResponse~~~~~~~~    " + response);
                        DialogEdBean bean = JsonUtils.parseObject(response, DialogEdBean.class);
                        if (bean.getCode() == 200) {
                            String appVersionCode = AppVersion.getAppVersionCode(mContext);
                            // A 200 reply without data skips dismiss(), so the dialog stays open
                            // showing the checking text.
                            if (bean.getData() != null) {
                                // Every "V" is stripped from the server code, which is then
                                // compared as plain text with the installed version code. "V1.2.0"
                                // becomes "1.2.0", which matches a local "1.2.0" and only
                                // dismisses. Any difference, older or newer, reaches the listener,
                                // which must be set because it is called without a null check.
                                if (!appVersionCode.equals("" + bean.getData().getCode().replace("V", ""))) {
                                    listener.onPositiveClick(bean.getData().getUrl());
                                }
                                dismiss();
                            }
                        } else if (bean.getCode() == 401) {
                            // Clearing the token before leaving makes later requests go out
                            // without it.
                            SPUtils.put(getContext(), "Token", "");
                            // NEW_TASK with CLEAR_TASK starts login in a fresh task and removes
                            // the activities beneath it; NEW_TASK also allows starting from a
                            // non-activity Context.
                            Intent intent = new Intent(getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // The dialog is dismissed before the login activity starts.
                            dismiss();
                            mContext.startActivity(intent);
                        } else {
                            // Any other code shows the server's message before closing.
                            ToastUtils.shortToast(mContext, bean.getMsg());
                            dismiss();
                        }
                    }
                });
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
        // Touching outside closes the dialog even while the request is still pending.
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog() {
        if (!this.isShowing()) {
            this.show();
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // 70% of the display width, e.g. 720 px → 504 px.
            params.width = DisplayUtils.getDisplayWidth(mContext) * 7 / 10;
            this.getWindow().setAttributes(params);
            this.getWindow().setGravity(Gravity.CENTER);
        }
    }

    /**
     * The listener is set before showing, so it is in place by the time the response arrives.
     */
    public static EditionInspectDialog show(Context context, OnDialogClickListener listener) {
        EditionInspectDialog dialog = new EditionInspectDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }
}
