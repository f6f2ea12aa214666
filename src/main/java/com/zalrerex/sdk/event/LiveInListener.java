package com.zalrerex.sdk.event;

/**
 * Life cycle of a live room as the app sees it: launched (init done), live started and stopped,
 * init failed, and the user kicked or forced out. The remaining callbacks are optional.
 */
public interface LiveInListener {
    void onLaunch();

    void onLiveStart();

    void onLiveStop();

    void memberKick();

    void memberForceout();

    default void onInitFail(String msg) {
    }

    default void onConnectNetFail() {
    }

    default void onVideoStart() {
    }

    default void onVideoStop() {
    }
}
