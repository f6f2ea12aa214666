package com.zalrerex.sdk.config;

import com.zalrerex.sdk.rtc.entity.RtcCtypeInfo;

/**
 * Values the statistics reports send (play stats, quality and socket reports, resource errors).
 */
public class StatisticalConfig {
    // 统计心跳间隔(秒)，初始化数据未给出时为60
    public static int heartbeatInterval = 60;
    // 回放播放统计的上报间隔(毫秒)
    public static long sendDelay = 60 * 1000L;
    public static String host = "";
    public static String cid = "";
    public static String pid = "";
    public static String rid = "";
    public static String xid = "";
    public static String uid = "";
    public static String courseId = "";
    public static String appVersion = "";
    public static String packageName = "";
    public static String statsQuery = "";
    // -1: 未设置，不上报
    public static int ctype = -1;
    public static int smallType = 0;
    public static int modeType = 0;
    // -1: 未设置，不上报
    public static int rtcup = -1;
    public static String rtcWH;
    public static String rtcVideoWH;
    public static String rtcDesktopWH;
    public static RtcCtypeInfo rtcCtypeInfo;
    // 回放当前播放时间，-1表示不是回放
    public static int playbackCurTime = -1;
    public static int sendNum = 0;
    public static int bufferNum = 0;
    public static int bufferAll = 0;
    public static int currentBuffertime = 0;

    /**
     * Puts every per-room value back to its initial value. sendDelay, appVersion and packageName
     * are not per room and stay.
     */
    public static void reset() {
        heartbeatInterval = 60;
        host = "";
        cid = "";
        pid = "";
        rid = "";
        xid = "";
        uid = "";
        courseId = "";
        statsQuery = "";
        ctype = -1;
        smallType = 0;
        modeType = 0;
        rtcup = -1;
        rtcWH = null;
        rtcVideoWH = null;
        rtcDesktopWH = null;
        rtcCtypeInfo = null;
        playbackCurTime = -1;
        sendNum = 0;
        bufferNum = 0;
        bufferAll = 0;
        currentBuffertime = 0;
    }
}
