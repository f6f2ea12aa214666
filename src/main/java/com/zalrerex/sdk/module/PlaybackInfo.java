package com.zalrerex.sdk.module;

import com.zalrerex.sdk.config.LifeConfig;

import java.util.List;

/**
 * What the playback being shown is: id, title, views, total duration, the viewer, the page
 * config, whether it is an album and which album item plays, and its video segments and camera
 * commands. One instance serves the process; the playback presenters fill it while they parse
 * the playback data.
 */
public class PlaybackInfo {
    private static volatile PlaybackInfo instance;

    private String liveId;
    private String title;
    private int views;
    private String duration;
    private long durationLong;
    private User user;
    public LifeConfig lifeConfig;
    private boolean isAlbum;
    private int currentAlbumIndex;
    private List<VideoInfo> videoInfoList;
    private List<CameraOperateInfo> cameraOperateInfoList;

    private PlaybackInfo() {
    }

    public static PlaybackInfo getInstance() {
        if (instance == null) {
            synchronized (PlaybackInfo.class) {
                if (instance == null) {
                    instance = new PlaybackInfo();
                }
            }
        }
        return instance;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    /**
     * Total duration in seconds as the server wrote it.
     */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Total duration in seconds.
     */
    public long getDurationLong() {
        return durationLong;
    }

    public void setDurationLong(long durationLong) {
        this.durationLong = durationLong;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public LifeConfig getLifeConfig() {
        return lifeConfig;
    }

    public void setLifeConfig(LifeConfig lifeConfig) {
        this.lifeConfig = lifeConfig;
    }

    public boolean isAlbum() {
        return isAlbum;
    }

    public void setIsAlbum(boolean isAlbum) {
        this.isAlbum = isAlbum;
    }

    public int getCurrentAlbumIndex() {
        return currentAlbumIndex;
    }

    public void setCurrentAlbumIndex(int currentAlbumIndex) {
        this.currentAlbumIndex = currentAlbumIndex;
    }

    public List<VideoInfo> getVideoInfoList() {
        return videoInfoList;
    }

    public void setVideoInfoList(List<VideoInfo> videoInfoList) {
        this.videoInfoList = videoInfoList;
    }

    public List<CameraOperateInfo> getCameraOperateInfoList() {
        return cameraOperateInfoList;
    }

    public void setCameraOperateInfoList(List<CameraOperateInfo> cameraOperateInfoList) {
        this.cameraOperateInfoList = cameraOperateInfoList;
    }
}
