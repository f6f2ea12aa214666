/*
 * Single entry point an app uses to run a live or playback classroom session. getInstance hands
 * out one shared object, and init builds one mode-specific BaseSdk and keeps it in presenter. Most
 * public methods then forward to that object after a null or type check. Calls follow one of three
 * routes: presenter for any mode, livePresenter (does nothing in playback mode), or
 * playbackPresenter (does nothing in live modes); mode-specific features such as RTC devices or
 * playback lines test the concrete class with instanceof. Many listener setters bypass the
 * presenter and store the listener in the ListenerManager singleton under an integer key, so they
 * work whether or not init has run. The expected order is getInstance, init, listener and view
 * setup, load, lifecycle forwarding, then release(), which tears down the presenter and static
 * config and drops the singleton.
 */
package com.zalrerex.sdk;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.config.StatisticalConfig;
import com.zalrerex.sdk.config.VideoViewConfig;
import com.zalrerex.sdk.consts.TFMode;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.ErrorEvent;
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
import com.zalrerex.sdk.event.HtMessageListener;
import com.zalrerex.sdk.event.HtVoteListener;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.event.LiveInListener;
import com.zalrerex.sdk.event.LuckyBagListener;
import com.zalrerex.sdk.event.OnADVideoListener;
import com.zalrerex.sdk.event.OnAccessAuthFailCallback;
import com.zalrerex.sdk.event.OnChatPrivateMessageListener;
import com.zalrerex.sdk.event.OnDeleteChatMessageListener;
import com.zalrerex.sdk.event.OnGetNetworkChoicesCallback;
import com.zalrerex.sdk.event.OnLiveDurationListener;
import com.zalrerex.sdk.event.OnMemberJoinListener;
import com.zalrerex.sdk.event.OnMemberLeaveListener;
import com.zalrerex.sdk.event.OnMultiMediaStatusChangeListener;
import com.zalrerex.sdk.event.OnPlayerLoadStateChangeListener;
import com.zalrerex.sdk.event.OnPreventCheatingSignInListener;
import com.zalrerex.sdk.event.OnPromotionalImageListener;
import com.zalrerex.sdk.event.OnSetNetworkCallback;
import com.zalrerex.sdk.event.OnSocketConnectListener;
import com.zalrerex.sdk.event.OnUpdatePlayTimeListener;
import com.zalrerex.sdk.event.OnVideoChangeListener;
import com.zalrerex.sdk.event.OnVideoStatusChangeListener;
import com.zalrerex.sdk.event.PlaybackListener;
import com.zalrerex.sdk.event.UserLevelLabelConfigListener;
import com.zalrerex.sdk.event.VideoConnectListener;
import com.zalrerex.sdk.http.AccessTokenRequester;
import com.zalrerex.sdk.live.BaseLiveRoom;
import com.zalrerex.sdk.live.BaseSdk;
import com.zalrerex.sdk.live.LiveMixSdk;
import com.zalrerex.sdk.offline.http.DownLoadManager;
import com.zalrerex.sdk.rtc.BaseRtcSdk;
import com.zalrerex.sdk.live.LiveRoomPresenter;
import com.zalrerex.sdk.live.NormalLiveSdk;
import com.zalrerex.sdk.live.PlaybackSdk;
import com.zalrerex.sdk.live.SdkApi;
import com.zalrerex.sdk.model.LiveEventModel;
import com.zalrerex.sdk.module.AlbumItemEntity;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.CourseInfo;
import com.zalrerex.sdk.module.LuckyBagInfo;
import com.zalrerex.sdk.module.ModuleConfig;
import com.zalrerex.sdk.module.ModuleConfigHelper;
import com.zalrerex.sdk.module.NetItem;
import com.zalrerex.sdk.module.PlaybackInfo;
import com.zalrerex.sdk.module.PopupItem;
import com.zalrerex.sdk.module.RoomInfo;
import com.zalrerex.sdk.module.User;
import com.zalrerex.sdk.module.UserLevelLabelConfig;
import com.zalrerex.sdk.module.VoteDetailEntity;
import com.zalrerex.sdk.offline.OfflineConstants;
import com.zalrerex.sdk.offline.PlaybackCache;
import com.zalrerex.sdk.offline.PlaybackDownloader;
import com.zalrerex.sdk.offline.mode.DownloadInfoMode;
import com.zalrerex.sdk.presenter.BroadcastSender;
import com.zalrerex.sdk.presenter.IExaminationOperator;
import com.zalrerex.sdk.presenter.IInterAction;
import com.zalrerex.sdk.presenter.ILiveSdk;
import com.zalrerex.sdk.presenter.LivePresenter;
import com.zalrerex.sdk.presenter.OnWhiteBoardLoadListener;
import com.zalrerex.sdk.presenter.PlaybackPresenter;
import com.zalrerex.sdk.rtc.LiveRtcSdk;
import com.zalrerex.sdk.rtc.RtcOperatorProxy;
import com.zalrerex.sdk.rtc.entity.RtcInfo;
import com.zalrerex.sdk.rtc.entity.RtcSpeakerEntity;
import com.zalrerex.sdk.rtc.entity.VideoProfile;
import com.zalrerex.sdk.rtc.interfaces.OnAwardListener;
import com.zalrerex.sdk.rtc.interfaces.OnLiveModeChangeListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcAudioVolumeListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcErrorListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcMediaStatusListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcMemberListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcSpeakerInfoListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcStatusListener;
import com.zalrerex.sdk.rtc.interfaces.OnWhiteboardPowerListener;
import com.zalrerex.utils.NetMonitor;
import com.zalrerex.utils.PreventRepeatedUtil;
import com.zalrerex.whiteboard.listener.OnWhiteboardPageFrameListener;
import com.zalrerex.whiteboard.presenter.draw.IWhiteBoardOperator;

import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * sdk接口
 */

public class HtSdk implements SdkApi, ILiveSdk, LivePresenter, PlaybackPresenter {
    public static final String VERSION = "4.1.2";
    /**
     * Shared instance, created lazily by getInstance and set back to null by release(). After
     * release(), the next getInstance builds a new HtSdk whose presenter is null until init runs
     * again.
     */
    private static HtSdk sInstance;

    /**
     * Context stored by the init overloads; the deprecated ones read it from videoViewContainer,
     * and the three-argument init leaves it as it was. setIsPlayOffline passes it to NetMonitor to
     * check the network, and release() clears it.
     */
    private Context appContext;
    /**
     * The one mode object built by init. livePresenter and playbackPresenter below are this same
     * object cast to the matching interface. init sets only the one that fits the chosen mode; the
     * playback mode also clears livePresenter. release() clears all three.
     */
    BaseSdk presenter;
    /**
     * Non-null only while a live presenter is installed. Every live-only method below checks it
     * and simply returns when it is null, so in playback mode or before init those calls have no
     * effect and any callback passed to them is not invoked.
     */
    private LivePresenter livePresenter;
    /**
     * Assigned only by the playback branches of init; the live branches of init do not assign this
     * field. Playback-only methods check it and return without effect when it is null.
     */
    private PlaybackPresenter playbackPresenter;

    /**
     * Stores the listener in the process-wide ListenerManager under eventKey. It never reads
     * presenter, so setters built on it can run before or after init; release() hands
     * ListenerManager its own release call. Each public setter below passes its own fixed key.
     */
    private void registerListener(int eventKey, Object listener){
        ListenerManager.getInstance().setListener(eventKey, listener);
    }

