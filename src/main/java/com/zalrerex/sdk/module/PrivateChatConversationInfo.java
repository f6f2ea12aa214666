/*
 * Describes one private-chat conversation, parsed by Gson from JSON. Every accessor is a plain
 * field read or write except getAvatar, which builds an avatar path from the other fields when
 * none was supplied and then keeps it.
 */
package com.zalrerex.sdk.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.utils.AvatarUtil;

public class PrivateChatConversationInfo{
    private String xid;
    private boolean online;
    private String time;
    private String role;
    private String nickname;
    private String avatar;
    private int a;
    private String msg;
    private String uid;
    private int unReadNum;

    public static PrivateChatConversationInfo objectFromData(String str) {

        return new Gson().fromJson(str, PrivateChatConversationInfo.class);
    }

    public int getA() {
        return a;
    }

    /**
     * When avatar is null or empty, the path is built from a, the numeric xid, role, and the host
     * and default avatar in MtConfig, then stored so later calls reuse it. In that case xid must
     * hold a decimal integer, since Integer.parseInt throws NumberFormatException for null or
     * other text.
     */
    public String getAvatar() {
        if(TextUtils.isEmpty(avatar)){
            avatar = AvatarUtil.getAvatarPath(a,Integer.parseInt(xid), role, MtConfig.avatarHost, MtConfig.defaultAvatar);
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

    /**
     * Setting a non-empty value here stops getAvatar from building a path.
     */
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
