package com.zalrerex.sdk.model;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.model.gson.GetPrivateChatConversationListGson;

/**
 * Observer for the private chat conversation list request. It forwards data on code 0 and the
 * server msg otherwise.
 */
class PrivateChatModel$2 extends BaseObserver<GetPrivateChatConversationListGson> {
    final PrivateChatModel model;
    final Callback callback;

    PrivateChatModel$2(PrivateChatModel model, Callback callback) {
        super();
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
        // Runs before the null-callback check, so it runs even when no callback is set.
        super.onNext(gson);
        if(this.callback == null) {
            return;
        }

        // A null gson throws here and is reported through failed with the exception message.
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
