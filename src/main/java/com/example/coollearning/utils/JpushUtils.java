/*
 * Binds or unbinds this device's push alias in JPush; both calls use one context and one fixed
 * sequence number.
 */
package com.example.coollearning.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送别名：登录后以 userId 设别名，退出登录时删除
 */
public class JpushUtils {
    private static final int SEQUENCE = 1;
    private final Context context;
    private final String alias;

    public JpushUtils(Context context, String alias) {
        // The application context is kept, so an Activity passed in is not held.
        this.context = context.getApplicationContext();
        this.alias = alias;
    }

    public void setAlias() {
        JPushInterface.setAlias(context, SEQUENCE, alias);
    }

    public void deleteAlias() {
        JPushInterface.deleteAlias(context, SEQUENCE);
    }
}
