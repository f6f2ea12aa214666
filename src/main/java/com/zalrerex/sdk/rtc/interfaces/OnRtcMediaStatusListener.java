/*
 * Receives audio and video changes for one on-stage user, plus the room-wide status value that
 * limits everyone's audio and video.
 */
package com.zalrerex.sdk.rtc.interfaces;

import com.zalrerex.sdk.rtc.entity.RtcUserEntity;

/**
 * 上台用户的音视频状态监听
 */
public interface OnRtcMediaStatusListener {
    void onVideoOpen(RtcUserEntity userEntity);

    void onVideoClose(RtcUserEntity userEntity);

    void onAudioOpen(RtcUserEntity userEntity);

    void onAudioClose(RtcUserEntity userEntity);

    /**
     * 全体音视频限制状态变化
     */
    void onGlobalStatus(int globalStatus);
}
