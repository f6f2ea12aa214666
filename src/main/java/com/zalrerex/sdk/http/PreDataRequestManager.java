package com.zalrerex.sdk.http;

import android.content.Context;

import com.zalrerex.sdk.model.PreDataForPlaybackInitModel;
import com.zalrerex.sdk.model.converter.DataConverter;

/**
 * Requests the preloaded playback data (playbackData.php) for a token before the playback
 * screen opens.
 */
public class PreDataRequestManager {
    private final PreDataForPlaybackInitModel initModel = new PreDataForPlaybackInitModel();

    /**
     * The context makes HttpRequests usable even when nothing else has initialised it.
     */
    public PreDataRequestManager(Context context) {
        HttpRequests.init(context);
    }

    /**
     * The callback gets the converter's result, or failed(code, msg) as PreDataForPlaybackInitModel
     * reports it.
     */
    public <T> void requestPlaybackData(String token, DataConverter<T> dataConverter,
                                        PreDataForPlaybackInitModel.Callback<T> callback) {
        initModel.initPlayback(token, dataConverter, callback);
    }
}
