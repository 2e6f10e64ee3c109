/*
 * Returns the installed app's version name as a string; a null name becomes "null", and any lookup
 * failure returns "0".
 */
package com.example.coollearning.tool;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * 已安装的版本名（如 1.1.1），与服务器的版本号比较
 */
public class AppVersion {
    public static String getAppVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return "" + info.versionName;
        } catch (Exception e) {
            return "0";
        }
    }
}
