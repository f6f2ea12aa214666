/*
 * Delivers broadcast messages from the shared socket connection to the broadcast listener held by
 * ListenerManager, on the UI thread. The constructor subscribes to the "broadcast" event, and
 * call() parses each payload's "args" object into a BroadcastEntity and passes it to
 * sendBroadcast(). sendBroadcast() records the broadcast's id in HtGlobal.voteIdAndBroadcastIdSet
 * before notifying the listener. sendBroadcasts() replays a list of broadcasts, keeping only those
 * marked for automatic playback.
 */
package com.zalrerex.sdk.presenter.live;

import android.content.Context;

import com.zalrerex.sdk.config.HtGlobal;
import com.zalrerex.sdk.event.HtBroadcastListener;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.module.BroadcastEntity;
import com.zalrerex.sdk.socket.SocketManager;
import com.zalrerex.utils.HandlerUtil;

import io.socket.emitter.Emitter;

import java.lang.ref.SoftReference;
import java.util.List;

import org.json.JSONObject;

public class BroadcastPresenterImpl implements Emitter.Listener {
    private SocketManager socketManager;
    /**
     * A soft reference lets the Context be reclaimed under memory pressure instead of being kept
     * alive by this presenter.
     */
    private SoftReference<Context> contextRef;
    private static long broadcastSequence;

    public BroadcastPresenterImpl(Context context) {
        socketManager = SocketManager.getInstance();
        contextRef = new SoftReference<>(context);
        registerListener();
    }

    private void registerListener() {
        if (socketManager == null) {
            return;
        }
        socketManager.on("broadcast", this);
    }

    private void unregisterListener() {
        if (socketManager == null) {
            return;
        }
        socketManager.off("broadcast", this);
    }

    @Override
    public void call(Object... args) {
        if (args == null || args.length == 0) {
            return;
        }

        for (int i = 0; i < args.length; i++) {
            JSONObject jsonObject = (JSONObject) args[i];
            // Null entries and payloads without an "args" object are skipped, and the remaining
            // elements are still processed.
            if (jsonObject == null) {
                continue;
            }
            JSONObject jsonArgs = jsonObject.optJSONObject("args");
            if (jsonArgs == null) continue;
            sendBroadcast(BroadcastEntity.objectFromData(jsonArgs.toString()));
        }
    }


    /**
     * 销毁，释放
     */
    public void destroy() {
        // Unsubscribing must precede clearing socketManager, since unregisterListener returns
        // early once it is null.
        unregisterListener();
        if (socketManager != null) {
            socketManager = null;
        }
        if (contextRef != null) {
            contextRef.clear();
        }
        contextRef = null;
    }

    public void sendBroadcast(final BroadcastEntity broadcast) {
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //记录广播消息的id
                if (broadcast != null) {
                    // The id is only recorded for a non-null entity, but the listener below still
                    // receives a null broadcast.
                    HtGlobal.voteIdAndBroadcastIdSet.add(broadcast.getUniqid());
                }

                // The listener is looked up on each run rather than stored, so it goes to
                // whichever one is registered under 4097 at that moment.
                HtBroadcastListener listener = ListenerManager.getInstance().getListener(4097, HtBroadcastListener.class);
                if (listener != null) {
                    listener.receiveBroadcast(broadcast);
                }
            }
        });
    }

    /**
     * 发送自动播出广播
     *
     * @param list
     */
    public void sendBroadcasts(List<BroadcastEntity> list) {
        if (list == null) return;
        for (final BroadcastEntity o : list) {
            // Only entries whose auto flag is 1 are sent, so a list with flags 1, 0, 1 posts two
            // broadcasts.
            if (o.getAuto() == 1) {
                sendBroadcast(o);
            }
        }
    }

}
