/*
 * Pairs the two video profiles used in a room: the camera's and the desktop share's; either may be
 * null.
 */
package com.zalrerex.sdk.rtc.entity;

/**
 * rtc视频信息
 */
public class RtcInfo {
    /**
     * 摄像头视频参数
     */
    public VideoProfile videoProfile;
    /**
     * 桌面共享视频参数
     */
    public VideoProfile desktopProfile;

    public RtcInfo(VideoProfile videoProfile, VideoProfile desktopProfile) {
        this.videoProfile = videoProfile;
        this.desktopProfile = desktopProfile;
    }
}
