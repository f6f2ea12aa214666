package com.zalrerex.sdk.module;

/**
 * "ext" of the live init data: where avatars are served from and the default avatar per role.
 */
public class ExtBean {
    private String avatarHost;
    private String avatarUrl;
    private DefaultAvatarBean defaultAvatar;

    public String getAvatarHost() {
        return avatarHost;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public DefaultAvatarBean getDefaultAvatar() {
        return defaultAvatar;
    }
}
