package com.zalrerex.sdk.rtc.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * The course type values (ctypes) of a small-class room: which ctype means the desktop share and
 * which the default camera picture.
 */
public class RtcCtypeInfo {
    private int desktop;
    @SerializedName("default")
    private int defaultX;

    public static RtcCtypeInfo objectFromData(String str) {
        return new Gson().fromJson(str, RtcCtypeInfo.class);
    }

    public int getDefaultX() {
        return defaultX;
    }

    public int getDesktop() {
        return desktop;
    }
}
