package com.zalrerex.sdk.event;

/**
 * A chat message was deleted; its id is passed.
 */
public interface OnDeleteChatMessageListener {
    void onDeleteChatMessage(String msgId);
}
