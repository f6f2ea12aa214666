package com.zalrerex.sdk.rtc.interfaces;

/**
 * 上台用户的音量监听（注册于ListenerManager的4120）
 */
public interface OnRtcAudioVolumeListener {
}
