/*
 * Fetches a room's vote or broadcast events over HTTP and can strip out events already seen
 * earlier in the process. getVotes and getBroadcasts set the event type and call one of the two
 * getLiveEvents overloads, which differ only in whether specific event types are requested. With
 * filter on, the parsed reply goes to handleVotes or handleBroadcasts. Both share the seen-id set
 * in HtGlobal and remove repeats from the reply in place. Results reach callback.success as the
 * reply's JSON string, or callback.failed with an error message.
 */
package com.zalrerex.sdk.model;

import android.annotation.TargetApi;
import android.os.Build;

import com.zalrerex.sdk.config.HtGlobal;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.http.HttpRequests;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveEventModel {
	/**
	 * Start time that asks for the newest data, matching the startTime docs below.
	 */
	public static final int NEWDATATIME = 0;
	public static final int ALLDATATIME = -1;

	public static final String TYPE_VOTE = "vote";
	public static final String TYPE_ROOMEVENT = "roomevent";
	
	/**
	 * Created when the class loads, so getInstance normally finds it already set.
	 */
	private static LiveEventModel instance = new LiveEventModel();

    /**
     * When the shared id set is empty, every vid in the reply is recorded and nothing is removed,
     * so the first filtered reply passes whole. Otherwise ids already in the set are removed from
     * the array and new ones are added. Example: with {v1} seen and votes [v1,v2], v1 is removed
     * and v2 is kept and recorded, giving [v2].
     */
    final void handleVotes(JSONObject jsonObject, Callback callback) {
		if(jsonObject.optInt("code") == 0) {
			JSONObject dataObject = jsonObject.optJSONObject("data");
			JSONArray voteArray = dataObject.optJSONArray("votes");
			// The set is shared with handleBroadcasts, so once it holds any broadcast id, votes
			// are filtered against it as well, and the other way round.
			if(HtGlobal.voteIdAndBroadcastIdSet.size() == 0) {
				int count = voteArray.length();
				for(int  i = 0; i < count; i++) {
					JSONObject objectEvent = voteArray.optJSONObject(i);
					String uniqid = objectEvent.optString("vid");
					HtGlobal.voteIdAndBroadcastIdSet.add(uniqid);
				}
			} else {
				int count = voteArray.length();
				for(int  i = 0; i < count; i++) {
					JSONObject objectEvent = voteArray.optJSONObject(i);
					String uniqid = objectEvent.optString("vid");
					if(HtGlobal.voteIdAndBroadcastIdSet.contains(uniqid)) {
						voteArray.remove(i);
						count--;
						// After a removal the next element slides into slot i, so i and count both
						// step back to check that element too.
						i--;
					} else {
						HtGlobal.voteIdAndBroadcastIdSet.add(uniqid);
					}
				}
			}
		}

		// The whole reply, filtered or not, goes back as a string. A non-zero code skips filtering
		// but still reports success.
		if(callback != null) {
			callback.success(jsonObject.toString());
		}
	}
	
	/**
	 * The annotation covers JSONArray.remove(int), which Android added at API level 19.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	final void handleBroadcasts(JSONObject jsonObject, Callback callback) {
		if(jsonObject.optInt("code") == 0) {
			JSONObject dataObject = jsonObject.optJSONObject("data");
			JSONArray eventArray = dataObject.optJSONArray("events");
			if(HtGlobal.voteIdAndBroadcastIdSet.size() == 0) {
				int count = eventArray.length();
				for(int  i = 0; i < count; i++) {
					JSONObject objectEvent = eventArray.optJSONObject(i);
					// Broadcast ids are read from each event's args.uniqid rather than from a
					// top-level field as votes are.
					String uniqid = objectEvent.optJSONObject("args").optString("uniqid");
					HtGlobal.voteIdAndBroadcastIdSet.add(uniqid);
				}
			} else {
				int count = eventArray.length();
				for(int  i = 0; i < count; i++) {
					JSONObject objectEvent = eventArray.optJSONObject(i);
					String uniqid = objectEvent.optJSONObject("args").optString("uniqid");
					if(HtGlobal.voteIdAndBroadcastIdSet.contains(uniqid)) {
						eventArray.remove(i);
						count--;
						i--;
					} else {
						HtGlobal.voteIdAndBroadcastIdSet.add(uniqid);
					}
				}
			}
		}

		if(callback != null) {
			callback.success(jsonObject.toString());
		}
	}
	
	/**
	 * Returns the shared instance; the locked check creates one only if the field is null.
	 */
	public static LiveEventModel getInstance() {
		if(instance == null) {
			synchronized (LiveEventModel.class) {
				if(instance == null) {
					instance = new LiveEventModel();
				}
			}
		}
		
		return instance;
	}

	/**
	 * 获取房间内的广播数据
	 * @param filter  是否过滤新数据
	 * @param accessToken   认证字符串
	 * @param startTime    请求的开始时间戳，拿该时间戳之后的数据，如果传入0则拿最新的数据
	 * @param callback 回调
	 */
	public void getBroadcasts(boolean filter, String accessToken, int startTime, final Callback callback) {
		// Broadcasts use the roomevent type; filter, token, start time and callback pass through
		// unchanged.
		getLiveEvents(LiveEventModel.TYPE_ROOMEVENT, filter, accessToken, startTime, callback);
	}

	/**
	 * 获取房间内的投票/广播数据
	 * @param eventType    事件类型 投票:vote/广播:roomevent
	 * @param filter       是否过滤新数据
	 * @param accessToken  认证字符串
	 * @param tempStartTime 请求的开始时间戳，拿该时间戳之后的数据，如果传入0则拿最新的数据
	 * @param callback     回调
	 */
	public void getLiveEvents(final String eventType, final boolean filter, String accessToken, int tempStartTime, final Callback callback) {
		HttpRequests.getLiveEventWithType(eventType, accessToken, tempStartTime, new BaseObserver<ResponseBody>() {


			@Override
			public void onError(Throwable e) {
				if (callback != null) {
					callback.failed(e.getMessage());
				}
			}

			@TargetApi(Build.VERSION_CODES.KITKAT)
			@Override
			public void onNext(ResponseBody response) {
				try {
					String jsonString = response.string();
					JSONObject jsonObject = new JSONObject(jsonString);

					// Only the vote and roomevent types have a filter handler; without filter the
					// reply goes back as parsed.
					if(filter) {
						if(TYPE_VOTE.equals(eventType)) {
							handleVotes(jsonObject, callback);
						} else if(TYPE_ROOMEVENT.equals(eventType)) {
							handleBroadcasts(jsonObject, callback);
						}
					} else {
						if (callback != null) {
							callback.success(jsonObject.toString());
						}
					}
				} catch (Exception e) {
					// Failures in reading the body, parsing or filtering all end here as
					// callback.failed.
					e.printStackTrace();

					if (callback != null) {
						callback.failed(e.getMessage());
					}
				}
			}
		});
	}

	/**
	 * 获取房间内的投票/广播数据
	 * @param eventType    事件类型 投票:vote/广播:roomevent
	 * @param filter       是否过滤新数据
	 * @param accessToken  认证字符串
	 * @param tempStartTime 请求的开始时间戳，拿该时间戳之后的数据，如果传入0则拿最新的数据
	 * @param eventTypes   可以指定事件id获取指定事件
	 * @param callback     回调
	 */
	public void getLiveEvents(final String eventType, final boolean filter, String accessToken, int tempStartTime, int[] eventTypes, final Callback callback) {
		// eventTypes goes into the request to fetch only those events; the reply is handled as in
		// the other overload.
		HttpRequests.getLiveEvent2(eventType, accessToken, tempStartTime, eventTypes, new BaseObserver<ResponseBody>() {
			@Override
			public void onError(Throwable e) {
				if (callback != null) {
					callback.failed(e.getMessage());
				}
			}

			@TargetApi(Build.VERSION_CODES.KITKAT)
			@Override
			public void onNext(ResponseBody response) {
				try {
					String jsonString = response.string();
					JSONObject jsonObject = new JSONObject(jsonString);

					if(filter) {
						if(TYPE_VOTE.equals(eventType)) {
							handleVotes(jsonObject, callback);
						} else if(TYPE_ROOMEVENT.equals(eventType)) {
							handleBroadcasts(jsonObject, callback);
						}
					} else {
						if (callback != null) {
							callback.success(jsonObject.toString());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();

					if (callback != null) {
						callback.failed(e.getMessage());
					}
				}
			}
		});
	}

	/**
	 * 获取房间内的投票数据
	 * @param filter      是否过滤新数据
	 * @param accessToken 认证字符串
	 * @param tempStartTime    请求的开始时间戳，拿该时间戳之后的数据，如果传入0则拿最新的数据
	 * @param callback    回调
	 */
	public void getVotes(boolean filter, String accessToken, int tempStartTime, final Callback callback) {
		// Votes use the vote type; the overload below does the same but also passes eventTypes to
		// the request.
		getLiveEvents(LiveEventModel.TYPE_VOTE, filter, accessToken, tempStartTime, callback);
	}

	/**
	 * 获取房间内的投票数据
	 * @param filter         是否过滤新数据
	 * @param accessToken    认证字符串
	 * @param tempStartTime      请求的开始时间戳，拿该时间戳之后的数据，如果传入0则拿最新的数据
	 * @param eventTypes     可以指定事件id获取指定事件
	 * @param callback       回调
	 */
	public void getVotes(boolean filter, String accessToken, int tempStartTime, int[]  eventTypes, final Callback callback) {
		getLiveEvents(LiveEventModel.TYPE_VOTE, filter, accessToken, tempStartTime, eventTypes, callback);
	}

}
