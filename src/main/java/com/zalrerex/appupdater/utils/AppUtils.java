/*
 * Reads the installed versionCode of this app's own package from the PackageManager; when the
 * package lookup fails it returns 0 instead.
 */
package com.zalrerex.appupdater.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息工具类
 */
public class AppUtils {

    /**
     * 当前安装的版本号（versionCode）
     */
    public static int getVerCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
