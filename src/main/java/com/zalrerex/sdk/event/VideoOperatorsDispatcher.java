package com.zalrerex.sdk.event;

/**
 * Video operations of the live room that the room reacts to: camera opened, closed, started,
 * stopped, and desktop share started and stopped.
 */
public interface VideoOperatorsDispatcher {
    void openCamera();

    void closeCamera();

    void cameraVideoStart();

    void cameraVideoStop();

    void startShareDesktop();

    void stopShareDesktop();
}
