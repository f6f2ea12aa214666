package com.zalrerex.cloudlive.rtclive.common.entity;

import android.view.View;

import com.zalrerex.sdk.rtc.entity.AudioVolumeEntity;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;

/**
 * A member on stage as the video rows and grids show it: the user (role, camera, microphone,
 * trophies), its picture, its volume and whether its picture is still loading (1).
 */
public class VideoStatusData {
    public int videoOfflineStatus;
    private RtcUserEntity rtcUserEntity;
    private View videoView;
    private AudioVolumeEntity audioVolumeEntity = new AudioVolumeEntity(0, 0, 0);

    public VideoStatusData(RtcUserEntity rtcUserEntity, View videoView) {
        this.rtcUserEntity = rtcUserEntity;
        this.videoView = videoView;
    }

    public RtcUserEntity getRtcUserEntity() {
        return rtcUserEntity;
    }

    public void setRtcUserEntity(RtcUserEntity rtcUserEntity) {
        this.rtcUserEntity = rtcUserEntity;
    }

    public int getXid() {
        return rtcUserEntity.getXid();
    }

    public View getVideoView() {
        return videoView;
    }

    public void setVideoView(View videoView) {
        this.videoView = videoView;
    }

    public AudioVolumeEntity getAudioVolumeEntity() {
        return audioVolumeEntity;
    }

    public void setAudioVolumeEntity(AudioVolumeEntity audioVolumeEntity) {
        this.audioVolumeEntity = audioVolumeEntity;
    }

    public int getVideoOfflineStatus() {
        return videoOfflineStatus;
    }

    public void setVideoOfflineStatus(int videoOfflineStatus) {
        this.videoOfflineStatus = videoOfflineStatus;
    }

    /**
     * A student's trophies show once it has one.
     */
    public boolean isTrophyVisibilty() {
        return rtcUserEntity.getScore() > 0;
    }
}
