/*
 * Body of the thread started by AndroidDownloadHelper's constructor: it prepares a Looper, stores
 * a DownloadHandler bound to it in owner.handler, then loops.
 */
package com.zalrerex.sdk.offline.http;

import android.os.Looper;

class LooperThread implements Runnable {
    final AndroidDownloadHelper owner;

    LooperThread(AndroidDownloadHelper androidDownloadHelper) {
        this.owner = androidDownloadHelper;
    }

    @Override
    public void run() {
        //初始化子线程的Looper
        Looper.prepare();
        owner.handler = new AndroidDownloadHelper.DownloadHandler();

        Looper.loop();
    }
}
