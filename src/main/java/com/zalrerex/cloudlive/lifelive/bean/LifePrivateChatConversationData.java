/*
 * Holds one private-chat conversation row: the peer's type, ids, nickname, role, last message and
 * time, online state and unread count, with plain getters and setters. The avatar is filled in
 * lazily: when none was set, getAvatar builds a path from a, xid and role using the configured
 * avatar host and default avatar, then caches it in the field.
 */
package com.zalrerex.cloudlive.lifelive.bean;

import android.text.TextUtils;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.utils.AvatarUtil;

public class LifePrivateChatConversationData {
    /**
     * 用户类型
     */
    protected int a;
    /**
     * 头像
     */
    private String avatar;
    /**
     * 聊天内容
     */
    protected String msg;
    /**
     * 用户昵称
     */
    protected String nickname;
    /**
     * 角色
     */
    protected String role;
    /**
     * 聊天发言时间
     */
    protected String time;
    protected String uid;
    protected String xid;
    /**
     * 状态
     */
    private boolean online;
    /**
     * 未读聊天数量
     */
    private int unReadNum;

    public int getA() {
        return a;
    }

    public String getAvatar() {
        if (TextUtils.isEmpty(avatar)) {
            // Integer.parseInt throws NumberFormatException when xid is null or not a decimal
            // integer, so xid must be set before the first call. Because the result is cached, a
            // later setXid does not change the avatar unless setAvatar first clears it to null or
            // empty.
            avatar = AvatarUtil.getAvatarPath(a, Integer.parseInt(xid), role, MtConfig.avatarHost, MtConfig.defaultAvatar);
        }
        return avatar;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRole() {
        return role;
    }

    public String getTime() {
        return time;
    }

    public String getUid() {
        return uid;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public String getXid() {
        return xid;
    }

    public boolean isOnline() {
        return online;
    }

    public void setA(int a) {
        this.a = a;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }
}
