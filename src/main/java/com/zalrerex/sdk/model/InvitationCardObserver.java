/*
 * Turns an invitation-card reply into Callback results: a transport error or a non-zero code calls
 * failed with the message, and code 0 calls success with the data.
 */
package com.zalrerex.sdk.model;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.model.gson.GetInvitationCardInfoGson;

class InvitationCardObserver extends BaseObserver<GetInvitationCardInfoGson> {
    final InviteModel model;
    final Callback callback;

    InvitationCardObserver(InviteModel model, Callback callback) {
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
    public void onNext(GetInvitationCardInfoGson getInvitationCardInfoGson) {
        super.onNext(getInvitationCardInfoGson);
        // With no callback, only the base class's onNext handling runs.
        if (callback == null) return;
        try {
            if (getInvitationCardInfoGson.code != 0) {
                callback.failed(getInvitationCardInfoGson.msg);
                return;
            }
            callback.success(getInvitationCardInfoGson.data);
        } catch (Exception e) {
            // An exception while reading the reply, such as a null one, is reported through failed
            // too.
            this.callback.failed(e.getMessage());
        }
    }

}
