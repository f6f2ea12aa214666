/*
 * Parses the current on-stage speaker from JSON into xid, nickname, role and avatar, as passed to
 * OnRtcSpeakerInfoListener.
 */
package com.zalrerex.sdk.rtc.entity;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * 主讲（上台主讲的用户）
 */
public class RtcSpeakerEntity {
    private int xid;
    private String nickname;
    private String role;
    private String avatar;

    /**
     * Null or empty input gives null.
     */
    public static RtcSpeakerEntity parseData(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return objectFromData(str);
    }

    /**
     * Does no empty check of its own, which is why callers that may receive empty text go through
     * parseData.
     */
    public static RtcSpeakerEntity objectFromData(String str) {
        return new Gson().fromJson(str, RtcSpeakerEntity.class);
    }

    public int getXid() {
        return xid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRole() {
        return role;
    }

    public String getAvatar() {
        return avatar;
    }
}
