package com.zalrerex.sdk.event;

/**
 * Told when an access key could not be exchanged for a token.
 */
public interface OnAccessAuthFailCallback {
    void onFail(String msg);
}
