/*
 * Adds no fields or behavior to LiveStatusEvent. Both constructors pass their status code, and
 * optionally a data string, straight to it.
 */
package com.zalrerex.cloudlive.lifelive.bean;

import com.zalrerex.cloudlive.newclassiclive.live.event.LiveStatusEvent;

/**
 * 直播间的直播状态：0 加载中，1 等待开播，2 直播中，3 已结束，4 初始化失败（data 为失败原因）
 */
public class LiveStatus extends LiveStatusEvent {

    public LiveStatus(int currentStatus) {
        super(currentStatus);
    }

    public LiveStatus(int currentStatus, String data) {
        super(currentStatus, data);
    }
}
