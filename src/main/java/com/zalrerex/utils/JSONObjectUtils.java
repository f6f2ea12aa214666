package com.zalrerex.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Undoes the HTML escaping the server applies to text inside JSON messages.
 */
public class JSONObjectUtils {

    private JSONObjectUtils() {
    }

    /**
     * A copy of obj in which every string, at any depth, has its HTML character references turned
     * back into characters (see StringUtil.changeChar). Null gives null.
     */
    public static JSONObject unEscapeHtml(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        JSONObject result = new JSONObject();
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                result.put(key, unEscapeValue(obj.opt(key)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Parses json and unescapes it as above; null when json is not a JSON object.
     */
    public static JSONObject unEscapeHtml(String json) {
        try {
            return unEscapeHtml(new JSONObject(json));
        } catch (Exception e) {
            return null;
        }
    }

    private static JSONArray unEscapeHtml(JSONArray array) throws JSONException {
        JSONArray result = new JSONArray();
        for (int i = 0; i < array.length(); i++) {
            result.put(i, unEscapeValue(array.opt(i)));
        }
        return result;
    }

    private static Object unEscapeValue(Object value) throws JSONException {
        if (value instanceof String) {
            return StringUtil.changeChar((String) value);
        }
        if (value instanceof JSONObject) {
            return unEscapeHtml((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return unEscapeHtml((JSONArray) value);
        }
        return value;
    }
}
