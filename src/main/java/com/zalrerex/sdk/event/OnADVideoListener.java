package com.zalrerex.sdk.event;

import com.zalrerex.sdk.config.ADConfig;

/**
 * Ad (intro) video of a playback: prepared, counting down, and its status changes.
 */
public interface OnADVideoListener {
    void onADPrepare(ADConfig adConfig);

    void OnADCountDownTime(int time);

    void onADVideoStatusChange(int status, String msg);
}
