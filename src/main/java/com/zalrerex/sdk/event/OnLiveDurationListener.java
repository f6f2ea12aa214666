package com.zalrerex.sdk.event;

/**
 * How long the live has been playing, in milliseconds.
 */
public interface OnLiveDurationListener {
    void onLiveDuration(long duration);
}
