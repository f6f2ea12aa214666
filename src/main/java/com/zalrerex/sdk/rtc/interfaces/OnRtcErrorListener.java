/*
 * Receives an RTC error as a numeric code and a message.
 */
package com.zalrerex.sdk.rtc.interfaces;

/**
 * rtc错误监听（注册于ListenerManager的4099）
 */
public interface OnRtcErrorListener {
    void onRtcError(int code, String msg);
}
