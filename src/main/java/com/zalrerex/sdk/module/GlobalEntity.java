package com.zalrerex.sdk.module;

import com.google.gson.Gson;

/**
 * Room-wide audio/video switch of a small-class room ("globalstatus" of the init data): the state
 * (0 to 3) and when it was set.
 */
public class GlobalEntity {
    private int globalstatus;
    private long time;

    /**
     * Null for null or empty input.
     */
    public static GlobalEntity objectFromData(String str) {
        return new Gson().fromJson(str, GlobalEntity.class);
    }

    public int getGlobalstatus() {
        return globalstatus;
    }

    public long getTime() {
        return time;
    }
}
