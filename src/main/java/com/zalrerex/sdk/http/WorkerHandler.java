/*
 * Ignores message contents: every message takes one task from the owning TaskExecutor's queue and
 * submits it to its thread pool.
 */
package com.zalrerex.sdk.http;

import android.os.Handler;
import android.os.Message;

class WorkerHandler extends Handler {
    final WorkerThread workerThread;
    WorkerHandler(WorkerThread workerThread) {
        this.workerThread = workerThread;
    }
    @Override
    public void handleMessage(Message msg) {
        Runnable task = workerThread.owner.nextTask();
        workerThread.owner.threadPool.execute(task);
    }
}
