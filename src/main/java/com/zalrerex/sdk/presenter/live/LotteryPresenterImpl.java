/*
 * Passes socket lottery events on to an HtLotteryListener. The constructor subscribes this object
 * to "lottery:start" and "lottery:stop" on the shared SocketManager. call reads each argument as a
 * JSONObject and posts the matching handler to the UI thread. destroy unsubscribes and drops all
 * references.
 */
package com.zalrerex.sdk.presenter.live;

import android.content.Context;

import com.zalrerex.sdk.event.HtLotteryListener;
import com.zalrerex.sdk.module.LotteryResult;
import com.zalrerex.sdk.socket.SocketManager;
import com.zalrerex.utils.HandlerUtil;

import io.socket.emitter.Emitter;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * 抽奖功能
 *
 */
public class LotteryPresenterImpl implements Emitter.Listener {
    private SocketManager socketManager;
    /**
     * Holds the application context rather than the caller's, so an activity passed in is not
     * kept.
     */
    private SoftReference<Context> contextRef;

    private HtLotteryListener listener;

    public LotteryPresenterImpl(Context context) {
        contextRef = new SoftReference<>(context.getApplicationContext());
        socketManager = SocketManager.getInstance();
        registerListeners();
    }

    private void registerListeners(){
        if (socketManager == null) return;
        socketManager.on("lottery:start", this);
        socketManager.on("lottery:stop", this);
    }

    private void unregisterListeners(){
        if (socketManager == null) return;
        socketManager.off("lottery:start", this);
        socketManager.off("lottery:stop", this);
    }

    @Override
    public void call(Object... args) {
        if (args == null || args.length == 0) return;
        for (int i = 0; i < args.length; i++) {
            // Each argument is cast to JSONObject, and dispatch goes by its "cmd" field rather
            // than the socket event name; entries with no "args" object are skipped.
            JSONObject object = (JSONObject) args[i];
            final String cmd = object.optString("cmd");
            final JSONObject payload = object.optJSONObject("args");
            if (payload == null) {
                continue;
            }

            // Handlers run on the UI thread, so listener callbacks can touch views.
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (cmd.equals("lottery:start")) {
                        lotteryStart(payload);
                    } else if (cmd.equals("lottery:stop")) {
                        lotteryStop(payload);
                    }
                }
            });
        }
    }

    public void destroy() {
        // Unsubscribing first stops any further call invocations before the listener is dropped.
        unregisterListeners();
        listener = null;
        socketManager = null;
        if (contextRef != null) {
            contextRef.clear();
        }
        contextRef = null;
    }

    /**
     * 開始抽獎
     * @param args
     */
    public void lotteryStart(JSONObject args) {
        if (listener != null) {
            listener.lotteryStart();
        }
    }

    /**
     * 停止抽獎
     * @param args
     */
    public void lotteryStop(JSONObject args) {
        LotteryResult lotteryResult = LotteryResult.objectFromData(args.toString());
        // A stop event whose result list is missing or empty is not reported to the listener.
        if (listener != null && lotteryResult.getResult() != null && lotteryResult.getResult().size() > 0) {
            listener.lotteryStop(lotteryResult);
        }
    }

    public void setHtLotteryListener(HtLotteryListener listener) {
        // Events that arrive before a listener is set, or after destroy, are dropped.
        this.listener = listener;
    }
}
