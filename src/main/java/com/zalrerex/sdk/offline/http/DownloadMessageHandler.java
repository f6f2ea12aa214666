/*
 * Applies DownloadInfoMode updates, posted as msg.obj, to the DownLoadManager on the Looper given
 * at construction. Each update goes to the observer registered for its id. A completed or failed
 * task is then removed from runningTasks and downloadQueue, and prepareDownloadNextTask is called.
 * Other states only notify, and a null obj is ignored.
 */
package com.zalrerex.sdk.offline.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zalrerex.sdk.http.PlayStatReporter;
import com.zalrerex.sdk.offline.mode.DownloadInfoMode;

/**
 * 下载信息消息处理器
 */
class DownloadMessageHandler extends Handler {
    final DownLoadManager manager;

    DownloadMessageHandler(DownLoadManager downLoadManager, Looper looper) {
        super(looper);
        this.manager = downLoadManager;
    }

    @Override
    public void handleMessage(Message msg) {
        DownloadInfoMode downLoadInfo = (DownloadInfoMode) msg.obj;
        if (downLoadInfo == null) {
            return;
        }
        // For STATUS_ERROR, the stat report is cancelled before the observer hears of the change.
        if(downLoadInfo.state == DownLoadManager.STATUS_ERROR){
            PlayStatReporter.getInstance().cancelReport(downLoadInfo.id);
        }
        //通知观察者，下载信息改变了
        DownLoadManager.DownLoadObserver downLoadObserver = manager.observers.get(downLoadInfo.id);
        if (downLoadObserver != null) {
            downLoadObserver.onDownLoadInfoChange(downLoadInfo);
        }
        // Removal happens before prepareDownloadNextTask, so the queues it reads no longer hold
        // this task; STATUS_ERROR takes the same path in the branch below.
        if (downLoadInfo.state == DownLoadManager.STATUS_COMPLETED) {
            if (manager.runningTasks != null) {
                //移除正在执行任务列表
                manager.runningTasks.remove(downLoadInfo.id);
            }
            if (manager.runningTasks != null) {
                //移除队列列表
                manager.downloadQueue.remove(downLoadInfo);
            }
            //下载完成，准备下载队列中的下一个任务
            manager.prepareDownloadNextTask();
        } else if(downLoadInfo.state == DownLoadManager.STATUS_ERROR){
            if (manager.runningTasks != null) {
                //移除正在执行任务列表
                manager.runningTasks.remove(downLoadInfo.id);
            }
            if (manager.runningTasks != null) {
                //移除队列列表
                manager.downloadQueue.remove(downLoadInfo);
            }
            //因故停止，准备下载队列中的下一个任务
            manager.prepareDownloadNextTask();
        }
    }
}
