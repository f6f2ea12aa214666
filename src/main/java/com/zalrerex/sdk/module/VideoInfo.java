package com.zalrerex.sdk.module;

import java.util.List;

/**
 * One video segment of a playback: its type ("video" camera, "desktop" share), where it starts
 * and ends on the playback timeline (ms), the address lines it can be played from and which of
 * them is in use.
 */
public class VideoInfo {
    private String type;
    private int startTime;
    private int endTime;
    private int duration;
    private String url;
    private List<String> urlList;
    private int currentIndex;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }
}
