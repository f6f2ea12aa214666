/*
 * Adds real-time audio and video handling on top of BaseLiveManager. init creates the award,
 * interaction and mode-change helpers. onInitComplete builds and initializes an RtcPresenter only
 * when the init info carries camera info. liveStart then connects, and liveStop disconnects. The
 * manager also receives the presenter's callbacks: up and down results update RtcStateTracker,
 * connection events are reported to QualityStatistical and forwarded to an OnRtcStatusListener
 * taken from ListenerManager, and desktop start and stop change VideoModeManager bits. An
 * automatic request to go up is tried both on channel join and on socket connect, and only when
 * all of its conditions hold.
 */
package com.zalrerex.sdk.rtc;

import android.content.Context;
import android.view.ViewGroup;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.config.VideoModeManager;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.event.LiveOperatorsDispatcher;
import com.zalrerex.sdk.event.OnVideoChangeListener;
import com.zalrerex.sdk.http.QualityStatistical;
import com.zalrerex.sdk.presenter.BaseLiveManager;
import com.zalrerex.sdk.presenter.IMultiMediaViewDispatcher;
import com.zalrerex.sdk.presenter.InterActionDispatcher;
import com.zalrerex.sdk.presenter.InterActionEmitter;
import com.zalrerex.sdk.presenter.VideoDispatcher;
import com.zalrerex.sdk.presenter.WhiteboardDispatcher;
import com.zalrerex.sdk.presenter.WhiteboardPresenterImpl;
import com.zalrerex.sdk.rtc.desktop.DesktopModeController;
import com.zalrerex.sdk.rtc.entity.AwardEntity;
import com.zalrerex.sdk.rtc.entity.RtcInfo;
import com.zalrerex.sdk.rtc.entity.RtcInfoRepository;
import com.zalrerex.sdk.rtc.entity.RtcSpeakerEntity;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;
import com.zalrerex.sdk.rtc.entity.UserCameraInfo;
import com.zalrerex.sdk.rtc.impl.AwardEmitter;
import com.zalrerex.sdk.rtc.impl.LiveModeChangePresenterImpl;
import com.zalrerex.sdk.rtc.interfaces.OnAwardListener;
import com.zalrerex.sdk.rtc.interfaces.OnLiveModeChangeListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcSpeakerInfoListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcStatusListener;
import com.zalrerex.sdk.rtc.interfaces.OnWhiteboardPowerListener;
import com.zalrerex.sdk.rtc.power.InnerDrawPowerHandler;
import com.zalrerex.sdk.socket.SocketManager;
import com.zalrerex.utils.checkNetUtil.CheckNetSpeed;

public class LiveRtcManager extends BaseLiveManager implements RtcController.OnRtcJoinAndFirstFrameListener, DesktopModeController.OnDesktopModeChangeListener, AwardEmitter.OnInnerAwardListener, OnRtcStatusListener, RtcInnerEvents.OnInnerRtcListener {
    protected RtcSpeakerEntity rtcSpeakerEntity;
    protected RtcPresenter rtcPresenter; //rtc业务presenter
    protected AwardEmitter awardEmitter; //奖励逻辑控制类
    protected OnWhiteboardPowerListener whiteboardPowerListener;
    /**
     * Stays -1 until onInitComplete finds camera info.
     */
    protected int livePageMode = -1;
    /**
     * Looked up once, when the presenter is created. If it is null, status callbacks are dropped.
     */
    protected OnRtcStatusListener rtcStatusListener;
    /**
     * Kept so that a presenter created after setDesktopViewContainer still receives the container.
     */
    private ViewGroup desktopContainer; //桌面共享容器
    private UserCameraInfo userCameraInfo; //摄像头信息
    private InterActionDispatcher interActionDispatcher;
    private InterActionEmitter interActionEmitter;
    private LiveModeChangePresenterImpl liveModeChangePresenter;

    public LiveRtcManager(Context context) {
        super(context);
    }

    /**
     * 被踢下台消息回调
     */
    @Override
    public void onKicked(boolean isSuccess, RtcUserEntity rtcEntity) {
        // Failed results are ignored. A successful kick is recorded the same way as a normal step
        // down.
        if (!isSuccess) {
            return;
        }
        RtcStateTracker.onUserDown();
    }

    /**
     * 上台消息回调
     */
    @Override
    public void onUp(boolean isSuccess, RtcUserEntity rtcEntity) {
        if (!isSuccess) {
            return;
        }
        RtcStateTracker.onUserUp();
    }

