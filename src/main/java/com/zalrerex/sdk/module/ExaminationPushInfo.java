/*
 * Parses an added examination's JSON text into its id and type with Gson; only the parse fills the
 * fields, and an absent field reads as 0.
 */
package com.zalrerex.sdk.module;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * examination:add 的参数：试卷 id 与类型（4 为快速问答）
 */
public class ExaminationPushInfo {
    private int id;
    private int type;

    public static ExaminationPushInfo objectFromData(String str) {
        // Null or empty text returns null without parsing, so callers must check the result.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return new Gson().fromJson(str, ExaminationPushInfo.class);
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
