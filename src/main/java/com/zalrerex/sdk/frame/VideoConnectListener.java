package com.zalrerex.sdk.frame;

/**
 * The fragment's listener on the live video's connection.
 */
class VideoConnectListener implements com.zalrerex.sdk.event.VideoConnectListener {
    final MtFragment fragment;

    VideoConnectListener(MtFragment fragment) {
        this.fragment = fragment;
    }
}
