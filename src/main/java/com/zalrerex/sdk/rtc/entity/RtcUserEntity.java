/*
 * Models one user on stage, filled from JSON by Gson and then updated through its setters. Each
 * state value keeps both who set it and whether it is open: isVideoOpen and isAudioOpen look only
 * at the last digit. isMe ties the entity to the current user by comparing its numeric xid with
 * the configured xid string.
 */
package com.zalrerex.sdk.rtc.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalrerex.sdk.config.MtConfig;

/**
 * 上台（连麦）用户
 * <p>
 * Audio and video states: 1 is open and 0 closed as the user set them; 11 and 10 are open and
 * closed as set by the room's global status.
 */
public class RtcUserEntity {
    private int xid;
    private String uid;
    private String nickname;
    private String role;
    private String avatar;
    private int video;
    private int audio;
    private int serverVideo;
    private int serverAudio;
    private long time;
    private int drawPower;
    private int score;

    /**
     * Null or empty input gives null.
     */
    public static RtcUserEntity parseData(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return new Gson().fromJson(str, RtcUserEntity.class);
    }

    public boolean isVideoOpen() {
        // The last digit decides: 1 and 11 are open, while 0 and 10 are closed. Any other last
        // digit also counts as closed.
        return video % 10 == 1;
    }

    public boolean isAudioOpen() {
        return audio % 10 == 1;
    }

    /**
     * 是否为当前用户
     */
    public boolean isMe() {
        // The int xid is turned into text before comparing, e.g. xid 1024 matches only the
        // configured string "1024"; a null configured xid never matches.
        return String.valueOf(xid).equals(MtConfig.xid);
    }

    public int getXid() {
        return xid;
    }

    public void setXid(int xid) {
        this.xid = xid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getVideo() {
        return video;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    public int getAudio() {
        return audio;
    }

    public void setAudio(int audio) {
        this.audio = audio;
    }

    public int getServerVideo() {
        return serverVideo;
    }

    public void setServerVideo(int serverVideo) {
        this.serverVideo = serverVideo;
    }

    public int getServerAudio() {
        return serverAudio;
    }

    public void setServerAudio(int serverAudio) {
        this.serverAudio = serverAudio;
    }

    public long getTime() {
        return time;
    }

    public int getDrawPower() {
        return drawPower;
    }

    public void setDrawPower(int drawPower) {
        this.drawPower = drawPower;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }
}
