package com.zalrerex.sdk.event;

/**
 * Current play position of a playback, in seconds.
 */
public interface OnUpdatePlayTimeListener {
    void onUpdatePlayTime(int playTime);
}
