package com.zalrerex.sdk.module;

/**
 * One row of the invitation ranking. The list binding reads the public fields directly.
 */
public class InvitationItem {
    public String nickname;
    public String avatar;
    public int inviteCount;
}
