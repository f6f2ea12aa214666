/*
 * Runs a live room's life cycle over a BaseLiveManager held in liveManager. load() sends initLive,
 * and the result comes back through applyConfig or handleInitFail; handleLiveStart and stopLive
 * follow as the live begins and ends. The loading, initialized and liveStarted flags decide when
 * loading may start again and which status view viewAttachHelper shows: the wait view is its
 * primary view and the over view its secondary view. Almost every public method forwards to
 * liveManager and does nothing, or returns null or "", when there is none. A listener set while
 * there is no manager is therefore dropped. LiveInListener hears launch, init failure, start,
 * stop, kick and forced-out events.
 */
package com.zalrerex.sdk.live;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.config.MtConfig;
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
import com.zalrerex.sdk.event.HtMessageListener;
import com.zalrerex.sdk.event.HtVoteListener;
import com.zalrerex.sdk.event.LiveInListener;
import com.zalrerex.sdk.event.LuckyBagListener;
import com.zalrerex.sdk.event.OnChatPrivateMessageListener;
import com.zalrerex.sdk.event.OnDeleteChatMessageListener;
import com.zalrerex.sdk.event.OnMemberForceoutListener;
import com.zalrerex.sdk.event.OnMemberJoinListener;
import com.zalrerex.sdk.event.OnMemberKickListener;
import com.zalrerex.sdk.event.OnMemberLeaveListener;
import com.zalrerex.sdk.event.OnPreventCheatingSignInListener;
import com.zalrerex.sdk.event.OnPromotionalImageListener;
import com.zalrerex.sdk.event.OnSocketConnectListener;
import com.zalrerex.sdk.model.LiveEventModel;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.CourseInfo;
import com.zalrerex.sdk.module.LuckyBagInfo;
import com.zalrerex.sdk.module.ModuleConfig;
import com.zalrerex.sdk.module.ModuleConfigHelper;
import com.zalrerex.sdk.module.PopupItem;
import com.zalrerex.sdk.module.RoomInfo;
import com.zalrerex.sdk.module.User;
import com.zalrerex.sdk.module.UserLevelLabelConfig;
import com.zalrerex.sdk.module.VoteDetailEntity;
import com.zalrerex.sdk.presenter.BaseLiveManager;
import com.zalrerex.sdk.presenter.IExaminationOperator;
import com.zalrerex.sdk.presenter.LivePresenter;
import com.zalrerex.sdk.presenter.WhiteboardPresenterImpl;
import com.zalrerex.whiteboard.presenter.draw.IWhiteBoardOperator;

import io.socket.emitter.Emitter;

import java.util.List;

import org.json.JSONObject;

/**
 * 直播间的基类：持有直播管理对象，转发直播间的接口，并处理初始化、开始、结束与被踢等状态
 * <p>
 * The room loads on load() and on the first onResume(); onPause() marks it for loading again,
 * because the subclass tears the connection down while the page is in the background. The wait
 * view is shown until the live starts, the over view once it stops.
 *
 * @param <T> 直播管理类型
 */
