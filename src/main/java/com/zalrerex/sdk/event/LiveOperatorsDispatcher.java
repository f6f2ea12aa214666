package com.zalrerex.sdk.event;

import org.json.JSONObject;

/**
 * Business events of a live room that the room presenter handles: init result, live start (with
 * the start command, or null) and live stop. Errors go to the app's ErrorEvent listener.
 */
public abstract class LiveOperatorsDispatcher {
    public abstract void onInitSuccess();

    public abstract void onInitFail(String msg);

    public abstract void liveStart(JSONObject cmd);

    public abstract void liveStop();

    public void onError(int code, String msg) {
        ErrorEvent.sendError(code, msg);
    }
}
