/*
 * Receives the new on-stage speaker when the speaker changes.
 */
package com.zalrerex.sdk.rtc.interfaces;

import com.zalrerex.sdk.rtc.entity.RtcSpeakerEntity;

/**
 * 主讲人变化监听
 */
public interface OnRtcSpeakerInfoListener {
    void onRtcSpeakerChange(RtcSpeakerEntity entity);
}
