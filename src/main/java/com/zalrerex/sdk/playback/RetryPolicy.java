package com.zalrerex.sdk.playback;

import com.zalrerex.sdk.presenter.VideoViewPresenterImpl;
import com.zalrerex.utils.HandlerUtil;

/**
 * What the room does when its video fails to load: while shouldRetry() allows it, performRetry()
 * schedules one more attempt (a subclass picks the next address) on the main thread after a
 * short delay. cancelRetry() drops a scheduled attempt, reset() starts counting attempts anew and
 * cancel() does both.
 */
public abstract class RetryPolicy {
    public static final long RETRY_DELAY_MILLIS = 1000;

    protected final VideoViewPresenterImpl videoPresenter;
    protected int retryCount = 0;
    private Runnable pendingRetry;

    protected RetryPolicy(VideoViewPresenterImpl videoPresenter) {
        this.videoPresenter = videoPresenter;
    }

    /**
     * How many attempts are allowed after a failure.
     */
    protected abstract int getMaxRetries();

    /**
     * Plays the video again from the next address.
     */
    protected abstract void retry();

    public synchronized boolean shouldRetry() {
        return videoPresenter != null && retryCount < getMaxRetries();
    }

    public synchronized void performRetry() {
        cancelRetry();
        retryCount++;
        pendingRetry = new Runnable() {
            @Override
            public void run() {
                synchronized (RetryPolicy.this) {
                    if (pendingRetry != this) {
                        return;
                    }
                    pendingRetry = null;
                }
                retry();
            }
        };
        HandlerUtil.postDelayed(pendingRetry, RETRY_DELAY_MILLIS);
    }

    public synchronized void cancelRetry() {
        if (pendingRetry != null) {
            HandlerUtil.removeCallbacks(pendingRetry);
            pendingRetry = null;
        }
    }

    public synchronized void reset() {
        retryCount = 0;
    }

    public synchronized void cancel() {
        cancelRetry();
        reset();
    }
}
