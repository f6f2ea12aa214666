package com.zalrerex.sdk.event;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Playback broadcasts: one broadcast as it comes due, or the whole list when it is loaded.
 */
public interface PlaybackBroadcastListener {
    void onBroadcast(JSONObject broadcast);

    void onBroadcastArray(JSONArray broadcasts);
}
