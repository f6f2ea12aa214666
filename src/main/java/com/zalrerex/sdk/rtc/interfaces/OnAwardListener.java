/*
 * Receives each trophy award that has been parsed into an AwardEntity.
 */
package com.zalrerex.sdk.rtc.interfaces;

import com.zalrerex.sdk.rtc.entity.AwardEntity;

/**
 * 奖杯奖励监听
 */
public interface OnAwardListener {
    void receiveAward(AwardEntity awardEntity);
}
