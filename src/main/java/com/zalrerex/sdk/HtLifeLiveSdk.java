/*
 * Holds one process-wide facade for a live room and forwards nearly every call to a LiveRoomImpl
 * that init builds from the caller's view containers and token. Until init runs, and again after
 * release, the delegate is null, so most methods do nothing and most getters return null, "" or 1.
 * A few methods report "sdk未初始化" through their callback instead of staying silent. Several
 * listener setters register with ListenerManager directly, so they work before init. The expected
 * order is getInstance, then init, then setters and actions, and finally release, which clears the
 * shared state and drops the singleton.
 */
package com.zalrerex.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalrerex.sdk.config.LifeConfig;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.config.Questionnaire;
import com.zalrerex.sdk.config.StatisticalConfig;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.ExaminationListener;
import com.zalrerex.sdk.event.HtBroadcastListener;
import com.zalrerex.sdk.event.HtDispatchChatMessageListener;
import com.zalrerex.sdk.event.HtDispatchFlowerListener;
import com.zalrerex.sdk.event.HtDispatchNoticeListener;
import com.zalrerex.sdk.event.HtDispatchQuestionListener;
import com.zalrerex.sdk.event.HtDispatchRollAnnounceListener;
import com.zalrerex.sdk.event.HtDispatchRoomMemberNumListener;
import com.zalrerex.sdk.event.HtDispatchSignListener;
import com.zalrerex.sdk.event.HtLotteryListener;
import com.zalrerex.sdk.event.HtVoteListener;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.event.LiveInListener;
import com.zalrerex.sdk.event.LuckyBagListener;
import com.zalrerex.sdk.event.OnChatPrivateMessageListener;
import com.zalrerex.sdk.event.OnDeleteChatMessageListener;
import com.zalrerex.sdk.event.OnGetNetworkChoicesCallback;
import com.zalrerex.sdk.event.OnGoodsUpdateListener;
import com.zalrerex.sdk.event.OnLikeListener;
import com.zalrerex.sdk.event.OnMemberJoinListener;
import com.zalrerex.sdk.event.OnMemberLeaveListener;
import com.zalrerex.sdk.event.OnPreventCheatingSignInListener;
import com.zalrerex.sdk.event.OnPrivateChatConversationListener;
import com.zalrerex.sdk.event.OnPromotionalImageListener;
import com.zalrerex.sdk.event.OnSetNetworkCallback;
import com.zalrerex.sdk.event.OnVideoChangeListener;
import com.zalrerex.sdk.event.UserLevelLabelConfigListener;
import com.zalrerex.sdk.live.LiveRoomImpl;
import com.zalrerex.sdk.model.LiveEventModel;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.CourseInfo;
import com.zalrerex.sdk.module.InitParams;
import com.zalrerex.sdk.module.InvitationCardInfo;
import com.zalrerex.sdk.module.InvitationItem;
import com.zalrerex.sdk.module.LuckyBagInfo;
import com.zalrerex.sdk.module.ModuleConfigHelper;
import com.zalrerex.sdk.module.NetItem;
import com.zalrerex.sdk.module.PopupItem;
import com.zalrerex.sdk.module.RoomInfo;
import com.zalrerex.sdk.module.User;
import com.zalrerex.sdk.module.UserLevelLabelConfig;
import com.zalrerex.sdk.module.VoteDetailEntity;
import com.zalrerex.sdk.presenter.IExaminationOperator;
import com.zalrerex.sdk.presenter.ILiveSdk;
import com.zalrerex.sdk.presenter.OnWhiteBoardLoadListener;
import com.zalrerex.utils.PreventRepeatedUtil;

