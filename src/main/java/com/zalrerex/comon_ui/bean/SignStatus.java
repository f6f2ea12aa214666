/*
 * Pairs a sign-in status code with an optional payload; the one-argument constructor leaves data
 * null, so callers must check the code before casting data.
 */
package com.zalrerex.comon_ui.bean;

/**
 * 签到状态变更消息：0 签到开始（data 为 SignEntity），1 签到结束（data 为 SignEndEntity），
 * 2 签到超时，3 签到成功
 */
public class SignStatus {
    private final int currentStatus;
    private final Object data;

    public SignStatus(int currentStatus) {
        this(currentStatus, null);
    }

    public SignStatus(int currentStatus, Object data) {
        this.currentStatus = currentStatus;
        this.data = data;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public Object getData() {
        return data;
    }
}
