/*
 * Follows room membership through six socket events and works out the member count to display.
 * Each incoming message is posted to the UI thread and routed by cmd to kick, forceout, total,
 * robots, join or leave handling. Count state lives in the shared MtConfig.roomInfoBean (actual,
 * robot and historical totals) together with lastTotal here. setMemberTotal and setRobotTotal
 * update that state, and notifyMemberNumber derives the shown number from the NumberBean config.
 * setMemberNumberConfig restarts accumulation tracking. destroy unregisters and clears the socket
 * manager, config, context and the count, kick and forceout listeners.
 */
package com.zalrerex.sdk.presenter.live;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrerex.sdk.config.LifeConfig.GlobalBean.SwitchBean.NumberBean;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtDispatchRoomMemberNumListener;
import com.zalrerex.sdk.event.OnMemberForceoutListener;
import com.zalrerex.sdk.event.OnMemberJoinListener;
import com.zalrerex.sdk.event.OnMemberKickListener;
import com.zalrerex.sdk.event.OnMemberLeaveListener;
import com.zalrerex.sdk.module.RoomInfo;
import com.zalrerex.sdk.module.User;
import com.zalrerex.sdk.socket.SocketManager;
import com.zalrerex.utils.HandlerUtil;

import io.socket.client.Ack;
import io.socket.emitter.Emitter;

