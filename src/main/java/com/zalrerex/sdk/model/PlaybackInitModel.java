/*
 * Turns a playback token into a ready PlaybackInfoBean, and separately fetches the playback
 * command list from a URL. Both methods send a request through HttpRequests and report the result
 * only through their listener interfaces, never through a return value. initPlayback strips the
 * JSONP wrapper from the reply and checks the server code. It then enriches the bean with
 * whiteboard, module, tip-video and page settings read from the same JSON. Error codes separate
 * request failures (10006) from empty or unreadable replies (11000).
 */
package com.zalrerex.sdk.model;

import android.text.TextUtils;

import com.zalrerex.sdk.config.LifeConfig;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.http.HttpRequests;
import com.zalrerex.sdk.model.bean.PlaybackCommandBean;
import com.zalrerex.sdk.model.bean.PlaybackInfoBean;
import com.zalrerex.sdk.model.bean.TipVideoData;
import com.zalrerex.sdk.module.ModuleConfigHelper;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class PlaybackInitModel {
    /**
     * Sent with the init request as the JSONP callback name, and looked for in the reply to decide
     * whether the wrapper has to be cut off.
     */
    public static final String PLAYBACK_CALLBACK = "vodCallback";

    /**
     * 初始化回放数据
     */
    public void initPlayback(String token, OnInitPlaybackListener listener) {
        // Delegates with vodType 0, so callers that don't choose a type get the same request as an
        // explicit 0.
        initPlayback(token, 0, listener);
    }

    /**
     * 初始化回放数据
     */
    public void initPlayback(String token, int vodType, final OnInitPlaybackListener listener) {
        // Every path below ends in at most one listener call, and a null listener silences all of
        // them. Transport failures arrive in onError as 10006 with the exception message.
        HttpRequests.initPlayback2(PLAYBACK_CALLBACK, token, vodType, new BaseObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                if (listener != null) {
                    listener.error(10006, e.getMessage());
                }
            }

            @Override
            public void onNext(ResponseBody response) {
                // A missing body is treated like an empty reply and reported as 11000.
                if (response == null) {
                    if (listener != null) {
                        listener.error(11000, "初始化失败");
                    }
                    return;
                }

                try {
                    String json = response.string();

                    if (!TextUtils.isEmpty(json)) {
                        // strip the JSONP wrapper "vodCallback(" ... ");"
                        if (json.contains(PLAYBACK_CALLBACK)) {
                            // The check only asks whether the name appears anywhere, then cuts a
                            // fixed amount. It drops the name plus "(" from the front and two
                            // characters from the end, so "vodCallback({\"code\":0});" becomes
                            // {"code":0}.
                            json = json.substring(PLAYBACK_CALLBACK.length() + 1, json.length() - 2);
                        }

                        // Only a parsed bean whose code is 0 continues to enrichment. Anything
                        // else falls to the else branch.
                        PlaybackInfoBean playbackInfoBean = PlaybackInfoBean.objectFromData(json);
                        if (playbackInfoBean != null && playbackInfoBean.code == 0) {
                            // The same text is parsed again with org.json to read fields that are
                            // then set on the bean directly.
                            JSONObject jsonObject = new JSONObject(json);
                            JSONObject data = jsonObject.optJSONObject("data");
                            playbackInfoBean.whiteBoardUrl = data.optString("whiteboard_url");

                            // Modules are optional. The tip-video block is only looked up inside
                            // them, so without modules both moduleConfigHelper and tipVideoData
                            // stay unset.
                            JSONObject moduleJsonObj = data.optJSONObject("modules");
                            if (moduleJsonObj != null) {
                                ModuleConfigHelper moduleConfigHelper = new ModuleConfigHelper(moduleJsonObj);
                                playbackInfoBean.moduleConfigHelper = moduleConfigHelper;

                                JSONObject tipVideoJsonOb = moduleJsonObj.optJSONObject("mod_tip_video_playback");
                                if (tipVideoJsonOb != null) {
                                    playbackInfoBean.tipVideoData = TipVideoData.objectFromData(tipVideoJsonOb.toString());
                                }
                            }

                            // An absent or empty pageConfig leaves lifeConfig untouched.
                            String pageConfig = data.optString("pageConfig");
                            if (!TextUtils.isEmpty(pageConfig)) {
                                LifeConfig lifeConfig = LifeConfig.objectFromData(pageConfig);
                                playbackInfoBean.lifeConfig = lifeConfig;
                            }

                            if (listener != null) {
                                // success runs inside the try, so an exception thrown by the
                                // listener itself is caught below and also reported as error
                                // 11000.
                                listener.success(playbackInfoBean);
                            }
                        } else {
                            if (listener != null) {
                                // A bean that parsed with a nonzero code passes on the server's
                                // code and message. For example, code 3 with no msg gives error(3,
                                // fixed failure text), while a null bean gives 10006.
                                int errorCode = playbackInfoBean == null ? 10006 : playbackInfoBean.code;
                                String msg = playbackInfoBean == null || playbackInfoBean.msg == null ? "初始化失败" : playbackInfoBean.msg;
                                listener.error(errorCode, msg);
                            }
                        }
                    } else if (listener != null) {
                        listener.error(11000, "初始化失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    if (listener != null) {
                        listener.error(11000, "初始化失败");
                    }
                }
            }
        });
    }

    public interface OnInitPlaybackListener {
        void success(PlaybackInfoBean playbackInfo);

        void error(int code, String msg);
    }

    /**
     * 获取回放指令
     *
     * @param url
     * @param listener
     */
    public void getPlaybackCommands(String url, final OnGetPlaybackCommandsListener listener) {
        // An empty or null URL fails at once with 10006 and sends no request.
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.error(10006, "url值为空");
            }

            return;
        }

        HttpRequests.getRxRequest2(url, new BaseObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

                if (listener != null) {
                    listener.error(10006, e.getMessage());
                }
            }

            @Override
            public void onNext(ResponseBody response) {
                if (response == null) {
                    // A null body ends the call without notifying the listener at all.
                    return;
                }

                try {
                    String json = response.string();

                    // An empty reply also returns without a listener call. A non-empty one is
                    // handed to objectFromData, and whatever that returns goes to success.
                    if (!TextUtils.isEmpty(json)) {
                        PlaybackCommandBean playbackCommandBean = PlaybackCommandBean.objectFromData(json);
                        if (listener != null) {
                            listener.success(playbackCommandBean);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        // Read or parse failures use 10007, which keeps them apart from the 10006
                        // used for transport errors.
                        listener.error(10007, e.getMessage());
                    }
                }

            }
        });
    }

    public interface OnGetPlaybackCommandsListener {
        void success(PlaybackCommandBean playbackCommand);

        void error(int code, String msg);
    }
}
