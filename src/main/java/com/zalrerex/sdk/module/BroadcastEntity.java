/*
 * Parses one broadcast entry from JSON through objectFromData and carries it as a serializable
 * record of auto, gid, message, time and uniqid. Gson maps most keys by field name, and two keys
 * are renamed.
 */
package com.zalrerex.sdk.module;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

import java.io.Serializable;

public class BroadcastEntity implements Serializable {
    private static final long serialVersionUID = 420345584215349108L;

    /**
     * Reads the JSON key "__auto", and "t" below likewise feeds time, so the Java names differ
     * from the wire names.
     */
    @SerializedName("__auto")
    private int auto;
    private int gid;
    private String message;
    @SerializedName("t")
    private int time;
    private String uniqid;

    /**
     * Builds a fresh Gson on each call. Keys missing from str leave the int fields at 0 and the
     * strings null.
     */
    public static BroadcastEntity objectFromData(String str) {
        return new Gson().fromJson(str, BroadcastEntity.class);
    }

    public int getAuto() {
        return this.auto;
    }

    public int getGid() {
        return this.gid;
    }

    public String getMessage() {
        return this.message;
    }

    public int getTime() {
        return this.time;
    }

    public String getUniqid() {
        return this.uniqid;
    }

    public void setAuto(int auto) {
        this.auto = auto;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setUniqid(String uniqid) {
        this.uniqid = uniqid;
    }
}
