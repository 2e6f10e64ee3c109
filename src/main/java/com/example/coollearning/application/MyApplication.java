/*
 * Initialises ARouter when the process starts, before any activity can route through it.
 */
package com.example.coollearning.application;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
    }
}
