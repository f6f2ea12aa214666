/*
 * Turns the JSON reply of an access-token request into an OnAccessAuthCallback result. onNext
 * casts each item to ResponseBody for handleResponse; onError disposes and reports failure, and
 * completion uses BaseObserver's dispose.
 */
package com.zalrerex.sdk.http;

import android.text.TextUtils;

import com.zalrerex.sdk.event.OnAccessAuthCallback;

import okhttp3.ResponseBody;

import org.json.JSONObject;

class AccessTokenObserver extends BaseObserver {
    final OnAccessAuthCallback callback;
    AccessTokenObserver(OnAccessAuthCallback callback) {
        this.callback = callback;
    }
    @Override
    public void onNext(Object o) {
        handleResponse((ResponseBody)o);
    }

    public void handleResponse(ResponseBody response) {
        try {
            // 响应体只能读取一次
            String result = response == null ? null : response.string();
            if (TextUtils.isEmpty(result)) {
                if (callback != null) {
                    callback.onFail("request onAccessAuthFail");
                }
                return;
            }
            JSONObject jsonObject = new JSONObject(result);
            // optInt gives 0 when code is absent or not numeric, so such a reply takes the success
            // branch.
            int code = jsonObject.optInt("code");
            if (callback != null && code == 0) {
                JSONObject data = jsonObject.optJSONObject("data");
                // Code 0 without a data object calls neither callback; a missing access_token
                // reaches onSuccess as an empty string.
                if (data != null) {
                    String token = data.optString("access_token");
                    callback.onSuccess(token);
                }
            } else if (callback != null) {
                callback.onFail("request onAccessAuthFail :" + code);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Errors from reading or parsing the body, or thrown by onSuccess itself, end up here,
            // so onFail can follow onSuccess; getMessage() may be null.
            if (callback != null) {
                callback.onFail(e.getMessage());
            }
        }
    }

    /**
     * Replaces BaseObserver.onError without calling it, and calls dispose() itself.
     */
    @Override
    public void onError(Throwable e) {
        dispose();
        if (callback != null) {
            callback.onFail("request onAccessAuthFail :" + e.getMessage());
        }
    }
}
