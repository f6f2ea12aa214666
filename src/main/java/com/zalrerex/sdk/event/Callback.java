package com.zalrerex.sdk.event;

/**
 * Result of an asynchronous SDK call: success with its result, or failed with a message.
 */
public interface Callback<T> {
    void success(T result);

    void failed(String msg);
}
