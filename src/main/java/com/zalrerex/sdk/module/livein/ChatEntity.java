/*
 * Turns a chat message JSON object into a pooled ChatEntity and exposes its fields to display
 * code. onExplainChatMessage takes an instance from a shared pool or builds a new one, fills it
 * from the JSON and returns it, and release puts it back into the pool. A caller must stop using
 * an entity once it is released, because a later parse may overwrite that same object.
 */
package com.zalrerex.sdk.module.livein;

import androidx.core.util.Pools;

import com.zalrerex.sdk.data.TimedItem;
import com.zalrerex.sdk.module.HtBaseMessageEntity;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONObject;

/**
 * 聊天消息实体类
 */
public class ChatEntity extends HtBaseMessageEntity implements TimedItem, Serializable {

    private static final long serialVersionUID = 4708230579065810965L;
    private String avatar;
    private int gender;
    private String msg;
    private String nickname;
    private String role;
    private String time;
    private String uid;
    private int xid;
    private int enable = 0;//聊天开关

    /**
     * One pool is shared by every caller; SynchronizedPool locks around acquire and release, and
     * it keeps at most 100 released instances, storing none beyond that.
     */
    private static Pools.SynchronizedPool chatPool = new Pools.SynchronizedPool<ChatEntity>(100);

    /**
     * 解释数据为实体类对象
     */
    public static ChatEntity onExplainChatMessage(JSONObject data) {
        // acquire returns null while the pool is empty, which is why a fresh instance is built
        // below.
        ChatEntity chatEntity = (ChatEntity) chatPool.acquire();
        if(null == chatEntity) {
            chatEntity = new ChatEntity();
        }
        try {
            // With null data the instance is returned untouched, so a reused one keeps every field
            // from its previous message.
            if (data != null) {
                chatEntity.setXid(data.optInt("xid"));//解析xid
                // Values are URL-decoded, so a '+' in the raw text becomes a space and percent
                // sequences become characters; utf-8 is a charset every Java platform supports, so
                // the catch below is not expected to run.
                chatEntity.setMsg(URLDecoder.decode(data.optString("msg"), "utf-8"));//解析消息
                // The one-argument decode uses the platform default charset rather than naming
                // one.
                chatEntity.setNickname(URLDecoder.decode(data.optString("nickname")));//解析昵称
                chatEntity.setRole(data.optString("role"));//解析角色
                chatEntity.setUid(data.optString("uid"));//解析uid
                chatEntity.setGender(data.optInt("gender"));
                // enable comes from the nested chat object, and is set to 0 when that object is
                // absent so a reused instance does not carry over an old value.
                JSONObject object = data.optJSONObject("chat");
                if (object != null) {
                    chatEntity.setEnable(object.optInt("enable"));
                } else {
                    chatEntity.setEnable(0);
                }
                chatEntity.setAvatar(data.optString("avatar"));//解析头像
                chatEntity.setTime(data.optString("starttime"));//解析时间
            }
        } catch (UnsupportedEncodingException e) {

        }
        return chatEntity;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public int getEnable() {
        return enable;
    }

    public int getGender() {
        return gender;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getNickname() {
        return this.nickname;
    }

    @Override
    public String getRole() {
        return this.role;
    }

    @Override
    public String getShowTime() {
        return time;
    }

    public String getTime() {
        return time;
    }

    public String getUid() {
        return this.uid;
    }

    public int getXid() {
        return this.xid;
    }

    @Override
    public void release() {
        // Returns this instance to the shared pool; SynchronizedPool throws IllegalStateException
        // if the same instance is released again while it is still pooled.
        chatPool.release(this);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public void setRole(String role) {
        this.role = role;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setXid(int xid) {
        this.xid = xid;
    }

    @Override
    public String toString() {
        return "{'xid': " + this.getXid() + " , 'nickname':'" + this.getNickname() + "' , 'msg': '" + this.getMsg() + "' , 'time':'" + this.getTime() + "'}";
    }
}