import io.socket.emitter.Emitter;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HtLifeLiveSdk implements ILiveSdk {
    /**
     * Shared singleton, created lazily by getInstance and nulled by release so that a later
     * getInstance builds a fresh facade that has no delegate.
     */
    private static HtLifeLiveSdk instance;
    /**
     * Set only by init and cleared by release; every null check below hinges on it, so before init
     * those calls are dropped or answered with defaults.
     */
    private LiveRoomImpl delegate;

    /**
     * Checks for null both outside and inside the lock, so the lock is only taken while no
     * instance exists; after release the next call builds a new uninitialized facade and init must
     * run again.
     */
    public static HtLifeLiveSdk getInstance() {
        if (instance == null) {
            synchronized (HtSdk.class) {
                if (instance == null) {
                    instance = new HtLifeLiveSdk();
                }
            }
        }

        return instance;
    }


    /**
     * Sends a raw event with a string payload; when not initialized the call is dropped and the
     * callback is never invoked, so callers cannot rely on hearing back.
     */
    @Override
    public void emit(String method, String data, Callback callback) {
        if (delegate != null) {
            delegate.emit(method, data, callback);
        }
    }

    /**
     * Same as the string overload but with a JSON payload, and with the same silent drop when not
     * initialized.
     */
    @Override
    public void emit(String method, JSONObject params, Callback callback) {
        if (delegate != null) {
            delegate.emit(method, params, callback);
        }
    }

    /**
     * Swaps video and whiteboard through the delegate; does nothing before init.
     */
    public void exchangeVideoAndWhiteboard() {
        if (delegate != null) {
            delegate.exchangeVideoAndWhiteboard();
        }
    }

    @Override
    public void fillInLuckyBagReceiveInfo(int luckyBagId, String information, Callback callback) {
        if (delegate != null) {
            delegate.fillInLuckyBagReceiveInfo(luckyBagId, information, callback);
        }
    }

    /**
     * Goes to LiveEventModel rather than the delegate, passing false and -1 as they stand, with
     * the token read straight from the delegate, so init must have run before this is called.
     */
    public void getAllVotes(Callback callback) {
        LiveEventModel.getInstance().getVotes(false, delegate.mToken, -1, callback);
    }

    /**
     * Same path as the overload above, with the status list passed through so the query can narrow
     * by status; it also needs init first for the token.
     */
    @Override
    public void getAllVotes(int[] statusList, Callback callback) {
        LiveEventModel.getInstance().getVotes(false, delegate.mToken, -1, statusList, callback);
    }

    @Override
    public CourseInfo getCourseInfo() {
        // Returns null before init, so callers must handle a missing course.
        if (delegate != null)
            return delegate.getCourseInfo();

        return null;
    }

    @Override
    public List<PopupItem> getDispatchedPromotionalImageList() {
        // Null, not an empty list, when not initialized.
        if (delegate == null) return null;
        return delegate.getDispatchedPromotionalImageList();
    }

    /**
     * Null before init; callers must check before using the operator.
     */
    public IExaminationOperator getExaminationOperator() {
        if (delegate != null) {
            return delegate.getExaminationOperator();
        }

        return null;
    }

    /**
     * 获取已填写报名信息
     *
     * @param callback 回调
     */
    public void getFilledQuestionnaire(Callback<Questionnaire> callback) {
        // Forwards to the delegate's getQuestionnaire; the callback never fires before init.
        if (delegate != null) {
            delegate.getQuestionnaire(callback);
        }
    }

    /**
     * The first-page and next-page calls both go to the delegate; setInvitationListPageSize sets
     * the page size on that same delegate.
     */
    public void getFirstPageInvitationList(Callback<List<InvitationItem>> callback) {
        if (delegate != null)
            delegate.getFirstPageInvitationList(callback);
    }


    @Override
    public String getInitLiveStatus() {
        // Falls back to an empty string rather than null before init, so callers comparing
        // statuses get no match instead of a null pointer.
        if (delegate != null)
            return delegate.getInitLiveStatus();

        return "";
    }


    public void getInvitationCardInfo(Callback<InvitationCardInfo> callback) {
        if (delegate != null)
            delegate.getInvitationCardInfo(callback);
    }

    /**
     * Null before init.
     */
    public LifeConfig getLifeConfig() {
        if (delegate != null) {
            return delegate.getLifeConfig();
        }
        return null;
    }


    @Override
    public void getLuckyBagDetails(int luckyBagId, Callback<LuckyBagInfo> callback) {
        // Both lucky-bag queries are dropped without a callback when not initialized.
        if (delegate != null) {
            delegate.getLuckyBagDetails(luckyBagId, callback);
        }
    }

    @Override
    public void getLuckyBagWinnerList(int luckyBagId, Callback callback) {
        if (delegate != null) {
            delegate.getLuckyBagWinnerList(luckyBagId, callback);
        }
    }

    @Override
    public void getMemberList(Callback<List<User>> callback) {
        // The member list comes from the delegate; before init the callback is never called.
        if (delegate != null) {
            delegate.getMemberList(callback);
        }
    }

    public ModuleConfigHelper getModuleConfigHelper() {
        // Null before init.
        if (delegate != null)
            return delegate.getModuleConfigHelper();
        return null;
    }

    /**
     * Unlike most methods, this one always answers: before init it reports "sdk未初始化" through
     * onGetChoicesError and returns, so a UI waiting on choices is not left hanging.
     */
    public void getNetworkList(OnGetNetworkChoicesCallback callback) {
        if (delegate == null) {
            callback.onGetChoicesError("sdk未初始化");
            return;
        }
        delegate.getNetworkList(callback);
    }

    public void getNextPageInvitationList(Callback<List<InvitationItem>> callback) {
        if (delegate != null)
            delegate.getNextPageInvitationList(callback);
    }


    public float getPlayVolume() {
        // Reports full volume, 1, when not initialized, even if setPlayVolume was called earlier,
        // because that call was dropped.
        return delegate != null ? delegate.getVolume() : 1;
    }

    public void getPrivateChatConversationList() {
        // Results reach the listener set by setOnPrivateChatConversationListener, not a return
        // value.
        if (delegate != null) {
            delegate.getPrivateChatConversationList();
        }
    }


    public void getPrivateChatList(int userId, Callback<List<ChatEntity>> callback) {
        if (delegate != null) {
            delegate.getPrivateChatList(userId, callback);
        }
    }


    @Override
    public RoomInfo getRoomInfo() {
        // Null before init.
        if (delegate != null) {
            return delegate.getRoomInfo();
        }
        return null;
    }

    /**
     * 获取用户等级设置
     * @return 用户等级设置
     */
    public UserLevelLabelConfig getUserLevelLabelConfig() {
        // Null before init; the listener set by setUserLevelLabelConfigListener is the other way
        // to receive this config.
        if (delegate != null) {
            return delegate.getUserLevelLabelConfig();
        }
        return null;
    }

    @Override
    public void getVoteDetail(String voteId, Callback<VoteDetailEntity> callback) {
        if (delegate != null) {
            delegate.getVoteDetail(voteId, callback);
        }
    }

    /**
     * hideVideo, showVideo and isVideoShow all act on the delegate; isVideoShow is false before
     * init.
     */
    public void hideVideo() {
        if (delegate != null) {
            delegate.hideVideo();
        }
    }

    /**
     * Builds the delegate from the whiteboard container, video container and token in initParams,
     * which must not be null. The desktop container is applied only when it is given, while both
     * scale modes are always applied. Calling init again replaces the delegate field with a new
     * LiveRoomImpl.
     */
    public void init(Context context, InitParams initParams) {
        delegate = new LiveRoomImpl(context, initParams.whiteboardViewContainer,
                initParams.videoViewContainer,
                initParams.token);

        if (initParams.desktopVideoContainer != null) {
            delegate.setDesktopVideoContainer(initParams.desktopVideoContainer);
        }

        delegate.setVideoScaleMode(initParams.videoScaleMode);
        delegate.setDesktopVideoScaleMode(initParams.desktopVideoScaleMode);
    }

    /**
     * True from init until release.
     */
    public boolean isInited() {
        return delegate != null;
    }

    public boolean isVideoShow() {
        return delegate != null && delegate.isVideoShow();
    }

    /**
     * The off overloads remove every listener, all listeners of one event, or one listener of one
     * event, in that order of breadth.
     */
    @Override
    public void off() {
        if (delegate != null) {
            delegate.off();
        }
    }

    @Override
    public void off(String event) {
        if (delegate != null) {
            delegate.off(event);
        }
    }

    @Override
    public void off(String event, Emitter.Listener fn) {
        if (delegate != null) {
            delegate.off(event, fn);
        }
    }

    /**
     * Listeners added before init are dropped, not queued.
     */
    @Override
    public void on(String event, Emitter.Listener fn) {
        if (delegate != null) {
            delegate.on(event, fn);
        }
    }

    /**
     * 当前Activity 转入后台时调用。
     */
    public void onPause() {
        // Lifecycle hooks forward to the delegate only; call them from the hosting activity's
        // matching callbacks.
        if (delegate != null) {
            delegate.onPause();
        }
    }

    /**
     * 当前 activity 转入前台时调用。
     */
    public void onResume() {
        if (delegate != null) {
            delegate.onResume();
        }
    }

    /**
     * Like onPause and onResume, this does nothing before init.
     */
    public void onStop() {
        if (delegate != null) {
            delegate.onStop();
        }
    }

    @Override
    public void participateLuckyBag(int luckyBagId, Callback callback) {
        // Lucky-bag entry and anti-cheating sign-in both need init; otherwise the callback never
        // fires.
        if (delegate != null) {
            delegate.participateLuckyBag(luckyBagId, callback);
        }
    }

    @Override
    public void preventCheatingSignIn(int signId, Callback callback) {
        if (delegate != null) {
            delegate.preventCheatingSignIn(signId, callback);
        }
    }

    /**
     * 回收资源、监听等
     */
    public void release() {
        // Clears ListenerManager first, whether or not there is a delegate, so listeners set
        // through it are dropped too. The delegate is then released and nulled, the two configs
        // reset, and the singleton dropped, so getInstance must be followed by a fresh init.
        ListenerManager.getInstance().release();
        if (delegate != null) {
            delegate.release();
            delegate = null;
        }
        MtConfig.reset();
        StatisticalConfig.reset();
        instance = null;
    }

    public void reload() {
        // Returns early when PreventRepeatedUtil.canClickable rejects the "htsdk_reload" key, so
        // repeated calls it refuses never reach the delegate.
        if (!PreventRepeatedUtil.canClickable("htsdk_reload")) return;
        if (delegate != null) {
            delegate.reload();
        }
    }


    /**
     * Forwards to the delegate's sendReport with the description unchanged.
     */
    public void report(String description, Callback callback) {
        if (delegate != null) {
            delegate.sendReport(description, callback);
        }
    }

    @Override
    public void sendChatMessage(String message, Callback<ChatEntity> callback) {
        // Public and private chat sends both return the sent ChatEntity through the callback, and
        // only after init.
        if (delegate != null) {
            delegate.sendChatMessage(message, callback);
        }
    }

    @Override
    public void sendChatPrivate(int userId, String message, Callback<ChatEntity> callback) {
        if (delegate != null) {
            delegate.sendChatPrivate(userId, message, callback);
        }
    }

    @Override
    public void sendFlower() {
        if (delegate != null) {
            delegate.sendFlower();
        }
    }

    /**
     * Before init this reports "sdk未初始化" through callback.failed and returns, so the caller always
     * gets an answer.
     */
    public void sendLike(int likeCount, Callback<Integer> callback) {
        if (delegate == null) {
            callback.failed("sdk未初始化");
            return;
        }
        delegate.sendLike(likeCount, callback);
    }

    /**
     * Forwards to sendSmsVerificationCode, with the phone number passed through unchanged.
     */
    public void sendSMSVerificationCode(String mobilePhone, Callback<String> callback) {
        if (delegate != null) {
            delegate.sendSmsVerificationCode(mobilePhone, callback);
        }
    }

    /**
     * 提交投票
     *
     * @param optionId 选项id，批量传id之间用" , "隔开
     */
    @Override
    public void sendVote(String voteId, String optionId, Callback callback) {
        // optionId is handed over as given; the delegate deals with the comma-separated form.
        if (delegate != null) {
            delegate.sendVote(voteId, optionId, callback);
        }
    }

    /**
     * 设置桌面共享视频容器
     */
    public void setDesktopVideoContainer(ViewGroup container) {
        // Lets the desktop container be set or changed after init; before init the call is
        // dropped, so pass it through InitParams instead.
        if (delegate != null) {
            delegate.setDesktopVideoContainer(container);
        }
    }

    /**
     * 桌面版视频比例模式
     */
    public void setDesktopVideoScaleMode(int desktopVideoScaleMode) {
        // Silently ignored before init; the value from InitParams is the one used in that case.
        if (delegate == null) return;
        delegate.setDesktopVideoScaleMode(desktopVideoScaleMode);
    }

    @Override
    public void setExaminationListener(ExaminationListener listener) {
        // Like every delegate-backed setter, this must run after init, or the listener is lost.
        if (delegate != null) {
            delegate.setExaminationListener(listener);
        }
    }

    public void setHtBroadcastListener(HtBroadcastListener listener) {
        // Registers with ListenerManager under key 4097 instead of the delegate, so it works
        // before init and stays set until release clears the manager.
        ListenerManager.getInstance().setListener(4097, listener);
    }

    @Override
    public void setHtDispatchChatMessageListener(HtDispatchChatMessageListener listener) {
        // The dispatch listener setters from here down to setHtVoteListener all need init, since
        // they store on the delegate.
        if (delegate != null) {
            delegate.setHtDispatchChatMessageListener(listener);
        }
    }

    @Override
    public void setHtDispatchFlowerListener(HtDispatchFlowerListener listener) {
        if (delegate != null) {
            delegate.setHtDispatchFlowerListener(listener);
        }
    }

    @Override
    public void setHtDispatchNoticeListener(HtDispatchNoticeListener listener) {
        if (delegate != null) {
            delegate.setHtDispatchNoticeListener(listener);
        }
    }

    @Override
    public void setHtDispatchQuestionListener(HtDispatchQuestionListener listener) {
        if (delegate != null) {
            delegate.setHtDispatchQuestionListener(listener);
        }
    }

    @Override
    public void setHtDispatchRollAnnounceListener(HtDispatchRollAnnounceListener listener) {
        if (delegate != null) {
            delegate.setHtDispatchRollAnnounceListener(listener);
        }
    }

    @Override
    public void setHtDispatchRoomMemberNumListener(HtDispatchRoomMemberNumListener listener) {
        if (delegate != null) {
            delegate.setHtDispatchRoomMemberNumListener(listener);
        }
    }


    @Override
    public void setHtDispatchSignListener(HtDispatchSignListener listener) {
        if (delegate != null) {
            delegate.setHtDispatchSignListener(listener);
        }
    }

    @Override
    public void setHtLotteryListener(HtLotteryListener listener) {
        if (delegate != null) {
            delegate.setHtLotteryListener(listener);
        }
    }

    @Override
    public void setHtVoteListener(HtVoteListener listener) {
        if (delegate != null) {
            delegate.setHtVoteListener(listener);
        }
    }


    public void setInvitationListPageSize(int size) {
        // Before init the size is dropped, so set it after init and before requesting the first
        // page.
        if (delegate != null)
            delegate.setInvitationListPageSize(size);
    }

    /**
     * 设置服务事件监听接口
     *
     * @param listener 监听器
     */
    @Override
    public void setLiveListener(LiveInListener listener) {
        // Service event listener; it is lost if set before init.
        if (delegate != null) {
            delegate.setLiveListener(listener);
        }
    }

    /**
     * 设置直播结束页面View
     *
     * @param liveOverView 直播结束页面
     */
    public void setLiveOverView(View liveOverView) {
        // The four custom state views, for live over, waiting, load failure and loading, are
        // stored on the delegate and are ignored when set before init.
        if (delegate != null) {
            delegate.setLiveOverView(liveOverView);
        }
    }

    /**
     * 设置直播未开始页面View
     *
     * @param liveWaitView 直播未开始页面
     */
    public void setLiveWaitView(View liveWaitView) {
        if (delegate != null) {
            delegate.setLiveWaitView(liveWaitView);
        }
    }

    /**
     * 设置加载失败页面View
     *
     * @param loadFailView 加载失败页面
     */
    public void setLoadFailView(View loadFailView) {
        if (delegate != null)
            delegate.setLoadFailView(loadFailView);
    }

    /**
     * 设置自定义loadingView
     *
     * @param loadingView 加载中页面
     */
    public void setLoadingView(View loadingView) {
        if (delegate != null) {
            delegate.setLoadingView(loadingView);
        }
    }

    /**
     * 设置抽奖红包监听器
     *
     * @param luckyBagListener 抽奖红包监听器
     */
    @Override
    public void setLuckyBagListener(LuckyBagListener luckyBagListener) {
        // Lost if set before init, unlike the ListenerManager-backed setters.
        if (delegate != null) {
            delegate.setLuckyBagListener(luckyBagListener);
        }
    }

    public void setNetwork(int networkId, NetItem netItem, OnSetNetworkCallback callback) {
        // Before init this reports "sdk未初始化" through onSwitchError and returns, so the switch
        // attempt always gets an answer.
        if (delegate == null) {
            callback.onSwitchError("sdk未初始化");
            return;
        }
        delegate.setNetwork(networkId, netItem, callback);
    }

    @Override
    public void setOnChatPrivateMessageListener(OnChatPrivateMessageListener listener) {
        // Private-message and chat-deletion listeners need init.
        if (delegate != null) {
            delegate.setOnChatPrivateMessageListener(listener);
        }
    }

    @Override
    public void setOnDeleteChatMessageListener(OnDeleteChatMessageListener listener) {
        if (delegate != null) {
            delegate.setOnDeleteChatMessageListener(listener);
        }
    }

    /**
     * 商品更新监听
     *
     * @param listener 商品更新监听器
     */
    public void setOnGoodsUpdateListener(OnGoodsUpdateListener listener) {
        // Goes to ListenerManager under key 16387, so it can be set before init and lasts until
        // release.
        ListenerManager.getInstance().setListener(16387, listener);
    }

    public void setOnLikeListener(OnLikeListener listener) {
        // Stored in ListenerManager under key 16385; it works without init and is cleared by
        // release.
        ListenerManager.getInstance().setListener(16385, listener);
    }

    @Override
    public void setOnMemberJoinListener(OnMemberJoinListener listener) {
        // Member join and leave listeners are stored on the delegate and need init.
        if (delegate != null) {
            delegate.setOnMemberJoinListener(listener);
        }
    }

    @Override
    public void setOnMemberLeaveListener(OnMemberLeaveListener listener) {
        if (delegate != null) {
            delegate.setOnMemberLeaveListener(listener);
        }
    }

    /**
     * 防作弊签到监听
     *
     * @param listener 监听器
     */
    @Override
    public void setOnPreventCheatingSignInListener(OnPreventCheatingSignInListener listener) {
        // Needs init; otherwise it is dropped.
        if (delegate != null) {
            delegate.setOnPreventCheatingSignInListener(listener);
        }
    }

    /**
     * 设置对话的监听器
     *
     * @param listener 监听器
     */
    public void setOnPrivateChatConversationListener(OnPrivateChatConversationListener listener) {
        if (delegate != null) {
            // Receives the results of getPrivateChatConversationList.
            delegate.setOnPrivateChatConversationListener(listener);
        }
    }

    /**
     * 设置切换视图事件监听器
     *
     * @param onVideoChangeListener 视图切换事件监听器
     */

    public void setOnVideoChangeListener(OnVideoChangeListener onVideoChangeListener) {
        if (delegate != null) {
            // Needs init.
            delegate.setOnVideoChangeListener(onVideoChangeListener);
        }
    }


    /**
     * 设置白板异步监听
     *
     * @param listener 监听器
     */
    public void setOnWhiteBoardLoadListener(OnWhiteBoardLoadListener listener) {
        if (delegate != null) {
            // Needs init.
            delegate.setOnWhiteBoardLoadListener(listener);
        }
    }

    public void setPlayVolume(float volume) {
        // Forwards to the delegate's setVolume; before init it is dropped and getPlayVolume keeps
        // reporting 1.
        if (delegate != null) {
            delegate.setVolume(volume);
        }
    }

    public void setPrivateChatRead(String sessionId) {
        // Marks the session as read through the delegate; it is dropped before init.
        if (delegate != null) {
            delegate.setPrivateChatRead(sessionId);
        }
    }

    public void setPromotionalImageClick(String promotionalImageId, int appType, int action, String url, String title, Callback<String> callback) {
        // Every argument is passed through unchanged; the callback never fires before init.
        if (delegate != null) {
            delegate.setPromotionalImageClick(promotionalImageId, appType, action, url, title, callback);
        }
    }

    @Override
    public void setPromotionalImageListener(OnPromotionalImageListener listener) {
        // Needs init.
        if (delegate != null) {
            delegate.setPromotionalImageListener(listener);
        }
    }

    /**
     * 设置服务器返回用户等级设置的监听
     * @param listener 监听器
     */
    public void setUserLevelLabelConfigListener(UserLevelLabelConfigListener listener) {
        // Stored in ListenerManager under key 16391, so it can be set before init, unlike the
        // getter above, which needs the delegate.
        ListenerManager.getInstance().setListener(16391, listener);
    }

    public void setVideoScaleMode(int videoScaleMode) {
        // Silently ignored before init; init applies InitParams.videoScaleMode instead.
        if (delegate == null) return;
        delegate.setVideoScaleMode(videoScaleMode);
    }

    /**
     * 设置视频容器
     *
     * @param container 视频容器
     */
    public void setVideoViewContainer(ViewGroup container) {
        if (delegate != null) {
            // Forwards to the delegate's setVideoContainer, for swapping the container after init.
            delegate.setVideoContainer(container);
        }
    }


    public void setWarmUpVideoContainer(ViewGroup warmUpVideoContainer) {
        // Needs init.
        if (delegate != null) {
            delegate.setWarmUpVideoContainer(warmUpVideoContainer);
        }
    }


    /**
     * 设置白板容器
     *
     * @param container 白板容器
     */
    public void setWhiteboardViewContainer(ViewGroup container) {
        if (delegate != null) {
            // Forwards to the delegate's setWhiteboardContainer; before init, pass the container
            // through InitParams instead.
            delegate.setWhiteboardContainer(container);
        }
    }

    public void showVideo() {
        if (delegate != null) {
            delegate.showVideo();
        }
    }


    public void submitQuestionnaire(Map<String, String> params, Callback<Void> callback) {
        // The callback never fires before init.
        if (delegate != null)
            delegate.submitQuestionnaire(params, callback);
    }

}
