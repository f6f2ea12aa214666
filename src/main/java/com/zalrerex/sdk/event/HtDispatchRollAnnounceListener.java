/*
 * Single-method callback handed a RollEntity for the rolling announcement.
 */
package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.RollEntity;

/**
 * The rolling announcement.
 */
public interface HtDispatchRollAnnounceListener {
    void receiveRollAnnounce(RollEntity rollEntity);
}
