/*
 * Callback contract for the player side: configuration, playback, camera, audio, loading progress,
 * errors, screen mode and generic JSON commands or named calls each arrive through their own
 * method. MtEventListener gives every method an empty body.
 */
package com.zalrerex.sdk.event;

import org.json.JSONObject;

public interface IMtEventListener {
    /**
     * Delivers screen type, orientation, video-area and player sizes, and room and user identity
     * in a single call.
     */
    void config(int screenType, int orientation, int videoAreaWidth, int videoAreaHeight, int playerWidth, int playerHeight, String APPID, String roomId, String userId, String userToken, String nickname, int role);
    void seekTo(long seek);
    void play();
    void pause();
    void mediaStop();
    void goback();
    void cameraStart(String nickname, String url);
    void cameraStop();

    void cameraHide();
    void cameraShow();

    void audioStart(String nickname, String url);
    void audioStop();

    void onLoadingProgress(int progress);
    /**
     * 页面显示成功回调
     */
    void onInit(JSONObject jsonObject);

    /**
     * 接收到错误消息时调用
     * @param errorType 错误类型
     * @param errorCode 错误代码
     * @param errorMsg 错误信息
     */
    void onReceivedError(int errorType, String errorCode, String errorMsg);
    void dispatchMessage(JSONObject command);
    void onFullScreen();
    void onRestorScreen();
    void call(String functionName, JSONObject params);
}
