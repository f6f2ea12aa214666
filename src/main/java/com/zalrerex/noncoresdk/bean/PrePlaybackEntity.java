/*
 * Holds the playback video type string, which stays null until setVideoType is called.
 */
package com.zalrerex.noncoresdk.bean;

public class PrePlaybackEntity {
    /**
     * 回放视频类型
     */
    private String videoType;

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }
}
