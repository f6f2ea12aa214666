/*
 * Integer codes 1001 to 1003 for chat events.
 */
package com.zalrerex.cloudlive.rtclive.consts;

public class ChatEventType {
    public static final int CHAT_DISABLE_ALL = 1003;
    public static final int CHAT_ENABLE = 1002;
    public static final int RECEIVER_CHAT = 1001;
}
