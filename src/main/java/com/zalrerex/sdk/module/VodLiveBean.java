/*
 * Gson maps a JSON object onto four public int fields by name; objectFromData parses without any
 * empty-string check.
 */
package com.zalrerex.sdk.module;

import com.google.gson.Gson;

import java.io.Serializable;

public class VodLiveBean implements Serializable {
    private static final long serialVersionUID = -1216827811394849288L;

    public int isVodLive;
    public int timeToStart;
    public int timeToStop;
    public int seekTime;

    public static VodLiveBean objectFromData(String str) {
        return new Gson().fromJson(str, VodLiveBean.class);
    }
}
