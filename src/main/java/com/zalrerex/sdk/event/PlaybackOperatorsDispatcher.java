package com.zalrerex.sdk.event;

/**
 * Init result of a playback, reported by the playback manager to the playback presenter.
 */
public interface PlaybackOperatorsDispatcher {
    void onInitSuccess();

    void onInitFail(int code, String msg);
}
