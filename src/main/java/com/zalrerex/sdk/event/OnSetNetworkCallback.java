package com.zalrerex.sdk.event;

/**
 * Result of switching to another network line.
 */
public interface OnSetNetworkCallback {
    void onSwitchSuccess();

    void onSwitchError(String error);
}
