/*
 * String codes marking a playback as normal video ("1") or recorded video ("2").
 */
package com.zalrerex.cloudlive.extra.consts;

public class PlaybackVideoType {
    /**
     * "1" 普通视频回放
     */
    public static final String NORMAL = "1";
    /**
     * "2" 录播视频回放
     */
    public static final String RECORD = "2";
}
