/*
 * Single-method callback handed a NoticeEntity for each room notice.
 */
package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.NoticeEntity;

/**
 * The room notice.
 */
public interface HtDispatchNoticeListener {
    void receiveNotice(NoticeEntity noticeEntity);
}
