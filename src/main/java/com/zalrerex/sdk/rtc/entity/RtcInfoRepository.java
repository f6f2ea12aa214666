/*
 * One shared, eagerly created instance keeps the room's interactive state between calls: video
 * profiles, auto-up flag, whether applying is allowed and the user's application status.
 */
package com.zalrerex.sdk.rtc.entity;

/**
 * 互动状态仓库：视频参数、自动上台、是否允许申请、当前用户的申请状态（2为申请中）
 */
public class RtcInfoRepository {
    private static final RtcInfoRepository INSTANCE = new RtcInfoRepository();
    private RtcInfo rtcInfo;
    private int autoUp;
    private boolean allowApply = true;
    private int userApplyStatus;

    public static RtcInfoRepository getInstance() {
        return INSTANCE;
    }

    public RtcInfo getRtcInfo() {
        return rtcInfo;
    }

    public void setRtcInfo(RtcInfo rtcInfo) {
        this.rtcInfo = rtcInfo;
    }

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

    public int getUserApplyStatus() {
        return userApplyStatus;
    }

    public void setUserApplyStatus(int userApplyStatus) {
        this.userApplyStatus = userApplyStatus;
    }

    /**
     * Puts every field back to its starting value; allowApply goes back to true, not false, to
     * match its initial value.
     */
    public void clear() {
        rtcInfo = null;
        autoUp = 0;
        allowApply = true;
        userApplyStatus = 0;
    }
}
