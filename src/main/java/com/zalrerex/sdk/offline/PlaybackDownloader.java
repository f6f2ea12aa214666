/*
 * Acts as a process-wide front for one PreDownLoad that manages playback download tasks, observers
 * and settings, and looks up cached thumbnails through PlaybackCache. init must run first. Until
 * it does, and after destroy, task methods do nothing, getters return null, appendDownloadTask
 * reports failure to its listener and the thumbnail methods return null. init also initializes
 * HttpRequests and points the cache root at the app's files directory.
 */
package com.zalrerex.sdk.offline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.zalrerex.sdk.http.HttpRequests;
import com.zalrerex.sdk.offline.http.DownLoadManager;
import com.zalrerex.sdk.offline.http.PreDownLoad;
import com.zalrerex.sdk.offline.mode.DownloadInfoMode;

import java.io.File;
import java.util.List;

public class PlaybackDownloader {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile PlaybackDownloader instance;
    private PreDownLoad preDownLoad;
    private volatile boolean inited = false;
    /**
     * Application context, held for the singleton's lifetime and passed to PlaybackCache for
     * thumbnail lookups. It is null until init and after destroy.
     */
    private Context context;

    public static PlaybackDownloader getInstance() {
        if (instance == null) {
            synchronized (PlaybackDownloader.class) {
                if (instance == null) {
                    instance = new PlaybackDownloader();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        if (context == null) return;
        if (inited) return;

        this.context = context.getApplicationContext();
        HttpRequests.init(this.context);
        if (preDownLoad == null) {
            preDownLoad = new PreDownLoad(context);
        }
        inited = true;

        // Falls back to internal storage when external storage is unavailable. The root becomes
        // the files directory plus the package name, replacing any root set earlier.
        File externalFilesDir = context.getExternalFilesDir(null);
        if (externalFilesDir == null) externalFilesDir = context.getFilesDir();

        String primaryStorageDir = externalFilesDir.getPath();
        setRootFolder(primaryStorageDir + "/" + context.getPackageName());
    }

    public boolean isInited() {
        return inited;
    }

    public void destroy() {
        if (context != null) {
            if (preDownLoad != null) {
                preDownLoad.destroy();
                preDownLoad = null;
            }
            context = null;
        }
        // inited is always reset, so init can run again and build a fresh PreDownLoad.
        inited = false;
    }

    /**
     * 重置缓存保存的跟路径
     */
    public void setRootFolder(String folder) {
        // Ignored before init, and init sets the root itself, so a custom root has to be set after
        // init.
        if (preDownLoad == null) return;
        preDownLoad.setRootFolder(folder);
    }

    /**
     * 添加回放下载任务
     */
    public void appendDownloadTask(String id, String name, String imgName, String playbackUrl, PreDownLoad.OnappendDownloadListener onappendDownloadListener) {
        if (preDownLoad == null) {
            // Failure code -10000 is the only sign here of a missing init, and the listener must
            // not be null.
            onappendDownloadListener.fail(-10000, "未初始化");
            return;
        }
        preDownLoad.appendDownloadTask(id, name, imgName, playbackUrl, onappendDownloadListener);
    }

    public void startDownload(String id) {
        if (preDownLoad == null) return;
        preDownLoad.startDownload(id);
    }

    public void startAllDownLoad() {
        if (preDownLoad == null) return;
        preDownLoad.startAllDownload();
    }

    public void pauseDownload(String id) {
        if (preDownLoad == null) return;
        preDownLoad.pauseDownload(id);
    }

    public void pauseAllDownload() {
        if (preDownLoad == null) return;
        preDownLoad.pauseAllDownload();
    }

    public boolean containsID(String id) {
        // Returns false for an empty id, before init, or when PreDownLoad has no id list.
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        List<String> idList = getPlaybackIdList();
        if (idList == null) {
            return false;
        } else {
            return idList.contains(id);
        }
    }

    /**
     * 删除下载
     *
     * @param id id
     */
    public void deleteDownload(String id) {
        if (preDownLoad == null) return;
        preDownLoad.deleteDownload(id);
    }

    private void removeAllTasks() {
        if (preDownLoad == null) return;
        preDownLoad.removeAllTask();
    }

    /**
     * 获取下载记录information
     */
    public List<DownloadInfoMode> getDownloadList() {
        if (preDownLoad == null) return null;
        return preDownLoad.getDownloadList();
    }

    /**
     * 根据房间itemId获取下载记录information
     */
    public DownloadInfoMode getDownLoadInfo(String id) {
        if (preDownLoad == null) return null;
        return preDownLoad.getDownLoadInfo(id);
    }

    public List<String> getPlaybackIdList() {
        if (preDownLoad == null) return null;
        return preDownLoad.getPlaybackIdList();
    }

    /**
     * 获取缓存本地缩略图
     */
    public Bitmap getThumbnailImage(String folder, String url) {
        if (!inited) return null;
        Bitmap image = null;
        // Goes through the full PlaybackCache lookup, including the http/https swap and
        // checkLocalFile, so a missing non-mp4 thumbnail also triggers a re-download request.
        // decodeFile gives null for undecodable files.
        File file = PlaybackCache.getCachedFile(context, url, folder);
        if (file != null && file.exists()) {
            image = BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        return image;
    }

    /**
     * 获取缓存本地缩略图
     *
     * @return 如果图片不存在，返回空字符串
     */
    public String getThumbnailPath(String folder, String url) {
        if (!inited) return null;
        // Only the new and old schemes are checked, with no scheme swap and no re-download. The
        // result is empty when nothing exists, but null before init.
        File file = PlaybackCache.getSaveFile(url, folder);
        String result = "";
        if (file == null || !file.exists()) {
            file = PlaybackCache.getOldSaveFile(url, folder);
        }

        if (file != null && file.exists()) {
            result = file.getAbsolutePath();
        }
        return result;
    }

    /**
     * 添加下载状态观察者
     *
     * @param itemId
     * @param observer
     */
    public void addDownLoadObserver(String itemId, DownLoadManager.DownLoadObserver observer) {
        if (preDownLoad == null) return;
        preDownLoad.addDownLoadObserver(itemId, observer);
    }

    /**
     * 移除根据回放itemId移除观察者
     *
     * @param itemId 回放Id
     */
    public void removeObserver(String itemId) {
        if (preDownLoad == null) return;
        preDownLoad.removeObserver(itemId);
    }

    public void removeAllObserver() {
        if (preDownLoad == null) return;
        preDownLoad.removeAllObserver();
    }

    /**
     * 设置连接超时时间
     */
    public void seConnectTimeOut(int millsSecond) {
        if (preDownLoad == null) return;
        preDownLoad.setConnectTimeOut(millsSecond);
    }

    /**
     * 设置下载线程数
     */
    public void setDownLoadThreadSize(int size) {
        if (preDownLoad == null) return;
        // size is handed to PreDownLoad.initDownLoadThread unchecked, so zero or negative values
        // reach it unchanged.
        preDownLoad.initDownLoadThread(size);
    }

    /**
     * 下载回调Code
     */
    public static class Callback_Code {
        /**
         * 内存不足code
         */
        public static final int OutMemory_Code = 2;
        /**
         * io异常code
         */
        public static final int IOException_Code = 3;
    }

    /**
     * 下载状态
     */
    public static class Status {
        /**
         * 未开始下载
         */
        public static final int STATE_UNDOWNLOAD = 0;
        /**
         * 下载中
         */
        public static final int STATE_DOWNLOADING = 1;
        /**
         * 暂停
         */
        public static final int STATE_PAUSEDOWNLOAD = 2;
        /**
         * 等待
         */
        public static final int STATE_WAITINGDOWNLOAD = 3;
        /**
         * 下载失败
         */
        public static final int STATE_DOWNLOADFAILED = 4;
        /**
         * 下载成功
         */
        public static final int STATE_DOWNLOADED = 5;
    }
}
