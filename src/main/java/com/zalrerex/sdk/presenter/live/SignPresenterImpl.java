/*
 * Subscribes one listener object to both sign events on the shared socket. Each JSON payload is
 * reduced to a JSON string in call(), then parsed on the UI thread into a SignEntity or a
 * SignEndEntity and handed to the listener. The payload's "cmd" field, not the subscription that
 * fired, decides which kind it is. destroy() unregisters both events and drops the listener.
 */
package com.zalrerex.sdk.presenter.live;

import com.zalrerex.sdk.event.HtDispatchSignListener;
import com.zalrerex.sdk.module.SignEndEntity;
import com.zalrerex.sdk.module.SignEntity;
import com.zalrerex.sdk.socket.SocketManager;
import com.zalrerex.utils.HandlerUtil;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

/**
 * 签到：把 "sign:new" 与 "sign:end" 推送转给监听者（主线程）
 */
public class SignPresenterImpl implements Emitter.Listener {
    private SocketManager socketManager;
    private HtDispatchSignListener listener;

    /**
     * Registers on the shared socket at construction; destroy() unregisters.
     */
    public SignPresenterImpl() {
        socketManager = SocketManager.getInstance();
        socketManager.on("sign:new", this);
        socketManager.on("sign:end", this);
    }

    @Override
    public void call(Object... args) {
        if (args == null) {
            return;
        }
        // A push may carry several arguments; each JSONObject among them is handled on its own,
        // and any other argument is skipped.
        for (Object arg : args) {
            if (!(arg instanceof JSONObject)) {
                continue;
            }
            JSONObject json = (JSONObject) arg;
            // A "cmd" matching neither event name is still posted to the UI thread but reaches no
            // listener method.
            final String cmd = json.optString("cmd");
            JSONObject cmdArgs = json.optJSONObject("args");
            // A payload without "args" is skipped before anything is posted.
            if (cmdArgs == null) {
                continue;
            }
            // A new sign-in carries its entity under "data"; the end carries its counts directly.
            JSONObject data = cmdArgs.optJSONObject("data");
            // E.g. args {"data":{...}} yields the inner object's text, while args without a "data"
            // object yields the text of args itself.
            final String content = data != null ? data.toString() : cmdArgs.toString();
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The listener is read when the Runnable runs, so if destroy() clears it in
                    // between, the event is dropped.
                    if (listener == null) {
                        return;
                    }
                    if ("sign:new".equals(cmd)) {
                        SignEntity signEntity = SignEntity.objectFromData(content);
                        if (signEntity != null) {
                            listener.signStart(signEntity);
                        }
                    } else if ("sign:end".equals(cmd)) {
                        SignEndEntity signEndEntity = SignEndEntity.objectFromData(content);
                        if (signEndEntity != null) {
                            listener.signEnd(signEndEntity);
                        }
                    }
                }
            });
        }
    }

    public void setHtDispatchSignListener(HtDispatchSignListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        if (socketManager != null) {
            socketManager.off("sign:new", this);
            socketManager.off("sign:end", this);
            socketManager = null;
        }
        listener = null;
    }
}
