/*
 * Wraps the Android DownloadManager service behind a lazily created singleton. The constructor
 * starts a LooperThread, which builds the DownloadHandler on its own thread. Each enqueue builds a
 * Wi-Fi-only request with no notification and enqueues it. It then registers a
 * DownloadProgressObserver on the downloads content URI and hands it that handler. The handler
 * turns message codes into calls on one static DownloadCallback, and the observers stay registered
 * until release() unregisters them all.
 */
package com.zalrerex.sdk.offline.http;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zalrerex.sdk.offline.http.download.DownloadProgressObserver;

import java.util.ArrayList;
import java.util.List;

public class AndroidDownloadHelper{
    private static AndroidDownloadHelper instance;
    private DownloadManager downloadManager;
    /**
     * -1 until the first enqueue, and each enqueue overwrites it, so cancelDownload only removes
     * the most recent download and does nothing before one exists.
     */
    private long downloadId = -1;
    private String fileName = "CloudLive.apk";
    /**
     * Static so the static DownloadHandler can reach it; setCallback replaces it for every later
     * message, and while it is null the handler drops messages.
     */
    private static DownloadCallback callback;
    private static Context appContext;
    private String contentUriBase = "content://downloads/";
    /**
     * Guarded by synchronizing on the list itself in enqueueUri and release; it gains one observer
     * per enqueue.
     */
    private final List<DownloadProgressObserver> progressObservers = new ArrayList<>();
    /**
     * Assigned on the LooperThread, not in the constructor, so it stays null until that thread has
     * prepared its Looper.
     */
    DownloadHandler handler;//子线程的looper接收消息

    /**
     * Created with the no-argument constructor on the LooperThread, so it binds to that thread's
     * Looper. Codes: 1 = progress in arg1, 2 = success with the file path in obj, 3 = failure text
     * in obj; other codes are ignored.
     */
    public static class DownloadHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 2:
                    if(callback != null){
                        callback.onSuccess((String) msg.obj);
                    }
                    break;
                case 3:
                    if(callback != null){
                        callback.onFailure((String) msg.obj);
                    }
                    break;
                case 1:
                    Log.d("jdoe", "downloading");
                    if(callback != null){
                        callback.onProgress(msg.arg1);
                    }
                    break;
            }
        }
    }

    /**
     * 下载回调，查询下载成功和下载失败，保存成功文件的路径和失败信息
     */
    public interface DownloadCallback{
        public void onSuccess(String filePath);
        public void onProgress(int progress);
        public void onFailure(String failInfo);
    }

    /**
     * appContext is static and the constructor runs once, so the context from the first
     * getInstance call is the one every later call uses.
     */
    private AndroidDownloadHelper(Context context) {
        this.appContext = context;
        new Thread(new LooperThread(this)).start();
    }

    /**
     * Double-checked locking creates the instance once; the context argument is ignored after the
     * first call.
     */
    public static AndroidDownloadHelper getInstance(Context context){
        if(instance == null){
            synchronized(AndroidDownloadHelper.class){
                if(instance == null){
                    instance = new AndroidDownloadHelper(context);
                }
            }
        }
        return instance;
    }

    public String getFileName() {
        return fileName;
    }

    public void setCallback(DownloadCallback callback){
        AndroidDownloadHelper.callback = callback;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * 初始化DownloadManager和目标目录，加入下载队列
     */
    public void enqueueUri(String ex, String fileName, Uri uri){
        // The ex argument is the directory type passed to setDestinationInExternalPublicDir and
        // fileName is the name under it; the MIME type is always the APK type.
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // 设置允许使用的网络类型，这里只允许wifi
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        // 下载时，通知栏不显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        // 设置下载目标目录
        request.setDestinationInExternalPublicDir(ex, fileName);
        request.setMimeType("application/vnd.android.package-archive");
        downloadManager = (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = downloadManager.enqueue(request);
        // Each enqueue adds a new observer tied to this downloadId, and earlier observers stay
        // registered until release.
        DownloadProgressObserver observer = new DownloadProgressObserver(downloadManager, downloadId, handler);
        synchronized (progressObservers) {
            progressObservers.add(observer);
        }
        // notifyForDescendants is true, so a change to any row under the downloads URI reaches
        // this observer, not only the row for this id.
        appContext.getContentResolver().registerContentObserver(Uri.parse(contentUriBase), true, observer);
    }

    /**
     * 开启下载
     */
    public void enqueueUrl(String ex, String fileName, String url){
        Uri uri = Uri.parse(url);
        enqueueUri(ex, fileName, uri);
    }

    /**
     * 取消下载
     */
    public void cancelDownload(){
        if(downloadManager == null){
            downloadManager = (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);;
        }
        if(downloadId > 0){
            downloadManager.remove(downloadId);
        }
    }

    /**
     * 下载content provider 提供的资源
     */
    public void downloadFromContentUri(String contentUri){
        // Uses contentUriBase as the directory argument and the current fileName, which
        // setFileName may have changed from the default.
        enqueueUri(contentUriBase, fileName, Uri.parse(contentUri));
    }

    /**
     * Unregisters every observer added by enqueueUri and empties the list; the looper thread keeps
     * running.
     */
    public void release() {
        synchronized (progressObservers) {
            for (DownloadProgressObserver observer : progressObservers) {
                appContext.getContentResolver().unregisterContentObserver(observer);
            }
            progressObservers.clear();
        }
    }
}
