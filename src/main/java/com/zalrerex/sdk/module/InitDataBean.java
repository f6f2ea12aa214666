package com.zalrerex.sdk.module;

/**
 * "InitData" of the live init answer: the live's action ("start", "wait", "stop"), its title and
 * start time, and the commands that bring a joining viewer to the room's current state. Every
 * field whose name contains "step" holds one command as JSON text; they are replayed in the order
 * declared here (page, drawings, camera, desktop share).
 */
public class InitDataBean {
    private String action;
    private String title;
    public long startTime;

    private String pageStep;
    private String drawStep;
    private String videoStep;
    private String desktopStep;

    public String getAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }
}
