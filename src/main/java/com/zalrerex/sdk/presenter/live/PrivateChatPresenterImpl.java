/*
 * Keeps a newest-first list of private-chat conversations in memory and reports it to a
 * conversation listener. The constructor subscribes this object to the socket's "chat:private"
 * event. Each push is parsed in call() and then handled on the UI thread, where updateConversation
 * finds or creates the conversation by xid. getPrivateChatConversationList replaces the whole list
 * from the model, setPrivateChatRead zeroes one unread count, and sendChatPrivate emits on the
 * same event name and waits for an acknowledgement. destroy() unsubscribes, drops both listeners,
 * clears the list and releases the model.
 */
package com.zalrerex.sdk.presenter.live;

import android.content.Context;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.OnChatPrivateMessageListener;
import com.zalrerex.sdk.event.OnPrivateChatConversationListener;
import com.zalrerex.sdk.model.PrivateChatModel;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.PrivateChatConversationInfo;
import com.zalrerex.sdk.socket.SocketManager;
import com.zalrerex.utils.HandlerUtil;
import com.zalrerex.utils.StringUtil;

import io.socket.client.Ack;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 私聊：收发私聊消息、历史消息与会话列表
 * <p>
 * Incoming "chat:private" pushes go to the message listener and update the sender's conversation
 * (its last message and unread count), which is passed to the conversation listener. Listeners
 * are called on the UI thread.
 */
public class PrivateChatPresenterImpl implements Emitter.Listener {
    /**
     * Set to null by destroy(); this object stays subscribed on it from construction until then.
     */
    private SocketManager socketManager;
    private OnChatPrivateMessageListener messageListener;
    private OnPrivateChatConversationListener conversationListener;
    /**
     * New conversations are inserted at index 0; an existing one keeps its position when it is
     * updated; the whole list is replaced by getPrivateChatConversationList.
     */
    private final List<PrivateChatConversationInfo> conversations = new ArrayList<>();
    private final PrivateChatModel model = new PrivateChatModel();

    /**
     * Registers on the shared socket at construction; destroy() unregisters.
     */
    public PrivateChatPresenterImpl(Context context) {
        socketManager = SocketManager.getInstance();
        socketManager.on("chat:private", this);
    }

