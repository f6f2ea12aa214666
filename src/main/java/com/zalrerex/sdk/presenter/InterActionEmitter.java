/*
 * Listens on the socket's interaction event and hands the args object of each payload to
 * InterActionDispatcher on the UI thread. Subscribing and unsubscribing do nothing while
 * socketManager is null.
 */
package com.zalrerex.sdk.presenter;

import com.zalrerex.sdk.rtc.impl.BaseEmitter;
import com.zalrerex.utils.HandlerUtil;

import org.json.JSONObject;

/**
 * 互动工具socket（interaction），交给InterActionDispatcher在主线程分发
 */
public class InterActionEmitter extends BaseEmitter {
    private InterActionDispatcher dispatcher;

    public InterActionEmitter(InterActionDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    protected void subscribe() {
        if (socketManager == null) return;
        socketManager.on("interaction", this);
    }

    @Override
    protected void unsubscribe() {
        if (socketManager == null) return;
        socketManager.off("interaction", this);
    }

    @Override
    public void call(Object... args) {
        if (args == null) return;
        for (Object arg : args) {
            if (!(arg instanceof JSONObject)) continue;
            // Only the nested args object is dispatched; arguments that are not a JSONObject, or
            // that lack args, are skipped.
            final JSONObject data = ((JSONObject) arg).optJSONObject("args");
            if (data == null) continue;
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked inside the posted task because destroy may clear dispatcher before
                    // the task runs.
                    if (dispatcher != null) {
                        dispatcher.dispatch(data);
                    }
                }
            });
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clearing dispatcher makes any task still queued do nothing.
        dispatcher = null;
    }
}
