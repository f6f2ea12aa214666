/*
 * Watches one DownloadManager entry and reports its state to a Handler as Messages. Each onChange
 * queries the entry by downloadId and reads its status. While running it sends what=1 with the
 * percent in arg1. On success it sends what=2 with the local file path, once, guarded by
 * completed. On failure it deletes the partial file and sends what=3 with "failed". The same
 * Handler is passed to super, so change callbacks are delivered on that Handler's thread.
 */
package com.zalrerex.sdk.offline.http.download;

import android.app.DownloadManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;

public class DownloadProgressObserver extends ContentObserver {
    private Handler handler;

    /**
     * 下载任务ID
     */
    private long downloadId;

    private DownloadManager downloadManager;

    /**
     * Set after the first success report, so later onChange calls for the same finished download
     * do not report the path again.
     */
    private boolean completed;

    public DownloadProgressObserver(DownloadManager downloadManager, long downloadId, Handler handler) {
        super(handler);
        this.downloadManager = downloadManager;
        this.downloadId = downloadId;
        this.handler = handler;
        this.completed = false;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        //查询下载状态
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // A missing row or null cursor sends nothing; a non-null cursor is closed on both
        // branches.
        if (cursor != null && cursor.moveToFirst()) {
            //下载状态
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));

            // what defaults to 0, so any status not filled in below, such as pending, paused or a
            // repeated success, still sends a message with what 0.
            Message downloadMsg = new Message();
            switch (status) {
                case DownloadManager.STATUS_FAILED:
                    //获取本地文件地址
                    String uriString = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                    //删除失败文件
                    if (uriString != null) {
                        // COLUMN_LOCAL_URI holds a file URI, so getPath gives the file system path
                        // of the partial file to delete.
                        String failedPath = Uri.parse(uriString).getPath();
                        if (failedPath != null) {
                            File file = new File(failedPath);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    }

                    downloadMsg.what = 3;
                    downloadMsg.obj = "failed";
                    break;

                case DownloadManager.STATUS_SUCCESSFUL:
                    if (!completed) {
                        String localUri = Uri.parse(cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))).getPath();
                        downloadMsg.what = 2;
                        downloadMsg.obj = localUri;

                        completed = true;
                    }
                    break;

                case DownloadManager.STATUS_RUNNING:
                    downloadMsg.what = 1;
                    //下载的文件总字节
                    double total = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    //已经下载的字节数
                    double soFarBytes = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));

                    // Worked example: 512 of 2048 bytes gives (512/2048)*100 = 25; doubles are
                    // used so the ratio is not truncated to 0 before multiplying.
                    downloadMsg.arg1 = (int) ((soFarBytes / total) * 100);

                    Log.d("DownloadProgress", "percent : " + downloadMsg.arg1);
                    break;

                default:

                    break;
            }

            // Sent for every status found, including those that leave what at 0.
            handler.sendMessage(downloadMsg);

            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
    }


}
