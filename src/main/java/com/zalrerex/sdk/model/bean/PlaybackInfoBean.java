/*
 * Reads the playback info response: code and msg at the root, and under data the media files, the
 * user, album entries and command strings. objectFromData parses the text into a JSON tree first,
 * patches the user's attr, then lets Gson bind the edited tree, so the patch has to happen before
 * binding. Parse failures of any kind come back as null rather than as an exception.
 */
package com.zalrerex.sdk.model.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalrerex.sdk.config.LifeConfig;
import com.zalrerex.sdk.module.DefaultAvatarBean;
import com.zalrerex.sdk.module.ModuleConfigHelper;
import com.zalrerex.sdk.module.User;

import java.util.List;

/**
 * 回放信息
 *
 */
public class PlaybackInfoBean {
    public int code;
    public String msg;
    public PlaybackData data;
    public int id;
    /**
     * Gson builds this class through its no-argument constructor, so -1 stays when the JSON has no
     * type key. The same holds for PlaybackData.type.
     */
    public int type = -1;

    public String whiteBoardUrl;

    public ModuleConfigHelper moduleConfigHelper;
    public LifeConfig lifeConfig;
    public TipVideoData tipVideoData;

    public static PlaybackInfoBean objectFromData(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        try {
            JsonParser parser = new JsonParser();
            // A root that is not an object throws here, and the catch turns that into null.
            JsonObject root = parser.parse(str).getAsJsonObject();

            // A null data is skipped here; any other non-object data makes Gson throw below, and the
            // catch turns that into null.
            JsonElement dataEl = root.get("data");
            JsonObject data = dataEl != null && dataEl.isJsonObject() ? dataEl.getAsJsonObject() : null;
            JsonObject user = null;
            if (data != null) {
                // Returns null when data has no user key, which skips the attr patch. A user that
                // is not an object throws and ends in null.
                user = data.getAsJsonObject("user");
            }
            // an empty "attr" may arrive as an array; replace it with an empty object
            if (user != null && user.has("attr")) {
                JsonElement attrEl = user.get("attr");
                // Only an empty array is replaced; an array with items is left for Gson to bind as
                // it is.
                if (attrEl.isJsonArray() && attrEl.getAsJsonArray().size() == 0) {
                    user.add("attr", new JsonObject());
                }
            }

            return new Gson().fromJson(root, PlaybackInfoBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public LifeConfig getLifeConfig() {
        return lifeConfig;
    }

    public void setLifeConfig(LifeConfig lifeConfig) {
        this.lifeConfig = lifeConfig;
    }
    public static class PlaybackData {

        public String avatarHost;
        public List<MediaData> medias;
        public String rid;
        public String bid;
        public String id;
        public String title;
        public String startTime;
        public String endTime;

        public int type = -1;
        public List<List<String>> hostGroup;
        public User user;
        public String statsQuery;
        public String duration;
        public int views;
        public String liveid;
        public List<AlbumData> album;
        public  String commandsV2;
        public  String commandsV3;
        public int p2p;

        public String pid;

        public DefaultAvatarBean defaultAvatar;

        public static class MediaData {

            public String name;
            public List<String> url;
            public String filesize;
            public double start;
            public double end;
        }

        public static class AlbumData {
            public int duration;
            public String img_small;
            public String id;
            public String title;
            public String access_token;
        }

    }

}
