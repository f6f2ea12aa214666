/*
 * Turns lucky-bag socket events and HTTP replies into calls on one LuckyBagListener or on a
 * per-request Callback. The constructor registers this object for three socket events. destroy
 * unregisters it and drops the listener, so no later events reach the UI. The static
 * MtConfig.isParticipatedLuckyBag links the steps: a publish event with a listener set resets it
 * to false, a successful participateLuckyBag sets it to true, and a winner event reports the local
 * user's own result only while it is true. Each HTTP method reports code 0 through success, and
 * any other code or any exception through failed.
 */
package com.zalrerex.sdk.presenter.live;

import android.text.TextUtils;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.LuckyBagListener;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.http.HttpRequests;
import com.zalrerex.sdk.model.gson.GetLuckyBagInfoGson;
import com.zalrerex.sdk.model.gson.GetLuckyBagWinnerListGson;
import com.zalrerex.sdk.module.LuckyBagInfo;
import com.zalrerex.sdk.module.LuckyBagWinnerInfo;
import com.zalrerex.sdk.module.LuckyBagWinningInfo;
import com.zalrerex.sdk.socket.SocketManager;

import io.socket.emitter.Emitter;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class LuckyBagPresenterImpl implements Emitter.Listener {
    /**
     * Taken once at construction. destroy sets it to null, after which registerListeners and
     * unregisterListeners do nothing.
     */
    private SocketManager socketManager = SocketManager.getInstance();
    private LuckyBagListener listener;

    public LuckyBagPresenterImpl() {
        registerListeners();
    }

    private void registerListeners() {
        if (socketManager == null) return;
        // The same instance is passed to on here and to off later, so off can match this listener
        // and remove it.
        socketManager.on("activity:lucky:bag:publish", this);
        socketManager.on("activity:lucky:bag:winner", this);
        socketManager.on("activity:lucky:bag:cancel", this);
    }

    private void unregisterListeners() {
        if (socketManager == null) return;
        socketManager.off("activity:lucky:bag:publish", this);
        socketManager.off("activity:lucky:bag:winner", this);
        socketManager.off("activity:lucky:bag:cancel", this);
    }

    @Override
    public void call(Object... args) {
        // Every arg must be a JSONObject message carrying cmd and args, because the cast below
        // throws for any other type.
        if (args == null) return;
        for (int i = 0, length = args.length; i < length; i++) {
            JSONObject message = (JSONObject) args[i];
            //消息事件名称
            final String cmd = message.optString("cmd");
            JSONObject args_job = message.optJSONObject("args");
            // A message without an args object is skipped completely, even a cancel, which reads
            // nothing from args.
            if (args_job != null) {
                boolean isWinner;
                switch (cmd) {
                    case "activity:lucky:bag:publish":
                        JSONObject data_luckyBagPublish = args_job.optJSONObject("data");
                        if (data_luckyBagPublish != null) {
                            LuckyBagInfo luckyBagInfo = LuckyBagInfo.objectFromData(data_luckyBagPublish.toString());
                            // This returns from call, not just from the switch, so any later args
                            // in the same call are not handled.
                            if (luckyBagInfo == null) return;
                            if (listener != null) {
                                // The flag is reset only when a listener is set, because a newly
                                // published bag means the local user has not joined it yet.
                                MtConfig.isParticipatedLuckyBag = false;
                                listener.onLuckyBagPush(luckyBagInfo);
                            }
                        }
                        break;
                    case "activity:lucky:bag:winner":
                        JSONObject data_luckyBagWinner = args_job.optJSONObject("data");
                        if (data_luckyBagWinner != null) {
                            LuckyBagWinningInfo luckyBagWinningInfo = LuckyBagWinningInfo.objectFromData(data_luckyBagWinner.toString());

                            // An empty winner list produces no listener calls at all.
                            if (luckyBagWinningInfo != null && luckyBagWinningInfo.getWinners().size() > 0) {
                                // Only a user who joined through participateLuckyBag gets
                                // onLuckyBagWinning. Every listener then gets onLuckyBagNotice, so
                                // a participant receives both calls, in that order.
                                if (MtConfig.isParticipatedLuckyBag) {
                                    int localWinnerIndex = findLocalWinnerIndex(luckyBagWinningInfo.getWinners());
                                    if (listener != null) {
                                        // Example: if MtConfig.xid matches winners[1], the index
                                        // is 1 and isWinner is true. If nothing matches, the index
                                        // is -1 and isWinner is false.
                                        isWinner = localWinnerIndex >= 0;
                                        listener.onLuckyBagWinning(luckyBagWinningInfo, isWinner);
                                    }
                                }
                                if (listener != null) {
                                    listener.onLuckyBagNotice(luckyBagWinningInfo);
                                }
                            }
                        }
                        break;
                    case "activity:lucky:bag:cancel":
                        if (listener != null) {
                            listener.onLuckyBagCancel();
                        }
                        break;
                }
            }
        }
    }

    /**
     * Unregistering comes first, so no socket event can arrive after the listener is cleared. The
     * constructor is the only place that registers, so a destroyed presenter cannot be revived.
     */
    public void destroy() {
        unregisterListeners();
        listener = null;
        socketManager = null;
    }

    /**
     * On code 0, success receives a LuckyBagWinningInfo built from the data list and luckyBagInfo,
     * or null when either of them is missing.
     */
    public void getLuckyBagWinnerList(int id, final Callback callback) {
        HttpRequests.getLuckyBagWinnerList2(id, new BaseObserver<GetLuckyBagWinnerListGson>() {
            @Override
            public void onError(Throwable e) {
                // Transport errors go to BaseObserver and are then reported to the callback.
                super.onError(e);
                if (callback == null) return;
                callback.failed(e.getMessage());
            }

            @Override
            public void onNext(GetLuckyBagWinnerListGson getLuckyBagWinnerListGson) {
                super.onNext(getLuckyBagWinnerListGson);
                if (callback == null) return;
                // The try also wraps callback.success, so an exception thrown inside the caller's
                // success handler is reported through failed as well.
                try {
                    if (getLuckyBagWinnerListGson.code == 0) {
                        if (getLuckyBagWinnerListGson.data == null || getLuckyBagWinnerListGson.luckyBagInfo == null) {
                            callback.success(null);
                        } else {
                            LuckyBagWinningInfo luckyBagWinningInfo = new LuckyBagWinningInfo();
                            luckyBagWinningInfo.setWinners(getLuckyBagWinnerListGson.data);
                            luckyBagWinningInfo.setLuckyBagInfo(getLuckyBagWinnerListGson.luckyBagInfo);
                            callback.success(luckyBagWinningInfo);
                        }
                    } else {
                        callback.failed(getLuckyBagWinnerListGson.msg);
                    }
                } catch (Exception e) {
                    callback.failed(e.getMessage());
                }
            }
        });
    }

    /**
     * On code 0, success receives data as it stands, which may be null.
     */
    public void getLuckyBagDetails(int id, final Callback<LuckyBagInfo> callback) {
        HttpRequests.getLuckyBagDetails2(id, new BaseObserver<GetLuckyBagInfoGson>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (callback == null) return;
                callback.failed(e.getMessage());
            }

            @Override
            public void onNext(GetLuckyBagInfoGson getLuckyBagInfoGson) {
                super.onNext(getLuckyBagInfoGson);
                if (callback == null) return;
                try {
                    if (getLuckyBagInfoGson.code == 0) {
                        callback.success(getLuckyBagInfoGson.data);
                    } else {
                        callback.failed(getLuckyBagInfoGson.msg);
                    }
                } catch (Exception e) {
                    callback.failed(e.getMessage());
                }
            }
        });
    }

    public void participateLuckyBag(int id, final Callback callback) {
        HttpRequests.participateLuckyBag2(id, new BaseObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                if (callback == null) return;
                callback.failed(e.getMessage());
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                super.onNext(responseBody);
                if (callback == null) return;
                if (responseBody == null) {
                    callback.failed("发送失败");
                    return;
                }
                try {
                    String string = responseBody.string();
                    // optInt returns 0 when code is absent, so a reply without a code field counts
                    // as success.
                    if (new JSONObject(string).optInt("code") == 0) {
                        // The flag is set before success is called, so the success handler already
                        // sees it as true. Later winner events then report the personal result.
                        MtConfig.isParticipatedLuckyBag = true;
                        callback.success(string);
                    } else {
                        callback.failed("发送失败");
                    }
                } catch (Exception e) {
                    callback.failed(e.getMessage());
                }
            }
        });
    }

    /**
     * Works like participateLuckyBag but leaves the participation flag untouched.
     */
    public void fillInLuckyBagReceiveInfo(int activityId, String receiveInfo, final Callback callback) {
        HttpRequests.fillLuckyBagReceiveInfo(activityId, receiveInfo, new BaseObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                if (callback == null) return;
                callback.failed(e.getMessage());
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                super.onNext(responseBody);
                if (callback == null) return;
                if (responseBody == null) {
                    callback.failed("提交失败");
                    return;
                }
                try {
                    // string() consumes the response body, so it is read once here and the same
                    // text is passed to success.
                    String string = responseBody.string();
                    if (new JSONObject(string).optInt("code") == 0) {
                        callback.success(string);
                    } else {
                        callback.failed("提交失败");
                    }
                } catch (Exception e) {
                    callback.failed(e.getMessage());
                }
            }
        });
    }

    public void setLuckyBagListener(LuckyBagListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the position of MtConfig.xid in winners, or -1. A null entry ends the search with
     * -1. Example: with [A, null, local], the local entry at index 2 is never reached.
     */
    private int findLocalWinnerIndex(List<LuckyBagWinnerInfo> winners) {
        if (winners == null || winners.isEmpty()) return -1;
        for (int i = 0; i < winners.size(); i++) {
            if (winners.get(i) == null) return -1;
            if (TextUtils.equals(winners.get(i).getXid(), MtConfig.xid)) {
                return i;
            }
        }
        return -1;
    }
}
