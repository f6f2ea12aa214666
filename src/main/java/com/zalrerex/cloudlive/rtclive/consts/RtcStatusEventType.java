/*
 * Integer codes for RTC session status events. Each value from 10 to 20 is used exactly once. The
 * constants are listed by name, not by value, so check the whole list before adding a code.
 */
package com.zalrerex.cloudlive.rtclive.consts;

public class RtcStatusEventType {
    public static final int RTC_ALLOW = 13;
    public static final int RTC_APPLYING = 12;
    public static final int RTC_CANCLE = 16;
    public static final int RTC_CLOSE = 11;
    public static final int RTC_DOWN = 15;
    public static final int RTC_INVITE = 17;
    public static final int RTC_INVITE_CANCEL = 19;
    public static final int RTC_KICK = 14;
    public static final int RTC_OPEN = 10;
    public static final int RTC_REJECT_APPLY = 18;
    public static final int RTC_SPEAKER_INFO = 20;
}
