package com.zalrerex.sdk.presenter;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.http.HttpRequests;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 发送广播（含抢答）到直播间
 * <p>
 * A broadcast goes to the broadcast API with the room token; a responder answer is a broadcast
 * whose matter is "responder". Code 0 passes the response text to success, any other code the
 * server message to failed.
 */
public class BroadcastSender {
    private static final String MATTER_RESPONDER = "responder";

    private BroadcastSender() {
    }

    /**
     * @param content  广播内容
     * @param duration 显示时长（秒）
     * @param matter   广播事项
     */
    public static void sendBroadcast(String content, int duration, String matter, final Callback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", MtConfig.token);
        params.put("content", content);
        params.put("duration", duration);
        params.put("matter", matter);
        HttpRequests.broadcast2(params, new BaseObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (callback != null) {
                    callback.failed(e.getMessage());
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                if (callback == null) {
                    return;
                }
                try {
                    String result = responseBody.string();
                    JSONObject json = new JSONObject(result);
                    if (json.optInt("code", -1) == 0) {
                        callback.success(result);
                    } else {
                        callback.failed(json.optString("msg", "发送失败"));
                    }
                } catch (Exception e) {
                    callback.failed(e.getMessage());
                }
            }
        });
    }

    /**
     * 抢答
     *
     * @param content 抢答内容（用时）
     */
    public static void sendResponder(String content, Callback<String> callback) {
        sendBroadcast(content, 0, MATTER_RESPONDER, callback);
    }
}
