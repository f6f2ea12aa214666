package com.zalrerex.sdk.event;

/**
 * Flower listener that also hears when sending a flower failed.
 */
public interface HtDispatchFlowerExtListener extends HtDispatchFlowerListener {
    void onSendFlowerFail(int code, String msg);
}
