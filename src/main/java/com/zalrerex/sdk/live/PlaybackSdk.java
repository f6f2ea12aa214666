/*
 * Builds the video and whiteboard presenters and hands them, with a dispatcher, to the
 * PlaybackManager; loading starts on load() or the first onResume(). The manager reports back
 * through the dispatcher, which plays the video and applies any seek held from before. From then
 * on, each play time tick flows into the manager and the playback data. Two flags gate the flow:
 * loadStarted keeps a second load from firing, and initialized decides whether seeks are held or
 * applied. An ad found by the manager runs through startAD, and finishAD resumes the course
 * commands.
 */
package com.zalrerex.sdk.live;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.config.StatisticalConfig;
import com.zalrerex.sdk.config.VideoViewConfig;
import com.zalrerex.sdk.data.PlaybackDataManage;
import com.zalrerex.sdk.event.OnADVideoListener;
import com.zalrerex.sdk.event.OnGetNetworkChoicesCallback;
import com.zalrerex.sdk.event.OnSetNetworkCallback;
import com.zalrerex.sdk.event.OnUpdatePlayTimeListener;
import com.zalrerex.sdk.event.PlaybackListener;
import com.zalrerex.sdk.event.PlaybackOperatorsDispatcher;
import com.zalrerex.sdk.module.ModuleConfigHelper;
import com.zalrerex.sdk.module.NetItem;
import com.zalrerex.sdk.module.NetWorkEntity;
import com.zalrerex.sdk.module.PopupItem;
import com.zalrerex.sdk.presenter.PlaybackPresenter;
import com.zalrerex.sdk.presenter.WhiteboardPresenterImpl;
import com.zalrerex.sdk.presenter.playback.PlaybackManager;
import com.zalrerex.sdk.presenter.playback.PlaybackVideoViewPresenterImpl;
import com.zalrerex.sdk.presenter.playback.TipVideoDataTransfer;
import com.zalrerex.sdk.widget.MtVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 回放
 * <p>
 * Loads the playback with its token (on load() or the first onResume()), then plays the course's
 * video segments on a timeline while the play time drives the whiteboard, chat, questions,
 * broadcasts and popups of the playback manager. When the playback has a tip (ad) video and an ad
 * container is set, the ad plays first and the course data is applied after it ends or is
 * skipped. With offline play on and the playback downloaded, the data is read from the local
 * proxy.
 */
public class PlaybackSdk extends BaseSdk implements PlaybackPresenter {
    private PlaybackManager playbackManager;
    private PlaybackVideoViewPresenterImpl playbackVideoPresenter;
    private PlaybackListener playbackListener;
    private OnUpdatePlayTimeListener updatePlayTimeListener;
    /**
     * Set when a load request is made and cleared on failure, reload and release; onResume() only
     * loads while it is false.
     */
    private boolean loadStarted = false;
    /**
     * True only between a successful init and the next failure, reload or release; seeks made
     * while it is false are held in pendingSeekTime.
     */
    private boolean initialized = false;
    /**
     * A seek asked for before the playback is ready, applied once it is; -1 for none.
     */
    private long pendingSeekTime = -1;

    private ViewGroup adContainer;
    private OnADVideoListener adVideoListener;
    private VideoViewConfig adVideoViewConfig;
    private TipVideoDataTransfer adData;
    private MtVideoView adVideoView;
    private CountDownTimer adTimer;
    /**
     * Position in the tip video url list that is currently playing; reset to 0 for each new ad.
     */
    private int adIndex = 0;

    public PlaybackSdk(Context context, ViewGroup videoContainer, ViewGroup pptContainer, String token) {
        initPlayback(context, videoContainer, pptContainer, token);
    }

    public PlaybackSdk(ViewGroup videoContainer, ViewGroup pptContainer, String token) {
        // The context comes from the video container, or failing that the whiteboard container.
        Context context = null;
        if (videoContainer != null) {
            context = videoContainer.getContext();
        } else if (pptContainer != null) {
            context = pptContainer.getContext();
        }
        // With both containers null the context stays null, and load() then returns without
        // requesting anything.
        initPlayback(context, videoContainer, pptContainer, token);
    }

