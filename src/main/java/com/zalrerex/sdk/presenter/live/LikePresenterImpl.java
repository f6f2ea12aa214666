/*
 * Keeps the live room's like total as three parts: a server count, a configured extra count, and
 * likes not yet sent. Socket like:put events and dispatchLikeTotal store the server total and
 * report the sum on the UI thread to the OnLikeListener held by ListenerManager. sendLikePut adds
 * local likes, answers at once with the combined total, and schedules flushRunnable two seconds
 * after the latest call. A burst of likes therefore goes to LikeModel in one request. destroy
 * cancels a pending flush, unregisters the socket listener and releases the model.
 */
package com.zalrerex.sdk.presenter.live;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.event.OnLikeListener;
import com.zalrerex.sdk.model.LikeModel;
import com.zalrerex.sdk.socket.SocketManager;
import com.zalrerex.utils.HandlerUtil;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

public class LikePresenterImpl implements ILikePresenter {
    /**
     * Likes made locally but not yet confirmed as sent. It grows in sendLikePut and shrinks only
     * when a flush succeeds.
     */
    int likeCount = 0;
    private int serverLikeCount = 0;
    private int fakeLikeCount = 0;
    private SocketManager socketManager;
    LikeModel likeModel;

    String likeKey;

    final Emitter.Listener socketListener = new Emitter.Listener() {
        @Override
        public void call(Object... objects) {
            if (objects == null || objects.length == 0) {
                return;
            }

            for (int i = 0; i < objects.length; i++) {
                JSONObject json = (JSONObject) objects[i];
                final JSONObject cmdArgs = json.optJSONObject("args");
                final String cmd = json.optString("cmd");
                if (cmdArgs == null) {
                    continue;
                }

                if (cmd.equals("like:put")) {
                    // The listener is looked up for every event, so a listener set on
                    // ListenerManager later is still reached.
                    notifyLikeTotal(cmdArgs.optInt("total", 0), (OnLikeListener) ListenerManager.getInstance().getListener(16385));
                }
            }
        }
    };

    final void notifyLikeTotal(int total, final OnLikeListener listener) {
        // With no listener the server total is not stored either, so serverLikeCount keeps its old
        // value.
        if (listener == null) {
            return;
        }

        serverLikeCount = total;
        final int totalNum = serverLikeCount + fakeLikeCount;
        // A sum of 0 or less is not reported. For example, a server total of 100 with 20 extra
        // reports 120.
        if (totalNum > 0) {
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onReceiveLikeTotal(totalNum);
                }
            });
        }
    }


    public LikePresenterImpl() {
        socketManager = SocketManager.getInstance();
        addListeners();
        likeModel = new LikeModel();
    }

    private void addListeners() {
        if (socketManager == null) {
            return;
        }

        socketManager.on("like:put", socketListener);
    }

    @Override
    public void destroy() {
        // Cancelling first stops a pending flush from running against the model released below;
        // any unsent likes are discarded.
        HandlerUtil.getMainHandler().removeCallbacks(flushRunnable);
        if (socketManager != null) {
            socketManager.off("like:put", socketListener);
            socketManager = null;
        }

        if (likeModel != null) {
            likeModel.release();
            likeModel = null;
        }
    }

    @Override
    public void dispatchLikeTotal(final int total) {
        OnLikeListener listener = (OnLikeListener) ListenerManager.getInstance().getListener(16385);
        if (listener == null) {
            return;
        }

        notifyLikeTotal(total, listener);
    }

    /**
     * 处理点赞数据
     */
    @Override
    public void sendLikePut(String liveId, int count, Callback<Integer> callback) {
        likeCount += count;
        // The latest liveId wins, so all unsent likes are flushed under the room passed last.
        likeKey = liveId;
        if (callback != null) {
            // Example: a server total of 100, 20 extra and 3 unsent likes answer 123 before
            // anything is sent.
            int likeNum = serverLikeCount + fakeLikeCount + likeCount;
            callback.success(likeNum);
        }

        // Removing before posting restarts the two-second wait on each call, so only the last of
        // several rapid calls triggers a flush.
        HandlerUtil.getMainHandler().removeCallbacks(flushRunnable);
        HandlerUtil.getMainHandler().postDelayed(flushRunnable, 2 * 1000);
    }

    /**
     * 设置假点赞数
     *
     * @param fakeLikeCount 每房间假点赞数
     */
    @Override
    public void setFakeLikeCount(int fakeLikeCount) {
        this.fakeLikeCount = fakeLikeCount;
    }

    Runnable flushRunnable = new Runnable() {
        @Override
        public void run() {
            // The sent likes are taken off likeCount only on success. After a failure the count is
            // kept and sent with the next flush.
            if (likeCount == 0) {
                return;
            }
            // The snapshot means likes added while the request is in flight stay in likeCount,
            // because success subtracts only what was sent.
            final int sentCount = likeCount;
            likeModel.sendLikePut(likeKey, sentCount, new Callback<Integer>() {
                @Override
                public void success(Integer var) {
                    likeCount -= sentCount;
                }

                @Override
                public void failed(String err) {
                    ZalreRexLogger.e("err:" + err);
                }
            });
        }
    };
}
