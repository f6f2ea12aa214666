/*
 * Holds a type code, one interval and a list of custom intervals, filled by Gson from a JSON
 * string.
 */
package com.zalrerex.sdk.module;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.LinkedList;

public class PreventCheatInfo{

    /**
     * type : 0
     * customTimeInterval : [10,20,30]
     */

    private int type;
    private int timeInterval;
    private LinkedList<Integer> customTimeInterval;

    /**
     * Returns null for a null or empty string instead of handing it to Gson.
     */
    public static PreventCheatInfo objectFromData(String str) {
        if(TextUtils.isEmpty(str)) {
            return null;
        }
        return new Gson().fromJson(str, PreventCheatInfo.class);
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this object.
     */
    public LinkedList<Integer> getCustomTimeInterval() {
        return customTimeInterval;
    }

    public int getTimeInterval() {
        return timeInterval;
    }

    public int getType() {
        return type;
    }

    public void setCustomTimeInterval(LinkedList<Integer> customTimeInterval) {
        this.customTimeInterval = customTimeInterval;
    }

    public void setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }

    public void setType(int type) {
        this.type = type;
    }
}
