/*
 * Integer codes for video mode events. Values 200 to 203 are mode codes, and 210 and 211 show or
 * hide the camera.
 */
package com.zalrerex.cloudlive.rtclive.consts;

public class VideoModeEventType {
    public static final int CAMERA_HIDE = 211;
    public static final int CAMERA_MODE = 200;
    public static final int CAMERA_SHOW = 210;
    public static final int DESTOP_MODE = 201;
    public static final int RTC_DESTOP_MODE = 203;
    public static final int RTC_MODE = 202;
}
