/*
 * Listens on the socket for "label:level" and "custom_attrs:update" from construction until
 * destroy, and handles each event on the thread that delivers it. A "label:level" event rebuilds
 * the user level label config from its args. The config is stored on MtConfig.roomInfoBean when
 * that exists and is handed to the listener registered in ListenerManager. A "custom_attrs:update"
 * event merges "attr" and "custom_attrs" into the room's current User through the two static merge
 * helpers.
 */
package com.zalrerex.sdk.presenter.live;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.event.UserLevelLabelConfigListener;
import com.zalrerex.sdk.module.RoomInfo;
import com.zalrerex.sdk.module.User;
import com.zalrerex.sdk.module.UserLevelCategory;
import com.zalrerex.sdk.module.UserLevelLabelConfig;
import com.zalrerex.sdk.socket.SocketManager;

import io.socket.emitter.Emitter;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserLevelLabelPresenterImpl implements Emitter.Listener {

    /**
     * Set to null by destroy; registerListeners and unregisterListeners do nothing while it is
     * null.
     */
    private SocketManager socketManager;

    public UserLevelLabelPresenterImpl() {
        socketManager = SocketManager.getInstance();
        registerListeners();
    }

    private void registerListeners() {
        if (socketManager == null) {
            return;
        }
        socketManager.on("label:level", this);
        socketManager.on("custom_attrs:update", this);
    }

    private void unregisterListeners() {
        if (socketManager == null) {
            return;
        }
        socketManager.off("label:level", this);
        socketManager.off("custom_attrs:update", this);
    }

    @Override
    public void call(Object... args) {
        if (args == null || args.length == 0) {
            return;
        }
        Gson mGson = new Gson();
        for (Object arg : args) {
            // Each argument is cast to JSONObject, and the command is read from its "cmd" field
            // rather than from the event name; a missing "cmd" yields "", which matches neither
            // branch.
            JSONObject jsonObject = (JSONObject) arg;
            String cmd = jsonObject.optString("cmd");
            JSONObject data = jsonObject.optJSONObject("args");
            // An argument without an "args" object is skipped and the loop goes on to the next
            // one.
            if (data == null) {
                continue;
            }
            if (cmd.equals("label:level")) {
                // The existing config object is reused when room info has one, so fields not
                // written below, such as the level map when "levels" is absent, keep their
                // previous values.
                UserLevelLabelConfig userLevelLabelConfig = MtConfig.roomInfoBean != null ? MtConfig.roomInfoBean.getUserLevelLabelConfig() : new UserLevelLabelConfig();
                if (userLevelLabelConfig == null) {
                    userLevelLabelConfig = new UserLevelLabelConfig();
                }
                // optInt gives 0 for a missing key, so only an explicit 1 enables the labels.
                boolean enable = data.optInt("enable") == 1;
                userLevelLabelConfig.setEnable(enable);
                // The user flag is true only when both switches are 1; for example enable=1 with
                // user {"enable":0} leaves userEnable false, and enable=0 forces it false whatever
                // "user" says.
                if (enable) {
                    JSONObject userObj = data.optJSONObject("user");
                    userLevelLabelConfig.setUserEnable(userObj != null && userObj.optInt("enable") == 1);
                } else {
                    userLevelLabelConfig.setUserEnable(false);
                }
                userLevelLabelConfig.setLevelType(data.optString("level_type"));
                JSONObject levels = data.optJSONObject("levels");
                if (levels != null) {
                    Type type = new TypeToken<Map<String, UserLevelCategory>>() {
                    }.getType();
                    // The "levels" object becomes a map keyed by its own JSON keys, each value
                    // deserialized into a UserLevelCategory.
                    Map<String, UserLevelCategory> map = mGson.fromJson(levels.toString(), type);
                    userLevelLabelConfig.setLevelCategoryMap(map);
                }
                // Without room info the rebuilt config is not stored anywhere and only reaches the
                // listener.
                if (MtConfig.roomInfoBean != null) {
                    MtConfig.roomInfoBean.setUserLevelLabelConfig(userLevelLabelConfig);
                }

                // The listener is looked up on every event and may be absent, in which case the
                // change is only stored.
                UserLevelLabelConfigListener userLevelLabelConfigListener = (UserLevelLabelConfigListener) ListenerManager.getInstance().getListener(16391);
                if (userLevelLabelConfigListener != null) {
                    userLevelLabelConfigListener.onUserLevelLabelConfigChange(userLevelLabelConfig);
                }
            } else if (cmd.equals("custom_attrs:update")) {
                User user = MtConfig.roomInfoBean != null ? MtConfig.roomInfoBean.getUser() : null;
                // This returns rather than continues, so with no room user every remaining
                // argument in this call is dropped too.
                if (user == null) {
                    return;
                }
                JsonParser parser = new JsonParser();
                JSONObject attr = data.optJSONObject("attr");
                if (attr != null) {
                    JsonObject localAttr = user.getAttr();
                    if (localAttr != null) {
                        // An existing attr object is updated in place, with incoming keys
                        // overwriting local ones; otherwise the whole incoming object is converted
                        // and set.
                        mergeJsonObjects(attr, localAttr, parser);
                    } else {
                        localAttr = parser.parse(attr.toString()).getAsJsonObject();
                        user.setAttr(localAttr);
                    }
                }

                JSONArray customAttrs = data.optJSONArray("custom_attrs");
                if (customAttrs != null) {
                    JsonArray localCustomAttrs = user.getCustomAttrs();
                    if (localCustomAttrs != null) {
                        // An existing list gets a union of strings; otherwise the incoming array
                        // is converted and set as is.
                        mergeJsonArray(customAttrs, localCustomAttrs);
                    } else {
                        localCustomAttrs = parser.parse(customAttrs.toString()).getAsJsonArray();
                        user.setCustomAttrs(localCustomAttrs);
                    }
                }
            }
        }
    }

    /**
     * Appends each string of json2 that json1 does not already contain, keeping json1's order; for
     * example json1 ["a"] and json2 ["a","b","b"] give ["a","b"], because the first "b" is already
     * present when the second is checked. Entries for which optString returns null are skipped.
     */
    public static void mergeJsonArray(JSONArray json2, JsonArray json1) {
        for (int i = 0; i < json2.length(); i++) {
            String item = json2.optString(i, null);
            if (item != null) {
                boolean found = false;
                for (int j = 0; j < json1.size(); j++) {
                    if (json1.get(j).getAsString().equals(item)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    json1.add(new JsonPrimitive(item));
                }
            }
        }
    }

    /**
     * Shallow merge in which json2 wins: each top-level key replaces json1's whole value, so
     * nested objects are swapped rather than merged. Strings are wrapped directly so they stay
     * strings, while numbers, booleans and nested objects or arrays are re-parsed from their text.
     */
    public static void mergeJsonObjects(JSONObject json2, JsonObject json1, JsonParser parser) {
        Iterator<String> keys = json2.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value2 = json2.opt(key);
            if (value2 != null) {
                json1.add(key, value2 instanceof String ? new JsonPrimitive((String) value2) : parser.parse(value2.toString()));
            }
        }
    }

    public void destroy() {
        // Unregistering must come before socketManager is cleared, since unregisterListeners needs
        // it.
        unregisterListeners();
        socketManager = null;
    }
}
