/*
 * Describes one video playback or camera state change as one of six int constants plus an optional
 * payload. It is built the same way as LiveStatusEvent, and the one-argument constructor leaves
 * the payload null.
 */
package com.zalrerex.cloudlive.newclassiclive.live.event;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VideoStatus {
    /** 视频开始播放 */
    public static final int VIDEO_START = 0;
    /** 视频停止播放 */
    public static final int VIDEO_STOP = 1;
    /** 视频方案正在切换 */
    public static final int MODE_CHANGING = 2;
    /** 视频方案切换完毕 */
    public static final int MODE_CHANGED = 3;
    /** 主持人已上课 */
    public static final int CAMERA_SHOW = 4;
    /** 主持人已下课 */
    public static final int CAMERA_HIDE = 5;

    /**
     * Retained only in source, so lint flags values outside these six constants but the runtime
     * accepts any int.
     */
    @IntDef({VIDEO_START, VIDEO_STOP, MODE_CHANGING, MODE_CHANGED, CAMERA_SHOW, CAMERA_HIDE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {}

    private int currentStatus;
    private Object data;

    public VideoStatus(@Status int currentStatus) {
        this(currentStatus, null);
    }

    public VideoStatus(@Status int currentStatus, Object data) {
        this.currentStatus = currentStatus;
        this.data = data;
    }

    public @Status int getCurrentStatus() {
        return currentStatus;
    }

    public Object getData() {
        return data;
    }
}
