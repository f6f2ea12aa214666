package com.zalrerex.sdk.event;

/**
 * Status changes of the main video (loading, playing, paused, failed ...) with a message.
 */
public interface OnVideoStatusChangeListener {
    void onVideoStatusChange(int status, String msg);
}
