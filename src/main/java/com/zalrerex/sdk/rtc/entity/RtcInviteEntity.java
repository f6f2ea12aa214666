/*
 * Holds one on-stage invitation as a mutable pair: the invited user's xid and the invitation
 * status, both kept as strings.
 */
package com.zalrerex.sdk.rtc.entity;

/**
 * 上台邀请
 */
public class RtcInviteEntity {
    private String xid;
    private String inviteStatus;

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getInviteStatus() {
        return inviteStatus;
    }

    public void setInviteStatus(String inviteStatus) {
        this.inviteStatus = inviteStatus;
    }
}
