/*
 * Gathers the on-stage state delivered with the live init data: room status, auto-up and apply
 * flags, draw power, video profiles, ctype info, speaker, host, invites and the users on stage.
 * The fields are filled through setters and read back through getters. Lookups of on-stage users
 * go through getUpUsers and getUpUserEntity, which both tolerate a map that was never set. clear
 * resets only the stage membership, application and invitation parts, leaving flags and profiles
 * as they were.
 */
package com.zalrerex.sdk.rtc.entity;

import com.zalrerex.sdk.module.GlobalEntity;

import java.util.List;
import java.util.Map;

/**
 * 直播初始化数据中的互动（上台）信息
 */
public class UserCameraInfo {
    private String status;
    private int autoUp;
    private boolean allowApply;
    private int drawPower;
    private int smallType;
    private int pageMode;
    private int userApplyStatus;
    private boolean currentUserUp;
    private VideoProfile videoProfile;
    private VideoProfile desktopProfile;
    private RtcCtypeInfo rtcCtypeInfo;
    private GlobalEntity globalEntity;
    private RtcSpeakerEntity rtcSpeakerEntity;
    private RtcUserEntity zhuboEntity;
    private List<RtcInviteEntity> inviteList;
    /**
     * Keyed by each user's numeric xid; the map object passed to the setter is kept as is, not
     * copied.
     */
    private Map<Integer, RtcUserEntity> upUserEntityHashMap;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 1时自动申请上台
     */
    public int getAutoUp() {
        return autoUp;
    }

    public void setAutoUp(int autoUp) {
        this.autoUp = autoUp;
    }

    public boolean isAllowApply() {
        return allowApply;
    }

    public void setAllowApply(boolean allowApply) {
        this.allowApply = allowApply;
    }

    public int getDrawPower() {
        return drawPower;
    }

    public void setDrawPower(int drawPower) {
        this.drawPower = drawPower;
    }

    public int getSmallType() {
        return smallType;
    }

    public void setSmallType(int smallType) {
        this.smallType = smallType;
    }

    public int getPageMode() {
        return pageMode;
    }

    public void setPageMode(int pageMode) {
        this.pageMode = pageMode;
    }

    public int getUserApplyStatus() {
        return userApplyStatus;
    }

    public void setUserApplyStatus(int userApplyStatus) {
        this.userApplyStatus = userApplyStatus;
    }

    public boolean isCurrentUserUp() {
        return currentUserUp;
    }

    public void setCurrentUserUp(boolean currentUserUp) {
        this.currentUserUp = currentUserUp;
    }

    public VideoProfile getVideoProfile() {
        return videoProfile;
    }

    public void setVideoProfile(VideoProfile videoProfile) {
        this.videoProfile = videoProfile;
    }

    public VideoProfile getDesktopProfile() {
        return desktopProfile;
    }

    public void setDesktopProfile(VideoProfile desktopProfile) {
        this.desktopProfile = desktopProfile;
    }

    public RtcCtypeInfo getRtcCtypeInfo() {
        return rtcCtypeInfo;
    }

    public void setRtcCtypeInfo(RtcCtypeInfo rtcCtypeInfo) {
        this.rtcCtypeInfo = rtcCtypeInfo;
    }

    public GlobalEntity getGlobalEntity() {
        return globalEntity;
    }

    public void setGlobalEntity(GlobalEntity globalEntity) {
        this.globalEntity = globalEntity;
    }

    public RtcSpeakerEntity getRtcSpeakerEntity() {
        return rtcSpeakerEntity;
    }

    public void setRtcSpeakerEntity(RtcSpeakerEntity rtcSpeakerEntity) {
        this.rtcSpeakerEntity = rtcSpeakerEntity;
    }

    public RtcUserEntity getZhuboEntity() {
        return zhuboEntity;
    }

    public void setZhuboEntity(RtcUserEntity zhuboEntity) {
        this.zhuboEntity = zhuboEntity;
    }

    public List<RtcInviteEntity> getInviteList() {
        return inviteList;
    }

    public void setInviteList(List<RtcInviteEntity> inviteList) {
        this.inviteList = inviteList;
    }

    public void setUpUserEntityHashMap(Map<Integer, RtcUserEntity> upUserEntityHashMap) {
        this.upUserEntityHashMap = upUserEntityHashMap;
    }

    /**
     * The users on stage (not the teacher), by xid; empty when none.
     */
    public Map<Integer, RtcUserEntity> getUpUsers() {
        // Returns the stored map itself, so changes to it show up here; without a stored map the
        // empty map given back cannot be modified.
        return upUserEntityHashMap != null ? upUserEntityHashMap : java.util.Collections.<Integer, RtcUserEntity>emptyMap();
    }

    /**
     * The user on stage with this xid, or null.
     */
    public RtcUserEntity getUpUserEntity(int xid) {
        // The int xid is boxed to match the Integer keys, e.g. xid 7 finds the entry stored under
        // 7.
        return upUserEntityHashMap != null ? upUserEntityHashMap.get(xid) : null;
    }

    /**
     * 清除上台用户与申请、邀请状态
     */
    public void clear() {
        // The map and list are emptied in place, so any other holder of the same objects sees them
        // empty as well. The references stay set, and autoUp, allowApply, profiles, speaker and
        // host are not touched.
        if (upUserEntityHashMap != null) {
            upUserEntityHashMap.clear();
        }
        if (inviteList != null) {
            inviteList.clear();
        }
        currentUserUp = false;
        userApplyStatus = 0;
    }
}
