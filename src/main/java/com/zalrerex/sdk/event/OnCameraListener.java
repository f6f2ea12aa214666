package com.zalrerex.sdk.event;

/**
 * Camera switch listener (VideoViewPresenterImpl.setOnCameraListener accepts it).
 */
public interface OnCameraListener {
}
