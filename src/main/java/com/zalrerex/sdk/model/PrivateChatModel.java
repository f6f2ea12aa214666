package com.zalrerex.sdk.model;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.http.HttpRequests;
import com.zalrerex.sdk.model.gson.GetPrivateChatConversationListGson;
import com.zalrerex.sdk.model.gson.GetPrivateChatListGson;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.PrivateChatConversationInfo;

import java.util.List;

/**
 * 私聊消息与会话列表的请求
 */
public class PrivateChatModel extends BaseModel {

    public void getPrivateChatList(int limit, Callback<List<ChatEntity>> callback) {
        PrivateChatModel$1 listObserver = new PrivateChatModel$1(this, callback);
        observer = listObserver;
        HttpRequests.getPrivateChatList2(limit, listObserver);
    }

    public void getPrivateChatConversationList(int xid, Callback<List<PrivateChatConversationInfo>> callback) {
        PrivateChatModel$2 conversationObserver = new PrivateChatModel$2(this, callback);
        observer = conversationObserver;
        HttpRequests.getPrivateChatConversationList2(xid, conversationObserver);
    }
}
