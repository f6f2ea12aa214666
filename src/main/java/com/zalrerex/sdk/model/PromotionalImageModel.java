/*
 * Sends one promotional image click report through HttpRequests and turns the raw response body
 * into a result for the caller's Callback.
 */
package com.zalrerex.sdk.model;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.http.HttpRequests;
import com.zalrerex.sdk.model.gson.NormalRespondGson;

import okhttp3.ResponseBody;

/**
 * Reports a click on a promotional image (popup log): which popup, its id and type, the title and
 * the url clicked. The callback gets "success" on code 0, otherwise the server's message.
 */
public class PromotionalImageModel extends BaseModel {

    public void setPromotionalImageClick(String popUuid, int popupId, int topicId, String platform, String clickTarget, Callback<String> callback) {
        // The assignment stores the new observer in the inherited observer field, replacing the
        // previous one, and the same object is passed to the request.
        HttpRequests.setPromotionalImageClick2(popUuid, popupId, topicId, platform, clickTarget, observer = new ClickReportObserver(this, callback));
    }

    static class ClickReportObserver extends BaseObserver<ResponseBody> {
        final PromotionalImageModel model;
        final Callback callback;

        ClickReportObserver(PromotionalImageModel model, Callback callback) {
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
        public void onNext(ResponseBody body) {
            super.onNext(body);
            if(this.callback == null) {
                return;
            }

            try {
                // The body is read as a string and parsed with Gson; an unreadable body or
                // malformed JSON throws and is reported through failed with the exception's
                // message, and a null parse result fails the same way when getCode is called.
                NormalRespondGson gson = NormalRespondGson.objectFromData(body.string());
                if(gson.getCode() != 0) {
                    this.callback.failed(gson.getMsg());
                    return;
                }

                this.callback.success("success");
            }
            catch(Exception e) {
                this.callback.failed(e.getMessage());
            }
        }
    }
}
