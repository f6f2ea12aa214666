/*
 * Receives a volume report for a user on stage.
 */
package com.zalrerex.sdk.rtc.interfaces;

import com.zalrerex.sdk.rtc.entity.AudioVolumeEntity;

/**
 * 上台用户的音量监听（注册于ListenerManager的4120）
 */
public interface OnRtcAudioVolumeListener {
    void onAudioVolume(AudioVolumeEntity audioVolumeEntity);
}
