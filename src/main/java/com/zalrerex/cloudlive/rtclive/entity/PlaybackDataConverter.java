/*
 * Builds a PrePlaybackEntity from a JSON response by reading data.videoType, falling back to "1"
 * when that key is absent. When the response or its data object is missing, it returns an entity
 * with no type set.
 */
package com.zalrerex.cloudlive.rtclive.entity;

import com.zalrerex.noncoresdk.bean.PrePlaybackEntity;
import com.zalrerex.sdk.model.converter.DataConverter;

import org.json.JSONObject;

public class PlaybackDataConverter implements DataConverter<PrePlaybackEntity> {

    /**
     * Replaced on every convert call, so it only holds the most recent result.
     */
    private PrePlaybackEntity mPrePlaybackEntity;

    @Override
    public PrePlaybackEntity convert(JSONObject json) {
        // 初始化
        mPrePlaybackEntity = new PrePlaybackEntity();

        if (json == null) return mPrePlaybackEntity;

        JSONObject dataJson = json.optJSONObject("data");
        if (dataJson == null) return mPrePlaybackEntity;

        mPrePlaybackEntity.setVideoType(dataJson.optString("videoType", "1"));
        return mPrePlaybackEntity;
    }

}