    private void initPlayback(Context context, ViewGroup videoContainer, ViewGroup pptContainer, String token) {
        ZalreRexLogger.i("回放初始化");
        super.init(context, token);
        // Set before the presenters are built: the players and the whiteboard read it then.
        MtConfig.playType = 2;
        playbackVideoPresenter = new PlaybackVideoViewPresenterImpl(context);
        playbackVideoPresenter.setOnUpdatePlayTimeListener(internalPlayTimeListener);
        // Assigned to the base class's videoPresenter field as well, so both names refer to one
        // player.
        videoPresenter = playbackVideoPresenter;
        whiteboardPresenter = new WhiteboardPresenterImpl(context);
        setContainers(videoContainer, pptContainer);

        // The manager comes from getInstance(), and init wires it to this room's whiteboard and
        // dispatcher, so its load results arrive in operatorsDispatcher.
        playbackManager = PlaybackManager.getInstance();
        playbackManager.init(whiteboardPresenter, operatorsDispatcher);
        // Routes the manager's ad start into startAD, which either plays the ad or goes straight
        // to finishAD.
        playbackManager.setOnADStartExecuteListener(new PlaybackManager.OnADStartExecuteListener() {
            @Override
            public void OnADStartExecute(TipVideoDataTransfer tipVideoDataTransfer) {
                startAD(tipVideoDataTransfer);
            }
        });
    }

    private final PlaybackOperatorsDispatcher operatorsDispatcher = new PlaybackOperatorsDispatcher() {
        @Override
        public void onInitSuccess() {
            // Set first, so a playbackSeekTo made from inside the callbacks below is applied at
            // once rather than held.
            initialized = true;
            hideStatusViews();
            if (whiteboardPresenter != null) {
                whiteboardPresenter.setWhiteBoardUrl(MtConfig.whiteBoradUrl);
            }
            if (playbackVideoPresenter != null) {
                playbackVideoPresenter.play();
                // The held seek is applied after play(). For example, playbackSeekTo(30000) before
                // init stores 30000, and here the player starts and then jumps to 30000.
                if (pendingSeekTime >= 0) {
                    playbackVideoPresenter.seekTo((int) pendingSeekTime);
                }
            }
            // Cleared here whether or not it was applied, so it is not reused on the next
            // successful init.
            pendingSeekTime = -1;
            if (playbackListener != null) {
                playbackListener.initSuccess();
            }
        }

        @Override
        public void onInitFail(int code, String msg) {
            ZalreRexLogger.i(String.format("回放加载失败，code:%d,msg:%s", code, msg));
            // A failed load may be started again by reload().
            loadStarted = false;
            initialized = false;
            showLoadFailView();
            if (playbackListener != null) {
                playbackListener.onInitFail(msg);
            }
        }
    };

    /**
     * The play time (ms) drives the playback data (in seconds) and the lists that follow it (while
     * the video plays; CheckListItemTime moves them while it does not), then goes to the app.
     */
    private final OnUpdatePlayTimeListener internalPlayTimeListener = new OnUpdatePlayTimeListener() {
        @Override
        public void onUpdatePlayTime(int playTime) {
            // Integer division drops the fraction: a play time of 65500 ms gives 65 seconds.
            int seconds = playTime / 1000;
            StatisticalConfig.playbackCurTime = seconds;
            if (playbackManager != null) {
                // Both data sources move together and only while the manager exists; the app
                // listener receives the raw millisecond value, not the seconds.
                playbackManager.setCurrentTime(seconds);
                PlaybackDataManage.getInstance().setCurrentTime(seconds);
            }
            if (updatePlayTimeListener != null) {
                updatePlayTimeListener.onUpdatePlayTime(playTime);
            }
        }
    };

    @Override
    public void load() {
        // A started load, a released manager or a missing context each make this a no-op; reload()
        // clears loadStarted to get past the first check.
        if (loadStarted || playbackManager == null || context == null) {
            return;
        }
        // Without a token (initWithAccessKey before its token arrives) nothing is requested yet.
        if (TextUtils.isEmpty(mToken)) {
            ZalreRexLogger.i("token为空，暂不加载");
            return;
        }
        // The flag is set before the request, so a second load() or onResume() during loading does
        // nothing.
        loadStarted = true;
        showLoadingView();
        playbackManager.initPlayback(context, mToken);
    }

    @Override
    public void reload() {
        // A showing ad is reported stopped before stopAD clears adData. Unlike finishAD, this does
        // not resume the course commands, because load() starts the playback over.
        if (adData != null && adVideoListener != null) {
            adVideoListener.onADVideoStatusChange(5, "");
        }
        stopAD();
        if (playbackVideoPresenter != null) {
            playbackVideoPresenter.stop();
        }
        // The manager, player and whiteboard are reset before the flags are cleared and load()
        // runs again with the current token.
        if (playbackManager != null) {
            playbackManager.reset();
        }
        if (whiteboardPresenter != null) {
            whiteboardPresenter.clear();
        }
        loadStarted = false;
        initialized = false;
        load();
    }

    /**
     * 切换到离线播放：已开始加载时重新加载，让本地数据生效
     */
    public void switchToOfflinePlay() {
        if (loadStarted) {
            reload();
        }
    }

