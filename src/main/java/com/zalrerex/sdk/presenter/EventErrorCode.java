package com.zalrerex.sdk.presenter;

/**
 * 事件应答中的错误码
 */
public class EventErrorCode {
    /**
     * The chat ack's code when the message was not accepted; it is the value a missing code reads
     * as.
     */
    public static final String EXCEPTION_CHAT = "-1";
}
