/*
 * Carries one live-room status change: one of seven int constants, checked through the Status
 * IntDef, plus an optional payload object. The one-argument constructor leaves the payload null,
 * and nothing changes after construction.
 */
package com.zalrerex.cloudlive.newclassiclive.live.event;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 直播间直播状态事件
 */
public class LiveStatusEvent {
    /** 加载中 */
    public static final int LOADING = 0;
    /** 等待 */
    public static final int WAIT = 1;
    /** 直播开始 */
    public static final int START = 2;
    /** 直播结束 */
    public static final int STOP = 3;
    /** 初始化失败失败 */
    public static final int INIT_FAILED = 4;

    /** 被强制下线 */
    public static final int MEMBER_FORCEOUT = 5;
    /** 被踢出房间 */
    public static final int MEMBER_KICK = 6;

    /**
     * With SOURCE retention the annotation only guides lint and is gone at runtime, so any int can
     * still reach the constructor.
     */
    @IntDef({LOADING, WAIT, START, STOP, INIT_FAILED, MEMBER_FORCEOUT, MEMBER_KICK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {}

    private int currentStatus;
    private Object data;

    public LiveStatusEvent(@Status int currentStatus) {
        this(currentStatus, null);
    }

    public LiveStatusEvent(@Status int currentStatus, Object data) {
        this.currentStatus = currentStatus;
        this.data = data;
    }

    public @Status int getCurrentStatus() {
        return currentStatus;
    }

    public Object getData() {
        return data;
    }
}
