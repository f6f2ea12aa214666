/*
 * Holds one notice record parsed by Gson, whose JSON keys must match the public field names
 * exactly, including partner_id and roomid.
 */
package com.zalrerex.sdk.module;

import com.google.gson.Gson;

import java.io.Serializable;

public class NoticeBean implements Serializable{

    public String id;
    public String partner_id;
    public String content;
    public String roomid;
    public String time;
    private static final long serialVersionUID = -268691227473319606L;

    public static NoticeBean objectFromData(String str) {
        return new Gson().fromJson(str, NoticeBean.class);
    }
}
