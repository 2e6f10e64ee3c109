/*
 * Asks for an invitation code and, when the server accepts it, opens LoginActivity2 and leaves
 * this screen. doWork wires the button to a blank check and then to initCheck. initCheck sends the
 * trimmed code as a GET parameter behind a loading dialog that both callbacks hide.
 */
package com.example.coollearning.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.bean.BeanBeans;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 邀请码：临时版本管理打开时（androidCheck 为 "1"），邀请码经服务器校验通过后进入登录入口
 */
@Route(path = "/main/InvitationCodeActivity")
public class InvitationCodeActivity extends BaseActivity {
    /**
     * Found once in doWork and read again on every tap.
     */
    private EditText editCode;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getInvitationCodeActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation_code;
    }

    @Override
    public void doWork() {
        super.doWork();
        editCode = findViewById(R.id.edit_code);
        findViewById(R.id.text_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means a code of only spaces is rejected like an empty one.
                if (editCode.getText().toString().trim().equals("")) {
                    showToast("请输入邀请码");
                    return;
                }
                initCheck(editCode.getText().toString().trim());
            }
        });
    }

    private void initCheck(String code) {
        showLoadingDialog();
        // The request carries no X-Access-Token header.
        OkHttpUtils.get()
                .url("https://interface.app.example/api/thing/checkInvitationCode")
                .addParams("code", code)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only logs and hides the dialog. The user sees no toast
                        // and may tap again.
                        Log.e("TAG", "邀请码Exception~~~~~~~~    " + e.getMessage());
                        hideLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoadingDialog();
                        BeanBeans bean = JsonUtils.parseObject(response, BeanBeans.class);
                        if (bean.getCode() == 200) {
                            // Login opens first, then backToActivity leaves this screen.
                            LoginActivity2.start();
                            backToActivity();
                        } else {
                            // Any other code, a rejected invitation code included, shows the
                            // server's msg and keeps the screen open for another try.
                            ToastUtils.shortToast(InvitationCodeActivity.this, bean.getMsg());
                        }
                    }
                });
    }
}
