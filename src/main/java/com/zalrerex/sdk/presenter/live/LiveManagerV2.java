/*
 * Runs a live room in one of two ways: pseudo-live, which replays recorded data as if live, or
 * real-time interactive. In pseudo-live mode (vodLive.isVodLive == 1, MtConfig.playType 3), the
 * live player is swapped for a playback player. Playback info is fetched and copied into the
 * static MtConfig and StatisticalConfig. The command file is then fetched to feed the camera and
 * whiteboard presenters, and the player seeks and plays. Otherwise, in mode 7 with camera info, an
 * RtcPresenter is built with this object as its listener. liveStart connects it, and RTC callbacks
 * for the "spadmin" role show or remove that user's view in viewContainer.
 */
package com.zalrerex.sdk.presenter.live;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.config.StatisticalConfig;
import com.zalrerex.sdk.config.VideoModeManager;
import com.zalrerex.sdk.event.ErrorEvent;
import com.zalrerex.sdk.event.LiveOperatorsDispatcher;
import com.zalrerex.sdk.event.OnUpdatePlayTimeListener;
import com.zalrerex.sdk.http.QualityStatistical;
import com.zalrerex.sdk.model.PlaybackInitModel;
import com.zalrerex.sdk.model.bean.PlaybackCommandBean;
import com.zalrerex.sdk.model.bean.PlaybackInfoBean;
import com.zalrerex.sdk.module.VodLiveBean;
import com.zalrerex.sdk.presenter.VideoDispatcher;
import com.zalrerex.sdk.presenter.VideoViewPresenterImpl;
import com.zalrerex.sdk.presenter.WhiteboardDispatcher;
import com.zalrerex.sdk.presenter.playback.PlaybackCameraSectionPresenterImpl;
import com.zalrerex.sdk.presenter.playback.PlaybackCmdDispatcher;
import com.zalrerex.sdk.presenter.playback.PlaybackVideoSectionPresenterImpl;
import com.zalrerex.sdk.presenter.playback.PlaybackVideoViewPresenterImpl;
import com.zalrerex.sdk.presenter.playback.PlaybackWhiteboardCmdPresenterImpl;
import com.zalrerex.sdk.rtc.RtcPresenter;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;
import com.zalrerex.sdk.rtc.entity.UserCameraInfo;
import com.zalrerex.sdk.rtc.interfaces.OnRtcMediaStatusListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcMemberListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcStatusListener;
import com.zalrerex.utils.checkNetUtil.CheckNetSpeed;
import com.zalrerex.whiteboard.config.WBConfig;

import java.io.File;

/**
 * 支持伪直播与RTC互动模式的直播管理
 */

public class LiveManagerV2 extends LiveManager implements OnRtcMediaStatusListener, OnRtcMemberListener, OnRtcStatusListener {
    /**
     * Read in dispatchInitialEvents; timeToStart and seekTime are in seconds (multiplied by 1000
     * for the timer and seekTo).
     */
    protected VodLiveBean vodLive;

    /**
     * Playback presenters are created anew on each getQuestionInterval call and dropped in
     * release.
     */
    PlaybackVideoSectionPresenterImpl playbackVideoSection;
    PlaybackCameraSectionPresenterImpl playbackCameraSection;
    PlaybackWhiteboardCmdPresenterImpl playbackWhiteboardCmd;
    PlaybackCmdDispatcher playbackCmdDispatcher;
    //负责发起互动初始化和释放的控制
    protected RtcPresenter rtcPresenter;
    /**
     * Comes from liveInitInfo; while null, the RTC set-up is skipped.
     */
    protected UserCameraInfo cameraInfo;
    /**
     * Parent for the remote user's view; set from the live presenter's container or through
     * setViewContainer.
     */
    protected ViewGroup viewContainer;
    /**
     * Starts as the dispatcher passed to init, and is replaced by a playback presenter in
     * switchToPlaybackVideo.
     */
    VideoViewPresenterImpl videoViewPresenter;

    /**
     * Built once on first use; later starts reuse the first duration.
     */
    private CountDownTimer countDownTimer;
    private PlaybackInitModel playbackInitModel;