    /**
     * Double-checked creation. The unlocked null test skips the lock once an instance exists, and
     * the second test inside the class lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static HtSdk getInstance() {
        if (sInstance == null) {
            synchronized (HtSdk.class) {
                if (sInstance == null) {
                    sInstance = new HtSdk();
                }
            }
        }

        return sInstance;
    }

    /**
     * @param context            上下文
     * @param videoViewContainer 播放器容器 设置playType为LIVE_RTC时该参数可以设置为null
     * @param pptViewContainer   ppt容器 设置playType为LIVE_RTC时该参数可以设置为null
     * @param token              token
     * @param playType           {@link TFMode}
     */
    public void init(Context context, ViewGroup videoViewContainer, ViewGroup pptViewContainer, String token, TFMode playType) {
        // Stored before the presenter is built so that later calls such as setIsPlayOffline can
        // use it for the network check.
        appContext = context;

        // Each call builds exactly one presenter and replaces the reference in presenter. This
        // method does not itself release an earlier presenter, so release() is the teardown path
        // between sessions.
        switch (playType) {
            case LIVE_RTC:
                // RTC mode always receives null as its whiteboard container, whatever
                // pptViewContainer holds. A container can be supplied later through
                // setWhiteboardViewContainer, which forwards to presenter.setWhiteboardContainer.
                this.presenter = new LiveRtcSdk(context, videoViewContainer, null, token);
                livePresenter = (LivePresenter)presenter;
                break;
            case LIVE_MIX:
                this.presenter = new LiveMixSdk(context, videoViewContainer, pptViewContainer, token);
                livePresenter = (LivePresenter)presenter;
                break;
            case PLAYBACK_NORMAL:
                // appContext here is the same object as context, which was just assigned above.
                this.presenter = new PlaybackSdk(appContext, videoViewContainer, pptViewContainer, token);
                playbackPresenter = (PlaybackPresenter)presenter;
                livePresenter = null;
                break;
            case LIVE_NORMAL:
            // LIVE_NORMAL and any TFMode value not matched above both get the normal live
            // presenter.
            default:
                this.presenter = new NormalLiveSdk(appContext, videoViewContainer, pptViewContainer, token);
                livePresenter = (LivePresenter)presenter;
                break;
        }
    }

    /**
     * 已过期 使用init(Context context, ViewGroup videoViewContainer, ViewGroup pptViewContainer, String token, TFMode playType)
     * @param videoViewContainer    播放器容器 设置playType为LIVE_RTC时该参数可以设置为null
     * @param pptViewContainer      ppt容器 设置playType为LIVE_RTC时该参数可以设置为null
     * @param token     token
     * @param playType {@link com.zalrerex.sdk.consts.TFMode#LIVE_NORMAL}直播，
     *                 {@link com.zalrerex.sdk.consts.TFMode#PLAYBACK_NORMAL}回放
     *                 {@link com.zalrerex.sdk.consts.TFMode#LIVE_RTC}rtc模式
     */
    @Deprecated
    public void init(ViewGroup videoViewContainer, ViewGroup pptViewContainer, String token, TFMode playType) {
        // The Context comes from videoViewContainer.getContext(), so this overload needs a
        // non-null container even in LIVE_RTC mode, where the five-argument init would accept
        // null.
        init(videoViewContainer.getContext(), videoViewContainer, pptViewContainer, token, playType);
    }

    /**
     * 已过期 使用init(Context context, ViewGroup videoViewContainer, ViewGroup pptViewContainer, String token, TFMode playType)
     * @param videoViewContainer    播放器容器 设置playType为LIVE_RTC时该参数可以设置为null
     * @param pptViewContainer      ppt容器 设置playType为LIVE_RTC时该参数可以设置为null
     * @param token     token
     * @param isPlayback true为回放，false为直播
     */
    @Deprecated
    @Override
    public void init(ViewGroup videoViewContainer, ViewGroup pptViewContainer, String token, boolean isPlayback) {
        // Same precondition: videoViewContainer must be non-null. The playback branch sets
        // playbackPresenter and clears livePresenter. The live branch goes through the
        // three-argument init, which builds a NormalLiveSdk and sets livePresenter.
        appContext = videoViewContainer.getContext();

        if (isPlayback) {
            // This PlaybackSdk constructor takes no Context argument, unlike the one used by the
            // TFMode-based init.
            this.presenter = new PlaybackSdk(videoViewContainer, pptViewContainer, token);
            playbackPresenter = ((PlaybackSdk) presenter);
            livePresenter = null;
        } else {
            init(videoViewContainer, pptViewContainer, token);
        }

    }

    /**
     * 已过期 使用init(Context context, ViewGroup videoViewContainer, ViewGroup pptViewContainer, String token, TFMode playType)
     * @param videoViewContainer    播放器容器 设置playType为LIVE_RTC时该参数可以设置为null
     * @param pptViewContainer      ppt容器 设置playType为LIVE_RTC时该参数可以设置为null
     * @param token     token
     */
    @Deprecated
    public void init(ViewGroup videoViewContainer, ViewGroup pptViewContainer, String token) {
        // Builds a NormalLiveSdk without setting appContext or touching playbackPresenter. When
        // called directly rather than through the boolean overload, appContext keeps whatever an
        // earlier init stored.
        this.presenter = new NormalLiveSdk(videoViewContainer, pptViewContainer, token);
        livePresenter = ((NormalLiveSdk) presenter);
    }

    /**
     * 是否已初始化
     */
    public boolean isInited() {
        // True from any successful init until release(). It does not tell whether load() has run
        // or whether loading succeeded.
        return presenter != null;
    }

    /**
     * 开始加载数据
     */
    @Override
    public void load() {
        ZalreRexLogger.d("加载数据");
        // Before init there is nothing to load, so the call only writes the log line above.
        if (presenter != null) {
            presenter.load();
        }
    }

    /**
     * 获取权益后，调用该方法初始化sdk
     *
     * @param parentView           直播器父视图
     * @param pptViewContainer     ppt容器
     * @param accessKey              服务器发来的传参
     * @param isPlayback 是否是回放
     * @param listener             调用接口的结果
     */
    public void initWithAccessKey(ViewGroup parentView, ViewGroup pptViewContainer, String accessKey, boolean isPlayback, final OnAccessAuthFailCallback listener) {
        // The SDK is built first with a null token through the deprecated boolean overload.
        // parentView must therefore be non-null, and isPlayback chooses between PlaybackSdk and
        // NormalLiveSdk.
        init(parentView, pptViewContainer, null, isPlayback);

        // The access key is sent to AccessTokenRequester. The result is handled by an
        // AccessAuthCallback built with this instance and the caller's listener, not by this
        // method.
        AccessTokenRequester.requestAccessToken(accessKey, new AccessAuthCallback(this, listener));
    }

    /**
     * 获取白板操作对象
     */
    public IWhiteBoardOperator getWhiteboardOperator(){
        if (presenter == null) {
            return null;
        }

        // Only presenters extending BaseLiveRoom expose a whiteboard operator. Playback sessions
        // and the uninitialised state give null, so callers must check the result.
        if (presenter instanceof BaseLiveRoom) {
            return ((BaseLiveRoom) presenter).getWhiteboardOperator();
        }

        return null;
    }

    public IExaminationOperator getExaminationOperator() {
        if (presenter == null) {
            return null;
        }
        // Same rule as getWhiteboardOperator: the examination operator exists only for
        // BaseLiveRoom presenters, otherwise null.
        if (presenter instanceof BaseLiveRoom) {
            return ((BaseLiveRoom) presenter).getExaminationOperator();
        }
        return null;
    }

    /**
     * 获取rtc视频信息
     *
     * @return
     */

    public RtcInfo getRtcInfo() {
        if (presenter == null) {
            return null;
        }
        // Only the mixed and pure RTC presenters carry RTC info; every other mode, and a missing
        // presenter, give null.
        if(presenter instanceof LiveMixSdk) {
            return ((LiveMixSdk) presenter).getRtcInfo();
        } else if(presenter instanceof LiveRtcSdk) {
            return ((LiveRtcSdk) presenter).getRtcInfo();
        }
        return null;
    }

    /**
     * 设置播放器加载状态监听事件
     *
     * @param onPlayerLoadStateChangeListener 监听事件
     */
    public void setOnPlayerLoadStateChangeListener(OnPlayerLoadStateChangeListener onPlayerLoadStateChangeListener) {
        // Player load-state events go to the global ListenerManager rather than the presenter, so
        // this setter may be called before init.
        registerListener(4096, onPlayerLoadStateChangeListener);
    }

    /**
     * 直播时间
     *
     * @param liveDurationListener 监听事件
     */
    public void setLiveDurationListener(OnLiveDurationListener liveDurationListener) {
        // Registered globally like the other registerListener setters; it does not depend on which
        // mode init chose.
        registerListener(4104, liveDurationListener);
    }

    /**
     * 设置广播监听事件
     *
     * @param htBroadcastListener 广播监听
     */
    public void setHtBroadcastListener(HtBroadcastListener htBroadcastListener) {
        registerListener(4097, htBroadcastListener);
    }

    /**
     * 设置计时监听事件
     *
     * @param timerListener 计时监听事件
     */
    public void setTimerListener(IInterAction.ITimerListener timerListener) {
        // Interaction listeners (timer, dial, responder) use their own keys in the same
        // ListenerManager table.
        registerListener(12293, timerListener);
    }

    /**
     * 设置Dial监听事件
     *
     * @param splitScreenListener 监听
     */
    public void setDialListener(IInterAction.IDialListener splitScreenListener) {
        registerListener(12291, splitScreenListener);
    }

