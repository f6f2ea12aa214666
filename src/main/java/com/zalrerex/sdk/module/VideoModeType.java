package com.zalrerex.sdk.module;

/**
 * 视频的模式类型
 */

public class VideoModeType {
    /**
     * 摄像头模式
     */
    public static final int CAMERA_MODE = 0;

    /**
     * 桌面模式
     */
    public static final int DESKTOP_MODE = 1;
    /**
     * RTC连麦模式
     */
    public static final int RTC_MODE = 2;

    /**
     * RTC连麦桌面共享模式
     */
    public static final int RTC_DESKTOP_MODE = 3;
}
