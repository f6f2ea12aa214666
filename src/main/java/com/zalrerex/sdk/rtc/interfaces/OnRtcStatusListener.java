package com.zalrerex.sdk.rtc.interfaces;

/**
 * rtc连接状态监听
 */
public interface OnRtcStatusListener {
    /**
     * 与rtc服务器的连接已建立
     */
    void onOpen();

    /**
     * 与rtc服务器的连接已关闭
     */
    void onClose();

    /**
     * 连接中断
     */
    void onConnectionInterrupted();

    /**
     * 重连成功
     */
    void onReConnectSuccess();
}
