/*
 * Callback that tells, with the server's message, that the live has not started.
 */
package com.zalrerex.media.player.interfaces;

/**
 * 直播未开始：验证服务器答107时告知
 */
public interface OnLiveNotFoundListener {
    void OnLiveNotFound(String msg);
}