    /**
     * 下台消息回调
     */
    @Override
    public void onDown(boolean isSuccess, RtcUserEntity rtcEntity) {
        if (!isSuccess) {
            return;
        }
        RtcStateTracker.onUserDown();
    }

    /**
     * rtc连接断开回调
     */
    @Override
    public void onClose() {
        // The field is read once into a local, so the null check and the call use the same
        // reference even if release clears the field in between.
        OnRtcStatusListener rtcStatusListener = this.rtcStatusListener;
        if (rtcStatusListener == null) {
            return;
        }
        rtcStatusListener.onClose();
    }

    /**
     * 与rtc服务器连接打开
     */
    @Override
    public void onOpen() {
        OnRtcStatusListener rtcStatusListener = this.rtcStatusListener;
        if (rtcStatusListener == null) {
            return;
        }
        rtcStatusListener.onOpen();
    }

    @Override
    public void onJoinChannelSuccess() {
        // 上报连接成功，并尝试自动上台
        QualityStatistical.getInstance().startSendStatistical("", 1);

        applyStatisticalConfig();
        // The desktop stream starts when the current video mode equals 3 or the presenter holds a
        // delayed desktop command.
        if (VideoModeManager.getCurrentMode() == 3 || rtcPresenter.hasDelayDesktopCmd()) {
            rtcPresenter.dispatchStartRtcDesktop();
        }
    }

    /**
     * Runs from both the join callback and the socket connect listener; synchronized keeps the two
     * from overlapping. It applies only when camera info exists, autoUp is 1, the initial status
     * is "start", the socket is connected, the user is not already up and the apply status is not
     * 2. The proxy is null until the presenter exists.
     */
    final synchronized void applyStatisticalConfig() {
        if (userCameraInfo == null) {
            return;
        }
        if (userCameraInfo.getAutoUp() == 1
                && "start".equals(initLiveStatus)
                && SocketManager.getInstance().connected()
                && !userCameraInfo.isCurrentUserUp()
                && RtcInfoRepository.getInstance().getUserApplyStatus() != 2) {
            ZalreRexLogger.i("自动申请上讲台");
            RtcOperatorProxy rtcOperatorProxy = getRtcOperatorProxy();
            if (rtcOperatorProxy != null) {
                rtcOperatorProxy.apply(null);
            }
        }
    }

    //rtc连接中断回调
    @Override
    public void onConnectionInterrupted() {
        // The statistic is sent before the listener check, so it is reported even when no listener
        // is registered.
        QualityStatistical.getInstance().startSendStatistical("", 5);
        OnRtcStatusListener rtcStatusListener = this.rtcStatusListener;
        if (rtcStatusListener == null) {
            return;
        }
        rtcStatusListener.onConnectionInterrupted();
    }

    //rtc重连成功回调
    @Override
    public void onReConnectSuccess() {
        // Reports code 1, the same code as a first successful join.
        QualityStatistical.getInstance().startSendStatistical("", 1);

        OnRtcStatusListener rtcStatusListener = this.rtcStatusListener;
        if (rtcStatusListener == null) {
            return;
        }
        rtcStatusListener.onReConnectSuccess();
    }

    @Override
    public void onRejectApply() {

    }

    @Override
    public void onDesktopSuccess() {
    }

    /**
     * 奖励特效回调
     */
    @Override
    public void receive(AwardEntity awardEntity) {
        // The award listener is looked up by key 4103 on every award and cast to OnAwardListener.
        if (ListenerManager.getInstance().isContainsListener(4103)) {
            ((OnAwardListener) ListenerManager.getInstance().getListener(4103))
                    .receiveAward(awardEntity);
        }
    }

    /**
     * 通知直播模式切换中
     */
    private void notifyVideoModeChanging(int last, int now) {
        // Each getChatInterval call looks up the registry again. Without a 4116 listener the
        // notice is dropped.
        if (getChatInterval() != null) {
            getChatInterval().onVideoModeChanging(last, now);
        }
    }

    private void dispatchInitialEvents() {
        // The presenter is created and wired once. Later calls only re-run init with the current
        // liveId and camera info. The 4112 and 4101 listeners are captured here, so registering
        // them later has no effect on this presenter.
        if (rtcPresenter == null) {
            rtcPresenter = new RtcPresenter();
            rtcPresenter.setDesktopVideoContainer(desktopContainer);
            rtcPresenter.setOnDesktopModeChangeListener(this);
            rtcPresenter.setLiveCmdDispatcher(liveCmdDispatcher);
            rtcPresenter.setOnRtcJoinAndFirstFrameListener(this);
            rtcPresenter.setOnRtcStatusListener(this);
            rtcPresenter.setOnInnerRtcListener(this);
            rtcStatusListener = (OnRtcStatusListener) ListenerManager.getInstance().getListener(4112);
            whiteboardPowerListener = (OnWhiteboardPowerListener) ListenerManager.getInstance().getListener(4101);
            // whiteboardDispatcher must be a WhiteboardPresenterImpl, otherwise this cast throws.
            rtcPresenter.setOnInnerDrawPowerListener(new InnerDrawPowerHandler(rtcPresenter, (WhiteboardPresenterImpl) whiteboardDispatcher, whiteboardPowerListener));
        }
        rtcPresenter.init(context, liveId, userCameraInfo);
    }

