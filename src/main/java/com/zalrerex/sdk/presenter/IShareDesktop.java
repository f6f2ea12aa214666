/*
 * Starts desktop-share playback from a pull address, and stops it.
 */
package com.zalrerex.sdk.presenter;

/**
 * 桌面共享视频
 */
public interface IShareDesktop {
    void startShareDesktop(String pullUrl);

    void stopShareDesktop();
}
