/*
 * Shows the account's current phone number, passed in as the "oldPhone" route extra, and offers a
 * change of number. start builds the route with that extra, doWork injects it before using it, and
 * a tap on the phone row goes to VerificationPhoneActivity with the same number.
 */
package com.example.coollearning.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.ysxsoft.common_base.base.BaseActivity;

/**
 * 账号设置：显示当前手机号，更换手机号先验证原手机号
 */
@Route(path = "/main/AccountSetUpActivity")
public class AccountSetUpActivity extends BaseActivity {
    @Autowired
    String oldPhone;

    public static void start(String oldPhone) {
        ARouter.getInstance().build(ARouterPath.getAccountSetUpActivity())
                .withString("oldPhone", oldPhone)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_set_up;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Injection must run before oldPhone is read below; otherwise the field is still null and
        // the text stays empty.
        ARouter.getInstance().inject(this);
        ((TextView) findViewById(R.id.text_phone)).setText(oldPhone == null ? "" : oldPhone);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToActivity();
            }
        });
        findViewById(R.id.line_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The verification screen gets the current number, and this screen then calls
                // backToActivity, so this screen is not the one the user comes back to.
                VerificationPhoneActivity.start(oldPhone);
                backToActivity();
            }
        });
    }
}
