/*
 * Loads one playback session and feeds its timeline to the per-feature presenters held by this
 * singleton. initPlayback may first switch HTTP to a local proxy when a completed offline download
 * is cached, then requests the session info. On success it copies ids and hosts into the shared
 * static configs and then either hands a tip video to the ad listener and stops, or goes on to
 * executePlaybackCommands. The command-bundle callback gives each presenter its slice and only
 * then marks the manager initialized, so setCurrentTime does nothing until then. init supplies the
 * whiteboard dispatcher and the operator callbacks; reset and release undo the proxy and presenter
 * state.
 */
package com.zalrerex.sdk.presenter.playback;

import android.content.Context;
import android.text.TextUtils;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.config.StatisticalConfig;
import com.zalrerex.sdk.data.PlaybackDataManage;
import com.zalrerex.sdk.event.PlaybackOperatorsDispatcher;
import com.zalrerex.sdk.http.HttpRequests;
import com.zalrerex.sdk.model.PlaybackInitModel;
import com.zalrerex.sdk.model.bean.PlaybackCommandBean;
import com.zalrerex.sdk.model.bean.PlaybackInfoBean;
import com.zalrerex.sdk.module.ModuleConfigHelper;
import com.zalrerex.sdk.module.PlaybackInfo;
import com.zalrerex.sdk.module.PopupItem;
import com.zalrerex.sdk.offline.OfflineConstants;
import com.zalrerex.sdk.offline.PlaybackCache;
import com.zalrerex.sdk.offline.PlaybackDownloader;
import com.zalrerex.sdk.offline.http.DownLoadManager;
import com.zalrerex.sdk.offline.mode.DownloadInfoMode;
import com.zalrerex.sdk.offline.server.HtWebServer;
import com.zalrerex.sdk.presenter.WhiteboardCmdParser;
import com.zalrerex.sdk.presenter.WhiteboardDispatcher;
import com.zalrerex.whiteboard.config.WBConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class PlaybackManager {
    /**
     * Cleared by release, so the next getInstance builds a fresh manager with new presenters.
     */
    private static PlaybackManager instance;
    private Context context;

    /**
     * Performs both network steps: the session-info request and the command-bundle request.
     */
    private final PlaybackInitModel initModel = new PlaybackInitModel();
    /**
     * 点播播放信息
     */
    PlaybackInfoBean playbackInfo;
    /**
     * Receives init success and failure; every use is null-checked, so init may be skipped without
     * a crash here.
     */
    PlaybackOperatorsDispatcher operatorsDispatcher;
    /**
     * Set only after the command bundle has been handed to the presenters; it gates
     * setCurrentTime.
     */
    private boolean initialized = false;
    /**
     * 播放器控制
     */
    private final PlaybackVideoSectionPresenterImpl videoSectionPresenter = new PlaybackVideoSectionPresenterImpl();
    /**
     * 状态与摄像头
     */
    final PlaybackCameraSectionPresenterImpl cameraSectionPresenter = new PlaybackCameraSectionPresenterImpl();
    /**
     * 聊天
     */
    final PlaybackChatPresenterImpl chatPresenter = new PlaybackChatPresenterImpl();
    /**
     * 快问快答
     */
    final PlaybackQuestionPresenterImpl questionPresenter = new PlaybackQuestionPresenterImpl();
    /**
     * 章节
     */
    final PlaybackChapterPresenterImpl chapterPresenter = new PlaybackChapterPresenterImpl();
    /**
     * 白板
     */
    final PlaybackWhiteboardCmdPresenterImpl whiteboardCmdPresenter = new PlaybackWhiteboardCmdPresenterImpl();
    /**
     * 跑马灯
     */
    final PlaybackBroadcastPresenterImpl broadcastPresenter = new PlaybackBroadcastPresenterImpl();
    /**
     * 弹窗
     */
    final PlaybackPopUpPresenterImpl popUpPresenter = new PlaybackPopUpPresenterImpl();
    /**
     * 初始化的时候模块设置
     */
    ModuleConfigHelper moduleConfigHelper;
    /**
     * Built in init and passed to the whiteboard presenter when commands arrive; it stays null if
     * init was never called.
     */
    PlaybackCmdDispatcher cmdDispatcher;
    /**
     * When the tip video branch is taken, initPlayback returns without loading commands, so
     * executePlaybackCommands must be called later from outside.
     */
    OnADStartExecuteListener adListener;
    /**
     * While true, initPlayback skips the tip video branch and life-config popups are stored
     * without firing; it is cleared on init failure and on reset.
     */
    public boolean adShown = false;
    /**
     * The local server that answers the offline proxy's requests, running while the proxy is on.
     */
    private static HtWebServer localServer;

    private PlaybackManager() {
    }

    //离线播放时，若已有本地缓存则启用本地代理，返回缓存的token
    private String enableOfflineProxy(Context context) {

        // Offline use needs a completed download whose cached session-info response exists on
        // disk; otherwise null is returned and the caller keeps its own token.
        if (MtConfig.isPlayOffline) { //如果允许使用离线缓存
            final DownloadInfoMode downLoadInfo = PlaybackDownloader.getInstance().getDownLoadInfo(OfflineConstants.EMPTY_VALUE_TWO);
            if (downLoadInfo != null && downLoadInfo.state == DownLoadManager.STATUS_COMPLETED) {
                // Rebuilds the session-info URL for the downloaded token, so the cache lookup
                // finds the file stored under that request.
                String url = HttpRequests.baseUrl + "/live/playback.php?callback=vodCallback&access_token=" + downLoadInfo.token;
                File localFile = PlaybackCache.getLocalFile(context, url);
                if (localFile != null && localFile.exists()){
                    ZalreRexLogger.i("设置代理");
                    // The host is switched before the server starts; if the server cannot be
                    // created, resetConfig below undoes the switch.
                    HttpRequests.setHostConfig(OfflineConstants.LOCAL_HOST, OfflineConstants.LOCAL_PORT);
                    startLocalServer(context);
                    if (localServer == null) {
                        HttpRequests.resetConfig();
                        return null;
                    }
                    // With isProxy set, later initPlayback calls skip this check until cancelProxy
                    // clears it.
                    MtConfig.isProxy = true;
                    MtConfig.token = downLoadInfo.token;
                    return MtConfig.token;
                }
            }
        }
        return null;
    }

    final void handleInitSuccess() {
        initialized = true;
        ZalreRexLogger.i("初始化成功");
        if (operatorsDispatcher != null) {
            operatorsDispatcher.onInitSuccess();
        }
    }

    /**
     * Clearing adShown lets the next attempt offer the tip video again.
     */
    final void handleInitFail(int code, String msg) {
        initialized = false;
        adShown = false;
        ZalreRexLogger.i("初始化失败：" + msg);
        if (operatorsDispatcher != null) {
            operatorsDispatcher.onInitFail(code, msg);
        }
    }

    /**
     * Double-checked locking, so concurrent first calls create only one manager.
     */
    public static PlaybackManager getInstance() {
        if (instance == null) {
            synchronized (PlaybackManager.class) {
                if (instance == null) {
                    instance = new PlaybackManager();
                }
            }
        }
        return instance;
    }

    public ArrayList<PopupItem> getPlayBackPopupList() {
        return popUpPresenter.getPlayBackPopupList();
    }


    public void setOnADStartExecuteListener(OnADStartExecuteListener listener) {
        this.adListener = listener;
    }
    public ModuleConfigHelper getModuleConfigHelper() {
        return moduleConfigHelper;
    }

    public void init(WhiteboardDispatcher whiteboardDispatcher, PlaybackOperatorsDispatcher operatorsDispatcher) {
        this.operatorsDispatcher = operatorsDispatcher;
        WhiteboardCmdParser wbParser = new WhiteboardCmdParser(whiteboardDispatcher);
        cmdDispatcher = new PlaybackCmdDispatcher(wbParser);
    }

    /**
     * When a proxy is already on, the offline check is skipped and the token passed in is used as
     * given.
     */
    public void initPlayback(Context context, String token) {
        if(!MtConfig.isProxy){


            String offlineToken =enableOfflineProxy(context.getApplicationContext());
            if(!TextUtils.isEmpty(offlineToken)){
                token = offlineToken;
            }

        }

        ZalreRexLogger.i("开始加载点播数据");
        this.context = context.getApplicationContext();
        // Cleared so getModuleConfigHelper returns null while loading and after a failed load.
        moduleConfigHelper = null;
        initModel.initPlayback(token, new PlaybackInitModel.OnInitPlaybackListener() {
            @Override
            public void success(PlaybackInfoBean data) {
                playbackInfo = data;
                if (data.data == null) {
                    handleInitFail(-1, "加载数据为空");
                    return;
                }
                ZalreRexLogger.i("加载点播数据成功");

                PlaybackInfoBean.PlaybackData playbackData = data.data;
                MtConfig.hostGroup = playbackData.hostGroup;
                MtConfig.whiteBoradUrl = data.whiteBoardUrl;
                WBConfig.hostGroup = MtConfig.hostGroup;

                StatisticalConfig.cid = playbackData.id;
                StatisticalConfig.rid = MtConfig.rid = playbackData.rid;
                StatisticalConfig.pid = MtConfig.pid = playbackData.pid;
                StatisticalConfig.xid = MtConfig.xid = playbackData.user.getXid();
                StatisticalConfig.uid = MtConfig.uid = data.data.user.getUid();

                MtConfig.avatarHost = playbackData.avatarHost;
                MtConfig.defaultAvatar = playbackData.defaultAvatar;


                // A session type of -1 falls back to the outer type, e.g. session type -1 and
                // outer type 3 give ctype 3.
                StatisticalConfig.ctype = playbackData.type == -1 ? data.type : playbackData.type;

                StatisticalConfig.playbackCurTime = 0;
                StatisticalConfig.statsQuery = playbackData.statsQuery;

                /**
                 * 若拿到hostGroup，发请求需要使用此地址
                 */
                HttpRequests.setHostList(playbackData.hostGroup);
                PlaybackInfo.getInstance().setUser(data.data.user);
                /**
                 * 返回的数据中获取模块设置并设置
                 */
                moduleConfigHelper = data.moduleConfigHelper;

                PlaybackInfo.getInstance().setLifeConfig(data.lifeConfig);
                // Popups are installed only when the life config has entries; adShown is passed so
                // immediate popups are held while a tip video shows.
                if (data.lifeConfig != null && !data.lifeConfig.popUps.isEmpty()) {
                    popUpPresenter.setPlayBackPopupList(data.lifeConfig.popUps, adShown);
                }

                // The tip video is offered only when HttpRequests.isConfigured() is false, no tip
                // has been shown and the tip data is present with a non-zero enable value.
                if (!HttpRequests.isConfigured()  && !adShown && data.tipVideoData !=null && data.tipVideoData.getEnable()!=0){
                    if(adListener!=null) {
                        adListener.OnADStartExecute(new TipVideoDataTransfer(data.tipVideoData));
                    }
                    // Returns even with no listener, so commands are not fetched on this path.
                    return;
                }
                executePlaybackCommands();
            }

            @Override
            public void error(int code, String msg) {
                ZalreRexLogger.i("加载数据失败："+msg);
                handleInitFail(code, msg);
            }
        });
    }

    /**
     * Public so loading can resume after the tip video; this failure goes straight to the
     * dispatcher and leaves initialized and adShown unchanged.
     */
    public void executePlaybackCommands() {
        if (this.playbackInfo == null) {
            if (operatorsDispatcher != null) {
                operatorsDispatcher.onInitFail(-1, "PlaybackInfoBean is null");
            }
            return;
        }
        // The command request is asynchronous, so the video presenter gets its data without
        // waiting for the commands.
        getPlaybackCommands(this.playbackInfo.data.commandsV3);

        if (videoSectionPresenter != null) {
            videoSectionPresenter.setData(context, this.playbackInfo);
        }
    }

    /**
     * When HttpRequests is configured, https is rewritten to http before the request and again for
     * the broadcast URL.
     */
    public void getPlaybackCommands(String url) {
        ZalreRexLogger.i("获取点播指令");
        if (HttpRequests.isConfigured() && url.contains("https://")) {
            url = url.replace("https://", "http://");
        }
        final String requestUrl = url;
        initModel.getPlaybackCommands(url, new PlaybackInitModel.OnGetPlaybackCommandsListener() {
            @Override
            public void success(PlaybackCommandBean dataBean) {
                ZalreRexLogger.i("获取点播指令成功");
                String url = requestUrl.substring(0, requestUrl.lastIndexOf("/"));
                MtConfig.playbackVParame = requestUrl.substring(requestUrl.indexOf("?") + 1, requestUrl.length());
                if (HttpRequests.isConfigured() && url.contains("https://")) {
                    url = url.replace("https://", "http://");
                }

                StringBuilder qaPath = new StringBuilder(url).append(File.separator).append("qa");
                StringBuilder drawPath = new StringBuilder(url).append(File.separator).append("draw");

                String broadcast = dataBean.broadcast;
                if (HttpRequests.isConfigured() && !TextUtils.isEmpty(broadcast)) {
                    broadcast = broadcast.replace("https://", "http://");
                }

                //状态与摄像头
                cameraSectionPresenter.setData(dataBean.cameras);
                //聊天
                chatPresenter.setData(dataBean.msg);
                //章节
                chapterPresenter.setData(dataBean.pages);
                //快问快答
                questionPresenter.setData(dataBean.qa, qaPath.toString());
                //白板指令
                whiteboardCmdPresenter.setData(dataBean.pages, drawPath.toString(), cmdDispatcher);
                //跑马灯
                broadcastPresenter.loadBroadcast(broadcast);
                //弹窗
                popUpPresenter.loadPopupData(dataBean.popup);

                // Marked initialized only after every presenter has its data, so time updates
                // never reach empty presenters.
                handleInitSuccess();
            }

            @Override
            public void error(int code, String msg) {
                // A failed command request reports to the dispatcher but leaves initialized as it
                // was.
                if (operatorsDispatcher != null) {
                    operatorsDispatcher.onInitFail(code, msg);
                }
            }
        });
    }

    /**
     * 清除历史数据
     */
    public void reset() {
        // Besides clearing data, reset also turns off the offline proxy and stops the local
        // server.
        PlaybackDataManage.getInstance().releaseAll();
        initialized = false;
        adShown = false;
        cancelProxy();
    }

    /**
     * Starts the local server for the offline proxy unless it is already running.
     */
    private static void startLocalServer(Context context) {
        // A live server is resumed instead of being created again on the same port.
        if (localServer != null && localServer.isAlive()) {
            localServer.resume();
            return;
        }
        try {
            // If the constructor throws, localServer stays null, which enableOfflineProxy treats
            // as failure and undoes the host switch.
            localServer = new HtWebServer(OfflineConstants.LOCAL_HOST, OfflineConstants.LOCAL_PORT, context);
        } catch (IOException e) {
            ZalreRexLogger.e("本地代理服务启动失败：" + e.getMessage());
            localServer = null;
        }
    }

    //取消离线中的代理
    public void cancelProxy() {
        /*
            清除代理
         */
        HttpRequests.resetConfig();
        // Clearing isProxy makes the next initPlayback look for an offline download again.
        MtConfig.isProxy = false;
        if (localServer != null) {
            localServer.stop();
            localServer = null;
        }
    }


    /**
     * 更新聊天、问答、白板、跑马灯、弹窗数据
     *
     * @param seconds
     */
    public void setCurrentTime(int seconds) {
        // Each tick is ignored until the command bundle has loaded; camera and chapter presenters
        // are not driven by time here.
        if (!initialized) {
            return;
        }

        if (chatPresenter != null) {
            chatPresenter.updateChatDataByTime(seconds);
        }
        if (questionPresenter != null) {
            questionPresenter.updateQuestionByTime(seconds);
        }
        if (whiteboardCmdPresenter != null) {
            whiteboardCmdPresenter.updateWhiteboardDrawByTime(seconds);
        }
        if (broadcastPresenter != null) {
            broadcastPresenter.updateBroadcastByTime(seconds);
        }
        if (popUpPresenter != null) {
            popUpPresenter.updatePopupDataByTime(seconds);
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // Dropping the singleton reference means this object's released presenters are not reused;
        // getInstance then makes a new manager.
        StatisticalConfig.host = "";
        reset();
        playbackInfo = null;
        context = null;
        questionPresenter.release();
        chapterPresenter.release();
        whiteboardCmdPresenter.release();
        chatPresenter.release();
        videoSectionPresenter.release();

        broadcastPresenter.release();
        popUpPresenter.release();
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * 设置是否过滤无人回答的问题,true:过滤;false:显示
     * @param flag
     */
    public void setFilterQuestionFlag(boolean flag) {
        // Affects only question chunks parsed after the call; questions already appended stay as
        // they are.
        if (questionPresenter != null) {
            questionPresenter.setFilter(flag);
        }
    }

    /**
     * Called with the tip video data when initPlayback pauses loading for it.
     */
    public interface OnADStartExecuteListener{
        void OnADStartExecute(TipVideoDataTransfer tipVideoDataTransfer);
    }

}
