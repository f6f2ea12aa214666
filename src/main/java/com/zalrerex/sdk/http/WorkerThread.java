/*
 * Runs the TaskExecutor's message loop; the Handler is built after Looper.prepare so it binds
 * here, then ready is released.
 */
package com.zalrerex.sdk.http;

import android.os.Looper;

class WorkerThread extends Thread {
    final TaskExecutor owner;
    WorkerThread(TaskExecutor owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Looper.prepare();
        owner.workerHandler = new WorkerHandler(this);
        owner.ready.release();
        Looper.loop();
    }
}