import java.lang.ref.SoftReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberPresenterImpl implements Emitter.Listener {
    private SocketManager socketManager = SocketManager.getInstance();
    private HtDispatchRoomMemberNumListener memberNumListener;
    private OnMemberKickListener kickListener;
    private OnMemberForceoutListener forceoutListener;
    private OnMemberJoinListener joinListener;
    private OnMemberLeaveListener leaveListener;

    /**
     * Held softly, so this presenter does not keep the Context strongly reachable.
     */
    private SoftReference<Context> contextRef;
    private NumberBean numberConfig;
    /**
     * Holds the last combined actual-plus-robot total passed through setMemberTotal. A value of 0
     * means there is no earlier sample yet, which selects the first-sample branch of accumulation.
     */
    private int lastTotal = 0;

    public MemberPresenterImpl(Context context) {
        contextRef = new SoftReference<>(context);
        registerListeners();
    }

    private void registerListeners() {
        if (socketManager == null) return;
        socketManager.on("member:forceout", this);//T出公共互动房房间
        socketManager.on("member:kick", this);//踢出内部互动房房间
        socketManager.on("member:total", this);//互动房人员总数量
        socketManager.on("member:robots", this);//机器人数量及列表
        socketManager.on("member:join:other", this);//互动房人员加入监听
        socketManager.on("member:leave", this);//互动房人员离开
    }

    private void unregisterListeners() {
        if (socketManager == null) return;
        socketManager.off("member:forceout", this);
        socketManager.off("member:kick", this);
        socketManager.off("member:total", this);
        socketManager.off("member:robots", this);
        socketManager.off("member:join:other", this);
        socketManager.off("member:leave", this);
    }

    @Override
    public void call(final Object... args) {
        if (args == null || args.length == 0) return;
        for (int i = 0, length = args.length; i < length; i++) {
            final JSONObject message = (JSONObject) args[i];
            //消息事件名称
            final String cmd = message.optString("cmd");
            final JSONObject args_job = message.optJSONObject("args");
            // member:total is let through without an args object because its count is the args
            // value itself, read from the whole message by handleMemberTotal.
            if (args_job != null || "member:total".equals(cmd)) {
                // Handlers run later on the UI thread, so they read listeners and config as they
                // stand at that moment.
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (cmd.equals("member:forceout")) {
                            memberForceOut(args_job);
                        } else if (cmd.equals("member:kick")) { //被踢
                            kickMember(args_job);
                        } else if (cmd.equals("member:total")) { //直播人数
                            handleMemberTotal(message);
                        } else if (cmd.equals("member:robots")) { //机器人
                            handleRobots(args_job);
                        } else if (cmd.equals("member:join:other")) { //直播人员加入监听
                            handleMemberJoinOther(args_job);
                        } else if (cmd.equals("member:leave")) { //直播人员离开
                            memberLeave(args_job);
                        }
                    }
                });
            }
        }
    }

    public void destroy() {
        unregisterListeners();
        memberNumListener = null;
        forceoutListener = null;
        kickListener = null;
        socketManager = null;
        numberConfig = null;
        if (contextRef != null) {
            contextRef.clear();
        }
        contextRef = null;
    }

    /**
     * 获取成员列表
     */
    public void getMemberList(final Callback<List<User>> callback) {
        final List<User> list = new ArrayList<>();
        JSONObject params = new JSONObject();
        try {
            params.put("page", 1); //页码
            // Requests only page 1 with 100 entries, so at most the first 100 members are
            // returned.
            params.put("size", 100); //每页显示条数
            socketManager.emit("member:list", params, new Ack() {
                @Override
                public void call(final Object... args) {
                    HandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Each ack arg should be a JSON array of users. Args that fail to
                            // parse are skipped, and the first one that parses is reported before
                            // the loop stops. If no arg parses, neither success nor failed is
                            // called.
                            if (args != null && args.length >= 1) {
                                for (int i = 0; i < args.length; i++) {
                                    String json = args[i].toString();
                                    JSONArray jsonArray = null;
                                    try {
                                        jsonArray = new JSONArray(json);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        continue;
                                    }
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        User user = User.objectFromData(jsonArray.optString(j));
                                        list.add(user);
                                    }

                                    if (callback != null) {
                                        callback.success(list);
                                        break;
                                    }
                                }
                            } else {
                                if (callback != null) callback.failed("没有数据");
                            }
                        }
                    });
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
            if (callback != null) callback.failed(e.getMessage());
        }
    }

    /**
     * 设置总人数
     */
    public void setMemberTotal(int memberTotal) {
        // The actual total is stored before robots are added, after which memberTotal holds actual
        // plus robots for the steps below. Example: 40 actual with 10 robots gives 50.
        RoomInfo roomInfo = MtConfig.roomInfoBean;
        if (roomInfo != null) {
            if (roomInfo.getActualTotal() != memberTotal) {
                roomInfo.setActualTotal(memberTotal);
            }
            memberTotal += roomInfo.getRobotTotal();
        }

        // In accumulation mode the historical total never decreases. Trace: first sample 50 with
        // historical 30 gives 50. Then lastTotal 50 and sample 55 with historical 80 adds the rise
        // of 5, giving 85. A drop to 45 leaves it unchanged. A sample above the historical total
        // replaces it.
        if (numberConfig != null
                && numberConfig.accumulation != null
                && numberConfig.accumulation.enable == 1
                && roomInfo != null) {

            int historicalTotal = roomInfo.getHistoricalTotal();
            if (lastTotal > 0) {
                if (historicalTotal >= memberTotal) {
                    int diffValue = memberTotal - lastTotal;
                    if (diffValue > 0) {
                        int total = historicalTotal + diffValue;
                        roomInfo.setHistoricalTotal(total);
                    }
                } else {
                    roomInfo.setHistoricalTotal(memberTotal);
                }
            } else {
                if (historicalTotal < memberTotal) {
                    roomInfo.setHistoricalTotal(memberTotal);
                }
            }
        }

        // Updated even when accumulation is off, so turning accumulation on later still compares
        // against a recent sample unless setMemberNumberConfig resets it.
        lastTotal = memberTotal;
        notifyMemberNumber();
    }

    public void setRobotTotal(int robotTotal) {
        RoomInfo roomInfo = MtConfig.roomInfoBean;
        if (roomInfo != null)
            roomInfo.setRobotTotal(robotTotal);
        notifyMemberNumber();
    }

    private void notifyMemberNumber() {
        RoomInfo roomInfo = MtConfig.roomInfoBean;
        if (roomInfo == null)
            return;

        // Example: actual 40 plus robots 10 shows 50. With popularity num 3 it shows 150. In
        // accumulation mode the historical total, which already includes robots, replaces actual
        // plus robots.
        int total = roomInfo.getActualTotal() + roomInfo.getRobotTotal();
        if (numberConfig != null
                && numberConfig.accumulation != null) {
            if (numberConfig.accumulation.enable == 1) {
                total = roomInfo.getHistoricalTotal();
            }
            // The multiplier is applied after the accumulation choice, so it scales the historical
            // total too. Example: historical 85 with num 2 shows 170.
            if (numberConfig.popularity.enable == 1) {
                total = total * numberConfig.popularity.num;
            }
        }

        if (memberNumListener != null) {
            memberNumListener.updateMemberTotal(total);
        }
    }

    /**
     * 被踢出互动房间
     */
    public void kickMember(JSONObject object) {
        String xid = object.optString("xid");
        // Only a kick aimed at the local xid reaches the listener, and an empty xid never matches.
        if (!TextUtils.isEmpty(xid) && xid.equals(MtConfig.xid)) {
            if (kickListener != null) kickListener.onMemberKick();
        }
    }

    /**
     * 被T出公共互动房间
     */
    public void memberForceOut(JSONObject obj) {
        String xid = obj.optString("xid");
        if (!TextUtils.isEmpty(xid) && xid.equals(MtConfig.xid)) {
            if (forceoutListener != null) {
                forceoutListener.OnMemberForceout();
            }
        }
    }

    /**
     * 离开
     */
    public void memberLeave(JSONObject obj) {
        try {
            String uid = obj.optString("uid");
            int xid = obj.optInt("xid");
            // The User is parsed from the whole args object of the leave message.
            User user = User.objectFromData(obj.toString());
            if (user == null) return;
            if (leaveListener != null) {
                leaveListener.onMemberLeave(user);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    public void setHtDispatchRoomMemberNumListener(HtDispatchRoomMemberNumListener htDispatchRoomMemberNumListener) {
        this.memberNumListener = htDispatchRoomMemberNumListener;
    }

    public void setOnMemberKickListener(OnMemberKickListener onMemberKickListener) {
        this.kickListener = onMemberKickListener;
    }

    public void setOnMemberForceoutListener(OnMemberForceoutListener onMemberForceoutListener) {
        this.forceoutListener = onMemberForceoutListener;
    }


    public void setOnMemberJoinListener(OnMemberJoinListener listener) {
        this.joinListener = listener;
    }

    public void setOnMemberLeaveListener(OnMemberLeaveListener listener) {
        this.leaveListener = listener;
    }

    public void setMemberNumberConfig(NumberBean numberConfig) {
        // Resetting lastTotal makes the next setMemberTotal take the first-sample branch under the
        // new config.
        lastTotal = 0;
        this.numberConfig = numberConfig;
    }

    final void handleRobots(JSONObject object) {
        if (object == null)
            return;

        JSONObject robotsObj = object.optJSONObject("robots");
        if (robotsObj == null) {
            return;
        }

        // The robot total is stored and the count notified before the list is parsed, so the count
        // updates even when list is absent.
        setRobotTotal(robotsObj.optInt("total"));

        JSONArray array = robotsObj.optJSONArray("list");
        if (array != null) {
            Type listType = new TypeToken<List<User>>() {
            }.getType();
            // The parsed list replaces the stored robot list as a whole.
            List<User> userList = new Gson().fromJson(array.toString(), listType);
            if (MtConfig.roomInfoBean != null) {
                MtConfig.roomInfoBean.setRobotList(userList);
            }
        }
    }

    final void handleMemberJoinOther(JSONObject object) {
        // The User is built from the member sub-object of args.
        User user = User.objectFromData(object.optJSONObject("member").toString());
        if (user == null) return;
        if (joinListener != null) {
            joinListener.OnMemberJoinOther(user);
        }
    }

    final void handleMemberTotal(JSONObject message) {
        if (message == null) return;
        // Here args is the count itself, and it defaults to 1 when missing or not numeric.
        int memberTotal = message.optInt("args", 1);

        JSONObject ext = message.optJSONObject("ext");
        if (ext != null) {
            JSONObject group = ext.optJSONObject("group");
            if (group != null) {
                JSONObject total = group.optJSONObject("total");
                User loginUser = MtConfig.roomInfoBean != null ? MtConfig.roomInfoBean.getUser() : null;
                if (loginUser != null && total != null) {
                    // A per-group count keyed by the login user's gid overrides the plain count. A
                    // missing key gives 1.
                    memberTotal = total.optInt(String.valueOf(loginUser.getGid()), 1);
                }
            }
        }

        // The count is clamped to at least 1, so 0 or -3 become 1.
        if (memberTotal <= 0) {
            memberTotal = 1;
        }
        setMemberTotal(memberTotal);
    }
}
