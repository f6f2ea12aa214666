/*
 * Holds an on-stage application, the applicant's xid and a numeric status, as read from JSON by
 * Gson.
 */
package com.zalrerex.sdk.rtc.entity;

/**
 * 上台申请
 */
public class RtcApplyEntity {
    private String xid;
    private int status;

    public String getXid() {
        return xid;
    }

    /**
     * 申请状态
     */
    public int getStatus() {
        return status;
    }
}
