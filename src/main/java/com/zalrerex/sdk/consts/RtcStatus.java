package com.zalrerex.sdk.consts;

/**
 * Whether the current user is on stage in a small-class room, as the statistics report it
 * (-1 there means unknown).
 */
public class RtcStatus {
    public static final int RTC_DOWN = 0;
    public static final int RTC_UP = 1;
}
