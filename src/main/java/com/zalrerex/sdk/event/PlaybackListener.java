package com.zalrerex.sdk.event;

/**
 * Result of loading a playback.
 */
public interface PlaybackListener {
    void initSuccess();

    void onInitFail(String msg);
}
