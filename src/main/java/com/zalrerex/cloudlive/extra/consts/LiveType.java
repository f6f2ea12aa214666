/*
 * Integer codes for the live type set when creating a video service: room live, room playback or
 * on-demand course.
 */
package com.zalrerex.cloudlive.extra.consts;

/**
 * 创建视频服务时，设置直播类型
 */
public class LiveType {
    public static final int ROOM_LIVE = 4; //房间直播
    public static final int ROOM_PLAYBACK = 5; //房间回放
    public static final int COURSE = 9;//点播
}
