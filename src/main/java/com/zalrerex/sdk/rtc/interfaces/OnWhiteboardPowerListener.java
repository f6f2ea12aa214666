/*
 * Told when the current user's whiteboard drawing permission changes.
 */
package com.zalrerex.sdk.rtc.interfaces;

/**
 * 白板画笔权限变化监听（注册于ListenerManager的4101）
 */
public interface OnWhiteboardPowerListener {
    void onWhiteboardPowerChange(boolean drawPower);
}
