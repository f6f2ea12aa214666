package com.zalrerex.sdk.module;

import com.google.gson.Gson;

/**
 * An examination pushed to the room (examination:add): its id and type (4 = quick answer sheet).
 */
public class ExaminationPushInfo {
    private int id;
    private int type;

    public static ExaminationPushInfo objectFromData(String str) {
        return new Gson().fromJson(str, ExaminationPushInfo.class);
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
