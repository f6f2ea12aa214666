package com.zalrerex.sdk.playback;

import com.zalrerex.sdk.presenter.VideoViewPresenterImpl;
import com.zalrerex.sdk.presenter.playback.PlaybackVideoViewPresenterImpl;

/**
 * Retry for a recorded video played as a live: each attempt moves to the next address line of
 * the current segment and plays on from the current position, until every other line was tried.
 */
public class PlaybackRetryPolicy extends RetryPolicy {

    public PlaybackRetryPolicy(VideoViewPresenterImpl videoPresenter) {
        super(videoPresenter);
    }

    @Override
    protected int getMaxRetries() {
        if (!(videoPresenter instanceof PlaybackVideoViewPresenterImpl)) {
            return 0;
        }
        return ((PlaybackVideoViewPresenterImpl) videoPresenter).getCurrentVideoUrlSize() - 1;
    }

    @Override
    protected void retry() {
        if (videoPresenter instanceof PlaybackVideoViewPresenterImpl) {
            ((PlaybackVideoViewPresenterImpl) videoPresenter).loadNextUrl();
        }
    }
}
