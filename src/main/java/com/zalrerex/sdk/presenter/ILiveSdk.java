/*
 * Declares what the app can do in a live room: register listeners for room events, send requests
 * whose results come back through Callback, read room, course and popup state at once, and reach
 * the socket directly through emit, on and off. LivePresenter extends it with live-mode controls.
 */
package com.zalrerex.sdk.presenter;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.ExaminationListener;
import com.zalrerex.sdk.event.HtDispatchChatMessageListener;
import com.zalrerex.sdk.event.HtDispatchFlowerListener;
import com.zalrerex.sdk.event.HtDispatchNoticeListener;
import com.zalrerex.sdk.event.HtDispatchQuestionListener;
import com.zalrerex.sdk.event.HtDispatchRollAnnounceListener;
import com.zalrerex.sdk.event.HtDispatchRoomMemberNumListener;
import com.zalrerex.sdk.event.HtDispatchSignListener;
import com.zalrerex.sdk.event.HtLotteryListener;
import com.zalrerex.sdk.event.HtVoteListener;
import com.zalrerex.sdk.event.LiveInListener;
import com.zalrerex.sdk.event.LuckyBagListener;
import com.zalrerex.sdk.event.OnChatPrivateMessageListener;
import com.zalrerex.sdk.event.OnDeleteChatMessageListener;
import com.zalrerex.sdk.event.OnMemberJoinListener;
import com.zalrerex.sdk.event.OnMemberLeaveListener;
import com.zalrerex.sdk.event.OnPreventCheatingSignInListener;
import com.zalrerex.sdk.event.OnPromotionalImageListener;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.CourseInfo;
import com.zalrerex.sdk.module.LuckyBagInfo;
import com.zalrerex.sdk.module.PopupItem;
import com.zalrerex.sdk.module.RoomInfo;
import com.zalrerex.sdk.module.User;
import com.zalrerex.sdk.module.VoteDetailEntity;

import io.socket.emitter.Emitter;

import java.util.List;

import org.json.JSONObject;

/**
 * 直播间的互动接口：事件监听、聊天、投票、签到、红包、房间信息与socket消息
 */
public interface ILiveSdk {

    void setHtLotteryListener(HtLotteryListener htLotteryListener);

    void setHtVoteListener(HtVoteListener htVoteListener);

    void setHtDispatchSignListener(HtDispatchSignListener htDispatchSignListener);

    void setHtDispatchQuestionListener(HtDispatchQuestionListener htDispatchQuestionListener);

    void setHtDispatchNoticeListener(HtDispatchNoticeListener htDispatchNoticeListener);

    void setHtDispatchRollAnnounceListener(HtDispatchRollAnnounceListener htDispatchRollAnnounceListener);

    void setHtDispatchChatMessageListener(HtDispatchChatMessageListener htDispatchChatMessageListener);

    void setHtDispatchRoomMemberNumListener(HtDispatchRoomMemberNumListener htDispatchRoomMemberNumListener);

    void setHtDispatchFlowerListener(HtDispatchFlowerListener htDispatchFlowerListener);

    void setExaminationListener(ExaminationListener examinationListener);

    void setLiveListener(LiveInListener liveInListener);

    void setOnDeleteChatMessageListener(OnDeleteChatMessageListener listener);

    void setOnChatPrivateMessageListener(OnChatPrivateMessageListener listener);

    void setOnMemberJoinListener(OnMemberJoinListener listener);

    void setOnMemberLeaveListener(OnMemberLeaveListener listener);

    void setLuckyBagListener(LuckyBagListener listener);

    void setOnPreventCheatingSignInListener(OnPreventCheatingSignInListener listener);

    void setPromotionalImageListener(OnPromotionalImageListener listener);

    /**
     * 获取指定状态的投票
     */
    void getAllVotes(int[] voteIds, Callback callback);

    /**
     * Takes no callback, so the caller gets no result from this call.
     */
    void sendFlower();

    /**
     * The callback's result type is ChatEntity.
     */
    void sendChatMessage(String msg, Callback<ChatEntity> callback);

    /**
     * The recipient is a numeric user id, not the String uid or xid that User carries.
     */
    void sendChatPrivate(int userId, String msg, Callback<ChatEntity> callback);

    /**
     * Every lucky bag call is keyed by an int bagId; the ones taking a raw Callback leave the
     * result type unstated.
     */
    void participateLuckyBag(int bagId, Callback callback);

    void preventCheatingSignIn(int signId, Callback callback);

    /**
     * Votes are keyed here by a String voteId, while getAllVotes takes int ids.
     */
    void sendVote(String voteId, String answer, Callback callback);

    void getVoteDetail(String voteId, Callback<VoteDetailEntity> callback);

    void fillInLuckyBagReceiveInfo(int bagId, String receiveInfo, Callback callback);

    void getLuckyBagWinnerList(int bagId, Callback callback);

    void getLuckyBagDetails(int bagId, Callback<LuckyBagInfo> callback);

    /**
     * Course and room info return directly, unlike getMemberList, which answers through a
     * callback.
     */
    CourseInfo getCourseInfo();

    RoomInfo getRoomInfo();

    void getMemberList(Callback<List<User>> callback);

    /**
     * Returns the promotional images as PopupItem entries, without a request or callback.
     */
    List<PopupItem> getDispatchedPromotionalImageList();

    String getInitLiveStatus();

    /**
     * Sends a custom socket event; the two overloads differ only in whether data is a String or a
     * JSONObject.
     */
    void emit(String event, String data, Callback callback);

    void emit(String event, JSONObject data, Callback callback);

    /**
     * Registers a Socket.IO Emitter.Listener for one event name.
     */
    void on(String event, Emitter.Listener listener);

    /**
     * off is overloaded by scope: no argument, an event name, or an event name with one listener.
     */
    void off();

    void off(String event);

    void off(String event, Emitter.Listener listener);
}
