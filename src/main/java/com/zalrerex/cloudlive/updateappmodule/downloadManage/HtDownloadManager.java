/*
 * Runs an APK download through the platform DownloadManager as a process-wide singleton and
 * reports progress, success and failure to one listener. startDownload enqueues the request and
 * remembers its id. It then registers a DownloadProgressObserver on the downloads content provider
 * and hands it the nested handler, which turns the observer's messages into listener calls. The
 * context and listener are static so the static handler class can reach them, which means every
 * caller shares them. cancel removes the remembered download.
 */
package com.zalrerex.cloudlive.updateappmodule.downloadManage;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.zalrerex.sdk.offline.http.download.DownloadProgressObserver;

public class HtDownloadManager{
    static Context appContext;
    static DownloadListener downloadListener;
    private DownloadManager downloadManager;
    /**
     * Stays -1 until a download is enqueued, so a cancel before the first startDownload removes
     * nothing.
     */
    private long downloadId = -1;
    private static HtDownloadManager instance;
    /**
     * Read only when startDownload builds the request, so setFileName must be called before it for
     * a new name to apply.
     */
    private String fileName = "CloudLive.apk";
    private String downloadsUri = "content://downloads/";
    private DownloadProgressObserver progressObserver;
    /**
     * Created along with the singleton, so the no-argument Handler binds to the Looper of the
     * thread that first calls getInstance.
     */
    private final HtDownloadManager.DownloadHandle handler = new HtDownloadManager.DownloadHandle();
    private HtDownloadManager(Context context){
        appContext = context;
    }
    /**
     * Only the context from the first call is stored; contexts passed on later calls are ignored.
     */
    public static HtDownloadManager getInstance(Context context){
       if (instance == null){
           synchronized (HtDownloadManager.class){
               if(instance == null){
                   instance = new HtDownloadManager(context);
               }
           }
       }
       return instance;
    }
    public void cancel(){
        if(downloadManager == null){
            // Fetched here as well because cancel may run before any startDownload has set the
            // manager.
            downloadManager = (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        if(downloadId > 0){
            downloadManager.remove(downloadId);
        }
    }
    public void startDownload(Uri url){
        DownloadManager.Request request = new DownloadManager.Request(url);
        //设置允许使用的网络类型，这里只允许wifi
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setMimeType("application/vnd.android.package-archive");
        downloadManager = (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = downloadManager.enqueue(request);
        // A repeated startDownload unregisters the previous observer first, so only the newest
        // download id is watched.
        if(progressObserver != null){
            appContext.getContentResolver().unregisterContentObserver(progressObserver);
        }
        progressObserver = new DownloadProgressObserver(downloadManager,downloadId,handler);
        // Passing true also notifies the observer for changes under child URIs of this base URI.
        appContext.getContentResolver().registerContentObserver(Uri.parse(downloadsUri),
                true,progressObserver);
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        HtDownloadManager.downloadListener = downloadListener;
    }
    public void setFileName(String fileName){
        this.fileName = fileName;
    }
    public static class DownloadHandle extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1: 下载中, 2: 下载成功, 3: 下载失败
            switch (msg.what){
                case 1:
                    Log.d("sam", "downloading");
                    if(downloadListener!=null){
                        downloadListener.onProgress(msg.arg1);
                    }
                    break;
                case 2:
                    if(downloadListener!=null){
                        downloadListener.onSuccess((String)msg.obj);
                    }
                    break;
                case 3:
                    if(downloadListener!=null){
                        downloadListener.onFailure((String)msg.obj);
                    }
                    // The toast appears on failure even when no listener is set.
                    Toast.makeText(appContext,"failed",Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
}
