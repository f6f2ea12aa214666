package com.zalrerex.sdk.config;

/**
 * The ad (tip) video played before a playback: how many seconds it lasts and whether the viewer
 * may skip it.
 */
public class ADConfig {
    private final int duration;
    private final boolean skipAD;

    public ADConfig(int duration, boolean skipAD) {
        this.duration = duration;
        this.skipAD = skipAD;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isSkipAD() {
        return skipAD;
    }
}
