/*
 * Shows the welcome layout, then after 1500 ms on the main thread starts LoginActivity2 and leaves
 * this page. The pending step is cancelled if the page is destroyed first.
 */
package com.example.coollearning.ui.activity;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.coollearning.R;
import com.example.coollearning.application.ARouterPath;
import com.ysxsoft.common_base.base.BaseActivity;

/**
 * 欢迎页：看过引导（guide 为 "1"）的用户启动时停留片刻，再进入登录入口
 */
@Route(path = "/main/WelcomeActivity")
public class WelcomeActivity extends BaseActivity {
    /**
     * The handler is tied to the main looper, so next runs on the UI thread, where starting a
     * route and finishing are done.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            LoginActivity2.start();
            // The login page is started before this page is left, so the user lands on it.
            backToActivity();
        }
    };

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getWelcomeActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void doWork() {
        super.doWork();
        handler.postDelayed(next, 1500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callback stops a pending launch if the page closes inside the delay, for
        // example when the user backs out after one second.
        handler.removeCallbacks(next);
    }
}
