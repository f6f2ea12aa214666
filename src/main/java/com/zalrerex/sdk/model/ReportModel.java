/*
 * Sends a roll-call report for a name and role, and tells the Callback whether the server accepted
 * it. The observer is stored in the field inherited from BaseModel.
 */
package com.zalrerex.sdk.model;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.http.HttpRequests;
import com.zalrerex.sdk.model.gson.NormalRespondGson;

import okhttp3.ResponseBody;

public class ReportModel extends BaseModel {

    /**
     * 发送人员点到消息
     * @param realName
     * @param role
     */
    public void sendReport(String realName, String role, final Callback<Void> callback) {
        HttpRequests.reportInteraction(realName, role, observer = new BaseObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (callback != null) {
                    callback.failed(e.getMessage());
                }
            }

            @Override
            public void onNext(ResponseBody response) {
                super.onNext(response);

                if (callback == null) {
                    return;
                }

                try {
                    // The body is read as a string and parsed into NormalRespondGson here, rather
                    // than typed by the request. A read error, a parse error or a null result
                    // falls to the catch and reaches failed with the exception message.
                    NormalRespondGson normalRespondGson = NormalRespondGson.objectFromData(response.string());
                    if (normalRespondGson.getCode() == 0) {
                        callback.success(null);
                    } else {
                        callback.failed(normalRespondGson.getMsg());
                    }
                } catch (Exception e) {
                    callback.failed(e.getMessage());
                }
            }
        });
    }
}
