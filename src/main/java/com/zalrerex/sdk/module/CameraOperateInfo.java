package com.zalrerex.sdk.module;

/**
 * One camera command of a playback: its type ("101" camera on, "102" camera off) and when it
 * happens, in milliseconds.
 */
public class CameraOperateInfo {
    private String type;
    private int time;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
