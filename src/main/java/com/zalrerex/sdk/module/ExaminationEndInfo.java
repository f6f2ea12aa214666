package com.zalrerex.sdk.module;

import com.google.gson.Gson;

/**
 * An examination that ended (examination:end): its id and type (4 = quick answer sheet).
 */
public class ExaminationEndInfo {
    private int id;
    private int type;

    public static ExaminationEndInfo objectFromData(String str) {
        return new Gson().fromJson(str, ExaminationEndInfo.class);
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
