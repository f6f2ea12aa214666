/*
 * Tracks the flower-giving quota for a live room and relays flower events. Incoming flower:send
 * socket events are filtered by sender and user group. Each one that passes gets an avatar if it
 * lacks one and is handed to the listener on the UI thread. initFlower and startTimer run a
 * countdown that raises the available flower count step by step up to 3. sendFlower posts a flower
 * over HTTP and restarts the full countdown on success; failures reach only listeners that
 * implement HtDispatchFlowerExtListener. destroy cancels the timer, unregisters the socket event
 * and sets the flag that a late HTTP response checks.
 */
package com.zalrerex.sdk.presenter.live;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.HtDispatchFlowerExtListener;
import com.zalrerex.sdk.event.HtDispatchFlowerListener;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.http.HttpRequests;
import com.zalrerex.sdk.module.Flower;
import com.zalrerex.sdk.module.RoomInfo;
import com.zalrerex.sdk.module.User;
import com.zalrerex.sdk.socket.SocketManager;
import com.zalrerex.utils.AvatarUtil;
import com.zalrerex.utils.HandlerUtil;

import io.socket.emitter.Emitter;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FlowerPresenterImpl implements Emitter.Listener {
    HtDispatchFlowerListener listener;
    /**
     * Seconds left on the current countdown. It is rewritten on every tick and set to 0 when the
     * countdown finishes.
     */
    long leftTime = 0;

    /**
     * Seconds needed to earn one flower; a full countdown lasts three intervals.
     */
    int timeInterval = 180;
    private CountDownTimer timer;
    private int passTime = 180;//已过时间

    private SocketManager socketManager;
    private Flower flower;
    /**
     * Volatile because destroy writes it and the HTTP response callback reads it, and that
     * callback may arrive after destroy.
     */
    private volatile boolean destroyed = false;

    public FlowerPresenterImpl() {
        socketManager = SocketManager.getInstance();
        addListeners();
    }

    private void addListeners() {
        if (socketManager == null) {
            return;
        }

        socketManager.on("flower:send", this);
    }

    final void notifySendFlowerFail(int code, String message) {
        // Failures are delivered only when the listener also implements the extended interface.
        // With a plain listener they are dropped.
        if (listener == null || !(listener instanceof HtDispatchFlowerExtListener)) {
            return;
        }

        HtDispatchFlowerExtListener extListener = ((HtDispatchFlowerExtListener) listener);
        extListener.onSendFlowerFail(code, message);
    }

    private void removeListeners() {
        if (socketManager == null) {
            return;
        }

        socketManager.off("flower:send", this);
    }

    @Override
    public void call(Object... objects) {
        if (objects == null || objects.length == 0) {
            return;
        }

        for (int i = 0; i < objects.length; i++) {
            JSONObject json = (JSONObject) objects[i];
            final String cmd = json.optString("cmd");
            final JSONObject cmdArgs = json.optJSONObject("args");
            if (cmdArgs == null) {
                continue;
            }
            // This check and the own-xid check below return instead of continuing, so any
            // remaining objects in this call are not handled either.
            if (listener == null) {
                return;
            }

            int xid = cmdArgs.optInt("xid");//发言人的xid
            //如果当前xid === 发言人xid，直接return
            if (!TextUtils.isEmpty(MtConfig.xid) && MtConfig.xid.equals(String.valueOf(xid))) {
                return;
            }

            // A group of 0 on either side means no restriction. For example, an event with gid 5
            // reaches a user whose gid is 0 or 5, but not one whose gid is 7.
            int gid = cmdArgs.optInt("gid", 0);
            int userGid = 0;
            RoomInfo roomInfoBean = MtConfig.roomInfoBean;
            User user = roomInfoBean != null ? roomInfoBean.getUser() : null;
            if (user != null) {
                userGid = user.getGid();
            }
            if (gid != 0 && userGid != 0 && userGid != gid) {
                //如果用户组不匹配，不处理
                continue;
            }

            //补充头像字段
            String avatar = cmdArgs.optString("avatar");
            if (TextUtils.isEmpty(avatar)) {
                // The generated path is written back into cmdArgs, so the JSON string passed to
                // sendFlowerSuccess carries it. If the put fails, the error is only logged and the
                // event is still delivered.
                avatar = AvatarUtil.getAvatarPath(cmdArgs.optInt("a", 0), xid, cmdArgs.optString("role", "user")
                        , MtConfig.avatarHost, MtConfig.defaultAvatar);
                try {
                    cmdArgs.put("avatar", avatar);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (cmd.equals("flower:send") && listener != null) {
                        listener.sendFlowerSuccess(cmdArgs.toString());
                    }
                }
            });
        }
    }

    public void destroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        removeListeners();
        destroyed = true;
        listener = null;
        socketManager = null;
    }

    public void initFlower(Flower flower) {
        if (flower == null) {
            return;
        }
        // The given interval, remaining time and elapsed time replace the local values before any
        // timer starts.
        timeInterval = flower.timeInterval;
        leftTime = flower.leftTime;
        passTime = flower.passTime;
        if (listener != null) {
            listener.setFlowerNum(flower.amount);
        }
        //剩余点击次数等于最多次数时，不发起倒计时
        if (flower.amount == 3) {
            return;
        }

        //当剩余点击次数为0时，允许发起倒计时
        //当剩余点击次数不为0时，且已过时间大于0时，允许发起倒计时
        if (flower.amount == 0 || passTime > 0) {
            // The countdown covers what is left of three intervals. With an interval of 180 and
            // passTime 100 it runs 440 seconds; amount 0 with passTime 0 runs the full 540.
            startTimer(timeInterval * 3 - passTime);
        }
    }

    public void initTotalFlowerNum(int flowerNum) {
        if (listener != null) {
            listener.setFlowerNum(flowerNum);
        }
    }

    public void sendFlower() {
        // Errors and exceptions report code 1. A body without a data object reports the response
        // code (-1 when missing) with its msg. Code 15000 only passes left_time to
        // setFlowerLeftTime, defaulting to timeInterval. Code 0 restarts the full countdown and
        // delivers data on the UI thread. Any other code reports failure with msg.
        HttpRequests.sendFlower2(MtConfig.token, new BaseObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                notifySendFlowerFail(1, e.getMessage());
            }

            @Override
            public void onNext(ResponseBody value) {
                if (value != null) {
                    try {
                        JSONObject json = new JSONObject(value.string());
                        int errorCode = json.optInt("code", -1);
                        final JSONObject data = json.optJSONObject("data");
                        if (data == null) {
                            String message = json.optString("msg", "");
                            notifySendFlowerFail(errorCode, message);
                            return;
                        }
                        if (errorCode == 15000) {
                            int leftTime = data.optInt("left_time", timeInterval);
                            if (listener != null) {
                                listener.setFlowerLeftTime(leftTime);
                            }
                            return;
                        }
                        if (errorCode == 0) {
                            // Skipped after destroy, so a late response does not start a timer
                            // that nothing will cancel.
                            if (!destroyed) {
                                startTimer(timeInterval * 3);
                            }
                            HandlerUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.sendFlowerSuccess(data.toString());
                                    }
                                }
                            });
                        } else {
                            notifySendFlowerFail(errorCode, json.optString("msg", ""));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        notifySendFlowerFail(1, e.getMessage());
                    }
                }
            }
        });
    }

    public void setHtDispatchFlowerListener(HtDispatchFlowerListener listener) {
        this.listener = listener;
    }

    public void startTimer(int timeInSecond) {
        // Cancelling the previous timer keeps a single countdown running when this is called
        // again.
        if (timer != null) {
            timer.cancel();
        }
        // CountDownTimer takes milliseconds, so the seconds are multiplied by 1000; ticks come
        // about once a second.
        timer = new CountDownTimer(timeInSecond * 1000, 1 * 1000) {
            // Counts only the flowers earned by this timer. It starts at 0 for every new timer,
            // whatever amount was passed to initFlower.
            int flowerNum = 0;

            @Override
            public void onTick(long pasTime) {
                // The tick argument is the time remaining, not the time passed, so leftTime holds
                // the remaining whole seconds.
                leftTime = pasTime / 1000;
                //判断当前时间能够被累加
                //当pastTime / timeInterval == 3时，应恰好为鲜花最大数量
                if (leftTime % timeInterval == 0 && leftTime != timeInterval * 3) {
                    // Example: with an interval of 180 and a 540-second timer, remaining times of
                    // 360 and 180 raise the count to 1 and then 2. The starting value of 540 is
                    // excluded, and onFinish sets the count to 3.
                    if (listener != null) {
                        listener.setFlowerNum(++flowerNum);
                    }
                }
            }

            @Override
            public void onFinish() {
                leftTime = 0;
                if (listener != null) {
                    // Finishing always reports the maximum of 3, whatever flowerNum reached.
                    listener.setFlowerNum(3);
                }
                return;
            }

        }.start();

    }
}
