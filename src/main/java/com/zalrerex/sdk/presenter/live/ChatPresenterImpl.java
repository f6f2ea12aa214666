/*
 * Connects a live room's chat to a shared socket and delivers chat messages to a listener. The
 * constructor registers one listener for seven socket events. messageHandler routes each incoming
 * payload by its "cmd" field: chat messages go through parsing, avatar filling and filtering
 * before the dispatch listener sees them, and control events update the shared room state in
 * MtConfig.roomInfoBean. That room state includes the channel avatar map, the audit list and the
 * group enable list, and dispatchChat and fillAvatar later read it. Outgoing public and private
 * messages are emitted with an acknowledgement, whose result is handed to the caller's Callback
 * through HandlerUtil.runOnUiThread; destroy detaches everything.
 */
package com.zalrerex.sdk.presenter.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtDispatchChatMessageListener;
import com.zalrerex.sdk.event.OnDeleteChatMessageListener;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.RoomInfo;
import com.zalrerex.sdk.module.User;
import com.zalrerex.sdk.module.UserLevelLabelConfig;
import com.zalrerex.sdk.socket.SocketManager;
import com.zalrerex.utils.AvatarUtil;
import com.zalrerex.utils.ChatMessageAttrExtractor;
import com.zalrerex.utils.HandlerUtil;