    /**
     * 设置抢答监听
     *
     * @param responderListener 抢答监听
     */
    public void setResponderListener(IInterAction.IResponderListener responderListener) {
        registerListener(12295, responderListener);
    }

    public void setWhiteboardPowerListener(OnWhiteboardPowerListener whiteboardPowerListener) {
        // Whiteboard permission events are also kept globally, independent of the current
        // presenter.
        registerListener(4101, whiteboardPowerListener);
    }

    /**
     * 设置直播内部监听事件
     *
     * @param htLotteryListener 抽奖监听
     */
    @Override
    public void setHtLotteryListener(HtLotteryListener htLotteryListener) {
        // Live-only. In playback mode or before init livePresenter is null and the listener is
        // dropped, not kept for later, so this and the similar setters below must be called after
        // a live init.
        if (livePresenter != null) {
            livePresenter.setHtLotteryListener(htLotteryListener);
        }
    }

    /**
     * 设置直播内部监听事件
     *
     * @param htVoteListener 投票监听
     */
    @Override
    public void setHtVoteListener(HtVoteListener htVoteListener) {
        // Vote events follow the same rule: accepted only while a live presenter exists.
        if (livePresenter != null) {
            livePresenter.setHtVoteListener(htVoteListener);
        }
    }

    /**
     * 设置直播内部监听事件
     *
     * @param htDispatchSignListener 签到监听
     */
    @Override
    public void setHtDispatchSignListener(HtDispatchSignListener htDispatchSignListener) {
        if (livePresenter != null) {
            livePresenter.setHtDispatchSignListener(htDispatchSignListener);
        }
    }

    /**
     * 设置直播内部监听事件
     *
     * @param htDispatchQuestionListener 问答监听
     */
    @Override
    public void setHtDispatchQuestionListener(HtDispatchQuestionListener htDispatchQuestionListener) {
        // Question events reach the listener only through the live presenter; nothing is stored
        // here.
        if (livePresenter != null) {
            livePresenter.setHtDispatchQuestionListener(htDispatchQuestionListener);
        }
    }

    /**
     * 设置直播内部监听事件
     *
     * @param htDispatchNoticeListener 推送消息监听
     */
    @Override
    public void setHtDispatchNoticeListener(HtDispatchNoticeListener htDispatchNoticeListener) {
        if (livePresenter != null) {
            livePresenter.setHtDispatchNoticeListener(htDispatchNoticeListener);
        }
    }

    /**
     * 设置直播内部监听事件点名监听
     *
     * @param htDispatchRollAnnounceListener
     */
    @Override
    public void setHtDispatchRollAnnounceListener(HtDispatchRollAnnounceListener htDispatchRollAnnounceListener) {
        if (livePresenter != null) {
            livePresenter.setHtDispatchRollAnnounceListener(htDispatchRollAnnounceListener);
        }
    }

    /**
     * 设置直播内部聊天消息监听
     *
     * @param htDispatchChatMessageListener 聊天消息监听
     */
    @Override
    public void setHtDispatchChatMessageListener(HtDispatchChatMessageListener htDispatchChatMessageListener) {
        // Chat message listener is handed to the live presenter; in playback mode it is silently
        // ignored.
        if (livePresenter != null) {
            livePresenter.setHtDispatchChatMessageListener(htDispatchChatMessageListener);
        }
    }

    /**
     * 设置直播内部监听在线人数变化
     *
     * @param htDispatchRoomMemberNumListener
     */
    @Override
    public void setHtDispatchRoomMemberNumListener(HtDispatchRoomMemberNumListener htDispatchRoomMemberNumListener) {
        if (livePresenter != null) {
            livePresenter.setHtDispatchRoomMemberNumListener(htDispatchRoomMemberNumListener);
        }
    }

    /**
     * 设置直播内部监听事件鲜花监听
     *
     * @param htDispatchFlowerListener
     */
    @Override
    public void setHtDispatchFlowerListener(HtDispatchFlowerListener htDispatchFlowerListener) {
        if (livePresenter != null) {
            livePresenter.setHtDispatchFlowerListener(htDispatchFlowerListener);
        }
    }

    /**
     * 设置答题监听
     *
     * @param examinationListener
     */
    @Override
    public void setExaminationListener(ExaminationListener examinationListener) {
        // Examination events use the live presenter; without one the listener is discarded.
        if (livePresenter != null) {
            livePresenter.setExaminationListener(examinationListener);
        }
    }

    public void setOnVideoStatusChangeListener(OnVideoStatusChangeListener videoStatusChangeListener) {
        // Uses presenter rather than livePresenter, so this works in playback as well as live
        // modes. Before init the listener is dropped.
        if (presenter == null) {
            return;
        }
        presenter.setOnVideoStatusChangeListener(videoStatusChangeListener);
    }

    public void setOnVideoChangeListener(OnVideoChangeListener videoChangeListener) {
        if (presenter == null) {
            return;
        }
        presenter.setOnVideoChangeListener(videoChangeListener);
    }

    /**
     * Any mode's presenter accepts the whiteboard-load listener, but only once init has run.
     */
    public void setOnWhiteBoardLoadListener(OnWhiteBoardLoadListener whiteBoardLoadListener) {
        if (presenter == null) {
            return;
        }
        presenter.setOnWhiteBoardLoadListener(whiteBoardLoadListener);
    }

    /**
     * 设置直播内部监听事件
     *
     * @param whiteboardPageFrameListener
     */
    public void setWhiteboardPageFrameListener(OnWhiteboardPageFrameListener whiteboardPageFrameListener) {
        // Registered through ListenerManager rather than the presenter, so it can be set before
        // init.
        registerListener(12289, whiteboardPageFrameListener);
    }

    /**
     * 设置外部直播相关监听事件
     *
     * @param liveInListener 直播监听
     */
    @Override
    public void setLiveListener(LiveInListener liveInListener) {
        if (livePresenter != null) {
            livePresenter.setLiveListener(liveInListener);
        }
    }

    /**
     * 设置外部直播相关监听事件
     *
     * @param liveInListener 直播监听
     */
    @Deprecated
    public void setHtSdkListener(LiveInListener liveInListener) {
        // Same effect as setLiveListener: both hand the listener to livePresenter.setLiveListener.
        if (livePresenter != null) {
            livePresenter.setLiveListener(liveInListener);
        }
    }

    /**
     * 设置直播时看到的等待页
     *
     * @param view 等待页view
     */
    @Override
    public void setLiveWaitView(View view) {
        // The wait view is passed to the live presenter only; playback sessions ignore it.
        if (livePresenter != null) {
            livePresenter.setLiveWaitView(view);
        }
    }

    /**
     * 设置直播结束后界面
     *
     * @param view 直播结束界面view
     */
    @Override
    public void setLiveOverView(View view) {
        if (livePresenter != null) {
            livePresenter.setLiveOverView(view);
        }
    }

    /**
     * 获取当前回放信息
     *
     * @return
     */
    public PlaybackInfo getPlaybackInfo() {
        // Returns the shared PlaybackInfo singleton only while a playback presenter exists; live
        // modes and the uninitialised state return null.
        if (this.playbackPresenter != null){
            return PlaybackInfo.getInstance();
        }
        return null;
    }

    /**
     * 获取当前播放类型
     * @return
     */
    public int getPlayType() {
        // Reads the static MtConfig field, which this class never writes; release() calls
        // MtConfig.reset().
        return MtConfig.playType;
    }

    /**
     * 获取直播页面模式
     * @return
     */
    public int getLivePageMode() {
        if (presenter == null) {
            return -1;
        }
        // -1 means no presenter, or a mode that is neither RTC nor mixed. A LiveMixSdk always
        // reports the fixed value 3, while LiveRtcSdk computes its own value.
        if (presenter instanceof LiveRtcSdk) {
            return ((LiveRtcSdk) presenter).getLivePageMode();
        } else if (presenter instanceof LiveMixSdk ){
            return 3;
        }
        return -1;

    }

    /**
     * 旧版本方法
     * 将正在播放的音频暂停
     */
    @Override
    @Deprecated
    public void playbackPauseVideo(){
        if(playbackPresenter != null){
            playbackPresenter.playbackPauseVideo();
        }
    }

    /**
     * 旧版本方法
     * 将正在播放的音频继续播放
     */
    @Override
    @Deprecated
    public void playbackResumeVideo(){
        if(playbackPresenter != null){
            playbackPresenter.playbackResumeVideo();
        }
    }

