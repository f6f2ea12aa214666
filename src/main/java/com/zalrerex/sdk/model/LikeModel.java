/*
 * Sends a like count to the server and reports the total times back through a Callback. The
 * observer is stored in the inherited field so that BaseModel.release can dispose of the request.
 */
package com.zalrerex.sdk.model;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.http.HttpRequests;
import com.zalrerex.sdk.model.gson.LikeResultGson;

public class LikeModel extends BaseModel {

	/**
	 * 发送点赞数据
	 * @param accessToken 认证字符串
	 * @param count  点赞数量
	 */
	public void sendLikePut(String accessToken, int count, final Callback<Integer> callback) {
		observer = new BaseObserver<LikeResultGson>() {
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				if (callback != null) {
					callback.failed(e.getMessage());
				}
			}

			@Override
			public void onNext(LikeResultGson likeResultGson) {
				super.onNext(likeResultGson);

				if (callback == null) return;

				// Code 0 returns the times value from the reply data; any other code returns the
				// server's message.
				if (likeResultGson.getCode() == 0) {
                    callback.success(likeResultGson.getData().getTimes());
				} else {
                    callback.failed(likeResultGson.getMsg());
				}
			}
		};

		HttpRequests.sendLike(accessToken, count).subscribe(observer);
	}
}
