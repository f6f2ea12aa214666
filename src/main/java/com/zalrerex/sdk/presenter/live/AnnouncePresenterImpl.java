/*
 * Relays announcement messages from the shared socket connection to two optional listeners, one
 * for notices and one for rolling announcements. The constructor subscribes this object to both
 * socket events, and call() reads each payload's "cmd" field to choose a route. The payload's
 * "args" object is turned into a NoticeEntity or RollEntity on the UI thread and handed to
 * whichever listener is set. destroy() unsubscribes and drops the listeners, so events already
 * queued are then discarded.
 */
package com.zalrerex.sdk.presenter.live;

import com.zalrerex.sdk.event.HtDispatchNoticeListener;
import com.zalrerex.sdk.event.HtDispatchRollAnnounceListener;
import com.zalrerex.sdk.module.NoticeEntity;
import com.zalrerex.sdk.module.RollEntity;
import com.zalrerex.sdk.socket.SocketManager;
import com.zalrerex.utils.HandlerUtil;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

public class AnnouncePresenterImpl implements Emitter.Listener {

    private SocketManager socketManager;
    private HtDispatchNoticeListener noticeListener;
    private HtDispatchRollAnnounceListener rollAnnounceListener;

    public AnnouncePresenterImpl() {
        socketManager = SocketManager.getInstance();
        this.registerListeners();
    }

    /**
     * One listener instance serves both events, so the route is chosen later from the payload's
     * "cmd" field, not from the event name.
     */
    private void registerListeners() {
        if (socketManager == null) {
            return;
        }
        socketManager.on("announce:notice", this);
        socketManager.on("announce:roll", this);
    }

    /**
     * Must run while socketManager is still set, because the null check returns early and would
     * leave this object subscribed.
     */
    private void unregisterListeners() {
        if (socketManager == null) {
            return;
        }
        socketManager.off("announce:notice", this);
        socketManager.off("announce:roll", this);
    }

    @Override
    public void call(Object... args) {
        if (args == null || args.length == 0){
            return;
        }
        for (int i = 0; i < args.length; i++) {
            JSONObject jsonObject = (JSONObject) args[i];
            // optString gives an empty string when "cmd" is missing, which matches neither branch
            // below, so such a message is dropped without error.
            final String command = jsonObject.optString("cmd");//获取命令字
            final JSONObject jsonArgs = jsonObject.optJSONObject("args");
            if (jsonArgs == null) continue;
            // command and jsonArgs are final so the Runnable can capture them; parsing and
            // delivery both happen inside it, on the posted thread.
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (command.equals("announce:notice")) {
                        getNotice(jsonArgs);
                    } else if (command.equals("announce:roll")) {
                        getRollAnnounce(jsonArgs);
                    }
                }
            });
        }
    }

    /**
     * 销毁，释放
     */
    public void destroy() {
        // Unsubscribing comes before clearing socketManager; the reverse order would skip the
        // off() calls.
        unregisterListeners();
        // Runnables already posted still run after this, but the listener null checks then discard
        // their entities.
        rollAnnounceListener = null;
        noticeListener = null;
        socketManager = null;
    }

    /**
     * 处理公告消息
     *
     * @param notice
     */
    public void dispatchNotice(NoticeEntity notice) {
        // A failed parse that yields null is dropped here, unlike dispatchRollAnnounce, which
        // passes a null roll through to its listener.
        if (notice == null) return;
        if (noticeListener != null) {
            noticeListener.receiveNotice(notice);
        }
    }

    /**
     * 处理滚动公告
     *
     * @param roll
     */
    public void dispatchRollAnnounce(RollEntity roll) {
        if (rollAnnounceListener != null) {
            rollAnnounceListener.receiveRollAnnounce(roll);
        }
    }

    /**
     * 直播端发起公告
     *
     * @param jsonObject
     */
    public void getNotice(JSONObject jsonObject) {
        // The args object is serialized back to a string because objectFromData takes text, not a
        // JSONObject.
        dispatchNotice(NoticeEntity.objectFromData(jsonObject.toString()));
    }

    /**
     * 直播端发起滚动公告
     *
     * @param jsonObject
     */
    public void getRollAnnounce(JSONObject jsonObject) {
        dispatchRollAnnounce(RollEntity.objectFromData(jsonObject.toString()));
    }

    /**
     * 设置公告监听器
     */
    public void setHtDispatchNoticeListener(HtDispatchNoticeListener l) {
        noticeListener = l;
    }

    /**
     * 设置滚动公告监听器
     */
    public void setHtDispatchRollAnnounceListener(HtDispatchRollAnnounceListener l) {
        rollAnnounceListener = l;
    }

}
