package com.zalrerex.sdk.event;

/**
 * State of the live socket connection.
 */
public interface OnSocketConnectListener {
    void onConnect();

    void onReconnecting();

    void onReconnectFailed();

    void onConnectSuccess();

    void onConnectFailed();
}
