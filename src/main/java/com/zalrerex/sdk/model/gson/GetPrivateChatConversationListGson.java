/*
 * Binds the private chat conversation list response with Gson into code, msg and a list of
 * conversations. Null input gives null, and malformed JSON throws.
 */
package com.zalrerex.sdk.model.gson;

import com.google.gson.Gson;
import com.zalrerex.sdk.module.PrivateChatConversationInfo;

import java.util.List;

public class GetPrivateChatConversationListGson {
    public int                          code;
    public String                       msg;
    public List<PrivateChatConversationInfo> data;

    public static GetPrivateChatConversationListGson objectFromData(String str) {
        return new Gson().fromJson(str, GetPrivateChatConversationListGson.class);
    }
}
