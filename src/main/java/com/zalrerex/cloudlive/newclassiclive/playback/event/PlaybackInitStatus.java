/*
 * Carries the result of playback initialization as one of two int codes, with an optional payload
 * object. Status groups those two codes as an IntDef for source-level checks. The constructors
 * here do not apply Status, and the annotation is discarded after compilation.
 */
package com.zalrerex.cloudlive.newclassiclive.playback.event;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 回放初始化状态，成功或者失败
 */

public class PlaybackInitStatus {
    private int currentStatus;
    private Object data;
    public static final int SUCCESS = 0;
    public static final int FAILED = 1;

    public PlaybackInitStatus(int status) {
        this.currentStatus = status;
    }

    public PlaybackInitStatus(int status, Object data) {
        this.currentStatus = status;
        // data stays null when the single-argument constructor is used.
        this.data = data;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public Object getData() {
        return data;
    }

    @IntDef(value = {
            SUCCESS,
            FAILED
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status{

    }
}
