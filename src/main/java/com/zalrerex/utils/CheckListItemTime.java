/*
 * Once a second, after a one-second delay, reads the play time from LiveSDK and calls its
 * playTime() when no video is flagged as playing and that time is above zero. startCheck stops any
 * earlier schedule first, so one instance runs at most one schedule, and stopCheck cancels the
 * task and shuts down its single-thread executor. The shared instance comes from
 * InstanceHolder.getInstance.
 */
package com.zalrerex.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class CheckListItemTime {

    private ScheduledExecutorService scheduledPool;
    private ScheduledFuture<?> loadingHandler;
    private static CheckListItemTime mCheckListItemTime;
    Object locked = new Object();
    /**
     * Volatile, because the flag is set by callers and read on the scheduler thread.
     */
    volatile boolean videoPlaying = false;

    public boolean isVideoPlaying() {
        return videoPlaying;
    }

    public void setVideoPlaying(boolean videoPlaying) {
        this.videoPlaying = videoPlaying;
    }

    private CheckListItemTime() {

    }

    public void startCheck() {
        stopCheck();
        Runnable refreshTask = new Runnable() {
            @Override
            public void run() {
                int playTime = LiveSDK.getInstance().getPlayTime();
                if (!videoPlaying && playTime > 0) {
                    LiveSDK.getInstance().playTime();
                }
            }
        };
        scheduledPool = Executors.newSingleThreadScheduledExecutor();
        loadingHandler = scheduledPool.scheduleAtFixedRate(refreshTask, 1000, 1000,
                TimeUnit.MILLISECONDS);
    }

    public void stopCheck() {
        if (loadingHandler != null) {
            // cancel(true) interrupts a pass that is running at that moment.
            loadingHandler.cancel(true);// 停止正在执行的线程
            if (scheduledPool != null) {
                scheduledPool.shutdownNow();
            }
        }
        loadingHandler = null;
        scheduledPool = null;

    }

    public static class InstanceHolder {
        /**
         * Creates the shared instance on the first call and returns that same one afterward.
         */
        public static CheckListItemTime getInstance() {
            if (mCheckListItemTime == null) {
                mCheckListItemTime = new CheckListItemTime();
            }
            return mCheckListItemTime;
        }
    }

}