import io.socket.client.Ack;
import io.socket.emitter.Emitter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatPresenterImpl {
    /**
     * Holds the application context rather than the passed context, so the presenter does not keep
     * an Activity alive; in the code shown it is only cleared in destroy.
     */
    private WeakReference<Context> contextRef;
    private static String logTag = ChatPresenterImpl.class.getName();
    public static int defaultLimit = 100;
    private SocketManager socketManager;
    private Gson gson = new Gson();
    //聊天消息转发接口
    HtDispatchChatMessageListener dispatchListener;
    //聊天消息删除接口
    OnDeleteChatMessageListener deleteListener;
    private ChatMessageAttrExtractor attrExtractor = new ChatMessageAttrExtractor();

    /**
     * One shared instance serves every event, so off() in unregisterListeners can remove exactly
     * the object that on() registered.
     */
    final Emitter.Listener messageListener = new Emitter.Listener() {
        public void call(Object... args) {
            messageHandler(args);
        }
    };

    public ChatPresenterImpl(Context context) {
        // The application context is taken before wrapping it, and registration happens right
        // away, so incoming events can arrive as soon as construction ends.
        this.contextRef = new WeakReference<>(context.getApplicationContext());
        this.socketManager = SocketManager.getInstance();
        this.registerListeners();
    }

    private void registerListeners() {
        // Without a socket manager nothing is registered, and the presenter then receives no
        // events.
        if (socketManager == null) {
            return;
        }
        socketManager.on("chat:send", messageListener);
        socketManager.on("chat:private", messageListener);
        //聊天消息删除
        socketManager.on("chat:del", messageListener);
        //回复消息
        socketManager.on("chat:reply", messageListener);
        //头像更新
        socketManager.on("member:ctag:robotConfig", messageListener);
        //聊天审核配置
        socketManager.on("admin:chataudit:power", messageListener);
        //启用禁用
        socketManager.on("chat:ioslate", messageListener);
    }

    /**
     * Mirrors registerListeners event for event; any event added there must also be removed here,
     * or it keeps calling messageHandler after destroy.
     */
    private void unregisterListeners() {
        if (socketManager == null) {
            return;
        }
        socketManager.off("chat:send", messageListener);
        socketManager.off("chat:private", messageListener);
        //聊天消息删除
        socketManager.off("chat:del", messageListener);
        //回复消息
        socketManager.off("chat:reply", messageListener);
        //头像更新
        socketManager.off("member:ctag:robotConfig", messageListener);
        //聊天审核配置
        socketManager.off("admin:chataudit:power", messageListener);
        //启用禁用
        socketManager.off("chat:ioslate", messageListener);
    }

    public void allDisableSendMsg(JSONObject data) {

    }

    /**
     * Used for a batch of messages, such as history: each entry gets an avatar and then passes the
     * same team, group and audit filters as live messages, but not the own-message or enable
     * checks in handleChatMessage.
     */
    public void dispatchChatList(final List<ChatEntity> chatList) {
        if (chatList == null) {
            return;
        }
        for (final ChatEntity chatEntity : chatList) {
            fillAvatar(chatEntity);
            dispatchChat(chatEntity);
        }
    }

    public void sendMessage(String msg) {
        sendMessage(msg, null);
    }

    /**
     * Defaults dispatch to true, so a successful send is also echoed to the dispatch listener.
     */
    public void sendMessage(String msg, final Callback callback) {
        sendMessage(msg, true, callback);
    }

    /**
     * @param msg      聊天内容
     * @param callback 消息发送回调
     */
    public void sendMessage(String msg, final boolean dispatch, final Callback callback) {
        // The user's level attributes are attached before "msg", and the payload is then emitted
        // under the same event name that incoming public messages use.
        JSONObject msgObject = new JSONObject();
        try {
            attachUserAttr(msgObject);
            msgObject.put("msg", msg);
            socketManager.emit("chat:send", msgObject, new Ack() {
                public void call(final Object... args) {
                    // The ack's first argument is treated as the server reply; an empty or null
                    // argument list counts as a failure.
                    final JSONObject object = (args == null || args.length == 0) ? null : (JSONObject) args[0];
                    if (object == null) {
                        HandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.failed("发送失败");
                                }
                            }
                        });
                        return;
                    }
                    // A missing "code" defaults to -1, so a reply without a code is reported as a
                    // failure, using the server's "msg" if present.
                    int code = object.optInt("code", -1);
                    if (code != 0) {
                        final String msg = object.optString("msg", "发送失败");
                        HandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.failed(msg);
                                }
                            }
                        });
                        return;
                    }
                    JSONObject data = object.optJSONObject("data");
                    // The reply's "data" is parsed into a ChatEntity with its avatar filled; a
                    // reply without data gives a null entity, and then only the callback runs.
                    final ChatEntity chatEntity = parseChatMessage(data);
                    HandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                // The callback receives the raw reply object, not the parsed
                                // entity, unlike sendChatPrivate.
                                callback.success(args[0]);
                            }
                            // The entity goes straight to the listener, skipping dispatchChat's
                            // filters; this is how the sender sees their own message, since
                            // handleChatMessage drops incoming messages whose xid matches
                            // MtConfig.xid.
                            if (dispatch && chatEntity != null && dispatchListener != null) {
                                dispatchListener.receiveChatMessage(chatEntity);
                            }
                        }
                    });
                }
            });
        } catch (final Throwable e) {
            e.printStackTrace();
            // Unlike the ack path, this failure is reported on the calling thread, not through
            // HandlerUtil.
            if (callback != null) {
                callback.failed(e.getMessage());
            }
        }
    }

    public void destroy() {
        // Listeners are removed before socketManager is cleared, because unregisterListeners does
        // nothing once the field is null.
        this.unregisterListeners();
        this.dispatchListener = null;
        this.deleteListener = null;
        this.socketManager = null;
        if (this.contextRef != null) {
            this.contextRef.clear();
            this.contextRef = null;
        }
    }

    /**
     * Same request and reply handling as sendMessage, plus "xid" as the recipient; on success the
     * callback gets the parsed ChatEntity, and nothing goes to the dispatch listener.
     */
    public void sendChatPrivate(int xid, String msg, final Callback callback) {
        JSONObject msgObject = new JSONObject();
        try {
            attachUserAttr(msgObject);
            msgObject.put("msg", msg);
            msgObject.put("xid", xid);
            socketManager.emit("chat:private", msgObject, new Ack() {
                @Override
                public void call(Object... args) {
                    final JSONObject object = (args == null || args.length == 0) ? null : (JSONObject) args[0];
                    if (object == null) {
                        HandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.failed("发送失败");
                                }
                            }
                        });
                        return;
                    }
                    int code = object.optInt("code", -1);
                    if (code != 0) {
                        final String msg = object.optString("msg", "发送失败");
                        HandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.failed(msg);
                                }
                            }
                        });
                        return;
                    }
                    JSONObject data = object.optJSONObject("data");
                    final ChatEntity chatEntity = parseChatMessage(data);
                    HandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.success(chatEntity);
                            }
                        }
                    });
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
            // Here even a failure during building or emitting is reported through
            // HandlerUtil.runOnUiThread.
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.failed(e.getMessage());
                    }
                }
            });
        }
    }

    public void setOnDispatchChatListener(HtDispatchChatMessageListener dispatchChatListener) {
        this.dispatchListener = dispatchChatListener;
    }

    public void setOnDeleteChatMessageListener(OnDeleteChatMessageListener deleteChatMessageListener) {
        this.deleteListener = deleteChatMessageListener;
    }

    /**
     * Each argument must be a JSONObject carrying the event name in "cmd" and its payload in
     * "args"; entries without an "args" object are skipped.
     */
    public void messageHandler(Object... args) {
        if (args == null || args.length == 0) return;
        for (int i = 0; i < args.length; i++) {
            JSONObject data = (JSONObject) args[i];
            String eventName = data.optString("cmd");
            JSONObject dataObj = data.optJSONObject("args");
            if (dataObj == null) continue;
            if (eventName.equals("chat:send") || eventName.equals("chat:reply")) {
                handleChatMessage(dataObj);
            } else if (eventName.equals("chat:private")) {
                //私聊暂不显示

            } else if (eventName.equals("chat:del")) {
                //删除聊天消息
                final String uuid = dataObj.optString("uuid");
                // The listener is checked again inside the runnable because destroy may clear it
                // before the posted task runs.
                if (!TextUtils.isEmpty(uuid) && deleteListener != null) {
                    HandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (deleteListener != null) {
                                deleteListener.onDeleteChatMessage(uuid);
                            }
                        }
                    });
                }

            } else if (eventName.equals("member:ctag:robotConfig")) {
                //头像更新
                int showAllChannelAvatar = dataObj.optInt("avatarType", -1);
                // Handles the avatar event: avatarType 0 removes the channel from the map; any
                // other value, including a missing one (-1), adds it only if absent, so an
                // existing value is never overwritten. Example: ctagid 4 with avatarType 1 stores
                // {4=1}; a later avatarType 2 for ctagid 4 leaves it at 1.
                int channelId = dataObj.optInt("ctagid", -1);
                Map<Integer, Integer> channelMap = MtConfig.roomInfoBean.getChannelMap();
                if (showAllChannelAvatar == 0) {
                    if (channelMap != null && channelMap.containsKey(channelId)) {
                        channelMap.remove(channelId);
                    }
                } else {
                    if (channelMap != null && !channelMap.containsKey(channelId)) {
                        channelMap.put(channelId, showAllChannelAvatar);
                    }
                }
                Log.d(logTag, "messageHandler: ");
            } else if (eventName.equals("admin:chataudit:power")) {
                //审核状态更新
                RoomInfo roomInfoBean = MtConfig.roomInfoBean;
                if (roomInfoBean == null) {
                    // Returning here ends the whole handler, so any later arguments in the same
                    // call are not handled.
                    return;
                }
                List<Integer> chatCheckList = roomInfoBean.getChatCheckList();
                if (chatCheckList == null) {
                    chatCheckList = new ArrayList<>();
                    // The new list is stored on the room info so the calls below change the list
                    // that dispatchChat reads.
                    MtConfig.roomInfoBean.setChatCheckList(chatCheckList);
                }
                // Declared as Integer so chatCheckList.remove calls remove(Object) and deletes the
                // value; with an int it would remove by index. Example: list [3, 9], ctagid 9,
                // check 0 gives [3].
                Integer ctagId = dataObj.optInt("ctagid", -1);
                // check 1 adds the channel to the audit list and check 0 removes it; other values,
                // or an entry already in the wanted state, leave the list unchanged.
                int check = dataObj.optInt("check", -1);
                if (check == 0 && chatCheckList.contains(ctagId)) {
                    chatCheckList.remove(ctagId);
                } else if (check == 1 && !chatCheckList.contains(ctagId)) {
                    chatCheckList.add(ctagId);
                }
            } else if (eventName.equals("chat:ioslate")) {
                RoomInfo roomInfoBean = MtConfig.roomInfoBean;
                if (roomInfoBean == null) {
                    return;
                }
                // The stored list is refilled in place rather than replaced, so code holding a
                // reference to it sees the update.
                List<Integer> chatGroupEnableList = roomInfoBean.getChatGroupEnableList();
                if (chatGroupEnableList == null) {
                    chatGroupEnableList = new ArrayList<>();
                    MtConfig.roomInfoBean.setChatGroupEnableList(chatGroupEnableList);
                }
                JSONArray enableList = dataObj.optJSONArray("enableList");
                // With no "enableList" the current list is kept; an empty array clears it.
                if (enableList != null) {
                    List<Integer> chatGroups = gson.fromJson(enableList.toString(), new TypeToken<List<Integer>>() {
                    }.getType());
                    chatGroupEnableList.clear();
                    if (chatGroups != null && chatGroups.size() > 0) {
                        chatGroupEnableList.addAll(chatGroups);
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the entity already has an avatar; otherwise it chooses a path from the
     * robot flag and the channel map kept by messageHandler.
     */
    private void fillAvatar(ChatEntity entity) {
        if (entity == null || !TextUtils.isEmpty(entity.getAvatar())) {
            return;
        }
        String avatarPath = null;
        if (entity.getRobot() == 1) {
            //通道数据
            Map<Integer, Integer> channelMap = MtConfig.roomInfoBean.getChannelMap();
            // A message without attributes uses ctagid -1, which normally falls through to the
            // robot-image branch.
            int ctagid = entity.getAttr() != null ? entity.getAttr().getCtagid() : -1;
            if (channelMap != null && channelMap.get(ctagid) != null) {
                int showAllChannelAvatar = channelMap.get(ctagid);
                // Value 1 in the channel map means robot messages on that channel use the regular
                // avatar resolution, like real users.
                if (showAllChannelAvatar == 1) {
                    //直接走解析逻辑即可
                    avatarPath = AvatarUtil.getAvatarPath(entity.getA(), entity.getXid(), entity.getRole(), MtConfig.avatarHost, MtConfig.defaultAvatar);
                } else {
                    //使用机器人头像
                    int rn = entity.getRn();
                    if (rn > -1) {
                        // Example: rn 7 gives MtConfig.avatarUrl + "7.jpg".
                        avatarPath = MtConfig.avatarUrl + rn + ".jpg";
                    } else {
                        //表示没有机器人头像
                        return;
                    }
                }
            } else {
                //使用机器人头像
                int rn = entity.getRn();
                if (rn > -1) {
                    avatarPath = MtConfig.avatarUrl + rn + ".jpg";
                } else {
                    //表示没有机器人头像
                    return;
                }
            }
        } else {
            //走解析逻辑
            avatarPath = AvatarUtil.getAvatarPath(entity.getA(), entity.getXid(), entity.getRole(), MtConfig.avatarHost, MtConfig.defaultAvatar);
        }
        entity.setAvatar(avatarPath);
    }

    /**
     * Incoming chat is parsed first, so the avatar is filled before the filters run.
     */
    private void handleChatMessage(JSONObject dataObj) {
        final ChatEntity entity = parseChatMessage(dataObj);
        if (entity == null) {
            return;
        }
        //自己不显示自己的消息
        if (!TextUtils.isEmpty(MtConfig.xid) && MtConfig.xid.equals(String.valueOf(entity.getXid()))) return;
        //禁言状态下，不显示
        if (entity.getEnable() == 0) return;
        // Only messages from other users whose enable flag is not 0 reach the shared filters.
        dispatchChat(entity);
    }

    //分发消息
    private void dispatchChat(final ChatEntity entity) {
        // Without a listener the message is dropped at once rather than filtered.
        if (dispatchListener == null || entity == null) {
            return;
        }
        //teamid过滤
        RoomInfo roomInfoBean = MtConfig.roomInfoBean;
        User user = null;
        if (roomInfoBean != null) {
            user = roomInfoBean.getUser();
        }
        int teamId;
        if (user != null) {
            teamId = user.getGid();
        } else {
            teamId = 0;
        }
        // Team filter: a message is dropped only when both team ids are non-zero and differ.
        // Example: user gid 3 and message gid 5 is dropped; a message gid of 0 is always kept.
        if (entity.getGid() != 0 && teamId != 0 && teamId != entity.getGid()) {
            return;
        }
        //ctagId相同允许发送
        if (!entity.getRole().equals("spadmin")) {
            int chatCtagId;
            ChatEntity.Attr chatMsgAttr = entity.getAttr();
            if (chatMsgAttr != null) {
                chatCtagId = entity.getAttr().getCtagid();
            } else {
                chatCtagId = -1;
            }
            int curUserCtagId = -1;
            if (user != null) {
                curUserCtagId = user.getCtagid();
            }
            List<Integer> chatGroupEnableList = null;

            RoomInfo groupRoomInfo = MtConfig.roomInfoBean;
            if (groupRoomInfo != null) {
                chatGroupEnableList = groupRoomInfo.getChatGroupEnableList();
            }
            // A message from another channel is hidden when that channel is in the enable list;
            // messages from the user's own channel are never hidden here.
            if (chatCtagId != curUserCtagId) {
                if (chatGroupEnableList != null && chatGroupEnableList.size() > 0 && chatGroupEnableList.contains(chatCtagId)) {
                    return;
                }
            }
            // Role "admin" skips only the audit filter.
            if (!entity.getRole().equals("admin")) {
                List<Integer> chatCheckList = null;
                RoomInfo auditRoomInfo = MtConfig.roomInfoBean;
                if (auditRoomInfo != null) {
                    chatCheckList = auditRoomInfo.getChatCheckList();
                }
                // On an audited channel a message shows only when its attr.audit is 1; a message
                // without attributes has ctagid -1 and passes unless -1 is itself in the list.
                if (chatCheckList != null && chatCheckList.size() > 0 && chatCheckList.contains(chatCtagId)) {
                    if (entity.getAttr() != null && entity.getAttr().getAudit() != 1) {
                        return;
                    }
                }
            }
        }
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dispatchListener != null) {
                    dispatchListener.receiveChatMessage(entity);
                }
            }
        });
    }

    public ChatEntity parseChatMessage(JSONObject dataObj) {
        if (dataObj == null) {
            return null;
        }
        // Avatar filling is part of parsing, so every caller of this public method gets an entity
        // with its avatar already set where one can be derived.
        ChatEntity chatEntity = ChatEntity.objectFromData(dataObj);
        if (chatEntity != null) {
            fillAvatar(chatEntity);
        }
        return chatEntity;
    }

    private void attachUserAttr(JSONObject msgObject) {
        // 添加 userLevelLabelConfig 部分
        RoomInfo roomInfoBean = MtConfig.roomInfoBean;
        UserLevelLabelConfig userLevelLabelConfig = null;
        if (roomInfoBean != null) {
            userLevelLabelConfig = roomInfoBean.getUserLevelLabelConfig();
        }
        // A non-null label config implies roomInfoBean is non-null, which makes the getUser call
        // on the next line valid.
        if (userLevelLabelConfig != null && userLevelLabelConfig.isEnable()) {
            User user = roomInfoBean.getUser();
            if (user != null && user.getAttr() != null) {
                try {
                    String jsonString = attrExtractor.extractKeysToJsonString(user.getAttr(),
                            user.getCustomAttrs());
                    if (!TextUtils.isEmpty(jsonString)) {
                        // The extracted keys are parsed back into a JSONObject so that "attr" is
                        // sent as a nested object, not as a string.
                        msgObject.put("attr", new JSONObject(jsonString));
                    }
                } catch (Exception e) {
                    // A failed extraction is only logged, and the message is still sent without
                    // "attr".
                    e.printStackTrace();
                }
            }
        }
    }
}