    /**
     *
     * 跳转到指定时间点
     * @param seekTime
     */
    @Override
    public void playbackSeekTo(long seekTime) {
        if(playbackPresenter != null){
            // The long is cast to int before delegating, whereas playbackImmediatelySeekTo
            // forwards the long unchanged. A seekTime of 5000 reaches the presenter as 5000, but a
            // value outside the int range does not keep its value after the cast.
            playbackPresenter.playbackSeekTo((int) seekTime);
        }
    }

    /**
     *
     * 即时跳转到指定时间点
     * @param seekTime
     */
    @Override
    public void playbackImmediatelySeekTo(long seekTime){
        if(playbackPresenter != null){
            // Forwards the full long to the playback presenter. Live sessions ignore it.
            playbackPresenter.playbackImmediatelySeekTo(seekTime);
        }
    }


    /**
     * 开始播放
     */
    public void playbackResume() {
        // Routes through the deprecated playbackResumeVideo, so it has no effect unless a playback
        // presenter exists.
        playbackResumeVideo();
    }

    /**
     * 暂停播放
     */
    public void playbackPause() {
        // Routes through playbackPauseVideo with the same playback-only check.
        playbackPauseVideo();
    }

    /**
     * 停止播放
     */
    @Override
    public void playbackStop() {
        // Stop is playback-only. Live sessions end through release() instead.
        if (playbackPresenter != null){
            playbackPresenter.playbackStop();
        }
    }

    /*
     * sdk生命周期
     */

