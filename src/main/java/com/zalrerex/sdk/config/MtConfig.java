package com.zalrerex.sdk.config;

import android.graphics.drawable.Drawable;

import com.zalrerex.sdk.module.CourseInfo;
import com.zalrerex.sdk.module.DefaultAvatarBean;
import com.zalrerex.sdk.module.RoomInfo;

import java.util.List;

/**
 * 全局变量及配置
 */
public class MtConfig {

    public static CourseInfo courseInfo;
    public static String userAgent = "Zalrerex-android-sdk/4.1.2";
    public static String videoCmd;
    /**
     * Computed once at class load from the initial userAgent, with no separator between the two
     * parts. Later changes to userAgent do not reach it.
     */
    public static String proxyUserAgent = userAgent + "zalrerex-android-proxy";
    public static int playType = 1;
    //是否开启代理拉流
    public static boolean isProxy = false;
    //是否为直播流
    public static boolean isLiving = false;
    //是否播放离线回放
    public static boolean isPlayOffline = true;
    //是否开始参与活动
    public static boolean isParticipatedLuckyBag = false;

    public static List<List<String>> hostGroup;
    public static RoomInfo roomInfoBean;
    public static boolean isCallbackLocalFileNotFound = false;
    public static String rid = "";
    public static String pid = "";
    public static String xid = "";
    public static String uid = "";
    public static String sessionid = "";
    public static String whiteBoradUrl = "";
    public static String token;
    public static int h265 = 0;
    public static String avatarUrl;
    public static String avatarHost;
    public static DefaultAvatarBean defaultAvatar;
    //缓冲圈大小
    public static int bufferingIndicatorWidth = 40;
    public static int bufferingIndicatorHeight = 40;
    public static int modeType;
    public static String playbackVParame = "";
    public static Drawable pptLoadFailDrawable = null;
    private static final MtConfig instance = new MtConfig();
    /**
     * Whether the camera window keeps its place when the screen turns (the mode-one screens' MtFragment).
     */
    public boolean isCameraFix;
    /**
     * How the main board (MtWebView) lays out: 1 the screen's size, 2 its parent's, the board
     * then taking every touch.
     */
    public int mode;

    public static MtConfig getInstance() {
        return instance;
    }

    /**
     * The SDK's version, as its user agent names it.
     */
    public static String getVersion() {
        return userAgent.substring(userAgent.lastIndexOf('/') + 1);
    }

    /**
     * Sets rid, pid, xid, uid and sessionid to null, not to their initial "", so readers must
     * handle null. token, whiteBoradUrl, the avatar fields, playType and the indicator sizes are
     * left as they are.
     */
    public static void reset() {
        defaultAvatar = null;
        isProxy = false;
        isLiving = false;
        isPlayOffline = true;
        hostGroup = null;
        roomInfoBean = null;
        courseInfo = null;
        rid = null;
        pid = null;
        xid = null;
        uid = null;
        sessionid = null;
        h265 = 0;
        isParticipatedLuckyBag = false;
    }
}
