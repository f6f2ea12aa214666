/*
 * Holds the parsed live init answer as one mutable set of fields that the room setup reads after
 * parsing. It does no parsing or checking itself. Each setter stores the reference it is given,
 * and each getter returns that same object. So lists, the Flower and the JSONArray are shared with
 * any code that changes them. Fields never set stay null, or 0 for the numbers.
 */
package com.zalrerex.sdk.module;

import com.zalrerex.sdk.config.LifeConfig;
import com.zalrerex.sdk.rtc.entity.UserCameraInfo;

import java.util.List;

import org.json.JSONArray;

/**
 * Everything the live init answer gives a room: socket addresses and host groups, the room,
 * course and current user, module switches, cached chat, broadcasts, interactions and sign-ins,
 * flower and like state, command timing and the small-class camera state.
 */
public class LiveInitInfo {
    /**
     * The module switches and their helper are set separately; nothing here derives one from the
     * other.
     */
    private ModuleConfig moduleConfig;
    private ModuleConfigHelper moduleConfigHelper;
    private RoomInfo roomInfo;
    private List<String> websocket;
    /**
     * A float, so fractional seconds are kept; a reader that needs whole seconds has to round or
     * truncate.
     */
    private float duration;
    private ExtBean ext;
    /**
     * A list of lists. For example, [[a, b], [c]] gives two groups, the first with two alternative
     * hosts.
     */
    private List<List<String>> hostGroup;
    private List<BroadcastEntity> broadcastList;
    /**
     * Each entry keeps its args as raw JSON text, so the list is decoded later by whatever
     * dispatches it.
     */
    private List<InterActionEntity> interActionList;
    /**
     * Has a setter but no getter in this class, so nothing reads it through LiveInitInfo.
     */
    private String appHost;
    /**
     * The timing values are plain ints with no range check; zero or negative values are stored
     * unchanged.
     */
    private int cmdDelay;
    private int cmdTimeDelayMax;
    private int heartbeatInterval;
    /**
     * Its step fields hold commands as JSON text, in the replay order described on InitDataBean.
     */
    private InitDataBean initData;
    /**
     * Flower exposes public fields, so any holder of this reference can change the counts seen
     * here.
     */
    private Flower flower;
    private CourseInfo courseInfo;
    private VodLiveBean vodLiveBean;
    private LifeConfig lifeConfig;
    /**
     * Null until setChatList is called; the list is stored as given, not copied.
     */
    private List<ChatEntity> chatList;
    private int ctype;
    private int likeTotal;
    private String whiteBoardUrl;
    /**
     * Sign-ins stay as the raw org.json array rather than entities, so readers index and parse it
     * themselves.
     */
    private JSONArray signListJsonArr;
    /**
     * Kept as an int rather than a boolean, and stored exactly as set.
     */
    private int h265;
    private String statsQuery;
    private UserCameraInfo userCameraInfo;

    public ModuleConfig getModuleConfig() {
        return moduleConfig;
    }

    public void setModuleConfig(ModuleConfig moduleConfig) {
        this.moduleConfig = moduleConfig;
    }

    public ModuleConfigHelper getModuleConfigHelper() {
        return moduleConfigHelper;
    }

    public void setModuleConfigHelper(ModuleConfigHelper moduleConfigHelper) {
        this.moduleConfigHelper = moduleConfigHelper;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    /**
     * Socket addresses.
     */
    public List<String> getWebsocket() {
        // Returns the stored list itself, so changes the caller makes to it change this object.
        return websocket;
    }

    public void setWebsocket(List<String> websocket) {
        this.websocket = websocket;
    }

    /**
     * Seconds the live has been running.
     */
    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public ExtBean getExt() {
        return ext;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    /**
     * Alternative hosts per service.
     */
    public List<List<String>> getHostGroup() {
        return hostGroup;
    }

    public void setHostGroup(List<List<String>> hostGroup) {
        this.hostGroup = hostGroup;
    }

    public List<BroadcastEntity> getBroadcastList() {
        return broadcastList;
    }

    public void setBroadcastList(List<BroadcastEntity> broadcastList) {
        this.broadcastList = broadcastList;
    }

    public List<InterActionEntity> getInterActionList() {
        return interActionList;
    }

    public void setInterActionList(List<InterActionEntity> interActionList) {
        this.interActionList = interActionList;
    }

    public void setAppHost(String appHost) {
        this.appHost = appHost;
    }

    public int getCmdDelay() {
        return cmdDelay;
    }

    public void setCmdDelay(int cmdDelay) {
        this.cmdDelay = cmdDelay;
    }

    public int getCmdTimeDelayMax() {
        return cmdTimeDelayMax;
    }

    public void setCmdTimeDelayMax(int cmdTimeDelayMax) {
        this.cmdTimeDelayMax = cmdTimeDelayMax;
    }

    public int getHeartbeatInterval() {
        return heartbeatInterval;
    }

    public void setHeartbeatInterval(int heartbeatInterval) {
        this.heartbeatInterval = heartbeatInterval;
    }

    public InitDataBean getInitData() {
        return initData;
    }

    public void setInitData(InitDataBean initData) {
        this.initData = initData;
    }

    public Flower getFlower() {
        return flower;
    }

    public void setFlower(Flower flower) {
        this.flower = flower;
    }

    public CourseInfo getCourseInfo() {
        return courseInfo;
    }

    public void setCourseInfo(CourseInfo courseInfo) {
        this.courseInfo = courseInfo;
    }

    public VodLiveBean getVodLiveBean() {
        return vodLiveBean;
    }

    public void setVodLiveBean(VodLiveBean vodLiveBean) {
        this.vodLiveBean = vodLiveBean;
    }

    public LifeConfig getLifeConfig() {
        return lifeConfig;
    }

    public void setLifeConfig(LifeConfig lifeConfig) {
        this.lifeConfig = lifeConfig;
    }

    public List<ChatEntity> getChatList() {
        return chatList;
    }

    public void setChatList(List<ChatEntity> chatList) {
        this.chatList = chatList;
    }

    public int getCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public int getLikeTotal() {
        return likeTotal;
    }

    public void setLikeTotal(int likeTotal) {
        this.likeTotal = likeTotal;
    }

    public String getWhiteBoardUrl() {
        return whiteBoardUrl;
    }

    public void setWhiteBoardUrl(String whiteBoardUrl) {
        this.whiteBoardUrl = whiteBoardUrl;
    }

    public JSONArray getSignListJsonArr() {
        return signListJsonArr;
    }

    /**
     * Stores the array itself, so later changes to the caller's array also show up here.
     */
    public void setSignListJsonArr(JSONArray signListJsonArr) {
        this.signListJsonArr = signListJsonArr;
    }

    public int getH265() {
        return h265;
    }

    public void setH265(int h265) {
        this.h265 = h265;
    }

    public String getStatsQuery() {
        return statsQuery;
    }

    public void setStatsQuery(String statsQuery) {
        this.statsQuery = statsQuery;
    }

    public UserCameraInfo getUserCameraInfo() {
        return userCameraInfo;
    }

    public void setUserCameraInfo(UserCameraInfo userCameraInfo) {
        this.userCameraInfo = userCameraInfo;
    }
}
