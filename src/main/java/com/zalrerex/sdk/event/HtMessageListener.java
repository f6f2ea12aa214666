package com.zalrerex.sdk.event;

import org.json.JSONObject;

/**
 * A raw socket message by event name, or a broadcast command from the web bridge.
 */
public interface HtMessageListener {
    void onMessage(String eventName, Object... args);

    void receiveBroadcast(JSONObject json);
}
