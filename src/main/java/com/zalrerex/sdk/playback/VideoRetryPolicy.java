package com.zalrerex.sdk.playback;

import android.text.TextUtils;

import com.zalrerex.sdk.http.MediaUrlConfig;
import com.zalrerex.sdk.presenter.VideoViewPresenterImpl;

/**
 * Retry for a live stream: each attempt asks MediaUrlConfig for the next pull address (next IP,
 * FLV, next stream) and reloads the video with it, at most MAX_RETRIES times.
 */
public class VideoRetryPolicy extends RetryPolicy {
    public static final int MAX_RETRIES = 10;

    public VideoRetryPolicy(VideoViewPresenterImpl videoPresenter) {
        super(videoPresenter);
    }

    @Override
    protected int getMaxRetries() {
        return MAX_RETRIES;
    }

    @Override
    protected void retry() {
        MediaUrlConfig.getInstance().resolveUrl(new MediaUrlConfig.GetUrlCallback() {
            @Override
            public void onGetUrl(String url) {
                if (!TextUtils.isEmpty(url) && videoPresenter != null) {
                    videoPresenter.reloadNgbIpUrl(url);
                }
            }
        });
    }
}
