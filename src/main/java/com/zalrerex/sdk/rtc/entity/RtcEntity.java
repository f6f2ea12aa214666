/*
 * Parses the channel data from JSON into the app id, channel, channel key, uid and expiry, which
 * are then read only through getters.
 */
package com.zalrerex.sdk.rtc.entity;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * 互动频道信息（webrtc.php act=mediaChannelKey 的data）
 */
public class RtcEntity {
    private String appId;
    private String channel;
    private String channelKey;
    private int uid;
    private long expire;

    /**
     * Empty input gives an empty entity.
     */
    public static RtcEntity objectFromData(String str) {
        if (TextUtils.isEmpty(str)) {
            // Every field then keeps its default: null strings, and 0 for uid and expire, so
            // callers get an object rather than null.
            return new RtcEntity();
        }
        return new Gson().fromJson(str, RtcEntity.class);
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannelKey() {
        return channelKey;
    }

    public int getUid() {
        return uid;
    }

    public long getExpire() {
        return expire;
    }
}