    @Override
    public void call(Object... args) {
        // A push may carry several arguments; each JSONObject among them is handled on its own,
        // and any other argument is skipped.
        if (args == null) {
            return;
        }
        for (Object arg : args) {
            if (!(arg instanceof JSONObject)) {
                continue;
            }
            // The message body sits under "args"; an object without it produces no callback.
            JSONObject data = ((JSONObject) arg).optJSONObject("args");
            if (data == null) {
                continue;
            }
            // A null ChatEntity from the parse skips this argument before anything is posted to
            // the UI thread.
            final ChatEntity chatEntity = ChatEntity.objectFromData(data.toString());
            if (chatEntity == null) {
                continue;
            }
            // The listener call and the conversation update both run on the UI thread; chatEntity
            // is final so that the Runnable can capture it.
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (messageListener != null) {
                        messageListener.onReceiveChatPrivate(chatEntity);
                    }
                    // Runs even when no message listener is set, so the conversation state stays
                    // current.
                    updateConversation(chatEntity);
                }
            });
        }
    }

    /**
     * A message from another user raises that conversation's unread count; the user's own
     * message does not.
     */
    private void updateConversation(ChatEntity chatEntity) {
        // The key is the message's xid as a string, and it is compared with MtConfig.xid as a
        // string; e.g. xid 1001 with MtConfig.xid "1001" counts as the user's own message and adds
        // no unread.
        String xid = String.valueOf(chatEntity.getXid());
        boolean fromMe = xid.equals(MtConfig.xid);
        PrivateChatConversationInfo conversation = findConversation(xid);
        if (conversation == null) {
            conversation = new PrivateChatConversationInfo();
            conversation.setXid(xid);
            conversation.setUid(chatEntity.getUid());
            conversation.setNickname(chatEntity.getNickname());
            conversation.setAvatar(chatEntity.getAvatar());
            conversation.setRole(chatEntity.getRole());
            // The identity fields (uid, nickname, avatar, role) are copied only here, at creation,
            // and are not refreshed by later messages.
            conversations.add(0, conversation);
        }
        conversation.setMsg(chatEntity.getMsg());
        conversation.setTime(chatEntity.getTime());
        if (!fromMe) {
            // E.g. a conversation at 2 unread goes to 3 on one more incoming message;
            // setPrivateChatRead sets it back to 0.
            conversation.setUnReadNum(conversation.getUnReadNum() + 1);
        }
        if (conversationListener != null) {
            // The listener receives the object held in the list, not a copy.
            conversationListener.updatePrivateChatItem(conversation);
        }
    }

    /**
     * Linear search by exact xid string that returns the first match; callers treat null as "no
     * conversation yet".
     */
    private PrivateChatConversationInfo findConversation(String xid) {
        for (PrivateChatConversationInfo info : conversations) {
            if (xid.equals(info.getXid())) {
                return info;
            }
        }
        return null;
    }

    /**
     * 获取私聊消息
     *
     * @param limit 条数
     */
    public void getPrivateChatList(int limit, final Callback<List<ChatEntity>> callback) {
        // The limit and the callback are passed to the model unchanged.
        model.getPrivateChatList(limit, callback);
    }

    /**
     * 发送私聊
     *
     * @param uid 对方的xid
     */
    public void sendChatPrivate(int uid, String content, final Callback<ChatEntity> callback) {
        try {
            JSONObject msgObject = new JSONObject();
            msgObject.put("msg", content);
            // The recipient goes in as an int under "xid", while the conversation list is keyed by
            // xid strings.
            msgObject.put("xid", uid);
            socketManager.emit("chat:private", msgObject, new Ack() {
                @Override
                public void call(Object... args) {
                    // Only the first acknowledgement argument is read, and only when it is a
                    // JSONObject; anything else becomes null and is reported as a send failure.
                    final JSONObject object = args != null && args.length > 0 && args[0] instanceof JSONObject ? (JSONObject) args[0] : null;
                    HandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null callback is checked here, on the UI thread, so a send without
                            // a callback is allowed.
                            if (callback == null) {
                                return;
                            }
                            if (object == null) {
                                callback.failed("发送失败");
                                return;
                            }
                            // A missing "code" defaults to -1, so only an explicit 0 counts as
                            // success; on failure the server's "msg" is passed on when it is
                            // present.
                            if (object.optInt("code", -1) != 0) {
                                callback.failed(object.optString("msg", "发送失败"));
                                return;
                            }
                            JSONObject data = object.optJSONObject("data");
                            // Success can deliver null when the reply has no "data" object or when
                            // the parse returns null.
                            callback.success(data == null ? null : ChatEntity.objectFromData(data.toString()));
                        }
                    });
                }
            });
        } catch (Throwable e) {
            // Errors thrown while building or emitting the message reach the callback at once, on
            // the caller's thread, unlike the acknowledgement path, which goes through the UI
            // thread.
            if (callback != null) {
                callback.failed(e.getMessage());
            }
        }
    }

    /**
     * 把与某用户的会话标为已读
     */
    public void setPrivateChatRead(String uid) {
        // The uid argument is matched against the conversation xids, the same key that
        // updateConversation uses.
        PrivateChatConversationInfo conversation = findConversation(uid);
        // An unknown conversation, or one already at 0, triggers no listener call.
        if (conversation == null || conversation.getUnReadNum() == 0) {
            return;
        }
        conversation.setUnReadNum(0);
        if (conversationListener != null) {
            conversationListener.updatePrivateChatItem(conversation);
        }
    }

    /**
     * 获取会话列表，结果交给会话监听
     */
    public void getPrivateChatConversationList() {
        // MtConfig.xid is turned into an int with 0 as the default passed to StringUtil.getInt.
        model.getPrivateChatConversationList(StringUtil.getInt(MtConfig.xid, 0), new Callback<List<PrivateChatConversationInfo>>() {
            @Override
            public void success(List<PrivateChatConversationInfo> list) {
                // A null list leaves the current conversations untouched; an empty list clears
                // them.
                if (list == null) {
                    return;
                }
                conversations.clear();
                conversations.addAll(list);
                if (conversationListener != null) {
                    // The listener gets a copy of the list, so later inserts and clears do not
                    // change the list it holds; the items themselves are shared.
                    conversationListener.onPrivateChatConversation(new ArrayList<>(conversations));
                }
            }

            // A failure leaves the previous list in place and calls no listener.
            @Override
            public void failed(String msg) {
            }
        });
    }

    public void setOnChatPrivateMessageListener(OnChatPrivateMessageListener listener) {
        this.messageListener = listener;
    }

    public void setOnPrivateChatConversationListener(OnPrivateChatConversationListener listener) {
        this.conversationListener = listener;
    }

    public void destroy() {
        // The reference is set to null after off(), so a second destroy() does not touch the
        // socket again.
        if (socketManager != null) {
            socketManager.off("chat:private", this);
            socketManager = null;
        }
        messageListener = null;
        conversationListener = null;
        conversations.clear();
        model.release();
    }
}
