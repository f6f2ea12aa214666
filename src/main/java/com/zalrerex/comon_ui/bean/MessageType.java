/*
 * Integer codes 0 to 7 that tag message kinds: chat, Q&A, announcement, lottery, vote, chat
 * status, image and red packet.
 */
package com.zalrerex.comon_ui.bean;

public class MessageType {
    public static final int TYPE_CHAT = 0;//普通聊天
    public static final int TYPE_QUESTION = 1;//问答
    public static final int TYPE_BROADCAST = 2;//公告
    public static final int TYPE_LOTTERY = 3;//抽奖
    public static final int TYPE_VOTE = 4;//投票
    public static final int TYPE_CHAT_STATUS = 5;//聊天状态，如全体禁言、ban全部等
    public static final int TYPE_IMG = 6;//图片
    public static final int TYPE_LUCKY_BAG = 7;//红包
}
