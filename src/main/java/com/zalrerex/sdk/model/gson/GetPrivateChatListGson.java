/*
 * Binds a private chat message list response with Gson into code, msg and a list of chat entities.
 * Parse errors reach the caller.
 */
package com.zalrerex.sdk.model.gson;

import com.google.gson.Gson;
import com.zalrerex.sdk.module.ChatEntity;

import java.util.List;

public class GetPrivateChatListGson {
    public int                          code;
    public String                       msg;
    public List<ChatEntity> data;

    public static GetPrivateChatListGson objectFromData(String str) {
        return new Gson().fromJson(str, GetPrivateChatListGson.class);
    }
}
