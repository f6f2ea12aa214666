package com.zalrerex.utils;

import android.text.TextUtils;

import com.zalrerex.sdk.module.DefaultAvatarBean;

/**
 * Works out the avatar picture of a chat or question author.
 */
public class AvatarUtil {

    private AvatarUtil() {
    }

    /**
     * a != 0 means the member has an avatar of their own, stored under avatarHost as "<xid>.jpg"
     * (the same form as the robot avatars under MtConfig.avatarUrl). Otherwise, or without an
     * avatarHost, the room's default avatar for the role is used: admin, spadmin, or user for any
     * other role. "" when none is known.
     */
    public static String getAvatarPath(int a, int xid, String role, String avatarHost, DefaultAvatarBean defaultAvatar) {
        if (a != 0 && !TextUtils.isEmpty(avatarHost)) {
            return avatarHost + xid + ".jpg";
        }
        if (defaultAvatar == null) {
            return "";
        }
        String path;
        if ("admin".equals(role)) {
            path = defaultAvatar.getAdmin();
        } else if ("spadmin".equals(role)) {
            path = defaultAvatar.getSpadmin();
        } else {
            path = defaultAvatar.getUser();
        }
        return path == null ? "" : path;
    }
}
