package com.zalrerex.sdk.model.gson;

import com.google.gson.Gson;

/**
 * Plain response envelope: code 0 means success, msg carries the server's message.
 */
public class NormalRespondGson {
    private int code;
    private String msg;

    public static NormalRespondGson objectFromData(String str) {
        return new Gson().fromJson(str, NormalRespondGson.class);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
