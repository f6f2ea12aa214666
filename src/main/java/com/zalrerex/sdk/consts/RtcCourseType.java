package com.zalrerex.sdk.consts;

/**
 * Course type (ctype) values the SDK sets itself. The server's own ctypes come with the init
 * data (RtcCtypeInfo).
 */
public class RtcCourseType {
    /**
     * Mixed small class (mode type 6) whose user has not applied or is not on stage.
     */
    public static final int MIX_SMALL_NOT_APPLY = 100;
}