    /**
     * 播放专辑中的另一节
     */
    public void playAlbum(String accessToken) {
        // Both the room's token and the global MtConfig token are replaced before reload(), so the
        // new load requests the other lesson.
        mToken = accessToken;
        MtConfig.token = accessToken;
        reload();
    }

    @Override
    public void onResume() {
        // The first onResume() starts loading, so an app does not have to call load() itself; this
        // runs before the base onResume().
        if (!loadStarted) {
            load();
        }
        super.onResume();
    }

    @Override
    public void release() {
        // The ad is stopped and the listeners cleared before the manager is released, so any
        // callback arriving later hits the null checks instead of the app.
        stopAD();
        adContainer = null;
        adVideoListener = null;
        playbackListener = null;
        updatePlayTimeListener = null;
        if (playbackManager != null) {
            playbackManager.release();
            playbackManager = null;
        }
        playbackVideoPresenter = null;
        // The flags are cleared last, and load() stays blocked anyway because the manager is now
        // null.
        super.release();
        loadStarted = false;
        initialized = false;
    }

    public ArrayList<PopupItem> getPopupList() {
        return playbackManager != null ? playbackManager.getPlayBackPopupList() : null;
    }

    @Override
    public void setNetwork(int index, NetItem netItem, OnSetNetworkCallback callback) {
        // Valid indexes run from 0 to size - 1. With two urls, index 2 or -1 fails through the
        // error callback and the current line is kept.
        if (playbackVideoPresenter == null || playbackVideoPresenter.getCurrentVideoUrlSize() <= index || index < 0) {
            if (callback != null) {
                callback.onSwitchError("线路切换失败");
            }
            return;
        }
        playbackVideoPresenter.setCurrentVideoIndex(index);
        if (callback != null) {
            callback.onSwitchSuccess();
        }
    }

    @Override
    public void getNetworkList(OnGetNetworkChoicesCallback callback) {
        if (callback == null) {
            return;
        }
        // A missing presenter and a presenter with no network data give the same error.
        NetWorkEntity entity = playbackVideoPresenter != null ? playbackVideoPresenter.getNetWork() : null;
        if (entity != null) {
            callback.onGetChoicesSuccess(entity);
        } else {
            callback.onGetChoicesError("获取不到数据");
        }
    }

    @Override
    public void playbackPauseVideo() {
        if (playbackVideoPresenter != null) {
            playbackVideoPresenter.pause();
        }
    }

    @Override
    public void playbackResumeVideo() {
        if (playbackVideoPresenter != null) {
            playbackVideoPresenter.play();
        }
    }

    /**
     * Before the playback is ready the position is kept and applied when it is.
     */
    @Override
    public void playbackSeekTo(long seekTime) {
        // Only the latest value is kept: two early seeks leave the second one.
        if (!initialized) {
            pendingSeekTime = seekTime;
            return;
        }
        playbackImmediatelySeekTo(seekTime);
    }

    @Override
    public void playbackImmediatelySeekTo(long seekTime) {
        if (playbackVideoPresenter != null) {
            playbackVideoPresenter.seekTo((int) seekTime);
        }
    }

    @Override
    public void playbackStop() {
        if (playbackVideoPresenter != null) {
            playbackVideoPresenter.stop();
        }
    }

    @Override
    public void replayVideo() {
        if (playbackVideoPresenter != null) {
            // Seeks to the start before play(), so a finished video restarts from zero.
            playbackVideoPresenter.seekTo(0);
            playbackVideoPresenter.play();
        }
    }

    @Override
    public ModuleConfigHelper getModuleConfigHelper() {
        return playbackManager != null ? playbackManager.getModuleConfigHelper() : null;
    }

