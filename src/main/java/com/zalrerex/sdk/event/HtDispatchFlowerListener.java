package com.zalrerex.sdk.event;

/**
 * Flowers: a flower was sent, how many the user has, and seconds until the next one.
 */
public interface HtDispatchFlowerListener {
    void sendFlowerSuccess(String msg);

    void setFlowerNum(int num);

    void setFlowerLeftTime(int leftTime);
}
