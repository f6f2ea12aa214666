package com.zalrerex.sdk.module;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A room member as the init data and the member events give it. attr and custom_attrs are kept as
 * raw JSON so the custom_attrs:update event can merge into them.
 */
public class User implements Serializable {
    private static final long serialVersionUID = 2087519433582613011L;
    private String uid;
    private String xid;
    private String nickname;
    private String avatar;
    private String role;
    private String roomid;
    private String pid;
    private String sessionid;
    private int gid;
    private Activity activity;
    private JsonObject attr;
    @SerializedName("custom_attrs")
    private JsonArray customAttrs;

    public static User objectFromData(String str) {
        return new Gson().fromJson(str, User.class);
    }

    public Activity getActivity() {
        return activity;
    }

    public JsonObject getAttr() {
        return attr;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * The chat channel (ctagid) held in attr, or -1 when attr does not carry one.
     */
    public int getCtagid() {
        if (attr == null) return -1;
        JsonElement ctagid = attr.get("ctagid");
        if (ctagid == null || !ctagid.isJsonPrimitive()) return -1;
        try {
            return ctagid.getAsInt();
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public JsonArray getCustomAttrs() {
        return customAttrs;
    }

    public int getGid() {
        return gid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPid() {
        return pid;
    }

    public String getRole() {
        return role;
    }

    public String getRoomid() {
        return roomid;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getUid() {
        return uid;
    }

    public String getXid() {
        return xid;
    }

    public void setAttr(JsonObject attr) {
        this.attr = attr;
    }

    public void setCustomAttrs(JsonArray customAttrs) {
        this.customAttrs = customAttrs;
    }
}