    @Override
    public void setPlaybackListener(PlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    @Override
    public void setUpdatePlayTimeListener(OnUpdatePlayTimeListener updatePlayTimeListener) {
        this.updatePlayTimeListener = updatePlayTimeListener;
    }

    @Override
    public void setFilterQuestionFlag(boolean filterQuestionFlag) {
        if (playbackManager != null) {
            playbackManager.setFilterQuestionFlag(filterQuestionFlag);
        }
    }

    @Override
    public void setPlaybackNetworkLine(String networkLineTit) {
        if (playbackVideoPresenter != null) {
            playbackVideoPresenter.switchVideoLine(networkLineTit);
        }
    }

    @Override
    public List<String> getPlaybackNetworkLines() {
        return playbackVideoPresenter != null ? playbackVideoPresenter.getVideoSwitchLines() : null;
    }

    @Override
    public void setPlaybackPlaySpeed(float playbackPlaySpeed) {
        if (playbackVideoPresenter != null) {
            playbackVideoPresenter.setPlaySpeed(playbackPlaySpeed);
        }
    }

    @Override
    public float getPlaybackPlaySpeed() {
        // 1.0f, normal speed, is reported when the presenter is gone.
        return playbackVideoPresenter != null ? playbackVideoPresenter.getPlaySpeed() : 1.0f;
    }

    @Override
    public void setADVideoContainer(ViewGroup floatViewContainer) {
        this.adContainer = floatViewContainer;
    }

    @Override
    public void setADVideoListener(OnADVideoListener onADVideoListener) {
        this.adVideoListener = onADVideoListener;
    }

    @Override
    public void setADVideoContainerConfig(VideoViewConfig videoViewConfig) {
        this.adVideoViewConfig = videoViewConfig;
    }

    /**
     * 跳过广告，仅在广告允许跳过时有效
     */
    @Override
    public void skipAD() {
        // With no ad showing, or an ad that does not allow skipping, the call is ignored.
        if (adData != null && adData.isSkipAD()) {
            finishAD();
        }
    }

    /**
     * Plays the tip videos in order in the ad container, counting down their total duration. With
     * no container or no video, the course data is applied at once.
     */
    private void startAD(TipVideoDataTransfer transfer) {
        // Each early return still calls finishAD, so the course commands run even when no ad can
        // be shown. adData is still null then, so no stop status is sent.
        if (adContainer == null || transfer == null || transfer.getUrls().isEmpty() || context == null) {
            finishAD();
            return;
        }
        adData = transfer;
        // adData and the index are set before the view is built, because the state listener below
        // reads both through playNextAD.
        adIndex = 0;
        hideStatusViews();
        if (adVideoListener != null) {
            adVideoListener.onADPrepare(transfer.toADConfig());
        }
        adVideoView = new MtVideoView(context);
        adVideoView.setOnVideoStateChangeListener(new MtVideoView.OnVideoStateChangeListener() {
            @Override
            public void onStateChange(int newState, String errorMsg) {
                // Only completion and error are handled: completion moves to the next url, while
                // an error reports 4 and ends the whole ad.
                if (newState == MtVideoView.VideoState.COMPLETED) {
                    playNextAD();
                } else if (newState == MtVideoView.VideoState.ERROR) {
                    // the app's status codes (as OnVideoStatusChangeListener): 4 error
                    if (adVideoListener != null) {
                        adVideoListener.onADVideoStatusChange(4, errorMsg);
                    }
                    finishAD();
                }
            }
        });
        adVideoView.setContainer(adContainer);
        // Playback starts with the first url; playNextAD walks through the rest.
        adVideoView.setVideoPath(transfer.getUrls().get(0));

        int duration = transfer.getDuration();
        // The countdown runs only for a positive duration; without it, the ad ends when the last
        // video completes or one fails.
        if (duration > 0) {
            adTimer = new CountDownTimer(duration * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (adVideoListener != null) {
                        // Seconds are rounded up: with 14300 ms left, the app is shown 15.
                        adVideoListener.OnADCountDownTime((int) Math.ceil(millisUntilFinished / 1000.0));
                    }
                }

                @Override
                public void onFinish() {
                    // When the total time runs out, the ad ends even if a video is still playing.
                    finishAD();
                }
            };
            adTimer.start();
        }
    }

    private void playNextAD() {
        // Guards against a completion that arrives after stopAD has cleared the ad.
        if (adData == null || adVideoView == null) {
            return;
        }
        adIndex++;
        // For example, with three urls the completions move the index to 1, then 2, then 3, and 3
        // ends the ad.
        if (adIndex < adData.getUrls().size()) {
            adVideoView.setVideoPath(adData.getUrls().get(adIndex));
        } else {
            finishAD();
        }
    }

    /**
     * Stops the timer first, so no tick or finish fires during teardown. Clearing adData last
     * means a later finishAD or reload sends no stop status.
     */
    private void stopAD() {
        if (adTimer != null) {
            adTimer.cancel();
            adTimer = null;
        }
        if (adVideoView != null) {
            adVideoView.destroy();
            adVideoView = null;
        }
        adData = null;
    }

    /**
     * Ends the ad and goes on with the course data. A shown ad reports it stopped (5, in the
     * app's status codes), on which the app closes its ad layer.
     */
    private void finishAD() {
        if (adData != null && adVideoListener != null) {
            adVideoListener.onADVideoStatusChange(5, "");
        }
        stopAD();
        if (playbackManager != null) {
            // Marks the ad as shown on the manager, then runs the held course commands.
            playbackManager.adShown = true;
            playbackManager.executePlaybackCommands();
        }
    }
}
