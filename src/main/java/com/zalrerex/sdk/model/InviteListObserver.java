/*
 * Turns an invite-list reply into Callback results: a transport error or a non-zero code calls
 * failed with the message, and code 0 calls success with the list data.
 */
package com.zalrerex.sdk.model;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.model.gson.GetInviteListGson;

class InviteListObserver extends BaseObserver<GetInviteListGson> {
    final InviteModel model;
    final Callback callback;

    InviteListObserver(InviteModel model, Callback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (callback != null) {
            callback.failed(e.getMessage());
        }
    }

    @Override
    public void onNext(GetInviteListGson getInviteListGson) {
        super.onNext(getInviteListGson);
        // With no callback, only the base class's onNext handling runs.
        if (callback == null) return;
        try {
            if (getInviteListGson.code != 0) {
                callback.failed(getInviteListGson.msg);
                return;
            }

            callback.success(getInviteListGson.data);
        } catch (Exception e) {
            // Exceptions while reading the reply are reported through failed as well.
            this.callback.failed(e.getMessage());
        }
    }

}