public abstract class BaseLiveRoom<T extends BaseLiveManager> extends BaseSdk implements LivePresenter,
        WhiteboardPresenterImpl.PageCommandCallback, OnMemberKickListener, OnMemberForceoutListener {
    /**
     * Null until it is assigned, and null again after release(); every forwarding method below
     * checks for that.
     */
    protected T liveManager;
    /**
     * True between the live start and its stop.
     */
    protected boolean liveStarted = false;
    /**
     * True once the init data was applied; cleared when the page pauses.
     */
    protected boolean initialized = false;
    /**
     * Set while an initLive request is pending, so load() does not send a second one. It is
     * cleared by applyConfig, handleInitFail, onPause and reload.
     */
    private boolean loading = false;
    /**
     * Stored on the room, not on the manager, so it survives reload(); release() clears it.
     */
    protected LiveInListener liveInListener;

    @Override
    protected void init(Context context, String token) {
        super.init(context, token);
        // MtConfig.playType is a static field, so the room initialised last decides its value. It
        // is set after super.init has recorded the token.
        MtConfig.playType = 1;
    }

    @Override
    public void load() {
        // With no manager there is nothing to ask. While loading is set, repeated load() or
        // onResume() calls send only the one pending initLive.
        if (liveManager == null || loading) {
            return;
        }
        // Without a token (initWithAccessKey before its token arrives) nothing is requested yet.
        if (TextUtils.isEmpty(mToken)) {
            ZalreRexLogger.i("token为空，暂不加载");
            return;
        }
        // From here until applyConfig or handleInitFail, the loading view covers the content.
        loading = true;
        showLoadingView();
        liveManager.initLive(mToken);
    }

    /**
     * 初始化成功后应用配置：白板地址、加载页与直播状态
     */
    protected void applyConfig() {
        // Both flags change before any view work. A load() or onResume() triggered from the
        // onLaunch callback below therefore sees the room as initialised and not loading.
        loading = false;
        initialized = true;
        // Only the loading and load-fail views are removed here; the wait and over views are
        // chosen just below.
        hideStatusViews();
        if (whiteboardPresenter != null) {
            whiteboardPresenter.setWhiteBoardUrl(MtConfig.whiteBoradUrl);
        }
        // An init status of "stop" shows the over view, and "start" attaches neither status view.
        // Any other value shows the wait view, including the "" returned when there is no manager.
        String status = getInitLiveStatus();
        if ("stop".equals(status)) {
            showLiveOverView();
        } else if (!"start".equals(status)) {
            showLiveWaitView();
        }
        // onLaunch runs only after the status views are settled.
        if (liveInListener != null) {
            liveInListener.onLaunch();
        }
    }

    /**
     * 初始化失败
     */
    protected void handleInitFail(String msg) {
        // Clearing both flags lets a later onResume() or reload() call load() again.
        loading = false;
        initialized = false;
        ZalreRexLogger.i("直播初始化失败:" + msg);
        showLoadFailView();
        if (liveInListener != null) {
            liveInListener.onInitFail(msg);
        }
    }

    /**
     * 直播开始
     * <p>
     * LiveRoomPresenter's dispatcher calls this class's own method, so a subclass hears of a live
     * that begins now through liveBegun; a live that the init named running is only replayed.
     */
    protected void handleLiveStart(JSONObject cmd) {
        // Read before anything changes. For example, an init status of "stop" or "" gives begun =
        // true, so liveBegun runs; "start" gives false.
        boolean begun = !"start".equals(getInitLiveStatus());
        liveStarted = true;
        if (liveManager != null) {
            // The manager is told of the start first. Then whichever of the wait and over views is
            // up is taken down.
            liveManager.liveStart();
        }
        hideLiveStatusViews();
        if (begun) {
            liveBegun();
        }
        if (liveInListener != null) {
            liveInListener.onLiveStart();
        }
    }

    /**
     * Hook for subclasses; empty here. It runs only when the init status was not "start".
     */
    protected void liveBegun() {
    }

    /**
     * 直播结束
     */
    protected void stopLive() {
        // isLiving() is false from here on. The over view is shown whatever the init status was.
        liveStarted = false;
        if (liveManager != null) {
            liveManager.liveStop();
        }
        showLiveOverView();
        if (liveInListener != null) {
            liveInListener.onLiveStop();
        }
    }

    /**
     * Does nothing when there is no whiteboard presenter.
     */
    public void setWhiteboardViewVisible(int visibility) {
        if (whiteboardPresenter != null) {
            whiteboardPresenter.setWhiteboardViewVisible(visibility);
        }
    }

    /**
     * The whiteboard presenter's request for pageIndex is passed on to the manager, and dropped
     * when there is no manager.
     */
    @Override
    public void getPageCommand(int pageIndex) {
        if (liveManager != null) {
            liveManager.getPageCommand(pageIndex);
        }
    }

    /**
     * Kick and forced-out events only reach the app through liveInListener; the room is not
     * released or stopped here.
     */
    @Override
    public void onMemberKick() {
        if (liveInListener != null) {
            liveInListener.memberKick();
        }
    }

    @Override
    public void OnMemberForceout() {
        if (liveInListener != null) {
            liveInListener.memberForceout();
        }
    }

    /**
     * super.onResume() first plays a video that onPause had paused. Then a room that never loaded,
     * or lost its initialised state in onPause(), loads again. An initialised room skips load().
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!initialized) {
            load();
        }
    }

    @Override
    public void onPause() {
        // super.onPause() pauses a playing video before the flags are cleared.
        super.onPause();
        // The subclass drops the connection next, so the room loads again on resume.
        initialized = false;
        loading = false;
    }

    @Override
    public void reload() {
        // Both flags are cleared so load()'s guard passes even while a request is pending. The
        // manager is reset and the whiteboard cleared before the new initLive, so state from the
        // previous load is not kept.
        loading = false;
        initialized = false;
        if (liveManager != null) {
            liveManager.reset();
        }
        if (whiteboardPresenter != null) {
            whiteboardPresenter.clear();
        }
        load();
    }

    @Override
    public void release() {
        // The listener is dropped before the manager is released. The manager is then nulled, so
        // later calls on this room do nothing. super.release() frees the video, the whiteboard and
        // the status views.
        liveInListener = null;
        if (liveManager != null) {
            liveManager.release();
            liveManager = null;
        }
        super.release();
        // Flags are reset last, so isLiving() reports false. A later onResume() calls load(),
        // which returns at once because there is no manager.
        initialized = false;
        liveStarted = false;
    }

    /**
     * These three helpers leave at most one of the wait and over views attached.
     */
    private void showLiveWaitView() {
        if (viewAttachHelper != null) {
            viewAttachHelper.detachSecondaryView();
            viewAttachHelper.attachPrimaryView();
        }
    }

    private void showLiveOverView() {
        if (viewAttachHelper != null) {
            viewAttachHelper.detachPrimaryView();
            viewAttachHelper.attachSecondaryView();
        }
    }

    /**
     * Used when the live starts: it takes down whichever status view is up.
     */
    private void hideLiveStatusViews() {
        if (viewAttachHelper != null) {
            viewAttachHelper.detachPrimaryView();
            viewAttachHelper.detachSecondaryView();
        }
    }

    /**
     * 直播未开始时的等待页
     */
    @Override
    public void setLiveWaitView(View view) {
        // Without a helper the view is ignored, not stored.
        if (viewAttachHelper == null) {
            return;
        }
        // The old view is detached while the helper still refers to it.
        viewAttachHelper.detachPrimaryView();
        viewAttachHelper.setPrimaryView(view);
        // Attached at once only when the room is initialised, no live is running and the init
        // status is not "stop". Otherwise it waits for showLiveWaitView.
        if (initialized && !liveStarted && !"stop".equals(getInitLiveStatus())) {
            viewAttachHelper.attachPrimaryView();
        }
    }

    /**
     * 直播结束后的页面
     */
    @Override
    public void setLiveOverView(View view) {
        if (viewAttachHelper == null) {
            return;
        }
        // Same pattern as setLiveWaitView: the old view is detached before it is replaced.
        viewAttachHelper.detachSecondaryView();
        viewAttachHelper.setSecondaryView(view);
        // Attached at once only when the init data named the live stopped. Otherwise it appears
        // when applyConfig or stopLive calls showLiveOverView.
        if (initialized && "stop".equals(getInitLiveStatus())) {
            viewAttachHelper.attachSecondaryView();
        }
    }

    /**
     * Returns the whiteboard presenter itself, or null when there is none.
     */
    public IWhiteBoardOperator getWhiteboardOperator() {
        return whiteboardPresenter;
    }

    /**
     * Null when there is no manager, whether before it is assigned or after release().
     */
    public IExaminationOperator getExaminationOperator() {
        return liveManager != null ? liveManager.getExaminationOperator() : null;
    }

    @Override
    public List<PopupItem> getDispatchedPromotionalImageList() {
        // Either a missing manager or a missing promotional image presenter gives null, not an
        // empty list.
        if (liveManager == null || liveManager.getPromotionalImagePresenter() == null) {
            return null;
        }
        return liveManager.getPromotionalImagePresenter().getDispatchedPromotionalImageList();
    }

    @Override
    public String getInitLiveStatus() {
        // Without a manager this returns "", which matches neither "start" nor "stop" in the
        // checks above.
        return liveManager != null ? liveManager.getInitLiveStatus() : "";
    }

    @Override
    public CourseInfo getCourseInfo() {
        return liveManager != null ? liveManager.getCourseInfo() : null;
    }

    @Override
    public RoomInfo getRoomInfo() {
        return liveManager != null ? liveManager.getRoomInfo() : null;
    }

    @Override
    public boolean isLiving() {
        // True only after handleLiveStart and until stopLive or release(). An init status of
        // "start" alone does not set it.
        return liveStarted;
    }

    @Override
    @Deprecated
    public ModuleConfig getModuleConfig() {
        // Same null rule as the other getters; getModuleConfigHelper below is the non-deprecated
        // form.
        return liveManager != null ? liveManager.getModuleConfig() : null;
    }

    @Override
    public ModuleConfigHelper getModuleConfigHelper() {
        return liveManager != null ? liveManager.getModuleConfigHelper() : null;
    }

    @Override
    public UserLevelLabelConfig getUserLevelLabelConfig() {
        return liveManager != null ? liveManager.getUserLevelLabelConfig() : null;
    }

    @Override
    public void setLiveListener(LiveInListener liveInListener) {
        // Can be set before the manager exists, unlike the listeners below, and it is kept across
        // reload().
        this.liveInListener = liveInListener;
    }

    @Override
    public void setHtLotteryListener(HtLotteryListener listener) {
        // Like every setter that follows, this reaches the manager only when it exists. A listener
        // set before that, or after release(), is dropped and not kept for later.
        if (liveManager != null) {
            liveManager.setOnDispatchLotteryListener(listener);
        }
    }

    @Override
    public void setHtVoteListener(HtVoteListener listener) {
        if (liveManager != null) {
            liveManager.setOnDispatchVoteListener(listener);
        }
    }

    @Override
    public void setHtDispatchSignListener(HtDispatchSignListener listener) {
        if (liveManager != null) {
            liveManager.setHtDispatchSignListener(listener);
        }
    }

    @Override
    public void setHtDispatchQuestionListener(HtDispatchQuestionListener listener) {
        if (liveManager != null) {
            liveManager.setOnDispatchQuestionListener(listener);
        }
    }

    @Override
    public void setHtDispatchNoticeListener(HtDispatchNoticeListener listener) {
        if (liveManager != null) {
            liveManager.setHtDispatchNoticeListener(listener);
        }
    }

    @Override
    public void setHtDispatchRollAnnounceListener(HtDispatchRollAnnounceListener listener) {
        if (liveManager != null) {
            liveManager.setOnDispatchAnnounceListener(listener);
        }
    }

    @Override
    public void setHtDispatchChatMessageListener(HtDispatchChatMessageListener listener) {
        if (liveManager != null) {
            liveManager.setOnDispatchChatListener(listener);
        }
    }

    @Override
    public void setHtDispatchRoomMemberNumListener(HtDispatchRoomMemberNumListener listener) {
        if (liveManager != null) {
            liveManager.setHtDispatchRoomMemberNumListener(listener);
        }
    }

    @Override
    public void setHtDispatchFlowerListener(HtDispatchFlowerListener listener) {
        if (liveManager != null) {
            liveManager.setOnDispatchFlowerListener(listener);
        }
    }

    @Override
    public void setExaminationListener(ExaminationListener listener) {
        if (liveManager != null) {
            liveManager.setExaminationListener(listener);
        }
    }

    @Override
    public void setOnDeleteChatMessageListener(OnDeleteChatMessageListener listener) {
        if (liveManager != null) {
            liveManager.setOnDeleteChatMessageListener(listener);
        }
    }

    @Override
    public void setOnChatPrivateMessageListener(OnChatPrivateMessageListener listener) {
        if (liveManager != null) {
            liveManager.setOnChatPrivateMessageListener(listener);
        }
    }

    @Override
    public void setOnMemberJoinListener(OnMemberJoinListener listener) {
        if (liveManager != null) {
            liveManager.setOnMemberJoinListener(listener);
        }
    }

    @Override
    public void setOnMemberLeaveListener(OnMemberLeaveListener listener) {
        if (liveManager != null) {
            liveManager.setOnMemberLeaveListener(listener);
        }
    }

    @Override
    public void setLuckyBagListener(LuckyBagListener listener) {
        if (liveManager != null) {
            liveManager.setLuckyBagListener(listener);
        }
    }

    @Override
    public void setOnPreventCheatingSignInListener(OnPreventCheatingSignInListener listener) {
        if (liveManager != null) {
            liveManager.setOnPreventCheatingSignInListener(listener);
        }
    }

    @Override
    public void setPromotionalImageListener(OnPromotionalImageListener listener) {
        if (liveManager != null) {
            liveManager.setPromotionalImageListener(listener);
        }
    }

    @Override
    public void setPromotionalImageClick(String promotionId, int x, int y, String pagePath, String params, Callback<String> callback) {
        // Arguments go unchanged to the manager. With no manager the callback is not called at
        // all, so a caller waiting on it gets no answer.
        if (liveManager != null) {
            liveManager.setPromotionalImageClick(promotionId, x, y, pagePath, params, callback);
        }
    }

    @Override
    public void getAllVotes(int[] voteIds, Callback callback) {
        // The one call here that skips liveManager. It goes straight to LiveEventModel with this
        // room's token, so it works with no manager; the fixed false and -1 arguments are passed
        // as they stand.
        LiveEventModel.getInstance().getVotes(false, mToken, -1, voteIds, callback);
    }

    @Override
    public void sendFlower() {
        if (liveManager != null) {
            liveManager.sendFlower();
        }
    }

    @Override
    public void sendChatMessage(String msg, Callback<ChatEntity> callback) {
        // With no manager the message is not sent and the callback gets nothing; the same holds
        // for the private message below.
        if (liveManager != null) {
            liveManager.sendChatMessage(msg, callback);
        }
    }

    @Override
    public void sendChatPrivate(int userId, String msg, Callback<ChatEntity> callback) {
        if (liveManager != null) {
            liveManager.sendChatPrivate(userId, msg, callback);
        }
    }

    @Override
    public void participateLuckyBag(int bagId, Callback callback) {
        if (liveManager != null) {
            liveManager.participateLuckyBag(bagId, callback);
        }
    }

    @Override
    public void preventCheatingSignIn(int signId, Callback callback) {
        if (liveManager != null) {
            liveManager.preventCheatingSignIn(signId, callback);
        }
    }

    @Override
    public void sendVote(String voteId, String answer, Callback callback) {
        if (liveManager != null) {
            // The public name sendVote maps to the manager's vote().
            liveManager.vote(voteId, answer, callback);
        }
    }

    @Override
    public void getVoteDetail(String voteId, Callback<VoteDetailEntity> callback) {
        if (liveManager != null) {
            liveManager.getVoteDetail(voteId, callback);
        }
    }

    @Override
    public void fillInLuckyBagReceiveInfo(int bagId, String receiveInfo, Callback callback) {
        if (liveManager != null) {
            liveManager.fillInLuckyBagReceiveInfo(bagId, receiveInfo, callback);
        }
    }

    @Override
    public void getLuckyBagWinnerList(int bagId, Callback callback) {
        if (liveManager != null) {
            liveManager.getLuckyBagWinnerList(bagId, callback);
        }
    }

    @Override
    public void getLuckyBagDetails(int bagId, Callback<LuckyBagInfo> callback) {
        if (liveManager != null) {
            liveManager.getLuckyBagDetails(bagId, callback);
        }
    }

    @Override
    public void getMemberList(Callback<List<User>> callback) {
        if (liveManager != null) {
            liveManager.getMemberList(callback);
        }
    }

    @Override
    public void emit(String event, String data, Callback callback) {
        if (liveManager != null) {
            // Both emit overloads go through the manager and are dropped when there is none.
            liveManager.emit(event, data, callback);
        }
    }

    @Override
    public void emit(String event, JSONObject data, Callback callback) {
        if (liveManager != null) {
            liveManager.emit(event, data, callback);
        }
    }

    @Override
    @Deprecated
    public void on(String event, HtMessageListener listener) {
        // Listeners registered with on() are held by the manager. After release() this room can no
        // longer reach them to call off().
        if (liveManager != null) {
            liveManager.on(event, listener);
        }
    }

    @Override
    public void on(String event, Emitter.Listener listener) {
        if (liveManager != null) {
            liveManager.on(event, listener);
        }
    }

    @Override
    public void off() {
        // The three off() overloads match the manager's own and pass their arguments unchanged.
        if (liveManager != null) {
            liveManager.off();
        }
    }

    @Override
    public void off(String event) {
        if (liveManager != null) {
            liveManager.off(event);
        }
    }

    @Override
    public void off(String event, Emitter.Listener listener) {
        if (liveManager != null) {
            liveManager.off(event, listener);
        }
    }

    @Override
    public void addSocketConnectionListener(OnSocketConnectListener listener) {
        if (liveManager != null) {
            // Adding and removing both need a manager. A listener added before release() cannot be
            // removed through this room afterwards.
            liveManager.addOnSocketConnectionListener(listener);
        }
    }

    @Override
    public void removeSocketConnectionListener(OnSocketConnectListener listener) {
        if (liveManager != null) {
            liveManager.removeOnSocketConnectionListener(listener);
        }
    }
}
