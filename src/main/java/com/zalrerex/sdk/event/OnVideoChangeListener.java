package com.zalrerex.sdk.event;

/**
 * Video mode of the room: camera (0) or desktop share (1) starts or stops, the camera is shown
 * or hidden, and the mode changes.
 */
public interface OnVideoChangeListener {
    void onVideoStart(int videoMode);

    void onVideoStop(int videoMode);

    void onCameraShow();

    void onCameraHide();

    /**
         * The mode is about to change from lastMode to newMode.
         */
    void onVideoModeChanging(int lastMode, int newMode);

    /**
         * The change announced by onVideoModeChanging is done.
         */
    void onVideoModeChanged();
}
