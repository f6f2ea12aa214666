package com.zalrerex.noncoresdk.bean;

import java.io.Serializable;

/**
 * 二维码解析结果
 * type is one of courseLogin, liveLogin, playbackLogin, tempLogin (login form first) or live,
 * playback (straight in with access_token). ScanQRActivity passes the whole bean in a Bundle.
 */

public class ScanQRLoginBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private String type;
    private String roomid;//直播间ID
    private String liveid;//回放ID
    private String courseId;//课程ID
    private int mode;
    private String access_token;
    private String logo;
    private String title;

    public String getType() {
        return type;
    }

    public String getRoomid() {
        return roomid;
    }

    public String getLiveid() {
        return liveid;
    }

    public String getCourseId() {
        return courseId;
    }

    public int getMode() {
        return mode;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }
}
