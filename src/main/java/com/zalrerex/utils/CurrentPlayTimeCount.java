/*
 * Counts playback duration in milliseconds and reports the running total through LiveCallBack's
 * onLiveDuration once a second. startCount seeds the total, then after two seconds adds 1000 on
 * each tick of a single-thread scheduler; startCount(5000) reports 6000 at about two seconds and
 * 7000 a second later. stopCount cancels the schedule and resets the total to zero. release also
 * clears the listener and the shared instance, so the next getInstance builds a new one.
 */
package com.zalrerex.utils;

import com.zalrerex.sdk.event.OnLiveDurationListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class CurrentPlayTimeCount {
    private static CurrentPlayTimeCount mCurrentPlayTimeCount;
    private ScheduledExecutorService scheduledPool;
    private ScheduledFuture<?> loadingHandler;
    long totalTime;
    OnLiveDurationListener onLiveDurationListener;
    Object locked = new Object();

    private CurrentPlayTimeCount() {

    }

    public static CurrentPlayTimeCount getInstance() {
        if (mCurrentPlayTimeCount == null) {
            mCurrentPlayTimeCount = new CurrentPlayTimeCount();
        }
        return mCurrentPlayTimeCount;
    }

    public void release() {
        stopCount();
        onLiveDurationListener = null;
        mCurrentPlayTimeCount = null;
    }

    public void startCount(long totalTime) {
        // stopCount sets totalTime to 0, so the new starting value has to be assigned after it.
        stopCount();
        this.totalTime = totalTime;
        Runnable refreshTask = new Runnable() {
            @Override
            public void run() {
                // The increment and the report happen under one lock, so each tick reports the
                // value it produced.
                synchronized (locked) {
                    CurrentPlayTimeCount.this.totalTime += 1000;
                    LiveCallBack.getCallBackInstance().onLiveDuration(CurrentPlayTimeCount.this.totalTime);
                }
            }
        };
        scheduledPool = Executors.newSingleThreadScheduledExecutor();
        loadingHandler = scheduledPool.scheduleAtFixedRate(refreshTask, 2000, 1000,
                TimeUnit.MILLISECONDS);
    }

    public void stopCount() {
        if (loadingHandler != null) {
            // cancel(true) interrupts a tick that is running at that moment.
            loadingHandler.cancel(true);// 停止正在执行的线程
            if (scheduledPool != null) {
                scheduledPool.shutdownNow();
            }
        }
        totalTime = 0L;
        loadingHandler = null;
        scheduledPool = null;
    }
}
