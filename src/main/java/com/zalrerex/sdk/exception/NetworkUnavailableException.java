package com.zalrerex.sdk.exception;

import java.io.IOException;

/**
 * Thrown by NetworkMonitorInterceptor when a request is made while the device has no network.
 */
public class NetworkUnavailableException extends IOException {
    public NetworkUnavailableException() {
        super("Network unavailable");
    }
}
