/*
 * Turns the playback pre-data JSON into a PrePlaybackEntity, reading only data.videoType.
 */
package com.zalrerex.noncoresdk.bean;

import com.zalrerex.sdk.model.converter.DataConverter;

import org.json.JSONObject;

public class PlaybackDataConverter implements DataConverter<PrePlaybackEntity> {

    /**
     * Replaced on every convert call; each call returns a new entity, left unset when the response
     * or its data object is missing.
     */
    private PrePlaybackEntity mPrePlaybackEntity;

    @Override
    public PrePlaybackEntity convert(JSONObject originData) {
        mPrePlaybackEntity = new PrePlaybackEntity();

        if (null == originData) {
            return mPrePlaybackEntity;
        }
        JSONObject data = originData.optJSONObject("data");

        if (null == data) {
            return mPrePlaybackEntity;
        }

        // 未返回videoType时默认为"1"
        String videoType = data.optString("videoType", "1");
        mPrePlaybackEntity.setVideoType(videoType);

        return mPrePlaybackEntity;
    }
}
