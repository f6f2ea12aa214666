/*
 * Holds a room's chat items in arrival order, capped at MAX_CHAT_COUNT, and keeps the latest
 * notice apart from the list. Every add or delete passes the same live list object to the
 * ChatDataListener. A new notice replaces the previous one and is never added to the list.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.manager;

import android.text.TextUtils;

import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.NoticeEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OTMChatManager {
    /**
     * The cap is static and not final, so a change applies to every instance, starting from the
     * next added item.
     */
    public static int MAX_CHAT_COUNT = 100;
    private final List<Object> chatList = new ArrayList<>();
    private ChatDataListener chatDataListener;
    private Object noticeData;

    public Object getNoticeData() {
        return noticeData;
    }
    public List<Object> getChatList() {
        // This returns the live list itself, so callers see later changes and can change it
        // themselves.
        return chatList;
    }


    /**
     * 用于更新 聊天列表数据
     */
    public void onUpdateChatList(Object data) {
        if (data instanceof NoticeEntity) {
            this.noticeData = data;
            if (chatDataListener != null) {
                chatDataListener.updateChatNotice(data);
            }

            return;
        }

        chatList.add(data);
        // The oldest items are dropped from the front. With a cap of 100, adding the 101st item
        // removes index 0.
        while (chatList.size() > MAX_CHAT_COUNT) {
            chatList.remove(0);
        }

        if (chatDataListener != null) {
            chatDataListener.updateChatList(chatList);
        }
    }

    /**
     * 用于删除 某条消息
     */
    public void deleteChatMessage(String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            return;
        }

        Iterator<Object> iterator = chatList.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (next instanceof ChatEntity) {
                ChatEntity chatEntity = (ChatEntity) next;
                // This removes every ChatEntity whose uuid matches; items of other types are never
                // removed. The listener is called even when nothing matched.
                if (TextUtils.equals(chatEntity.getUuid(), uuid)){
                    iterator.remove();
                }
            }
        }

        if (chatDataListener != null) {
            chatDataListener.updateChatList(chatList);
        }
    }

    /**
     * Only the listener is dropped; the list and notice are kept.
     */
    public void onDestroy() {
        if (chatDataListener != null) {
            chatDataListener = null;
        }
    }

    public void setChatDataListener(ChatDataListener chatDataListener) {
        this.chatDataListener = chatDataListener;
    }

    public interface IGetChatDataManager {

        OTMChatManager getChatDataManager();
    }

    public interface ChatDataListener {
        /**
         * 更新列表数据
         */
        void updateChatList(List<Object> chatList);

        void updateChatNotice(Object notice);
    }
}
