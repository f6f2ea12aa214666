/*
 * Holds the state of one live room as a serializable bean: the current user, the ZhuBo lecturer
 * info, the title, notice, roll, times, counters, chat settings, robot users and a channel map.
 * Every method is a plain field read or write except isPptDisplay, which turns pptDisPlay into a
 * flag. Several fields start with defaults, so a new object already reports a title, one real
 * online user and a shown ppt.
 */
package com.zalrerex.sdk.module;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomInfo implements Serializable {
    /**
     * Java serialization writes every non-transient field, so any User, ZhuBo, NoticeEntity,
     * RollEntity, UserLevelLabelConfig or Activity held here must be serializable, or writing
     * throws NotSerializableException.
     */
    private static final long serialVersionUID = 8472949371713890080L;
    private User         user;
    /**
     * 讲师信息
     */
    private ZhuBo        zhuBo;
    private String       roomid;
    /**
     * Non-null default title string, kept until setLiveTitle replaces it.
     */
    private String      liveTitle              = "直播未开始";
    private NoticeEntity notice;
    /**
     * 直播时间
     */
    private long         startTime;
    private long         nowTime;
    private int          modeType;
    //全体禁言
    private int          disableall             = 0;
    //真实在线用户数
    private int          actualTotal            = 1;
    //机器人在线用户数
    private int          robotTotal             = 0;
    //历史访问数
    private int          historicalTotal        = 0;
    private String       action;
    private int          courseDurations;

    /**
     * Defaults to 1, so a new room shows the ppt until 0 is set.
     */
    private int      pptDisPlay = 1;                    // 0 隐藏ppt

    private RollEntity roll;
    private List<Integer> chatCheckList;
    private List<Integer>   chatGroupEnableList;
    /**
     * 机器人列表
     */
    private List<User>      robotList              = null;
    /**
     * Starts as an empty HashMap, so getChannelMap is non-null unless null is passed to
     * setChannelMap; the getter returns this map itself, so callers edit it in place.
     */
    private Map<Integer, Integer> channelMap = new HashMap<>();

    private UserLevelLabelConfig userLevelLabelConfig;

    // region 为以前老版本兼容做的兼容字段

    /**
     * 以前的直播roll
     */
    @Deprecated
    private RollEntity           rollEntity;
    /**
     * 以前的通告信息
     */
    @Deprecated
    private NoticeEntity         noticeEntity;
    private Activity activity;

    // end region

    public RoomInfo() {
    }

    public String getAction() {
        return action;
    }

    public Activity getActivity() {
        return activity;
    }

    public int getActualTotal() {
        return actualTotal;
    }

    public Map<Integer, Integer> getChannelMap() {
        return channelMap;
    }

    /**
     * Returns the stored list itself, or null if none was set; the other list getters behave the
     * same way.
     */
    public List<Integer> getChatCheckList() {
        return chatCheckList;
    }

    public List<Integer> getChatGroupEnableList() {
        return chatGroupEnableList;
    }

    public int getCourseDurations() {
        return courseDurations;
    }

    public int getDisableall() {
        return disableall;
    }

    public int getHistoricalTotal() {
        return historicalTotal;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public int getModeType() {
        return modeType;
    }

    public NoticeEntity getNotice() {
        return notice;
    }

    /**
     * Reads noticeEntity, which is independent of notice; each has its own setter.
     */
    @Deprecated
    public NoticeEntity getNoticeEntity() {
        return noticeEntity;
    }

    public long getNowTime() {
        return nowTime;
    }

    public int getPptDisPlay() {
        return pptDisPlay;
    }

    public List<User> getRobotList() {
        return robotList;
    }

    public int getRobotTotal() {
        return robotTotal;
    }

    public RollEntity getRoll() {
        return roll;
    }

    /**
     * Reads only the deprecated rollEntity field, which is separate from roll; setting one never
     * updates the other.
     */
    @Deprecated
    public RollEntity getRollEntity() {
        return rollEntity;
    }

    public String getRoomid() {
        return roomid;
    }

    public long getStartTime() {
        return startTime;
    }

    public User getUser() {
        return user;
    }

    public UserLevelLabelConfig getUserLevelLabelConfig() {
        return userLevelLabelConfig;
    }

    public ZhuBo getZhuBo() {
        return zhuBo;
    }

    /**
     * Treats every nonzero value as shown, so only 0 hides the ppt.
     */
    public boolean isPptDisplay() {
        return pptDisPlay != 0;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setActualTotal(int actualTotal) {
        this.actualTotal = actualTotal;
    }

    public void setChannelMap(Map<Integer, Integer> channelMap) {
        this.channelMap = channelMap;
    }

    public void setChatCheckList(List<Integer> chatCheckList) {
        this.chatCheckList = chatCheckList;
    }

    public void setChatGroupEnableList(List<Integer> chatGroupEnableList) {
        this.chatGroupEnableList = chatGroupEnableList;
    }

    public void setCourseDurations(int courseDurations) {
        this.courseDurations = courseDurations;
    }

    public void setDisableall(int disableall) {
        this.disableall = disableall;
    }

    public void setHistoricalTotal(int historicalTotal) {
        this.historicalTotal = historicalTotal;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    public void setNotice(NoticeEntity notice) {
        this.notice = notice;
    }

    @Deprecated
    public void setNoticeEntity(NoticeEntity noticeEntity) {
        this.noticeEntity = noticeEntity;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public void setPptDisPlay(int pptDisPlay) {
        this.pptDisPlay = pptDisPlay;
    }

    public void setRobotList(List<User> robotList) {
        this.robotList = robotList;
    }

    public void setRobotTotal(int robotTotal) {
        this.robotTotal = robotTotal;
    }

    public void setRoll(RollEntity roll) {
        this.roll = roll;
    }

    @Deprecated
    public void setRollEntity(RollEntity rollEntity) {
        this.rollEntity = rollEntity;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserLevelLabelConfig(UserLevelLabelConfig userLevelLabelConfig) {
        this.userLevelLabelConfig = userLevelLabelConfig;
    }

    public void setZhuBo(ZhuBo zhuBo) {
        this.zhuBo = zhuBo;
    }
}
