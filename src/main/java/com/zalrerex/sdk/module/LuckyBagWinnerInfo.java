/*
 * A Serializable holder of one lucky bag winner's xid, nickname and avatar, all kept as text.
 */
package com.zalrerex.sdk.module;

import java.io.Serializable;

/**
 * One winner of a lucky bag.
 */
public class LuckyBagWinnerInfo implements Serializable {
    private static final long serialVersionUID = 4417305902788162290L;
    /**
     * A String here, unlike ChatReply's int xid, so compare it as text.
     */
    private String xid;
    private String nickname;
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getXid() {
        return xid;
    }
}
