/*
 * Wraps one chat-mute status code in an immutable message object.
 */
package com.zalrerex.comon_ui.bean;

/**
 * 聊天状态变更消息：0 取消禁言，1 禁言，2 开启全体禁言，3 关闭全体禁言
 */
public class ChatStatus {
    private final int currentStatus;

    public ChatStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }
}