    /**
     * Told when the video presenter is swapped, so outside holders can update their reference.
     */
    private VideoViewPresenterImplCallBack videoViewCallBack;
    /**
     * 更新播放进度
     */
    OnUpdatePlayTimeListener updatePlayTimeListener = new OnUpdatePlayTimeListener() {
        @Override
        public void onUpdatePlayTime(int time) {
            // Play time arrives in milliseconds and is cut to whole seconds, e.g. 65400 becomes
            // 65.
            if (playbackWhiteboardCmd != null)
                //更新白板画笔位置
                playbackWhiteboardCmd.updateWhiteboardDrawByTime(time / 1000);
        }
    };

    public LiveManagerV2(Context context) {
        super(context);
    }

    /**
     * View currently shown for the "spadmin" user, tracked so it can be detached before a
     * replacement or moved to a new container.
     */
    View videoView = null;

    /**
     * time is in seconds, e.g. 90 gives a 90000 ms timer; ticks are ignored and finishing loads
     * the playback data.
     */
    private void startCountDown(int time) {
        if (null == countDownTimer) {
            countDownTimer = new CountDownTimer(time * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    getQuestionInterval();
                }
            };
        }
        countDownTimer.start();
    }

    /**
     * Detaches the previous view from whatever parent it has, sets video mode 0 and reports
     * onVideoStart. Adding the view and switching the camera only happen when a container is set.
     */
    private void showVideoView(View view, Boolean isOpen) {
        if (videoView != null && videoView.getParent() != null) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        videoView = view;
        VideoModeManager.setCurrentMode(0);
        if (videoViewPresenter != null && videoViewPresenter.getOnVideoChangeListener() != null) {
            videoViewPresenter.getOnVideoChangeListener().onVideoStart(VideoModeManager.getCurrentMode());
        }
        if (viewContainer != null) {
            if (videoView != null) {
                viewContainer.addView(view);
            }
            if (videoDispatcher != null) {
                if (isOpen) {
                    videoDispatcher.openCamera();
                } else {
                    videoDispatcher.closeCamera();
                }
            }
        }
    }

    //初始化互动连接
    private void getChatInterval() {
        // Requires videoDispatcher to be a LiveVideoViewPresenterImpl; the presenter is built once
        // but init runs on every call.
        if (rtcPresenter == null) {
            rtcPresenter = new RtcPresenter();
            rtcPresenter.setDesktopVideoContainer(((LiveVideoViewPresenterImpl) videoDispatcher).getDesktopVideoContainer());
            rtcPresenter.setLiveCmdDispatcher(liveCmdDispatcher);
            rtcPresenter.setOnRtcStatusListener(this);
            rtcPresenter.setOnRtcMemberListener(this);
            rtcPresenter.setOnRtcMediaStatusListener(this);
        }
        rtcPresenter.init(context, liveId, cameraInfo);
    }

    //初始化伪直播的回放数据
    final void getQuestionInterval() {
        // Swaps the player first, so the seekTo and play in the command callback reach the
        // playback player.
        switchToPlaybackVideo();
        playbackInitModel = new PlaybackInitModel();
        playbackVideoSection = new PlaybackVideoSectionPresenterImpl();
        playbackCameraSection = new PlaybackCameraSectionPresenterImpl();
        playbackWhiteboardCmd = new PlaybackWhiteboardCmdPresenterImpl();
        // Wraps the shared whiteboard parser; handed to the whiteboard presenter once the commands
        // arrive.
        playbackCmdDispatcher = new PlaybackCmdDispatcher(whiteboardCmdParser);

        // vodLive must be non-null here.
        playbackInitModel.initPlayback(liveId, vodLive.isVodLive, new PlaybackInitModel.OnInitPlaybackListener() {
            @Override
            public void error(int errCode, String errmsg) {
                ZalreRexLogger.i("加载伪直播数据失败：" + errmsg);
                // Both loading failures report error code 10007.
                ErrorEvent.sendError(10007, errmsg);
            }

            @Override
            public void success(PlaybackInfoBean playbackInfo) {
                ZalreRexLogger.i("加载伪直播数据成功");
                PlaybackInfoBean.PlaybackData playbackData = playbackInfo.data;
                // Chained assignments write one value into both static configs, which the rest of
                // the SDK reads.
                WBConfig.hostGroup = MtConfig.hostGroup = playbackData.hostGroup;
                StatisticalConfig.cid = playbackData.id;
                StatisticalConfig.rid = MtConfig.rid = playbackData.rid;
                StatisticalConfig.pid = MtConfig.pid = playbackData.pid;
                StatisticalConfig.xid = MtConfig.xid = playbackData.user.getXid();
                StatisticalConfig.uid = MtConfig.uid = playbackData.user.getUid();
                MtConfig.avatarHost = playbackData.avatarHost;
                MtConfig.defaultAvatar = playbackData.defaultAvatar;

                //data中没有返回type时，使用外层返回的type
                StatisticalConfig.ctype = playbackData.type == -1 ? playbackInfo.type : playbackData.type;

                // Commands are requested before the video section gets its data.
                getPlaybackCommands(playbackData.commandsV3);
                playbackVideoSection.setData(context.getApplicationContext(), playbackInfo);
            }
        });
    }


    /****
     * 将直播播放器替换为点播播放器，并沿用原来的视频容器与监听
     */
    private void switchToPlaybackVideo() {
        // Only a live presenter is swapped, so a second call leaves an existing playback presenter
        // in place.
        if (videoViewPresenter instanceof LiveVideoViewPresenterImpl) {
            LiveVideoViewPresenterImpl videoViewPresenterImpl = (LiveVideoViewPresenterImpl) videoViewPresenter;
            videoViewPresenter = new PlaybackVideoViewPresenterImpl(context);
            // Container, desktop container and both listeners move to the new player before the
            // old one is released, so the UI keeps getting events.
            videoViewPresenter.setVideoContainer(videoViewPresenterImpl.getVideoViewContainer());
            videoViewPresenter.setDesktopVideoContainer(videoViewPresenterImpl.getDesktopVideoContainer());
            videoViewPresenter.setOnVideoChangeListener(videoViewPresenterImpl.getOnVideoChangeListener());
            videoViewPresenter.setVideoPlaybackStatusListener(videoViewPresenterImpl.getVideoPlaybackStatusListener());
            ((PlaybackVideoViewPresenterImpl) videoViewPresenter).setOnUpdatePlayTimeListener(updatePlayTimeListener);
            videoViewPresenterImpl.release();
            // External holders of the old presenter must switch, because the old one has just been
            // released.
            if (videoViewCallBack != null) {
                videoViewCallBack.resetVideoViewPresenter(videoViewPresenter);
            }
        }
    }


    /**
     * Removes the view only from viewContainer, clears the reference and reports onVideoStop with
     * the current mode.
     */
    private void stopVideoView() {
        if (videoView != null && viewContainer != null) {
            viewContainer.removeView(videoView);
        }
        videoView = null;
        if (videoViewPresenter != null && videoViewPresenter.getOnVideoChangeListener() != null) {
            videoViewPresenter.getOnVideoChangeListener().onVideoStop(VideoModeManager.getCurrentMode());
        }
    }

    //初始化直播状态
    @Override
    protected void dispatchInitialEvents() {
        // Unlike the base method, this assumes liveInitInfo is non-null.
        vodLive = liveInitInfo.getVodLiveBean();
        if (vodLive != null && 1 == vodLive.isVodLive) { //伪直播
            MtConfig.playType = 3;
            ZalreRexLogger.i("初始化伪直播");
            int time = vodLive.timeToStart;
            // Positive time: start the countdown and mark both room info and status "wait".
            // Otherwise timeToStop 0 gives "stop" and anything else gives "start", e.g. 0 and 300
            // give "start".
            if (time > 0) {
                startCountDown(time);
                if (null != liveInitInfo.getRoomInfo()) {
                    liveInitInfo.getRoomInfo().setAction("wait");
                }
                initLiveStatus = "wait";
            } else {
                if (vodLive.timeToStop == 0) {
                    initLiveStatus = "stop";
                } else {
                    initLiveStatus = "start";
                }
            }
        } else { //直播
            // Normal live follows the base rules.
            super.dispatchInitialEvents();
        }
    }

    @Override
    protected void applyStatisticalConfig() throws IllegalAccessException {
        // Pseudo-live loads playback and skips dispatchStepCommands.
        if (MtConfig.playType == 3) {
            //伪直播
            getQuestionInterval();
        } else {
            if (MtConfig.modeType == 7) {
                if (liveInitInfo != null) {
                    cameraInfo = liveInitInfo.getUserCameraInfo();
                }
                if (cameraInfo != null) {
                    // Assumes the live video presenter; its container becomes the parent for RTC
                    // views.
                    viewContainer = ((LiveVideoViewPresenterImpl) videoDispatcher).getVideoViewContainer();
                    getChatInterval();
                }
            }
            // Step commands are dispatched for every mode other than pseudo-live, after any RTC
            // set-up.
            dispatchStepCommands();
        }
    }

    public void getPlaybackCommands(String url) {
        ZalreRexLogger.i("获取伪直播指令：" + url);
        // Returns before the request if getQuestionInterval has not built the model or release has
        // cleared it.
        if (playbackInitModel == null) {
            return;
        }
        playbackInitModel.getPlaybackCommands(url, new PlaybackInitModel.OnGetPlaybackCommandsListener() {
            @Override
            public void error(int errCode, String errmsg) {
                ZalreRexLogger.i(String.format("获取点播指令失败,code:%d,msg:%s", errCode, errmsg));
                ErrorEvent.sendError(10007, errmsg);
            }

            @Override
            public void success(PlaybackCommandBean playbackCommand) {
                ZalreRexLogger.i("获取伪直播指令成功");
                // Guards against release having run while the request was in flight.
                if (playbackCameraSection == null || playbackWhiteboardCmd == null) {
                    return;
                }
                // Example: "x/y/c.json?k=v" gives base "x/y", playbackVParame "k=v" and draw path
                // "x/y/draw". Without "?", indexOf gives -1 and the whole url becomes the
                // parameter.
                String tem = url.substring(0, url.lastIndexOf("/"));
                MtConfig.playbackVParame = url.substring(url.indexOf("?") + 1, url.length());
                StringBuilder sb = new StringBuilder(tem).append(File.separator).append("draw");
                playbackCameraSection.setData(playbackCommand.cameras);
                playbackWhiteboardCmd.setData(playbackCommand.pages, sb.toString(), playbackCmdDispatcher);
                if (null != videoViewPresenter) {
                    // seekTime seconds become milliseconds before playback starts.
                    videoViewPresenter.seekTo(vodLive.seekTime * 1000);
                    videoViewPresenter.play();
                }

                if (liveOperatorsDispatcher != null) {
                    // Auto-start fires only when timeToStart was 0 and an operators dispatcher
                    // exists.
                    if (vodLive != null && vodLive.timeToStart == 0) {
                        initLiveStatus = "start";
                        if (null != liveInitInfo.getRoomInfo()) {
                            liveInitInfo.getRoomInfo().setAction("start");
                        }
                        liveOperatorsDispatcher.liveStart(null);
                    }
                }

            }
        });
    }

    @Override
    public void init(WhiteboardDispatcher whiteboardDispatcher, VideoDispatcher videoDispatcher, LiveOperatorsDispatcher liveOperatorsDispatcher) {
        // Base init runs first; the dispatcher must be a VideoViewPresenterImpl for the cast.
        super.init(whiteboardDispatcher, videoDispatcher, liveOperatorsDispatcher);
        videoViewPresenter = (VideoViewPresenterImpl) videoDispatcher;
    }

    @Override
    public void liveStart() {
        super.liveStart();

        // In interactive mode, command sync is turned off and video commands are intercepted. Net
        // speed type is set to 7, and the user's own up entity is looked up by numeric xid.
        // parseInt throws if xid is not numeric.
        if (MtConfig.modeType == 7) {
            if (liveInitInfo != null && liveInitInfo.getUserCameraInfo() != null) {
                cameraInfo = liveInitInfo.getUserCameraInfo();
                if (liveCmdDispatcher != null) {
                    liveCmdDispatcher.setIsCmdSync(false);
                    liveCmdDispatcher.setIsInterceptVideoCmd(true);
                }
                CheckNetSpeed.getInstance().setType(7);

                RtcUserEntity rtcUserEntity = cameraInfo == null ? null : cameraInfo.getUpUserEntity(Integer.parseInt(MtConfig.xid));
                // Connects only if applyStatisticalConfig already created the presenter.
                if (rtcPresenter != null) {
                    rtcPresenter.handlerInitStatus();
                    rtcPresenter.connectRtc(rtcUserEntity);
                }
            }
        }
    }

    @Override
    public void liveStop() {
        // The shown view is removed before the base stop runs.
        stopVideoView();
        super.liveStop();
    }

    @Override
    public void onConnectionInterrupted() {
        // Reports status 5 on interruption and 1 on reconnect, each with an empty string.
        QualityStatistical.getInstance().startSendStatistical("", 5);
    }


    @Override
    public void onReConnectSuccess() {
        QualityStatistical.getInstance().startSendStatistical("", 1);
    }

    /**
     * RTC callbacks with empty bodies are ignored by this manager.
     */
    @Override
    public void rejectApply() {

    }

    @Override
    public void onOffline(final RtcUserEntity userEntity, int offlineRole) {

    }

    @Override
    public void onKick(RtcUserEntity entity) {

    }

    @Override
    public void onOpen() {

    }

    @Override
    public void onUp(final RtcUserEntity userEntity, View view) {
        // Only the "spadmin" role is shown; onUpdate repeats the same step.
        if ("spadmin".equals(userEntity.getRole())) {
            showVideoView(view, userEntity.isVideoOpen());
        }
    }


    @Override
    public void onInvite() {

    }

    @Override
    public void onInviteCancel() {

    }

    @Override
    public void onUpdate(final RtcUserEntity userEntity, View view) {
        if ("spadmin".equals(userEntity.getRole())) {
            showVideoView(view, userEntity.isVideoOpen());
        }

    }

    @Override
    public void onDown(final RtcUserEntity userEntity) {
        // Removal also needs a container, which stopVideoView would otherwise skip.
        if ("spadmin".equals(userEntity.getRole()) && viewContainer != null) {
            stopVideoView();
        }
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onVideoOpen(final RtcUserEntity userEntity) {
        // Camera toggles follow the "spadmin" user's video state.
        if ("spadmin".equals(userEntity.getRole())) {
            if (videoDispatcher != null) {
                videoDispatcher.openCamera();
            }
        }
    }

    @Override
    public void onVideoClose(final RtcUserEntity userEntity) {
        if ("spadmin".equals(userEntity.getRole())) {
            if (videoDispatcher != null) {
                videoDispatcher.closeCamera();
            }
        }
    }

    @Override
    public void onAudioOpen(final RtcUserEntity userEntity) {

    }

    @Override
    public void onAudioClose(final RtcUserEntity userEntity) {

    }


    @Override
    public void onGlobalStatus(int globalStatus) {

    }


    @Override
    public void release() {
        // The base release runs first, then RTC, the timer and the playback objects; the parser
        // and the current player are released last.
        super.release();

        if (rtcPresenter != null) {
            rtcPresenter.release();
        }
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (null != playbackInitModel) {
            playbackInitModel = null;
        }

        if (playbackVideoSection != null) {
            playbackVideoSection.release();
        }
        if (playbackCameraSection != null) {
            playbackCameraSection = null;
        }

        if (playbackWhiteboardCmd != null) {
            playbackWhiteboardCmd = null;
        }
        if (playbackCmdDispatcher != null) {
            playbackCmdDispatcher = null;
        }
        if (whiteboardCmdParser != null) {
            whiteboardCmdParser.release();
        }
        if (videoViewPresenter != null) {
            videoViewPresenter.release();
        }
    }

    @Override
    public void reset() {
        // Keeps the presenters and playback data; clears RTC state, detaches the view and drops
        // camera info.
        super.reset();
        if (rtcPresenter != null) {
            rtcPresenter.reset();
        }
        if (videoView != null && videoView.getParent() != null) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }

        videoView = null;
        cameraInfo = null;
    }

    /**
     * Implemented by the holder of the video presenter to receive the replacement after a
     * pseudo-live swap.
     */
    public interface VideoViewPresenterImplCallBack {
        void resetVideoViewPresenter(VideoViewPresenterImpl videoViewPresenter);
    }


    public void setVideoViewPresenterImplCallBack(VideoViewPresenterImplCallBack callBack) {
        this.videoViewCallBack = callBack;
    }


    /**
     * Moves any current view into the new container; a null container only detaches it.
     */
    public void setViewContainer(ViewGroup viewGroup) {
        this.viewContainer = viewGroup;
        if (videoView != null) {
            ViewParent parent = videoView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(videoView);
            }
            if (viewContainer != null) {
                viewContainer.addView(videoView);
            }
        }
    }
}
