package com.zalrerex.sdk.module;

/**
 * Data of the invitation card: the inviting user, the course, its host and the QR code to join.
 */
public class InvitationCardInfo {
    private String nickname;
    private String avatar;
    private String title;
    private String description;
    private String qrcodeUrl;
    private CourseInfo course;
    private ZhuBo zhubo;

    public String getAvatar() {
        return avatar;
    }

    public CourseInfo getCourse() {
        return course;
    }

    public String getDescription() {
        return description;
    }

    public String getNickname() {
        return nickname;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public String getTitle() {
        return title;
    }

    public ZhuBo getZhubo() {
        return zhubo;
    }
}
