package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.ChatEntity;

/**
 * A private chat message was received.
 */
public interface OnChatPrivateMessageListener {
    void onReceiveChatPrivate(ChatEntity chatEntity);
}
