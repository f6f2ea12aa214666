/*
 * Requests the RTC setup data for a token and turns the reply into an RtcEntity for the
 * OnRtcInitCallback. The pending observer is kept in a field so that dispose can cancel it. Server
 * errors pass on the server's code and message, while transport and parse failures use 10006 with
 * the exception's toString.
 */
package com.zalrerex.sdk.model;

import android.text.TextUtils;

import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.http.HttpRequests;
import com.zalrerex.sdk.rtc.entity.RtcEntity;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class RtcModel {
    /**
     * Holds only the latest request's observer. A second initRtcData replaces it, so dispose
     * reaches only the most recent one.
     */
    BaseObserver observer = null;

    /**
     * Nulls the field after disposing, so repeated calls do nothing.
     */
    public void dispose() {
        if (observer != null) {
            observer.dispose();
            observer = null;
        }
    }

    public interface OnRtcInitCallback {
        void onInitSuccess(RtcEntity rtcEntity);

        void onInitFail(int code, String msg);
    }

    public void initRtcData(String token, final OnRtcInitCallback callback) {
        // The literal is passed through to initRtc2 together with the token.
        HttpRequests.initRtc2(token, "mediaChannelKey", observer = new BaseObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

                if (callback != null) {
                    callback.onInitFail(10006, e.toString());
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                super.onNext(responseBody);
                if (callback == null) {
                    return;
                }

                // A null body returns with no callback at all, unlike an empty body, which reports
                // a failure.
                if (responseBody == null) {
                    return;
                }

                try {
                    String response = responseBody.string();
                    if (TextUtils.isEmpty(response)) {
                        callback.onInitFail(10006, "请求失败");
                        return;
                    }

                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code", -1);
                    if (code != 0) {
                        // A missing code reads as -1 and is passed on as the failure code, with
                        // the fixed text used when msg is absent.
                        String msg = jsonObject.optString("msg", "请求失败");
                        callback.onInitFail(code, msg);
                        return;
                    }

                    // data is handed to RtcEntity as a JSON string, and an absent data becomes the
                    // empty string.
                    RtcEntity rtcEntity = RtcEntity.objectFromData(jsonObject.optString("data", ""));
                    callback.onInitSuccess(rtcEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onInitFail(10006, e.toString());
                    }
                }
            }
        });
    }
}
