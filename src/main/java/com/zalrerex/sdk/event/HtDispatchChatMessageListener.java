package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.ChatEntity;

/**
 * Chat messages of the live room.
 */
public interface HtDispatchChatMessageListener {
    void receiveChatMessage(ChatEntity chatEntity);
}
