package com.zalrerex.sdk.module;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Rolling announcement: the text, an optional link opened on tap, and how many seconds it runs.
 */
public class RollEntity implements Serializable {
    private static final long serialVersionUID = -3356271879540337125L;
    private String content;
    private String link;
    private int duration;

    public static RollEntity objectFromData(String str) {
        return new Gson().fromJson(str, RollEntity.class);
    }

    public String getContent() {
        return content;
    }

    public int getDuration() {
        return duration;
    }

    public String getLink() {
        return link;
    }
}
