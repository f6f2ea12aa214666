/*
 * Opens the system installer for an APK file on disk by sending a view intent typed as an Android
 * package archive. From API 24 the file is passed as a FileProvider content URI with a read grant,
 * so the authority must match a FileProvider the app declares; older versions get a plain file
 * URI.
 */
package com.zalrerex.appupdater.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 *
 * 安装apk工具类
 */
public class ApkInstallUtils {

    /**
     * 安装apk，兼容7.0
     * @param context 上下文
     * @param authority authority
     * @param filePath 文件路径
     */
    public static void installApk(Context context, String authority, String filePath){
        if(context == null){
            return;
        }
        File apkFile = new File(filePath);
        Intent install = new Intent();
        // NEW_TASK lets this start from a non-Activity context such as the Application.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.setAction(Intent.ACTION_VIEW);
        Uri apkFileUri;
        if (Build.VERSION.SDK_INT>=24){
            apkFileUri = FileProvider.getUriForFile(context, authority, apkFile);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }else {
            apkFileUri = Uri.fromFile(apkFile);
        }
        install.setDataAndType(apkFileUri, "application/vnd.android.package-archive");
        context.startActivity(install);
    }
}
