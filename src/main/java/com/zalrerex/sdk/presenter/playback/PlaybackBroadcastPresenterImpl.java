/*
 * Loads a JSON array of timed announcements over HTTP, keeps it locally and also hands it to
 * PlaybackDataManage. On each playback tick it fires the listener for the first announcement whose
 * "time" second matches. lastTime suppresses repeat work when the same second is reported twice,
 * and reset or release clear it so the next tick is evaluated afresh. The listener is fetched
 * lazily from PlaybackDataManage.
 */
package com.zalrerex.sdk.presenter.playback;

import android.text.TextUtils;

import com.zalrerex.sdk.data.PlaybackDataManage;
import com.zalrerex.sdk.event.PlaybackBroadcastListener;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.http.HttpRequests;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlaybackBroadcastPresenterImpl{
    JSONArray broadcastArray;
    /**
     * -1 marks that no second has been handled yet.
     */
    private int lastTime = -1;
    private PlaybackBroadcastListener broadcastListener;

    /**
     * Caches the listener after the first non-null lookup; while none is registered, the lookup
     * repeats on each call.
     */
    private PlaybackBroadcastListener resolveListener(){
        if(broadcastListener == null){
            broadcastListener = PlaybackDataManage.getInstance().getBroadcastListener();
        }
        return broadcastListener;
    }

    public void loadBroadcast(String url){
        if (TextUtils.isEmpty(url)){
            return;
        }
        HttpRequests.getRxRequest2(url, new BaseObserver<ResponseBody>() {
            @Override public void onError(Throwable throwable) {
                super.onError(throwable);
            }

            @Override public void onNext(ResponseBody responseBody) {
                if(responseBody == null) return;
                try {
                    String response = responseBody.string();
                    if (!TextUtils.isEmpty(response)){
                        // Replaces any earlier array; until a response arrives,
                        // updateBroadcastByTime returns without doing anything.
                        broadcastArray = new JSONArray(response);
                        setBroadCastJSONArray(broadcastArray);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    public void release(){
        reset();
        broadcastListener = null;
    }

    public void reset(){
        lastTime = -1;
        broadcastArray = null;
    }

    public void setBroadCastJSONArray(JSONArray array){
        PlaybackDataManage.getInstance().setBroadCastJSONArray(array);
    }

    /**
     * 根据时间更新公告数据
     * @param time
     */
    public void updateBroadcastByTime(int time) {
        // Skips a second that was already handled, so a tick repeated at 42 fires nothing the
        // second time.
        if (broadcastArray == null || lastTime == time){
            return;
        }
        lastTime = time;

        for (int i = 0; i < broadcastArray.length(); i++) {
            JSONObject broadcast = broadcastArray.optJSONObject(i);
            if (broadcast == null) {
                continue;
            }

            // Both sides are scaled to milliseconds and the window is one second wide, so with
            // integer inputs this matches exactly when time equals the entry's time, e.g. time 42
            // and "time" 42 give 42000 in [42000, 43000).
            int broadcastTime = time * 1000;
            int startTime = broadcast.optInt("time") * 1000;
            int endTime = startTime + 1000;

            if (broadcastTime >= startTime && broadcastTime < endTime) {
                //广播公告
                if (resolveListener() != null){
                    resolveListener().onBroadcast(broadcast);
                }
                // Only the first matching entry in array order is broadcast.
                break;
            }
        }
    }
}
