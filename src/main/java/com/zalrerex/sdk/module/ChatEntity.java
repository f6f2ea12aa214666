/*
 * Turns a chat message received as JSON into a ChatEntity that displays as a TimedItem. Parsing
 * goes through objectFromData(JSONObject), which first passes the object to
 * JSONObjectUtils.unEscapeHtml. A shared Gson that hands attr to ChatAttrTypeAdapter then maps it,
 * and the nested chat.enable value and the at array are copied in by hand. The msg and content
 * getters fall back on each other, and getImgUrl derives an image address from msg on first use
 * and caches it.
 */
package com.zalrerex.sdk.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.internal.bind.TypeAdapters;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.data.TimedItem;
import com.zalrerex.sdk.model.gson.ChatAttrTypeAdapter;
import com.zalrerex.utils.JSONObjectUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatEntity implements TimedItem, Serializable {
    private static final long serialVersionUID = -218985974506949974L;
    private int a;
    private String avatar;
    private int gender;
    private String msg;
    private String nickname;
    private String uuid;
    private String time;
    private String timestamp;
    private String role;
    private int xid;
    /**
     * Gson builds this class through its no-argument constructor, so these initial values (gid 0,
     * rn -1, enable 0, robot 0) remain whenever the JSON lacks the key.
     */
    private int gid = 0;
    private int rn = -1;
    private int enable = 0;
    private Attr attr;
    private String imgUrl;
    private List<ChatReply> replyList;
    private String groupId;
    private int robot = 0;
    private String content;
    private String uid;
    private DataBean data;

    /**
     * Shared by every parse. The registered factory routes the attr key through
     * ChatAttrTypeAdapter instead of default field mapping.
     */
    private static Gson gson = new GsonBuilder().registerTypeAdapterFactory(TypeAdapters.newFactory(Attr.class, new ChatAttrTypeAdapter())).create();

    @Deprecated
    public static ChatEntity onExplainChatMessage(JSONObject data) {
        return objectFromData(data);
    }


    public int getA() {
        return this.a;
    }

    public static ChatEntity objectFromData(String str) {
        // Null or empty text returns null. Text that is not a JSON object is caught, its stack
        // trace is printed, and null is returned.
        if (TextUtils.isEmpty(str))
            return null;
        try {
            return objectFromData(new JSONObject(str));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Attr getAttr() {
        return attr;
    }


    public String getAvatar() {
        return avatar;
    }


    public List<ChatReply> getChatReplyList() {
        return replyList;
    }

    public String getContent() {
        // Falls back to msg when content is null, and getMsg mirrors this the other way, so a
        // message carrying only "msg":"hi" reports "hi" from both.
        return content == null ? msg : content;
    }

    public DataBean getData() {
        return data;
    }

    public int getEnable() {
        return this.enable;
    }

    public int getGender() {
        return gender;
    }

    public int getGid() {
        return this.gid;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getImgUrl() {
        // Checks the raw msg field, not getMsg, so an entity holding only content yields null
        // here.
        if (TextUtils.isEmpty(msg))
            return null;
        // Runs only while imgUrl is empty. With msg "[IMG]a.png[/IMG]", both tags are stripped,
        // "a.png" is stored, and later calls return it directly; any text outside the tags is
        // kept.
        if (TextUtils.isEmpty(imgUrl) && msg.contains("[IMG]"))
            imgUrl = msg.replace("[IMG]", "").replace("[/IMG]", "");

        return this.imgUrl;
    }

    public String getMsg() {
        return msg == null ? content : msg;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRn() {
        return this.rn;
    }

    public int getRobot() {
        return robot;
    }

    public String getRole() {
        return this.role;
    }

    @Override
    public String getShowTime() {
        return getTime();
    }

    public String getTime() {
        return time;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUid() {
        return uid;
    }

    public String getUuid() {
        return uuid;
    }

    public int getXid() {
        return xid;
    }


    public static ChatEntity objectFromData(JSONObject data) {
        if (data == null) {
            return null;
        }
        ChatEntity entity = null;
        JSONArray at;
        try {
            data = JSONObjectUtils.unEscapeHtml(data);
            entity = gson.fromJson(data.toString(), ChatEntity.class);
            if (entity == null)
                return entity;
            // A nested chat object overrides enable, and optInt gives 0 if chat lacks that key.
            // When chat is absent, whatever Gson read from a top-level enable key stays.
            JSONObject chat = data.optJSONObject("chat");
            if (chat != null) {
                entity.setEnable(chat.optInt("enable"));
            }

            // Each element of at must itself be an array read as [int, string], so [[12,"x"]]
            // becomes one ChatReply(12, "x"). Without at, the entity returns as parsed.
            at = data.optJSONArray("at");
            if (at == null) {
                return entity;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return entity;
        }

        try {
            // Replies are stored only after the whole loop, so one element that is not an array
            // discards every reply rather than leaving a partial list.
            List<ChatReply> chatReplyList = new ArrayList<>();
            for (int i = 0; i < at.length(); i++) {
                JSONArray replyArray = at.getJSONArray(i);
                ChatReply chatReply = new ChatReply(replyArray.optInt(0), replyArray.optString(1));
                chatReplyList.add(chatReply);
            }

            // An empty at array leaves replyList as Gson set it, normally null, instead of storing
            // an empty list.
            if (!chatReplyList.isEmpty())
                entity.setChatReplyList(chatReplyList);
        } catch (Exception e) {
            // a malformed reply list leaves the entity without replies
        }

        return entity;
    }


    public void setA(int a) {
        this.a = a;
    }

    public Boolean isMe() {
        // Compares the decimal text of xid with the static MtConfig.xid string. The left side is
        // never null because xid is a primitive.
        return TextUtils.equals(String.valueOf(xid), MtConfig.xid);
    }

    public void setAttr(Attr attr) {
        this.attr = attr;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChatReplyList(List<ChatReply> list) {
        this.replyList = list;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRn(int rn) {
        this.rn = rn;
    }

    public void setRobot(int robot) {
        this.robot = robot;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setXid(int xid) {
        this.xid = xid;
    }

    @Override
    public String toString() {
        return "{'xid': " + getXid() + " , 'nickname':'" + getNickname()
                + "' , 'msg': '" + getMsg() + "' , 'time':'" + getTime() + "'}";
    }

    public static class Attr implements Serializable {
        private static final long serialVersionUID = -4319835853712768097L;
        private int audit = -1;
        private int ctagid;
        private Map<String, JsonElement> extraFields = new HashMap<>();


        public int getAudit() {
            return this.audit;
        }

        public int getCtagid() {
            return this.ctagid;
        }

        public Map<String, JsonElement> getExtraFields() {
            return this.extraFields;
        }

        public void setAudit(int audit) {
            this.audit = audit;
        }

        public void setCtagid(int ctagid) {
            this.ctagid = ctagid;
        }

        public void setExtraFields(Map<String, JsonElement> extraFields) {
            this.extraFields = extraFields;
        }
    }

    /**
     * What the server acknowledges for a sent chat message: its id and its content.
     */
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private int id;
        private String content;

        public int getId() {
            return this.id;
        }

        public String getContent() {
            return this.content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
