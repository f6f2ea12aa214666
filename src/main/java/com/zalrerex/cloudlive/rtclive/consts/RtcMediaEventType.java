/*
 * Integer codes 100 to 103 for audio, video, drawing and global audio-video status events.
 */
package com.zalrerex.cloudlive.rtclive.consts;

public class RtcMediaEventType {
    public static final int GLOBAL_AUDIO_VIDEO_STATUS = 103;
    public static final int LIVE_DRAW = 102;
    public static final int RTC_AUDIO_ENABLE = 100;
    public static final int RTC_VIDEO_ENABLE = 101;
}
