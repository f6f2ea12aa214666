/*
 * Opens a downloaded document in another app. previewDocument asks the download manager singleton
 * for the item's status and builds an ACTION_VIEW intent for the file at the item's path.
 * getMIMEType picks the intent's MIME type from the item's extension. On Android 7.0 and later the
 * file is exposed as a FileProvider content Uri with read access granted, and older versions get a
 * plain file Uri. Problems are shown to the user as toasts rather than thrown.
 */
package com.zalrerex.comon_ui.documentdownload;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zalrerex.sdk.documentdownload.bean.DocumentItem;
import com.zalrerex.sdk.documentdownload.manager.DocumentDownloadManager;

import java.io.File;

/**
 * Describe: 预览缓存的文档
 */
public class PreviewDocumentUtil {
    /**
     * 根据文件后缀名获得对应的MIME类型。
     *
     * @param ext 文件后缀名
     */
    private static String getMIMEType(String ext) {
        // Matching is exact and case-sensitive, so an unlisted extension or one in upper case such
        // as "PDF" keeps the wildcard type, and any viewer app may offer to open it.
        String type = "*/*";
        switch (ext) {
            case "pdf":
                type = "application/pdf";
                break;
            case "xls":
            case "xlsx":
                type = "application/vnd.ms-excel";
                break;
            case "ppt":
            case "pptx":
                type = "application/vnd.ms-powerpoint";
                break;
            case "doc":
            case "docx":
                type = "application/msword";
                break;
            case "txt":
                type = "text/plain";
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * A null item returns silently, while a null context only suppresses the toasts, because the
     * status check runs before the context check.
     */
    public static void previewDocument(Context context, DocumentItem item) {
        if(item == null){
            return;
        }

        // -3 表示已下载完成
        if(DocumentDownloadManager.getInstance().getStatus(item) != -3){
            if (context != null) {
                Toast.makeText(context, "请先下载课件", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (context == null) {
            return;
        }

        File file = new File(item.path);
        Intent intent = new Intent();
        // NEW_TASK is required because the context passed in may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //android 7.0因安全问题对隐式调用做了限制，需要改用FileProvider生成Uri
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
            // Without this grant the receiving app could not read through the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        String type = getMIMEType(item.getExt());
        intent.setDataAndType(uri, type);
        try {
            // Any exception is caught here, typically ActivityNotFoundException when no installed
            // app handles the type, and it becomes a toast.
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "没有找到打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
