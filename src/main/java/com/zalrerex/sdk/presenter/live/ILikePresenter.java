/*
 * Likes: dispatch a total, send a count for a live id, set a fake count.
 */
package com.zalrerex.sdk.presenter.live;

import com.zalrerex.sdk.event.Callback;

/**
 * 点赞
 */
public interface ILikePresenter extends IPresenter {
    void dispatchLikeTotal(int total);

    void sendLikePut(String liveId, int count, Callback<Integer> callback);

    void setFakeLikeCount(int fakeLikeCount);
}
