package com.zalrerex.sdk.module;

import com.google.gson.annotations.SerializedName;

/**
 * "InitData" of the live init answer: the live's action ("start", "wait", "stop"), its title and
 * start time, and the commands that bring a joining viewer to the room's current state. Every
 * field whose name contains "step" (in lower case, as the replay looks them up) holds one command
 * as JSON text; they are replayed in the order declared here (the live's start, which starts the
 * timed commands' loop, page, drawings, camera video, camera shown or hidden, desktop share).
 */
public class InitDataBean {
    private String action;
    private String title;
    public long startTime;

    @SerializedName("startStep")
    private String startstep;
    @SerializedName("pageStep")
    private String pagestep;
    @SerializedName("drawStep")
    private String drawstep;
    @SerializedName("videoStep")
    private String videostep;
    @SerializedName("cameraStep")
    private String camerastep;
    @SerializedName("desktopStep")
    private String desktopstep;

    public String getAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }
}