    @Override
    public void onResume() {
        // Lifecycle calls go to whichever presenter init built, in any mode. Before init or after
        // release() they do nothing.
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onStop() {
        if (presenter != null) {
            presenter.onStop();
        }
    }

    /**
     * 退出直播间
     */
    @Override
    public void release() {
        // The typed aliases are cleared before the presenter is released, so live-only and
        // playback-only methods already return early from here on.
        playbackPresenter = null;
        livePresenter = null;
        // Listeners stored through registerListener live in ListenerManager, not in this object,
        // so they are handed to its release here rather than going away with the presenter.
        ListenerManager.getInstance().release();
        if (presenter != null) {
            // Skipped when presenter is already null, for example when release() runs twice or
            // before init; the config resets below still run in that case.
            presenter.release();
            presenter = null;
        }
        // MtConfig and StatisticalConfig are static and outlive this object, so they are reset
        // here. getPlayType, isPlayback and isPlayLocal all read MtConfig.
        MtConfig.reset();
        StatisticalConfig.reset();
        // The next getInstance will build a new object. Code still holding this instance sees null
        // presenters and gets the uninitialised defaults.
        sInstance = null;
        appContext = null;
    }

    /**
     * 刷新
     */
    @Override
    public void reload() {
        // Throttled by the key "htsdk_reload". When PreventRepeatedUtil.canClickable rejects the
        // call, it returns silently before logging or reloading.
        if (!PreventRepeatedUtil.canClickable("htsdk_reload")) {
            return;
        }
        ZalreRexLogger.d("刷新重新加载");
        if (presenter != null) {
            presenter.reload();
        }
    }

    /**
     * 屏幕配置变化时调用
     */
    @Override
    public void onConfigurationChanged() {
        // Forwarded to any presenter so it can adjust its views after a configuration change.
        // There is no effect before init.
        if (presenter != null) {
            presenter.onConfigurationChanged();
        }
    }

    /**
     * 获取直播间内的广播消息
     * @param callback
     */
    public void getBroadcastsUnreceived(Callback callback){
        // Reads presenter.mToken without a null check, so init must have run first. The boolean
        // argument is the only difference from getAllBroadcasts, which passes false.
        LiveEventModel.getInstance().getBroadcasts(true, presenter.mToken, -1, callback);
    }

    /**
     * 获取直播间所有的广播消息
     */
    public void getAllBroadcasts(Callback callback){
        LiveEventModel.getInstance().getBroadcasts(false, presenter.mToken, -1, callback);
    }

    /**
     * 获取未处理的投票信息
     */
    public void getVotesUnreceived(Callback callback) {
        // Same pattern for votes: true here, false in getAllVotes, and presenter must be non-null
        // for its token.
        LiveEventModel.getInstance().getVotes(true, presenter.mToken, -1, callback);
    }

    /**
     * 获取所有投票信息
     */
    public void getAllVotes(Callback callback) {
        LiveEventModel.getInstance().getVotes(false, presenter.mToken, -1, callback);
    }

    @Override
    public void getAllVotes(int[] voteIds, Callback callback) {
        // Overload that also passes voteIds to the model. Like the others, it needs an initialised
        // presenter for the token.
        LiveEventModel.getInstance().getVotes(false, presenter.mToken, -1, voteIds, callback);
    }

    public void sendBroadcast(String content, int duration, String matter, final Callback<String>  callback) {
        // Goes straight to BroadcastSender without reading presenter or the current mode.
        BroadcastSender.sendBroadcast(content, duration, matter, callback);
    }

    public void sendResponder(String content, Callback<String>  callback){
        // Also handled by BroadcastSender alone, independent of init.
        BroadcastSender.sendResponder(content, callback);
    }



    public void setPlayVolume(float volume) {
        if (presenter != null) {
            // The volume is applied only when a presenter exists; an earlier value is not stored
            // for later.
            presenter.setVolume(volume);
        }
    }

    /**
     * 获取当前播放音量
     * @return
     */
    public float getPlayVolume() {
        if (presenter != null) {
            return presenter.getVolume();
        }
        // Without a presenter the reported volume is 1, so callers get a number even before init.
        return 1;
    }

    /**
     * 是否是回放模式
     *
     * @return
     */
    public boolean isPlayback() {
        // Decided by the static MtConfig.playType being equal to 2, not by which presenter init
        // built.
        return getPlayType() == 2;
    }

    public boolean isPlayLocal() {
        // Local only when the session is playback, offline play is on, and the download record
        // stored under OfflineConstants.EMPTY_VALUE_TWO exists with STATUS_COMPLETED. Any other
        // state, or no record, gives false.
        if (isPlayback() && MtConfig.isPlayOffline) {
            DownloadInfoMode mode = PlaybackDownloader.getInstance().getDownLoadInfo(OfflineConstants.EMPTY_VALUE_TWO);
            if (mode != null && mode.state == DownLoadManager.STATUS_COMPLETED) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setWhiteboardViewContainer(ViewGroup fl_ppt_container) {
        if (presenter != null) {
            // Any mode's presenter accepts the container. This is how LIVE_RTC, where init passes
            // a null whiteboard container, can get one afterwards.
            presenter.setWhiteboardContainer(fl_ppt_container);
        }
    }

    /**
     * 切换网络
     *
     * @param index
     * @param netItem
     * @param onSetNetworkCallback    回调事件接口
     */
    public void setNetwork(int index, NetItem netItem, OnSetNetworkCallback onSetNetworkCallback) {
        if (presenter == null) {
            // Before init the callback is told of the failure with the message "sdk未初始化" rather
            // than ignored, so onSetNetworkCallback must be non-null.
            onSetNetworkCallback.onSwitchError("sdk未初始化");
            return;
        }
        presenter.setNetwork(index, netItem, onSetNetworkCallback);
    }

    /**
     * 旧版本方法，使用 setNetwork
     * 切换网络
     *
     * @param index
     * @param netItem
     * @param onSetNetworkCallback    回调事件接口
     */
    @Deprecated
    public void switchLiveNetItem(int index, NetItem netItem, OnSetNetworkCallback onSetNetworkCallback) {
        // Old name with the same checks and callback behaviour as setNetwork.
        setNetwork(index, netItem, onSetNetworkCallback);
    }

    /**
     * 旧版本方法，使用 getNetworkList
     * 获取活动网络列表
     *
     * @param onGetNetworkChoicesCallback
     */
    @Deprecated
    public void getLiveNetworkChoiceItems(OnGetNetworkChoicesCallback onGetNetworkChoicesCallback) {
        // Old name; delegates to getNetworkList, including its uninitialised error path.
        getNetworkList(onGetNetworkChoicesCallback);
    }

    /**
     * 获取活动网络列表
     *
     * @param onGetNetworkChoicesCallback
     */
    public void getNetworkList(OnGetNetworkChoicesCallback onGetNetworkChoicesCallback) {
        if (presenter == null) {
            // Same uninitialised handling as setNetwork: the error callback gets "sdk未初始化", so the
            // callback must be non-null.
            onGetNetworkChoicesCallback.onGetChoicesError("sdk未初始化");
            return;
        }
        presenter.getNetworkList(onGetNetworkChoicesCallback);
    }

    /**
     * 切换回放视频线路
     * @param networkLineTit    线路key
     */
    @Override
    public void setPlaybackNetworkLine(String networkLineTit){
        if(presenter == null){
            return;
        }
        // Only PlaybackSdk has selectable playback lines; live presenters ignore the call.
        if(presenter instanceof PlaybackSdk) {
            ((PlaybackSdk)presenter).setPlaybackNetworkLine(networkLineTit);
        }

    }

    /**
     * 获取可用的回放视频线路
     * @return
     */
    @Override
    public List<String> getPlaybackNetworkLines(){
        if(presenter == null){
            return null;
        }
        if(presenter instanceof PlaybackSdk) {
            // Null when there is no presenter or the session is not playback; otherwise the
            // PlaybackSdk's own list is returned.
            return ((PlaybackSdk)presenter).getPlaybackNetworkLines();
        }
        return null;
    }

    /**
     * 已过时，使用 setPlaybackNetworkLine(String)
     * @param   switchLine 线路key
     */
    @Deprecated
    public void switchPlaybackVideoLine(String switchLine){
        if(presenter == null){
            return;
        }
        // Same behaviour as setPlaybackNetworkLine.
        if(presenter instanceof PlaybackSdk) {
            ((PlaybackSdk)presenter).setPlaybackNetworkLine(switchLine);
        }

    }

    /**
     * 已过时，使用 getPlaybackNetworkLines()
     * 获取视频线路
     * @return
     */
    @Deprecated
    public List<String> getPlaybackSwitchLines() {
        if (presenter == null) {
            return null;
        }
        if (presenter instanceof PlaybackSdk) {
            // Returns the same list as getPlaybackNetworkLines.
            return ((PlaybackSdk) presenter).getPlaybackNetworkLines();
        }

        return null;
    }

    /**
     * 回放视频变速
     * @param playbackPlaySpeed 播放倍速
     */
    @Override
    public void setPlaybackPlaySpeed(float playbackPlaySpeed) {
        if (presenter == null) {
            return;
        }
        // Speed changes reach only a PlaybackSdk; live presenters never see them.
        if (presenter instanceof PlaybackSdk) {
            ((PlaybackSdk) presenter).setPlaybackPlaySpeed(playbackPlaySpeed);
        }

    }

    /**
     * 当前回放视频播放倍速
     * @return
     */
    @Override
    public float getPlaybackPlaySpeed() {
        if (presenter == null) {
            // Both fallbacks return 1.0f, so live modes and the uninitialised state report a
            // multiplier of one.
            return 1.0f;
        }
        if (presenter instanceof PlaybackSdk) {
            return ((PlaybackSdk) presenter).getPlaybackPlaySpeed();
        }

        return 1.0f;
    }

    /**
     * 获取视频当前状态，未初始化时返回5
     *
     * @return
     */
    public int getVideoCurrentStatus() {
        return presenter == null ? 5 : presenter.getVideoCurrentStatus();
    }

    /**
     * 获取视频位置
     *
     * @return
     */
    @Override
    public long getVideoCurrentTime() {
        // 0 when uninitialised; getVideoFloatCurrentTime uses the same fallback.
        return presenter == null ? 0 : presenter.getVideoCurrentTime();
    }

    /**
     * 获取回放视频位置的浮点值
     *
     * @return
     */
    public float getVideoFloatCurrentTime() {
        return presenter == null ? 0 : presenter.getVideoFloatCurrentTime();
    }

    /**
     * 播放本地视频
     * @param value 用该变量做key，更改本地视频路径
     * @param isPlayOffline 是否离线播放
     */
    public void setIsPlayOffline(String value, boolean isPlayOffline) {
        // Returns before anything is recorded, so without a presenter MtConfig.isPlayOffline keeps
        // its earlier value.
        if(presenter == null){
            return;
        }

        // No network forces offline play. For example, setIsPlayOffline(key, false) with the
        // device offline continues as if true had been passed: it records the flag, stores key and
        // switches a PlaybackSdk to offline.
        if(!NetMonitor.isNetworkAvailable(appContext)){
            isPlayOffline = true;
        }

        // Recorded for every mode, and isPlayLocal() reads it. Only a PlaybackSdk gets the id
        // and the switch below.
        MtConfig.isPlayOffline = isPlayOffline;
        // In live modes, or when the final flag is false, the key is not stored and no switch
        // happens; only the flag above changes.
        if (isPlayOffline && presenter instanceof PlaybackSdk) {
            // Assigned before switchToOfflinePlay() is called. isPlayLocal() and the playback
            // manager look up the download record under this same id.
            OfflineConstants.EMPTY_VALUE_TWO = value;
            ((PlaybackSdk)presenter).switchToOfflinePlay();
        }
    }


    /**
     * 发起点赞操作
     */
    @Override
    public void sendFlower() {
        // Live-only; in playback mode nothing is sent and no error is raised.
        if(livePresenter != null){
            livePresenter.sendFlower();
        }
    }

    /**
     * 发送聊天消息
     *
     * @param msg
     */
    @Override
    public void sendChatMessage(String msg, Callback<ChatEntity> callback) {
        // When livePresenter is null the callback is never invoked, so a caller waiting on it
        // should first make sure a live session is running.
        if(livePresenter != null){
            livePresenter.sendChatMessage(msg, callback);
        }
    }

    /**
     * 发送私聊
     *
     * @param userId 私聊的用户ID号
     * @param msg    发送内容
     */
    @Override
    public void sendChatPrivate(int userId, String msg, Callback<ChatEntity> callback) {
        // Private message to userId, with the same live-only rule and silent drop as
        // sendChatMessage.
        if(livePresenter != null){
            livePresenter.sendChatPrivate(userId, msg, callback);
        }
    }


    /**
     * 参与抽奖
     */
    @Override
    public void participateLuckyBag(int bagId, Callback callback) {
        // bagId and callback are passed on unchanged. Without a live presenter the callback is not
        // called.
        if(livePresenter != null){
            livePresenter.participateLuckyBag(bagId, callback);
        }
    }

    /**
     * 签到
     */
    @Override
    public void preventCheatingSignIn(int bagId, Callback callback) {
        if (livePresenter != null) {
            // The sign-in request is forwarded with its id unchanged, only in live modes.
            livePresenter.preventCheatingSignIn(bagId, callback);
        }
    }

    /**
     * 投票
     *
     * @param voteId
     */
    @Override
    public void sendVote(String voteId, String answer, Callback callback) {
        // voteId and answer are forwarded unchanged to the live presenter.
        if(livePresenter != null){
            livePresenter.sendVote(voteId, answer, callback);
        }
    }

    @Override
    public void getVoteDetail(String voteId, Callback<VoteDetailEntity> callback) {
        // Vote details are fetched only through a live presenter; otherwise the callback is not
        // called.
        if (livePresenter != null) {
            livePresenter.getVoteDetail(voteId, callback);
        }
    }

    /**
     * 获取直播課程資訊
     */
    @Override
    public CourseInfo getCourseInfo() {
        // Null in playback mode or before init.
        if(livePresenter != null){
            return livePresenter.getCourseInfo();
        }
        return null;
    }

    /**
     * 获取直播房间信息
     */
    @Override
    public RoomInfo getRoomInfo() {
        // Null in playback mode or before init, like getCourseInfo.
        if(livePresenter != null){
            return livePresenter.getRoomInfo();
        }
        return null;
    }

    /**
     * 是否正在直播
     */
    @Override
    public boolean isLiving() {
        // False when there is no live presenter, which includes every playback session.
        if (livePresenter != null) {
            return livePresenter.isLiving();
        }
        return false;
    }

    /**
     * 获取直播间所有成员
     */
    @Override
    public void getMemberList(final Callback<List<User>> callback) {
        // Member lists come only from a live presenter; the callback is skipped otherwise.
        if(livePresenter != null){
            livePresenter.getMemberList(callback);
        }
    }

    /**
     *
     * 获取自定义配置
     * 已经过时
     * @return
     */
    @Override
    @Deprecated
    public ModuleConfig getModuleConfig() {
        // Null unless a live presenter exists; getModuleConfigHelper also covers playback.
        if (livePresenter != null) {
            return livePresenter.getModuleConfig();
        }
        return null;
    }

    /**
     * 获取各功能模块配置的帮助类
     * @return 获取各功能模块配置的帮助类
     */
    @Override
    public ModuleConfigHelper getModuleConfigHelper() {
        // The live presenter is asked first; only when it is null does the playback presenter
        // answer. Null is returned when neither alias is set.
        if(livePresenter != null){
            return livePresenter.getModuleConfigHelper();
        } else if(playbackPresenter != null){
            return playbackPresenter.getModuleConfigHelper();
        }
        return null;
    }

    @Override
    public void emit(String event, String data, Callback callback) {
        // Socket messages can only be sent in live modes. All emit, on and off overloads go
        // through livePresenter and are ignored otherwise.
        if (livePresenter != null) {
            livePresenter.emit(event, data, callback);
        }
    }

    @Override
    public void emit(String event, JSONObject data, Callback callback) {
        // JSONObject variant of emit, with the same live-only route.
        if (livePresenter != null) {
            livePresenter.emit(event, data, callback);
        }
    }

    @Override
    public void off() {
        // The parameterless off is passed straight to livePresenter, which decides what it
        // removes.
        if(livePresenter != null){
            livePresenter.off();
        }
    }

    @Override
    @Deprecated
    public void on(String event, HtMessageListener listener) {
        // Older subscription form using HtMessageListener; the Emitter.Listener overload below is
        // the socket.io listener form.
        if(livePresenter != null){
            livePresenter.on(event, listener);
        }
    }

    @Override
    public void on(String event, Emitter.Listener listener) {
        // Subscribes a socket.io Emitter.Listener to event through the live presenter.
        if(livePresenter != null){
            livePresenter.on(event, listener);
        }
    }

    @Override
    public void off(String event) {
        // Removes handlers for one event through the live presenter.
        if(livePresenter != null){
            livePresenter.off(event);
        }
    }

    @Override
    public void off(String event, Emitter.Listener listener) {
        // Removes one specific listener from event; nothing happens without a live presenter.
        if(livePresenter != null){
            livePresenter.off(event, listener);
        }
    }

    /**
     * 重新播放视频
     */
    @Override
    public void replayVideo() {
        // Replay exists only for playback sessions.
        if(playbackPresenter != null){
            playbackPresenter.replayVideo();
        }
    }

    /**
     * 设置rtc媒体状态事件
     *
     * @param onRtcMediaStatusListener
     */
    public void setRtcMediaStatusListener(OnRtcMediaStatusListener onRtcMediaStatusListener) {
        // RTC media status events are registered globally, so this can be set before init.
        registerListener(4100, onRtcMediaStatusListener);
    }

    /**
     * 隐藏视频view
     */
    @Override
    public void hideVideo() {
        // Hide and show work for any mode's presenter and do nothing before init.
        if (presenter != null) {
            presenter.hideVideo();
        }
    }

    /**
     * 显示视频view
     */
    @Override
    public void showVideo() {
        if (presenter != null) {
            presenter.showVideo();
        }
    }

    /**
     * 视频是否正在播放
     *
     * @return
     */
    @Override
    public boolean isVideoPlaying() {
        // False whenever there is no presenter.
        if (presenter != null) {
            return presenter.isVideoPlaying();
        }
        return false;
    }

    /**
     * 播放专辑，播放列表
     * @param albumItemEntity
     */
    public void playAlbum(AlbumItemEntity albumItemEntity) {
        if(presenter == null) {
            return ;
        }
        // Only a PlaybackSdk plays albums. It receives the item's access token, while the id is
        // used only for the log line, so albumItemEntity must be non-null whenever a PlaybackSdk
        // is present.
        if(presenter instanceof PlaybackSdk) {
            ZalreRexLogger.d("播放专辑,id:" + albumItemEntity.getId());
            ((PlaybackSdk)presenter).playAlbum(albumItemEntity.getAccessToken());
        }
    }

    /**
     * 设置白板背景颜色
     * @param color
     */
    public void setWhiteboardBackgroudColor(int color ) {
        if (presenter == null ) {
            return;
        }
        // Any mode's presenter receives the colour; it is not stored for a presenter built later.
        presenter.setWhiteboardBackgroundColor(color);
    }

    /**
     * 设置加载界面
     *
     * @param loadingView
     */
    public void setLoadingView(View loadingView) {
        // The loading view goes to the current presenter only.
        if (presenter != null) {
            presenter.setLoadingView(loadingView);
        }
    }

    /**
     * 设置加载错误/失败时进度框中显示的视图，可供自定义
     *
     * @param loadFailView 加载错误/失败进度框中的自定义view
     */
    public void setLoadFailView(View loadFailView) {
        if (presenter != null) {
            presenter.setLoadFailView(loadFailView);
        }
    }

    /**
     * 设置PPT加载失败后显示的图片，可供自定义
     *
     * @param pptLoadFailDrawable
     */
    public void setWhiteboardLoadFailDrawable(Drawable pptLoadFailDrawable) {
        // Stored in MtConfig before the presenter check, so a drawable set before init is still
        // recorded in the static config. When a presenter exists it is also applied directly.
        MtConfig.pptLoadFailDrawable = pptLoadFailDrawable;
        if (presenter != null) {
            presenter.setWhiteboardLoadFailDrawable(pptLoadFailDrawable);
        }
    }

    /**
     * 切换视频和白板
     */
    @Override
    public void exchangeVideoAndWhiteboard(){
        // Swaps the two areas through any presenter.
        if(presenter != null){
            presenter.exchangeVideoAndWhiteboard();
        }
    }

    /**
     * 设置视频缩放模式
     *
     * @param videoScaleMode
     */
    public void setVideoScaleMode(int videoScaleMode) {
        if (presenter == null) {
            return;
        }
        // The scale mode is passed to the presenter unchanged; this class does not check its
        // range.
        presenter.setVideoScaleMode(videoScaleMode);
    }

    /**
     * 设置桌面共享视频容器
     *
     * @param desktopVideoContainer
     */
    public void setDesktopVideoContainer(ViewGroup desktopVideoContainer) {
        if (presenter == null) {
            return;
        }
        // The desktop-share container is accepted by any presenter once init has run.
        presenter.setDesktopVideoContainer(desktopVideoContainer);
    }

    /**
     * 设置桌面共享视频缩放模式
     *
     * @param desktopVideoScaleMode
     */
    public void setDesktopVideoScaleMode(int desktopVideoScaleMode) {
        if (presenter == null) {
            return;
        }
        presenter.setDesktopVideoScaleMode(desktopVideoScaleMode);
    }

    /**
     * 设置直播状态视图容器
     *
     * @param liveStatusViewController
     */
    public void setLiveStatusViewController(ViewGroup liveStatusViewController) {
        // instanceof is false for null, so no separate null check is needed. Only LiveRtcSdk uses
        // this container.
        if (presenter instanceof LiveRtcSdk) {
            ((LiveRtcSdk) presenter).setLiveStatusViewController(liveStatusViewController);
        }
    }

    /**
     * 是否阻止播放器后台自动继续播放
     *
     * @param preventAutoPlayInBackground
     */
    public void setPauseInBackground(boolean preventAutoPlayInBackground) {
        if (presenter == null) {
            return;
        }
        // The background-pause preference reaches the presenter only after init.
        presenter.setPauseInBackground(preventAutoPlayInBackground);
    }

    /**
     * 获取rtc视频质量
     *
     * @return
     */
    public VideoProfile getVideoProfile() {
        if (presenter == null) {
            return null;
        }
        // The video profile comes from any BaseRtcSdk subclass; other modes return null.
        if(presenter instanceof BaseRtcSdk) {
            return ((BaseRtcSdk) presenter).getVideoProfile();
        }
        return null;
    }

    /**
     * 设置摄像头状态
     *
     * @param cameraDeviceStatus 是否开启摄像头
     */
    public void setCameraDeviceStatus(boolean cameraDeviceStatus) {
        if (presenter == null) {
            return;
        }
        // Device switches reach only the mixed and RTC presenters. In other modes the request is
        // dropped without notice.
        if(presenter instanceof LiveMixSdk) {
            ((LiveMixSdk) presenter).setCameraDeviceStatus(cameraDeviceStatus);
        } else if(presenter instanceof LiveRtcSdk) {
            ((LiveRtcSdk) presenter).setCameraDeviceStatus(cameraDeviceStatus);
        }
    }

    /**
     * 设置麦克风状态
     *
     * @param microphoneDeviceStatus 是否开启麦克风
     */
    public void setMicroPhoneDeviceStatus(boolean microphoneDeviceStatus) {
        if (presenter == null) {
            return;
        }
        // Same routing as setCameraDeviceStatus: mixed or RTC presenter, otherwise ignored.
        if(presenter instanceof LiveMixSdk) {
            ((LiveMixSdk) presenter).setMicroPhoneDeviceStatus(microphoneDeviceStatus);
        } else if(presenter instanceof LiveRtcSdk) {
            ((LiveRtcSdk) presenter).setMicroPhoneDeviceStatus(microphoneDeviceStatus);
        }

    }


    /**
     * 设置直播模式变化监听
     *
     * @param onLiveModeChangeListener
     */
    public void setOnLiveModeChangeListener(OnLiveModeChangeListener onLiveModeChangeListener) {
        if (presenter == null) {
            return;
        }
        // Kept on the LiveRtcSdk itself, not in ListenerManager, so it must be set after an RTC
        // init and is lost with release().
        if (presenter instanceof LiveRtcSdk) {
            ((LiveRtcSdk) presenter).setOnLiveModeChangeListener(onLiveModeChangeListener);
        }

    }

    /**
     * sdk rtc错误监听
     *
     * @param rtcErrorListener rtc错误监听
     */
    public void setRtcErrorListener(OnRtcErrorListener rtcErrorListener) {
        // Unlike setOnLiveModeChangeListener, RTC error listeners are registered globally and can
        // be set before init.
        registerListener(4099, rtcErrorListener);
    }


    public void setRtcMemberListener(OnRtcMemberListener rtcMemberListener) {
        // RTC member events use the global table too.
        registerListener(4114, rtcMemberListener);
    }

    /**
     * 音量监听
     *
     * @param rtcAudioVolumeListener
     */
    public void setRtcAudioVolumnListener(OnRtcAudioVolumeListener rtcAudioVolumeListener) {
        // Audio volume events are registered globally under their own key.
        registerListener(4120, rtcAudioVolumeListener);

    }

    /**
     * rtc状态变化监听
     *
     * @param rtcStatusListener
     */
    public void setRtcStatusListener(OnRtcStatusListener rtcStatusListener) {
        // RTC status changes are registered globally, independent of the mode.
        registerListener(4112, rtcStatusListener);
    }

    /**
     * 获取音视频上麦用户信息
     *
     * @return
     */
    public RtcSpeakerEntity getRtcSpeakerEntity() {
        if (presenter == null) {
            return null;
        }
        // Only LiveRtcSdk reports speaker info; a LiveMixSdk session returns null here.
        if(presenter instanceof LiveRtcSdk) {
            return ((LiveRtcSdk) presenter).getRtcSpeakerEntity();
        }
        return null;
    }

    /**
     * 设置上麦用户信息监听
     *
     * @param rtcSpeakerInfoListener
     */
    public void setOnRtcSpeakerInfoListener(OnRtcSpeakerInfoListener rtcSpeakerInfoListener) {
        if (presenter == null) {
            return;
        }
        // Stored on the RTC presenter like setOnLiveModeChangeListener, so it needs an RTC init
        // first.
        if (presenter instanceof LiveRtcSdk) {
            ((LiveRtcSdk) presenter).setOnRtcSpeakerInfoListener(rtcSpeakerInfoListener);
        }
    }

    /**
     * 获取rtcOperator代理
     * @return
     */
    public RtcOperatorProxy getRtcOperatorProxy() {
        if (presenter == null) {
            return null;
        }
        // Mixed and RTC presenters each expose an operator proxy; every other case returns null.
        if(presenter instanceof LiveMixSdk) {
            return ((LiveMixSdk) presenter).getRtcOperatorProxy();
        } else if(presenter instanceof LiveRtcSdk) {
            return ((LiveRtcSdk) presenter).getRtcOperatorProxy();
        }
        return null;
    }

    @Override
    public void addSocketConnectionListener(OnSocketConnectListener onSocketConnectListener) {
        // Socket connection listeners are added only through a live presenter.
        if(livePresenter != null){
            livePresenter.addSocketConnectionListener(onSocketConnectListener);
        }

    }

    @Override
    public void removeSocketConnectionListener(OnSocketConnectListener onSocketConnectListener) {
        // Removal takes the same route; in playback mode it simply returns.
        if(livePresenter == null){
            return;
        }
        livePresenter.removeSocketConnectionListener(onSocketConnectListener);
    }

    public ArrayList<PopupItem> getPlayBackPopupList() {
        if(presenter == null){
            return null;
        }
        // Popup items exist only on a PlaybackSdk; otherwise null.
        if(presenter instanceof PlaybackSdk){
            return ((PlaybackSdk)presenter).getPopupList();
        }
        return null;
    }

    public void report(String message, Callback callback){
        // Only presenters implementing LiveRoomPresenter can send a report; otherwise the callback
        // is never called.
        if(presenter != null && presenter instanceof LiveRoomPresenter){
            ((LiveRoomPresenter)presenter).sendReport(message, callback);
        }
    }

    /**
     * 设置userLevelLabelConfig监听
     * @param userLevelLabelConfigListener 监听数据变化
     */
    public void setUserLevelLabelConfigListener(UserLevelLabelConfigListener userLevelLabelConfigListener) {
        // The level-label listener is registered globally, so it can be set before init.
        registerListener(16391, userLevelLabelConfigListener);
    }

    /**
     * 获取等级配置userLevelLabelConfig
     */
    @Override
    public UserLevelLabelConfig getUserLevelLabelConfig(){
        // Label configuration is read only from a live presenter; otherwise null.
        if(livePresenter != null){
            return livePresenter.getUserLevelLabelConfig();
        }
        return null;
    }

    /**
     * 设置广告视频容器
     *
     * @param floatViewContainer
     */
    @Override
    public void setADVideoContainer(ViewGroup floatViewContainer){
        // The ad video container is used only in playback.
        if(playbackPresenter != null){
            playbackPresenter.setADVideoContainer(floatViewContainer);
        }
    }

    /**
     * 广告视频回调监听
     *
     * @param onADVideoListener
     */
    @Override
    public void setADVideoListener(OnADVideoListener onADVideoListener){
        // Ad callbacks are wired only into a playback presenter.
        if(playbackPresenter != null){
            playbackPresenter.setADVideoListener(onADVideoListener);
        }
    }

    /**
     * 设置播放监听
     *
     * @param playbackListener
     */
    @Override
    public void setPlaybackListener(PlaybackListener playbackListener){
        if(playbackPresenter != null){
            // The listener is handed to the presenter and also stored in the static PlaybackCache.
            // Neither happens without a playback presenter.
            playbackPresenter.setPlaybackListener(playbackListener);
            PlaybackCache.setPlaybackListener(playbackListener);
        }
    }

    /**
     * 跳过广告
     *
     */
    @Override
    public void skipAD() {
        if (playbackPresenter != null) {
            playbackPresenter.skipAD();
        }
    }

    /**
     * 广告视频容器属性
     * @param videoViewConfig
     */
    @Override
    public void setADVideoContainerConfig(VideoViewConfig videoViewConfig) {
        // Container settings for the ad video apply only in playback.
        if(playbackPresenter != null){
            playbackPresenter.setADVideoContainerConfig(videoViewConfig);
        }
    }

    /**
     * 设置更新播放时间的监听
     *
     * @param updatePlayTimeListener
     */
    @Override
    public void setUpdatePlayTimeListener(OnUpdatePlayTimeListener updatePlayTimeListener) {
        // Play-time updates are delivered only by a playback presenter.
        if (playbackPresenter != null) {
            playbackPresenter.setUpdatePlayTimeListener(updatePlayTimeListener);
        }
    }

    /**
     * 设置暖场视频容器
     * @param warmUpVideoContainer 暖场视频容器
     */
    public void setWarmUpVideoContainer(ViewGroup warmUpVideoContainer){
        // Warm-up video is supported only by presenters implementing LiveRoomPresenter; other
        // modes ignore it.
        if(presenter != null && presenter instanceof LiveRoomPresenter) {
            ((LiveRoomPresenter) presenter).setWarmUpVideoContainer(warmUpVideoContainer);
        }
    }

    @Override
    public void setVideoViewContainer(ViewGroup videoViewContainer){
        if(presenter != null){
            // Any presenter can take a new video container after init.
            presenter.setVideoContainer(videoViewContainer);
        }
    }

    /**
     * 设置是否过滤问题
     *
     * @param filterQuestionFlag true：过滤  false：不过滤
     */
    @Override
    public void setFilterQuestionFlag(boolean filterQuestionFlag) {
        // The question filter flag reaches only a playback presenter.
        if (playbackPresenter != null) {
            playbackPresenter.setFilterQuestionFlag(filterQuestionFlag);
        }
    }

    /**
     * 是否显示了视频
     * @return
     */
    @Override
    public boolean isVideoShow() {
        // False whenever there is no presenter.
        if (presenter != null) {
            return presenter.isVideoShow();
        }
        return false;
    }

    /**
     * 填写抽奖信息
     * @param bagId  红包ID
     * @param lotteryInfoMap  红包抽奖信息
     * @param callback
     */
    @Override
    public void fillInLuckyBagReceiveInfo(int bagId, String lotteryInfoMap, Callback callback) {
        // lotteryInfoMap is passed as a string, unchanged, to the live presenter.
        if(livePresenter != null){
            livePresenter.fillInLuckyBagReceiveInfo(bagId, lotteryInfoMap, callback);
        }
    }


    /**
     * 获取中奖人列表
     * @param bagId  红包ID
     * @param callback
     */
    @Override
    public void getLuckyBagWinnerList(int bagId, Callback callback) {
        // Winner lists are fetched only through a live presenter.
        if(livePresenter != null){
            livePresenter.getLuckyBagWinnerList(bagId, callback);
        }
    }

    /**
     * 获取红包信息
     * @param bagId  红包ID
     * @param callback
     */
    @Override
    public void getLuckyBagDetails(int bagId, Callback<LuckyBagInfo> callback) {
        // Lucky-bag details need a live presenter; otherwise the callback is skipped.
        if(livePresenter != null){
            livePresenter.getLuckyBagDetails(bagId, callback);
        }
    }

    /**
     * 发送打分
     * @param scoreType 打分类型
     * @param value     打分值
     * @param count     第几次点击
     * @param tag       标签
     * @param callback
     */
    @Override
    public void sendScore(int scoreType, int value, int count, String tag, Callback callback) {
        // Positional form of the score request; the map overload below carries its fields in a Map
        // instead. Both are live-only.
        if(livePresenter != null){
            livePresenter.sendScore(scoreType, value, count, tag, callback);
        }
    }

    /**
     * 打分，评分
     *
     * @param map 请求参数
     * @param callback
     */
    @Override
    public void sendScore(Map<String, Object> map, Callback callback) {
        // Map form of sendScore; the map is forwarded as given.
        if(livePresenter != null){
            livePresenter.sendScore(map, callback);
        }
    }


    /**
     * 直播间成员删除聊天数据变动监听
     * @param listener
     */
    @Override
    public void setOnDeleteChatMessageListener(OnDeleteChatMessageListener listener) {
        // Chat-deletion events are wired only into a live presenter.
        if(livePresenter != null){
            livePresenter.setOnDeleteChatMessageListener(listener);
        }
    }

    /**
     * 传递活动跳转消息
     * @param promotionId  活动ID
     * @param x
     * @param y
     * @param pagePath  路由
     * @param params  请求参数内容
     * @param callback
     */
    @Override
    public void setPromotionalImageClick(String promotionId, int x, int y, String pagePath, String params, Callback<String> callback) {
        // All click details are forwarded unchanged; the callback is not called without a live
        // presenter.
        if(livePresenter != null){
            livePresenter.setPromotionalImageClick(promotionId, x, y, pagePath, params, callback);
        }
    }

    /**
     * 直播间接收活动消息
     * @param listener
     */
    @Override
    public void setPromotionalImageListener(OnPromotionalImageListener listener) {
        // Promotional image events reach only a live presenter.
        if(livePresenter != null){
            livePresenter.setPromotionalImageListener(listener);
        }
    }

    @Override
    public List<PopupItem> getDispatchedPromotionalImageList() {
        // A null presenter fails the instanceof test, so null comes back before init as well as
        // for presenters that are not BaseLiveRoom.
        if (presenter instanceof BaseLiveRoom) {
            return ((BaseLiveRoom)presenter).getDispatchedPromotionalImageList();
        }

        return null;
    }

    @Override
    public String getInitLiveStatus() {

        if (presenter == null) {
            return "";
        }

        // Checks presenter's type rather than the livePresenter field. The empty string is
        // returned when there is no presenter or it does not implement LivePresenter.
        if (presenter instanceof LivePresenter) {
            return ((LivePresenter) presenter).getInitLiveStatus();
        }

        return "";
    }

    /**
     * 私聊消息监听
     * @param listener
     */
    @Override
    public void setOnChatPrivateMessageListener(OnChatPrivateMessageListener listener) {
        // Private chat events are live-only.
        if(livePresenter != null){
            livePresenter.setOnChatPrivateMessageListener(listener);
        }
    }

    /**
     * 成员进入课堂消息监听
     * @param listener
     */
    @Override
    public void setOnMemberJoinListener(OnMemberJoinListener listener) {
        // Member join events are forwarded to the live presenter only.
        if(livePresenter != null){
            livePresenter.setOnMemberJoinListener(listener);
        }
    }

    /**
     * 成员离开课堂消息监听
     * @param listener
     */
    @Override
    public void setOnMemberLeaveListener(OnMemberLeaveListener listener) {
        // Member leave events follow the same live-only route as join events.
        if(livePresenter != null){
            livePresenter.setOnMemberLeaveListener(listener);
        }
    }

    /**
     * 红包抽奖通知消息监听
     *
     * @param listener
     */
    @Override
    public void setLuckyBagListener(LuckyBagListener listener) {
        // Lucky-bag notices are handed to the live presenter only.
        if(livePresenter != null){
            livePresenter.setLuckyBagListener(listener);
        }
    }

    /**
     * 防作弊签到通知消息监听
     *
     * @param listener
     */
    @Override
    public void setOnPreventCheatingSignInListener(OnPreventCheatingSignInListener listener) {
        // Anti-cheating sign-in notices reach only a live presenter.
        if(livePresenter != null){
            livePresenter.setOnPreventCheatingSignInListener(listener);
        }
    }

    /**
     * 视频连接监听
     * @param listener
     */
    @Override
    public void setVideoConnectListener(VideoConnectListener listener) {
        // Video connection events are live-only.
        if (livePresenter != null) {
            livePresenter.setVideoConnectListener(listener);
        }
    }

    /**
     * 获奖通知
     * @param onAwardListener
     */
    public void setAwardListener(OnAwardListener onAwardListener) {
        // Award notices are registered globally, so the setter can run before init.
        registerListener(4103, onAwardListener);
    }

    public void setMultiMediaStatusChangeListener(OnMultiMediaStatusChangeListener onMultiMediaStatusChangeListener) {
        // Multimedia status changes use the global ListenerManager table as well.
        registerListener(4118, onMultiMediaStatusChangeListener);
    }


    public void setMultiMediaViewContainer(ViewGroup multiMediaViewContainer) {
        if (presenter == null) {
            return;
        }

        // Only BaseRtcSdk presenters host multimedia views; other modes ignore the container.
        if (presenter instanceof BaseRtcSdk) {
            ((BaseRtcSdk) presenter).addMultiMediaViewContainer(multiMediaViewContainer);
        }
    }

    /**
     * 用户上麦离开上麦的接口,无论音视频还是音频都需要调用下
     */
    public void sendUpUserLeave(Callback callback) {
        // With no presenter a non-null callback still gets success(0), so the caller's leave flow
        // finishes even without a session.
        if (presenter == null) {
            if (callback != null) {
                callback.success(0);
            }
            return;
        }
        // Mixed and RTC presenters report the outcome themselves; any other mode answers
        // success(0) at once. A null callback is tolerated on the paths handled in this method.
        if(presenter instanceof LiveMixSdk) {
            ((LiveMixSdk) presenter).sendUpUserLeave(callback);
        } else if (presenter instanceof LiveRtcSdk) {
            ((LiveRtcSdk) presenter).sendUpUserLeave(callback);
        } else if (callback != null) {
            callback.success(0);
        }
    }


    public void releaseMultiMediaView() {
        if (presenter == null) {
            return;
        }
        // Multimedia views are stopped only on BaseRtcSdk presenters.
        if (presenter instanceof BaseRtcSdk) {
            ((BaseRtcSdk) presenter).stopMultiMediaView();
        }
    }

    public void setOnErrorListener(ErrorEvent.OnErrorListener errorListener) {
        // The error listener is kept statically by ErrorEvent, independent of init, and release()
        // in this class does not touch it.
        ErrorEvent.setOnErrorListener(errorListener);
    }

}
