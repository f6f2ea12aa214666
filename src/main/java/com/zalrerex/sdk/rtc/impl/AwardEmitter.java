/*
 * Listens for the "award:send" socket event, turns the "args" object of each incoming JSONObject
 * into an AwardEntity and hands it to the registered OnInnerAwardListener on the UI thread.
 * subscribe and unsubscribe add and remove this emitter on the inherited socketManager, and
 * destroy drops the listener.
 */
package com.zalrerex.sdk.rtc.impl;

import com.zalrerex.sdk.rtc.entity.AwardEntity;
import com.zalrerex.utils.HandlerUtil;

import org.json.JSONObject;

/**
 * 抽奖邀答socket
 */

public class AwardEmitter extends BaseEmitter {
    OnInnerAwardListener awardListener;

    @Override
    protected void subscribe() {
        if (socketManager == null) return;
        socketManager.on("award:send", this);
    }

    @Override
    protected void unsubscribe() {
        if (socketManager == null) return;
        socketManager.off("award:send", this);
    }

    @Override
    public void call(Object... args) {
        if (args == null || args.length == 0) return;

        for (Object arg : args) {
            // Each argument is cast to JSONObject. An entry without an "args" object is skipped
            // and the loop goes on to the next one.
            JSONObject data = ((JSONObject) arg).optJSONObject("args");
            if (data == null) continue;
            final AwardEntity awardEntity = AwardEntity.objectFromData(data.toString());
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The listener is read when the runnable runs, so if destroy clears it in
                    // between, nothing is delivered.
                    if (awardListener != null)
                        awardListener.receive(awardEntity);
                }
            });
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        awardListener = null;
    }

    public void setAwardListener(OnInnerAwardListener listener) {
        this.awardListener = listener;
    }

    public interface OnInnerAwardListener {
        void receive(AwardEntity awardEntity);
    }
}
