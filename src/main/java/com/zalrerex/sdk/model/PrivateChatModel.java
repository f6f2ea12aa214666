/*
 * Fetches the private chat messages and the conversation list over HttpRequests and hands each
 * result to a Callback. Each request method wraps the callback in an observer, stores it in the
 * inherited observer field, replacing any earlier one, and passes it to HttpRequests. The two
 * nested observers behave alike: a transport error becomes failed with the exception's message, an
 * answer with a nonzero code becomes failed with the server's msg, and code 0 becomes success with
 * the data list.
 */
package com.zalrerex.sdk.model;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.http.BaseObserver;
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

    /**
     * limit goes to the request unchanged; the observer is stored in the field before the request
     * is started.
     */
    public void getPrivateChatList(int limit, Callback<List<ChatEntity>> callback) {
        PrivateChatListObserver listObserver = new PrivateChatListObserver(this, callback);
        observer = listObserver;
        HttpRequests.getPrivateChatList2(limit, listObserver);
    }

    public void getPrivateChatConversationList(int xid, Callback<List<PrivateChatConversationInfo>> callback) {
        ConversationListObserver conversationObserver = new ConversationListObserver(this, callback);
        observer = conversationObserver;
        HttpRequests.getPrivateChatConversationList2(xid, conversationObserver);
    }

    static class PrivateChatListObserver extends BaseObserver<GetPrivateChatListGson> {
        final PrivateChatModel model;
        final Callback callback;

        PrivateChatListObserver(PrivateChatModel model, Callback callback) {
            this.model = model;
            this.callback = callback;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if(this.callback != null) {
                this.callback.failed(e.getMessage());
            }
        }

        @Override
        public void onNext(GetPrivateChatListGson gson) {
            super.onNext(gson);
            if(this.callback == null) {
                return;
            }

            // The try also covers callback.success: if the caller's success throws, the same
            // callback then gets failed with that exception's message, so one response can reach
            // both methods. A null gson lands here too, through the NullPointerException on
            // gson.code.
            try {
                if(gson.code != 0) {
                    this.callback.failed(gson.msg);
                    return;
                }

                this.callback.success(gson.data);
            }
            catch(Exception e) {
                this.callback.failed(e.getMessage());
            }
        }
    }

    static class ConversationListObserver extends BaseObserver<GetPrivateChatConversationListGson> {
        final PrivateChatModel model;
        final Callback callback;

        ConversationListObserver(PrivateChatModel model, Callback callback) {
            this.model = model;
            this.callback = callback;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if(this.callback != null) {
                this.callback.failed(e.getMessage());
            }
        }

        @Override
        public void onNext(GetPrivateChatConversationListGson gson) {
            super.onNext(gson);
            if(this.callback == null) {
                return;
            }

            // Same order as PrivateChatListObserver: the code is checked first, so data is handed
            // over only when code is 0.
            try {
                if(gson.code != 0) {
                    this.callback.failed(gson.msg);
                    return;
                }

                this.callback.success(gson.data);
            }
            catch(Exception e) {
                this.callback.failed(e.getMessage());
            }
        }
    }
}
