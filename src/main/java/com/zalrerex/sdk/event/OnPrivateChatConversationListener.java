package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.PrivateChatConversationInfo;
import java.util.List;

/**
 * Private chat conversations: the whole list, and one updated conversation.
 */
public interface OnPrivateChatConversationListener {
    void onPrivateChatConversation(List<PrivateChatConversationInfo> conversations);

    void updatePrivateChatItem(PrivateChatConversationInfo conversation);
}
