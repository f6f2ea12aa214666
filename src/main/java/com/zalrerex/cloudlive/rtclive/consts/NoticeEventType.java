/*
 * Integer codes 1100 to 1102 for broadcast, notice and roll events.
 */
package com.zalrerex.cloudlive.rtclive.consts;

public class NoticeEventType {
    public static final int BROADCAST = 1100;
    public static final int NOTICE = 1101;
    public static final int ROLL = 1102;
}
