package com.zalrerex.sdk.module;

import android.text.TextUtils;

import com.zalrerex.sdk.config.MtConfig;

import java.io.Serializable;

/**
 * One member a chat message is addressed to (an "at" entry: [xid, nickname]).
 */
public class ChatReply implements Serializable {
    private static final long serialVersionUID = 6024930216758613412L;
    private int xid;
    private String nickname;

    public ChatReply(int xid, String nickname) {
        this.xid = xid;
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * True when the reply is addressed to the current user, compared like ChatEntity.isMe.
     */
    public boolean isMe() {
        return TextUtils.equals(String.valueOf(xid), MtConfig.xid);
    }
}
