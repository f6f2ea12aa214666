/*
 * Parses a trophy award from JSON into the receiving user's xid, nickname and trophy count, as
 * handed to OnAwardListener.
 */
package com.zalrerex.sdk.rtc.entity;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * 奖杯奖励
 */
public class AwardEntity {
    private String xid;
    private String nickname;
    private int num;

    /**
     * Null or empty input gives null.
     */
    public static AwardEntity objectFromData(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // Gson fills the private fields by matching JSON keys to field names, so absent keys leave
        // null strings and a count of 0.
        return new Gson().fromJson(str, AwardEntity.class);
    }

    public String getXid() {
        return xid;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * 奖杯数
     */
    public int getNum() {
        return num;
    }
}
