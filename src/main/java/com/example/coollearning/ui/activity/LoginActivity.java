/*
 * Landing screen for an expired session: MakeComplaintsActivity and ModifyNameActivity open it
 * with an explicit Intent that clears the task on a 401 reply. Its only actions are going back and
 * opening phone login.
 */
package com.example.coollearning.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.ysxsoft.common_base.base.BaseActivity;

/**
 * 登录页：登录失效（401）时回到这里，重新用手机号登录
 */
@Route(path = "/main/LoginActivity")
public class LoginActivity extends BaseActivity {

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getLoginActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void doWork() {
        super.doWork();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToActivity();
            }
        });
        // Phone login opens on top without finishing this screen, so this one stays underneath it.
        findViewById(R.id.text_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //手机号登录
                ARouter.getInstance().build(ARouterPath.getLoginPhoneActivity()).navigation();
            }
        });
    }
}