    private OnVideoChangeListener getChatInterval() {
        if (!ListenerManager.getInstance().isContainsListener(4116)) {
            return null;
        }
        return (OnVideoChangeListener) ListenerManager.getInstance().getListener(4116);
    }

    @Override
    protected void onInitComplete() throws IllegalAccessException {
        //判断直播状态进行分发
        if (roomInfo != null) {
            // applyStatisticalConfig compares this value with "start".
            initLiveStatus = roomInfo.getAction();
        }
        if (liveCmdDispatcher != null) {
            liveCmdDispatcher.setIsCmdSync(false);//开启异步执行命令
            liveCmdDispatcher.setIsInterceptVideoCmd(true);
            // Runs only when a command dispatcher exists, together with the two dispatcher
            // settings above.
            CheckNetSpeed.getInstance().setType(5);
        }
        //判断是否有视频模块相关数据，进行RTC初始化
        userCameraInfo = liveInitInfo.getUserCameraInfo();
        if (userCameraInfo != null) {
            dispatchInitialEvents();
            livePageMode = userCameraInfo.getPageMode();
            rtcSpeakerEntity = userCameraInfo.getRtcSpeakerEntity();
            if (liveModeChangePresenter != null) {
                liveModeChangePresenter.setLiveModeChange(userCameraInfo.getPageMode());
            }
            if (liveModeChangePresenter != null) {
                liveModeChangePresenter.setSpeakerInfo(rtcSpeakerEntity);
            }
        }
        if (liveOperatorsDispatcher != null) {
            liveOperatorsDispatcher.onInitSuccess();
        }
        // Step commands are dispatched after the presenter and mode state are set up, and before
        // the interaction list.
        dispatchStepCommands();
        if (interActionDispatcher != null) {
            interActionDispatcher.dispatchInterActionList(liveInitInfo.getInterActionList());
        }
    }

    public int getLivePageMode() {
        return livePageMode;
    }

    public RtcInfo getRtcInfo() {
        return RtcInfoRepository.getInstance().getRtcInfo();
    }

    /**
     * 设置桌面共享视频容器
     *
     * @param view 桌面共享容器
     */
    public void setDesktopViewContainer(ViewGroup view) {
        desktopContainer = view;
        if (rtcPresenter != null) {
            rtcPresenter.setDesktopVideoContainer(view);
        }
    }

    /**
     * 当前用户RTC能力操作代理
     */
    public RtcOperatorProxy getRtcOperatorProxy() {
        if (rtcPresenter == null) {
            return null;
        }
        return rtcPresenter.getRtcOperatorProxy();
    }

    public RtcSpeakerEntity getRtcSpeakerEntity() {
        return rtcSpeakerEntity;
    }

    @Override
    public void init(WhiteboardDispatcher whiteboardDispatcher,
                     VideoDispatcher videoDispatcher, LiveOperatorsDispatcher liveOperatorsDispatcher) {
        // The base init runs first. The helpers created below are what onInitComplete and
        // setOnRtcSpeakerInfoListener later depend on.
        super.init(whiteboardDispatcher, videoDispatcher, liveOperatorsDispatcher);
        // 监听socket连接成功事件
        applyMtConfig();
        //初始化奖杯相关逻辑处理
        awardEmitter = new AwardEmitter();
        awardEmitter.setAwardListener(this);

        // 初始化互动消息
        interActionDispatcher = new InterActionDispatcher();
        interActionEmitter = new InterActionEmitter(interActionDispatcher);

        liveModeChangePresenter = new LiveModeChangePresenterImpl();
    }

    public void setIsSupportRemoteBluetooth(boolean enable) {

    }

    /**
     * 监听socket连接成功事件，连接后尝试自动申请上台
     */
    private void applyMtConfig() {
        // A new handler is registered on each init call. Each connect success re-checks the
        // auto-up conditions.
        SocketManager.getInstance().on("custom:connect:success", args -> applyStatisticalConfig());
    }

