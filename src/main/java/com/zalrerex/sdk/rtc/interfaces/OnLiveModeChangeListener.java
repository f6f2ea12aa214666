/*
 * Told whether video interaction has been switched on or off.
 */
package com.zalrerex.sdk.rtc.interfaces;

/**
 * 视频互动开启/关闭监听
 */
public interface OnLiveModeChangeListener {
    void onLiveModeChange(boolean isOpen);
}
