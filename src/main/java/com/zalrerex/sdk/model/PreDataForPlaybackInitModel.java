/*
 * Fetches preload playback data for a token and hands the parsed reply to a Callback. The reply
 * can be passed on either as the raw JSONObject or as the output of a supplied DataConverter.
 * Every failure is mapped to 11000 except transport errors, which use 10006.
 */
package com.zalrerex.sdk.model;

import android.text.TextUtils;

import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.http.HttpRequests;
import com.zalrerex.sdk.model.converter.DataConverter;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class PreDataForPlaybackInitModel {
    /**
     * Passed to HttpRequests.playbackData2 as a fixed argument together with the token.
     */
    private static final String VIDEO_TYPE_KEY = "videoType";

    /**
     * 初始化预加载回放数据
     */
    public void initPlayback(String token, final DataConverter dataConverter, final Callback callback) {
        HttpRequests.playbackData2(token, VIDEO_TYPE_KEY, new BaseObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.failed(10006, e.getMessage());
                }
            }

            @Override
            public void onNext(ResponseBody response) {
                if (response == null) {
                    if (callback != null) {
                        callback.failed(11000, "初始化失败");
                    }
                    return;
                }

                try {
                    String json = response.string();
                    // An empty body counts as a failed initialization, the same as a null body
                    // above.
                    if(TextUtils.isEmpty(json)) {
                        if (callback != null) {
                            callback.failed(11000, "初始化失败");
                        }

                        return;
                    }

                    JSONObject jsonObject = new JSONObject(json);
                    // A missing code reads as -1, so it fails like any other nonzero code. The
                    // server's own code and message are not passed on.
                    int code = jsonObject.optInt("code", -1);
                    if (code != 0) {
                        if (callback != null) {
                            callback.failed(11000, "初始化失败");
                        }

                        return;
                    }

                    if (callback != null) {
                        // With no converter the callback receives the JSONObject itself. Callback
                        // is used raw, so the receiver must expect whichever type the converter
                        // returns.
                        callback.success(dataConverter == null ? jsonObject : dataConverter.convert(jsonObject));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    if (callback != null) {
                        callback.failed(11000, "初始化失败");
                    }
                }
            }
        });
    }

    /**
     * T is not tied to DataConverter, so nothing checks that the callback's type matches the
     * converter output.
     */
    public interface Callback<T> {
        void success(T object);

        void failed(int code, String msg);
    }
}
