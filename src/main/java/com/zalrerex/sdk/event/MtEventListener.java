/*
 * No-op adapter for IMtEventListener: every method has an empty body, so a subclass overrides only
 * the events it needs and the rest are silently dropped.
 */
package com.zalrerex.sdk.event;

import org.json.JSONObject;

public class MtEventListener implements IMtEventListener {
    /**
     * Configuration values are discarded here unless a subclass keeps them.
     */
    @Override
    public void config(int screenType, int orientation, int videoAreaWidth, int videoAreaHeight, int playerWidth, int playerHeight, String APPID, String roomId, String userId, String userToken, String nickname, int role) {

    }

    @Override
    public void seekTo(long seek) {

    }

    @Override
    public void play() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void mediaStop() {

    }

    @Override
    public void goback() {

    }

    @Override
    public void cameraStart(String nickname, String url) {

    }

    @Override
    public void cameraStop() {

    }

    @Override
    public void cameraHide() {

    }

    @Override
    public void cameraShow() {

    }

    @Override
    public void audioStart(String nickname, String url) {

    }

    @Override
    public void audioStop() {

    }

    @Override
    public void onInit(JSONObject jsonObject) {

    }

    /**
     * Errors are swallowed by default; a subclass that must react to failures has to override
     * this.
     */
    @Override
    public void onReceivedError(int errorType, String errorCode, String errorMsg) {

    }

    /**
     * JSON commands, like named calls below, are ignored unless overridden.
     */
    @Override
    public void dispatchMessage(JSONObject command) {

    }

    @Override
    public void onLoadingProgress(int progress) {

    }

    @Override
    public void onFullScreen() {

    }

    @Override
    public void onRestorScreen() {

    }

    @Override
    public void call(String functionName, JSONObject params) {

    }
}
