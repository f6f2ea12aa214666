/*
 * Reports a user's score to the server through two overloads. One takes fixed score fields and the
 * other takes a room id with a free-form parameter map. Both share the same response handling:
 * code 0 gives success(null), and any other outcome gives failed with the server msg or a fixed
 * failure text. The callback is used raw, and a null callback still sends the request.
 */
package com.zalrerex.sdk.model;

import android.text.TextUtils;
import android.util.Log;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.http.HttpRequests;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ScoreModel {

    /**
     * 发送用户得分
     *
     * @param percent
     * @param timeAccount
     * @param allScore
     * @param exStatValue
     * @param exStatTime
     * @param callback
     */
    public void sendScore(String percent, int timeAccount, int allScore, int exStatValue, String exStatTime, Callback callback) {
        // The five score values go to sendScore2 in this order, unchanged.
        HttpRequests.sendScore2(percent, timeAccount, allScore, exStatValue, exStatTime, new BaseObserver<ResponseBody>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                if (callback != null) {
                    // The exception's details are dropped, and callers only ever see the fixed
                    // failure text.
                    callback.failed("发送失败");
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                super.onNext(responseBody);

                if (callback == null) {
                    return;
                }

                try {
                    String response = responseBody.string();
                    // An empty reply is reported as a failure and is not logged.
                    if (TextUtils.isEmpty(response)) {
                        callback.failed("发送失败");
                        return;
                    }

                    JSONObject jsonObject = new JSONObject(response);
                    // A missing code reads as -1, so it fails. For example, {"code":3} with no msg
                    // gives failed with the fixed text.
                    int code = jsonObject.optInt("code", -1);
                    if (code == 0) {
                        callback.success(null);
                    } else {
                        String msg = jsonObject.optString("msg", "发送失败");
                        callback.failed(msg);
                    }

                    // The raw reply is logged after the callback has run, whichever branch was
                    // taken.
                    Log.d("score", response);
                } catch (Exception e) {
                    // Exceptions here are printed and reported to the callback as failed.
                    e.printStackTrace();
                    // This also catches exceptions thrown inside callback.success, so one reply
                    // can reach both success and failed.
                    callback.failed("发送失败");
                }
            }
        });
    }

    /**
     * 发送用户得分
     *
     * @param roomId
     * @param params
     * @param callback
     */
    public void sendScore(String roomId, Map<String, Object> params, Callback callback) {
        // The room id and map go to sendScoreWithToken. The reply handling below matches the first
        // overload step for step.
        HttpRequests.sendScoreWithToken(roomId, params, new BaseObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (callback != null) {
                    callback.failed("发送失败");
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                super.onNext(responseBody);
                if (callback == null) {
                    return;
                }

                try {
                    String response = responseBody.string();
                    // An empty reply fails without being logged, the same as in the first
                    // overload.
                    if (TextUtils.isEmpty(response)) {
                        callback.failed("发送失败");
                        return;
                    }

                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code", -1);
                    // A missing code reads as -1, so it fails. The server msg is used when
                    // present, and the fixed text otherwise.
                    if (code == 0) {
                        callback.success(null);
                    } else {
                        String msg = jsonObject.optString("msg", "发送失败");
                        callback.failed(msg);
                    }

                    // The raw reply is logged only once it has parsed, after the callback has
                    // already been called.
                    Log.d("score", response);
                } catch (Exception e) {
                    // Exceptions here are printed and reported to the callback as failed.
                    e.printStackTrace();
                    // Because success runs inside this try, an exception thrown from it is also
                    // reported here as the fixed failure text.
                    callback.failed("发送失败");
                }
            }
        });
    }
}