    @Override
    public void liveStart() {
        super.liveStart();
        //判断是否有视频模块相关数据，进行RTC初始化
        if (liveInitInfo != null && liveInitInfo.getUserCameraInfo() != null) {
            userCameraInfo = liveInitInfo.getUserCameraInfo();
            liveCmdDispatcher.setIsCmdSync(false);//开启异步执行命令
            liveCmdDispatcher.setIsInterceptVideoCmd(true);
            RtcInfoRepository.getInstance().setAutoUp(userCameraInfo.getAutoUp());
            RtcInfoRepository.getInstance().setAllowApply(userCameraInfo.isAllowApply());
            // MtConfig.xid is parsed as an int to look up this user's entry among the users who
            // are up.
            RtcUserEntity rtcUpUserEntity = userCameraInfo == null ? null : userCameraInfo.getUpUserEntity(Integer.parseInt(MtConfig.xid));
            VideoModeManager.orModeFeature(2);
            // The presenter exists only if onInitComplete found camera info. Otherwise the mode
            // flag is set but no connection is made.
            if (rtcPresenter != null) {
                rtcPresenter.handlerInitStatus();
                rtcPresenter.connectRtc(rtcUpUserEntity);
            }
        }
    }

    @Override
    public void liveStop() {
        super.liveStop();
        // Clears the held camera info, then disconnects and clears the presenter. The presenter
        // object is kept for a later liveStart.
        if (userCameraInfo != null) {
            userCameraInfo.clear();
        }
        if (rtcPresenter != null) {
            rtcPresenter.disConnectRtc();
            rtcPresenter.clear();
        }
    }

    @Override
    public void reset() {
        super.reset();
        if (rtcPresenter != null) {
            rtcPresenter.reset();
        }
        // With camera info gone, applyStatisticalConfig does nothing until onInitComplete or
        // liveStart sets it again.
        userCameraInfo = null;
    }

    public void setMultiMediaDispatcher(IMultiMediaViewDispatcher multiMediaViewDispatcher) {
        if (interActionDispatcher == null) {
            return;
        }
        interActionDispatcher.setMultiMediaDispatcher(multiMediaViewDispatcher);
    }

    public void setOnRtcSpeakerInfoListener(OnRtcSpeakerInfoListener onRtcSpeakerInfoListener) {
        if (liveModeChangePresenter != null) {
            liveModeChangePresenter.setOnRtcSpeakerInfoListener(onRtcSpeakerInfoListener);
        }
    }

    @Override
    public void release() {
        // rtcPresenter is released but not set to null. The listener fields are cleared so that
        // later status callbacks return early.
        super.release();
        if (rtcPresenter != null) {
            rtcPresenter.release();
        }
        if (awardEmitter != null) {
            awardEmitter.destroy();
        }
        if (interActionEmitter != null) {
            interActionEmitter.destroy();
        }

        whiteboardPowerListener = null;
        rtcStatusListener = null;
        desktopContainer = null;
    }

    @Override
    public void startRtcDesktop() {
        RtcStateTracker.onDesktopStart();
        VideoModeManager.orModeFeature(1);
    }

    @Override
    public void stopRtcDesktop(boolean fromInitSwitch) {
        RtcStateTracker.onDesktopStop();
        // Clears only the bit with value 1 and keeps the other mode bits. For example, mode 3
        // becomes 2.
        VideoModeManager.setCurrentMode(VideoModeManager.getCurrentMode() & ~1);
    }

    public void sendUpUserLeave(Callback callback) {
        // rtcPresenter未初始化时直接回调成功
        if (rtcPresenter == null) {
            if (callback != null) {
                callback.success(0);
            }
            return;
        }
        // The callback result comes from the presenter.
        rtcPresenter.sendUpUserLeave(callback);
    }

    public void setOnLiveModeChangeListener(OnLiveModeChangeListener listener) {
        if (liveModeChangePresenter != null) {
            liveModeChangePresenter.setOnLiveModeChangeListener(listener);
        }
    }

    public void setMicroPhoneDeviceStatus(boolean status) {
        if (rtcPresenter == null) {
            return;
        }
        rtcPresenter.setMicroPhoneDeviceStatus(status);
    }

    public void setCameraDeviceStatus(boolean status) {
        if (rtcPresenter == null) {
            return;
        }
        rtcPresenter.setCameraDeviceStatus(status);
    }

    @Override
    public void videoModeSwitchSuccess() {
        // Each call looks up the 4116 listener again. Without one, the change notice is dropped.
        if (getChatInterval() != null) {
            getChatInterval().onVideoModeChanged();
        }
    }
}
