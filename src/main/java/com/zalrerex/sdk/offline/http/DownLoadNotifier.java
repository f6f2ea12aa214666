/*
 * Bridges DownloadTask progress callbacks to the manager: each mode update becomes a main-looper
 * message through DownLoadManager.notifyObserver.
 */
package com.zalrerex.sdk.offline.http;

import com.zalrerex.sdk.offline.mode.DownloadInfoMode;

/**
 * 下载进度监听
 */
class DownLoadNotifier implements DownloadTask.ProgressListener {
    final DownLoadManager manager;

    DownLoadNotifier(DownLoadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onModeUpdated(DownloadInfoMode mode) {
        //通知主线程，更新状态
        manager.notifyObserver(mode);
    }
}
