/*
 * Decides where a session goes. With a stored Token it forwards to the main screen or to label
 * selection and closes itself; otherwise it waits for the phone-login tap. onRestart closes it
 * once a Token exists, so coming back after a successful login does not leave the user here.
 */
package com.example.coollearning.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.example.coollearning.utils.SPUtils;
import com.ysxsoft.common_base.base.BaseActivity;

/**
 * 登录入口：启动页与退出登录落在这里。已有登录信息时直接进入首页（未选标签时进选择标签），
 * 否则去手机号登录；登录成功回到这里时关闭自己
 */
@Route(path = "/main/LoginActivity2")
public class LoginActivity2 extends BaseActivity {

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getLoginActivity2()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login2;
    }

    @Override
    public void doWork() {
        super.doWork();
        // SPUtils.get is given "" as its default, so a missing key still yields a string to
        // compare. Example: Token "abc" with islogin "N" opens SelectLabelActivity, while islogin
        // "Y" opens the main screen with pos 1.
        if (!SPUtils.get(this, "Token", "").toString().equals("")) {
            if (SPUtils.get(this, "islogin", "").toString().equals("Y")) {
                ARouter.getInstance().build(ARouterPath.getMainActivity()).withInt("pos", 1).navigation();
            } else {
                ARouter.getInstance().build(ARouterPath.getSelectLabelActivity()).navigation();
            }
            // Returning here skips wiring the login button, since this screen is being closed.
            backToActivity();
            return;
        }
        findViewById(R.id.text_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //手机号登录
                ARouter.getInstance().build(ARouterPath.getLoginPhoneActivity()).navigation();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 登录成功后从首页返回，不再停在登录入口
        if (!SPUtils.get(this, "Token", "").toString().equals("")) {
            finish();
        }
    }
}
