/*
 * Runs a live classroom, or playback when MtConfig.playType is 3. initLive builds the manager,
 * video and whiteboard presenters and wires them to two dispatchers declared here, which react to
 * server events such as live start and stop, camera changes and desktop sharing. Between sessions
 * a warm-up video plays, and a countdown timer stops the live when the course end time arrives.
 * Video status first passes through an internal listener that may retry the stream or turn an
 * end-of-video status into a live stop, and then goes to the caller's listener. Line switching,
 * reports, questionnaires and scores are handed to models and presenters, some of which are
 * created lazily.
 */
package com.zalrerex.sdk.live;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.config.Questionnaire;
import com.zalrerex.sdk.config.VideoModeManager;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.LiveOperatorsDispatcher;
import com.zalrerex.sdk.event.OnGetNetworkChoicesCallback;
import com.zalrerex.sdk.event.OnSetNetworkCallback;
import com.zalrerex.sdk.event.OnVideoStatusChangeListener;
import com.zalrerex.sdk.event.VideoConnectListener;
import com.zalrerex.sdk.event.VideoOperatorsDispatcher;
import com.zalrerex.sdk.http.MediaUrlConfig;
import com.zalrerex.sdk.http.QualityStatistical;
import com.zalrerex.sdk.model.CdnSwitchModel;
import com.zalrerex.sdk.model.ScoreModel;
import com.zalrerex.sdk.model.bean.StreamBean;
import com.zalrerex.sdk.module.CDNItem;
import com.zalrerex.sdk.module.CourseInfo;
import com.zalrerex.sdk.module.ModuleConfigHelper;
import com.zalrerex.sdk.module.NetItem;
import com.zalrerex.sdk.module.NetWorkEntity;
import com.zalrerex.sdk.module.RoomInfo;
import com.zalrerex.sdk.playback.PlaybackRetryPolicy;
import com.zalrerex.sdk.playback.RetryPolicy;
import com.zalrerex.sdk.playback.VideoRetryPolicy;
import com.zalrerex.sdk.presenter.VideoDispatcher;
import com.zalrerex.sdk.presenter.WhiteboardPresenterImpl;
import com.zalrerex.sdk.presenter.live.IQuestionnairePresenter;
import com.zalrerex.sdk.presenter.live.IReportPresenter;
import com.zalrerex.sdk.presenter.BaseLiveManager;
import com.zalrerex.sdk.presenter.live.LiveManager;
import com.zalrerex.sdk.presenter.live.LiveTimeHandler;
import com.zalrerex.sdk.presenter.live.LiveVideoViewPresenterImpl;
import com.zalrerex.sdk.presenter.live.QuestionnairePresenterImpl;
import com.zalrerex.sdk.presenter.live.ReportPresenterImpl;
import com.zalrerex.sdk.presenter.live.UserLevelLabelPresenterImpl;
import com.zalrerex.sdk.presenter.live.WarmUpVideoPresenterImpl;
import com.zalrerex.sdk.presenter.playback.PlaybackVideoViewPresenterImpl;
import com.zalrerex.sdk.widget.ViewAttachHelper;
import com.zalrerex.utils.checkNetUtil.CheckNetSpeed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Fields used here but not declared, such as liveManager, videoPresenter, whiteboardPresenter,
 * context, mToken, liveStarted and initialized, are inherited.
 */
public class LiveRoomPresenter extends BaseLiveRoom<BaseLiveManager> {
    /**
     * The internal status listener asks this policy whether to retry on status 4. initLive sets it
     * to VideoRetryPolicy, and onInitSuccess replaces it in playback mode. Its retries are
     * cancelled on a line switch, on reload and on release.
     */
    protected RetryPolicy streamSwitcher;
    public boolean desktopSharing = false; //是否正在分享屏幕
    /**
     * Starts true, so setNetwork accepts a line switch before any camera event arrives. stopVideo,
     * stopAllMedia and cameraVideoStop set it false.
     */
    protected boolean cameraOn = true;
    private VideoConnectListener videoConnectListener;
    protected UserLevelLabelPresenterImpl userLevelLabelPresenter;
    protected IReportPresenter reportPresenter;
    protected IQuestionnairePresenter questionnairePresenter;
    /**
     * Created on the first sendScore call that passes the module check, then reused.
     */
    private ScoreModel scoreModel;
    //预热视频播放器
    private WarmUpVideoPresenterImpl warmUpPresenter;
    //预热视频结束的计时器
    private CountDownTimer warmUpTimer;
    //预热视频播放的容器视图
    private ViewGroup videoContainer;

    /**
     * Both constructors do all of their setup through initLive.
     */
    public LiveRoomPresenter(Context context, ViewGroup videoContainer, ViewGroup layoutContainer, String token) {
        initLive(context, videoContainer, layoutContainer, token);
    }

    public LiveRoomPresenter(ViewGroup videoContainer, ViewGroup layoutContainer, String token){
        initLive(videoContainer, layoutContainer, token);
    }

    /**
     * 开始播放预告视频
     */
    private void startWarmUp(){
        // Warm-up only starts when there is course info with a warm-up URL, an end time still in
        // the future and an initial live status other than "start". Each of these checks returns
        // early when it fails.
        CourseInfo roomInfo = getCourseInfo();

        if (roomInfo == null || TextUtils.isEmpty(roomInfo.getWarmUpVideoUrl())) {
            return;
        }

        // Seconds are compared with seconds: epoch millis divided by 1000 are set against the
        // course end time.
        long currentTime = System.currentTimeMillis() / 1000;
        long startTime = roomInfo.getEndTime();
        if (startTime <= currentTime) {
            return;
        }

        String status = getInitLiveStatus();
        if("start".equals(status)){
            return;
        }

        // An existing player is reused by swapping its URL, so repeated liveStop or onInitSuccess
        // calls do not stack players.
        if (warmUpPresenter == null) {
            warmUpPresenter = new WarmUpVideoPresenterImpl(context, roomInfo.getWarmUpVideoUrl());
        } else {
            warmUpPresenter.setVideoUrl(roomInfo.getWarmUpVideoUrl());
        }

        // This is the container given to setWarmUpVideoContainer, not the one passed to initLive.
        // If it was never set, null is passed.
        warmUpPresenter.setVideoContainer(videoContainer);

        // Example: with the end time 600 s ahead, remainSecond is 600, which goes to both the
        // player and the timer.
        long remainSecond = startTime - currentTime;

        warmUpPresenter.startVideo(remainSecond);

        //结束之后退出直播间
        if (warmUpTimer != null) {
            warmUpTimer.cancel();
        }
        // The tick interval equals the whole duration, so onTick has no work to do and onFinish
        // fires once after remainSecond*1000 ms (600000 in the example). Any earlier timer is
        // cancelled first so only one deadline is pending.
        warmUpTimer = new CountDownTimer(remainSecond * 1000, remainSecond * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // stopLive calls stopAllMedia, which calls stopWarmUp again; that second call
                // returns at once because the player is already null.
                stopWarmUp();
                stopLive();
            }
        };

        warmUpTimer.start();
    }

    private void stopWarmUp() {
        if (warmUpPresenter == null) {
            return;
        }

        // Releases the player and cancels the timer, and nulls both so a later startWarmUp builds
        // them afresh.
        warmUpPresenter.release();
        warmUpPresenter = null;
        if (warmUpTimer != null) {
            warmUpTimer.cancel();
        }

        warmUpTimer = null;
    }

    /**
     * 初始化问卷presenter
     */
    private void initQuestionnairePresenter(){
        // Created on the first questionnaire, SMS or submit call. After release destroys it, the
        // next call creates a new one.
        if(questionnairePresenter != null){
            return;
        }

        questionnairePresenter = new QuestionnairePresenterImpl();
    }

    /**
     * 被强制下线
     */
    @Override
    public void OnMemberForceout() {
        // Stops warm-up, video and quality statistics before the base class handles the forced
        // logout.
        stopAllMedia();
        super.OnMemberForceout();
    }

    /**
     * Subclasses can return another manager here, but in playType 1 setNetwork and getNetworkList
     * cast it to LiveManager.
     */
    protected BaseLiveManager createLiveManager(Context context){
        return new LiveManager(context);
    }

    /**
     * 初始化直播
     * @param context
     * @param videoContainer 存放视频视图的布局容器
     * @param pptContainer 存放PPT白板和主讲视频笔记画布的容器
     */
    public void initLive(Context context, ViewGroup videoContainer, ViewGroup pptContainer, String token){
        ZalreRexLogger.i("直播初始化");
        // Every presenter below is built from this.context, read after the base init has run, not
        // from the parameter.
        super.init(context, token);
        liveManager                 = createLiveManager(this.context);
        videoPresenter              = new LiveVideoViewPresenterImpl(this.context, videoOperatorsDispatcher);
        whiteboardPresenter         = new WhiteboardPresenterImpl(this.context);
        whiteboardPresenter.setPageCommandCallback(this);
        this.viewAttachHelper       = new ViewAttachHelper(this.context, videoContainer);
        this.setContainers(videoContainer, pptContainer);
        // Wraps the video presenter created just above, so it must come after that line.
        streamSwitcher              = new VideoRetryPolicy(videoPresenter);
        // Field initializers run before the constructor body, so liveOperatorsDispatcher is
        // already non-null here.
        liveManager.init(whiteboardPresenter, (VideoDispatcher) videoPresenter, liveOperatorsDispatcher);
        liveManager.setOnMemberKickListener(this);
        liveManager.setOnMemberForceoutListener(this);
        // Registers the internal listener with the base class. The public override of
        // setOnVideoStatusChangeListener only stores the caller's listener, which the internal one
        // forwards to.
        super.setOnVideoStatusChangeListener(internalVideoStatusListener);
        reportPresenter = new ReportPresenterImpl(token);
        userLevelLabelPresenter = new UserLevelLabelPresenterImpl();
    }

    /**
     * 设置预热视频画面
     */
    public void setWarmUpVideoContainer(ViewGroup videoContainer){
        // Read only by startWarmUp and cleared by release; the containers passed to initLive are
        // not used for warm-up.
        this.videoContainer = videoContainer;
    }

    public void initLive(ViewGroup videoContainer, ViewGroup pptContainer, String token){
        // Context stays null when both containers are null, and that null is passed on to the
        // four-argument initLive.
        Context context = null;
        if(videoContainer != null){
            context = videoContainer.getContext();
        }else if(pptContainer != null){
            context = pptContainer.getContext();
        }

        initLive(context, videoContainer, pptContainer, token);
    }

    LiveOperatorsDispatcher liveOperatorsDispatcher = new LiveOperatorsDispatcher() {
        @Override
        public void liveStart(JSONObject result) {
            LiveRoomPresenter.super.handleLiveStart(result);
            // The warm-up ends once the real live starts. The whiteboard is hidden only when room
            // info exists and disables PPT display; it is shown in every other case, including
            // when the info is null.
            stopWarmUp();
            RoomInfo info = getRoomInfo();
            if (info != null && !info.isPptDisplay()) {
                setWhiteboardViewVisible(View.INVISIBLE);
            } else {
                setWhiteboardViewVisible(View.VISIBLE);
            }
        }

        @Override
        public void liveStop() {
            stopLive();
            // Warm-up can resume after a stop if the course end time is still ahead.
            startWarmUp();
        }

        @Override
        public void onInitFail(String msg) {
            handleInitFail(msg);
        }

        @Override
        public void onInitSuccess() {
            if (MtConfig.playType == 3) {
                // The instanceof check keeps repeated init successes from replacing a policy that
                // is already the playback one.
                if (!(streamSwitcher instanceof PlaybackRetryPolicy)) {
                    streamSwitcher = new PlaybackRetryPolicy(videoPresenter);
                }
            }

            // Config is applied before the warm-up check, which reads the course and live status.
            applyConfig();

            startWarmUp();
        }
    };

    /**
     * Handed to LiveVideoViewPresenterImpl in initLive. It keeps cameraOn and desktopSharing in
     * step with camera and sharing events, and sets the CheckNetSpeed mode to 0 when the camera
     * opens, 1 when sharing starts and 2 when the camera closes.
     */
    VideoOperatorsDispatcher videoOperatorsDispatcher = new VideoOperatorsDispatcher() {
        @Override
        public void openCamera() {
            if(videoPresenter == null){
                return;
            }
            videoPresenter.setCameraShow(true);
            CheckNetSpeed.getInstance().setSpeedMode(0);
        }

        @Override
        public void cameraVideoStart(){
            cameraOn = true;
        }

        @Override
        public void cameraVideoStop(){
            cameraOn = false;
        }

        @Override
        public void closeCamera(){
            CheckNetSpeed.getInstance().setSpeedMode(2);
        }

        @Override
        public void startShareDesktop() {
            desktopSharing = true;
            CheckNetSpeed.getInstance().setSpeedMode(1);
        }

        @Override
        public void stopShareDesktop() {
            desktopSharing = false;
        }
    };

    public void sendReport(String question, Callback callback) {
        // Requires initLive to have run and release not to have run, since release nulls
        // reportPresenter.
        reportPresenter.sendReport(question, callback);
    }

    public void submitQuestionnaire(Map<String, String> map, Callback<Void> callback){
        initQuestionnairePresenter();
        // The room token is sent along with the answers; the presenter is created on demand.
        questionnairePresenter.submitQuestionnaire(mToken, map, callback);
    }

    public void sendSmsVerificationCode(String phone, Callback<String> callback){
        initQuestionnairePresenter();
        questionnairePresenter.sendSMSVerificationCode(phone, callback);
    }

    @Override
    protected void stopLive() {
        // Media and the shared URL config are cleared before the base stop runs.
        stopAllMedia();
        MediaUrlConfig.getInstance().reset();
        super.stopLive();
    }

    /**
     * 获取问卷信息
     */
    public void getQuestionnaire(Callback<Questionnaire> callback){
        initQuestionnairePresenter();
        questionnairePresenter.getQuestionnaire(mToken, callback);
    }

    @Override
    public void getNetworkList(final OnGetNetworkChoicesCallback callback){
        // Only playType 1 (live) and 3 (playback) are handled; for any other value the callback is
        // never called.
        if(MtConfig.playType == 1){
            if(liveManager == null){
                // On this path the callback is used without a null check, so it must be non-null.
                callback.onGetChoicesError("直播未初始化");
            } else {
                // Mode 7 answers synchronously with a single selected "rtc" CDN that holds one
                // "auto" operator, without any network request.
                if (MtConfig.modeType == 7) {
                    //该模式只返回rtc通道
                    ArrayList<CDNItem> cdns = new ArrayList<>();
                    CDNItem item = new CDNItem();
                    item.setSourceName("rtc");
                    item.setIsSelected(true);
                    NetItem netItem = new NetItem();
                    netItem.setKey("auto");
                    netItem.setName("自动选择最佳线路");
                    ArrayList<NetItem> list = new ArrayList<>();
                    list.add(netItem);
                    item.setOperators(list);
                    cdns.add(item);
                    NetWorkEntity entity = new NetWorkEntity(cdns, null);
                    if (callback != null) {
                        callback.onGetChoicesSuccess(entity);
                    }
                    return;
                }

                ((LiveManager) liveManager).getOperators(mToken, videoPresenter.getPullUrl(), new CdnSwitchModel.OnGetOperatorsListener() {
                    @Override
                    public void onGetOperationError(int status, String msg) {
                        if(callback != null){
                            callback.onGetChoicesError(msg);
                        }
                    }

                    @Override
                    public void onGetOperationSuccess(NetWorkEntity entity) {
                        if(callback != null){
                            callback.onGetChoicesSuccess(entity);
                        }
                    }
                });
            }
        }else if(MtConfig.playType == 3){
            // Playback takes its line list from the playback presenter. It reports an error when
            // the presenter is another type or has no entity.
            if(callback == null){
                return ;
            }

            if(videoPresenter != null && videoPresenter instanceof PlaybackVideoViewPresenterImpl){
                PlaybackVideoViewPresenterImpl presenter = (PlaybackVideoViewPresenterImpl) videoPresenter;
                NetWorkEntity entity = presenter.getNetWork();
                if(entity != null){
                    callback.onGetChoicesSuccess(entity);
                    return;
                }
            }

            callback.onGetChoicesError("获取不到数据");
        }
    }

    /**
     * 停止视频直播
     */
    public void stopVideo(){
        if(videoPresenter != null){
            videoPresenter.stopVideo();
        }

        // Set false even when there is no presenter, so setNetwork then refuses line switches
        // unless desktop sharing is on.
        cameraOn = false;
    }

    protected void stopShareDesktop(){
        if(videoPresenter != null){
            videoPresenter.stopShareDesktop();
        }

        desktopSharing = false;
    }

    /* 停止所有媒体的播放*/
    public void stopAllMedia() {
        // Warm-up is stopped on every call. Everything else runs only while liveStarted is true,
        // and that flag is cleared at the end, so repeated calls skip the video stop.
        stopWarmUp();
        if (!liveStarted) {
            return;
        }
        if (videoPresenter != null) {
            videoPresenter.stop();
        }

        desktopSharing = false;
        cameraOn = false;
        // Quality statistics stop together with the video, so nothing keeps reporting on a stopped
        // stream.
        QualityStatistical.getInstance().stopSendStatistical();
        liveStarted = false;
    }

    public int getCurrentMode(){
        return VideoModeManager.getCurrentMode();
    }

    /**
     * 被踢出直播间
     */
    @Override
    public void onMemberKick() {
        // 停止所有媒体播放
        stopAllMedia();
        super.onMemberKick();
    }


    /**
     * 页面暂停
     */
    @Override
    public void onPause() {
        // Does nothing without a token or before initialization. Otherwise it runs the base pause,
        // resets the manager, clears the whiteboard, resets the URL config, stops media, then
        // resets the video presenter.
        if(TextUtils.isEmpty(mToken)){
            return ;
        }

        if(!initialized){
            //还未初始化
            return ;
        }

        super.onPause();

        if(liveManager != null){
            liveManager.reset();
        }

        if(whiteboardPresenter != null){
            whiteboardPresenter.clear();
        }

        //释放地址配置对象
        MediaUrlConfig.getInstance().reset();

        //停止所有媒体播放
        stopAllMedia();

        if(videoPresenter == null){
            return ;
        }

        videoPresenter.reset();
    }

    @Override
    public void release() {
        // After the base release it cancels retries, frees the warm-up container, player and
        // timer, and destroys the report and questionnaire presenters, nulling each one.
        super.release();

        if (streamSwitcher != null) {
            streamSwitcher.cancelRetry();
            streamSwitcher = null;
        }

        videoContainer = null;

        if (warmUpPresenter != null) {
            warmUpPresenter.release();
            warmUpPresenter = null;
        }

        if (warmUpTimer != null) {
            warmUpTimer.cancel();
        }

        warmUpTimer = null;

        if (reportPresenter != null){
            reportPresenter.destroy();
            reportPresenter = null;
        }

        if (questionnairePresenter != null){
            questionnairePresenter.destroy();
            questionnairePresenter = null;
        }
    }

    @Override
    public void reload() {
        // Pending retries are cancelled and media stopped before the base reload, so a retry does
        // not act on a stream that is being reloaded.
        if (streamSwitcher != null) {
            streamSwitcher.cancelRetry();
        }

        //释放地址配置对象
        MediaUrlConfig.getInstance().reset();

        //停止所有媒体播放
        stopAllMedia();

        if(videoPresenter != null){
            videoPresenter.reset();
        }
        super.reload();
    }

    @Override
    public void sendScore(int studentNumber, int grade, int total, String group, Callback callback) {
        ModuleConfigHelper moduleConfigHelper = getModuleConfigHelper();
        // Sending is refused only when a module config exists and has the score module disabled;
        // when the config is null, sending is allowed.
        if (moduleConfigHelper != null && !moduleConfigHelper.getModuleEnable(ModuleConfigHelper.KEY_MOD_SCORE_VISIBLE)) {
            //未开启
            if (callback != null) {
                callback.failed("评分功能未开启");
            }
            return;
        }

        if (scoreModel == null) {
            scoreModel = new ScoreModel();
        }

        // This variant passes the callback straight through, so a success triggers no live-end
        // popup.
        scoreModel.sendScore(mToken, studentNumber, grade, total, group, callback);
    }

    @Override
    public void sendScore(final Map<String, Object> params, final Callback callback) {
        ModuleConfigHelper moduleConfigHelper = getModuleConfigHelper();
        if (moduleConfigHelper != null && !moduleConfigHelper.getModuleEnable(ModuleConfigHelper.KEY_MOD_SCORE_VISIBLE)) {
            //未开启
            if (callback != null) {
                callback.failed("评分功能未开启");
            }
            return;
        }

        if (scoreModel == null) {
            scoreModel = new ScoreModel();
        }

        // Wrapping the callback in LiveEndCallback makes a successful score also trigger the
        // live-end popup.
        scoreModel.sendScore(mToken, params, new LiveEndCallback(this, callback));
    }

    /**
     * The caller's listener, stored by the setOnVideoStatusChangeListener override.
     */
    OnVideoStatusChangeListener videoStatusListener;

    OnVideoStatusChangeListener internalVideoStatusListener = new OnVideoStatusChangeListener() {
        @Override
        public void onVideoStatusChange(int status, String msg) {
            // Status 4 with a retry left triggers a switch to another address, and the caller is
            // not told. Once retries run out, status 4 is forwarded like any other status.
            if(status == 4 && streamSwitcher != null && streamSwitcher.shouldRetry()) {
                ZalreRexLogger.i("直播视频加载失败,正在切换地址重新连接");
                streamSwitcher.performRetry();
                return;
            }

            // Status 3 goes through liveStop, which calls stopLive then startWarmUp, and is then
            // still forwarded to the caller.
            if(status == 3){
                ZalreRexLogger.i("视频播放结束");
                if(liveOperatorsDispatcher != null){
                    liveOperatorsDispatcher.liveStop();
                }
            }

            if(videoStatusListener != null){
                videoStatusListener.onVideoStatusChange(status, msg);
            }
        }
    };

    /**
     * 设置线路
     * @param type
     * @param operator
     */
    @Override
    public void setNetwork(int type, NetItem operator, OnSetNetworkCallback callback){
        // In live mode the request is refused, in this order, for mode 7, when neither the camera
        // nor desktop sharing is on, and when the operator is null. Only then is the switch sent
        // to the server.
        if(MtConfig.playType == 1){
            if (MtConfig.modeType == 7) {
                //该模式不可切换线路
                if (callback != null) {
                    callback.onSwitchError("线路切换失败");
                }
                return;
            }

            if(!cameraOn && !desktopSharing){
                if (callback != null) {
                    callback.onSwitchError("vedio is no play");
                }
                return ;
            }

            if(operator == null){
                if(callback != null){
                    callback.onSwitchError("NetItem is null ");
                }
                return ;
            }

            // The live time handler is reset before the request is sent.
            LiveTimeHandler.getInstance().reset();

            ((LiveManager) liveManager).setOperator(mToken, type, operator.getKey(), new CdnSwitchModel.OnSetOperatorListener() {
                @Override
                public void onSetOperatorError(int status, String msg) {
                    if(callback != null){
                        callback.onSwitchError(msg);
                    }
                }

                @Override
                public void onSetOperatorSuccess(CDNItem stream, List<String> nodes) {
                    // Old retries are cancelled so they do not act on the stream being replaced.
                    if (streamSwitcher != null) {
                        streamSwitcher.cancelRetry();
                    }

                    //重置url配置
                    StreamBean bean = stream.getStream();
                    MediaUrlConfig urlConfig = MediaUrlConfig.getInstance();
                    // The shared URL config is rebuilt from the new stream. A non-empty node list
                    // replaces its URL list and sets state 5; an empty or null list leaves only
                    // the stream.
                    urlConfig.reset();
                    urlConfig.setStream(bean);
                    if (nodes != null && nodes.size() > 0) {
                        //加载新的ngb地址
                        urlConfig.setUrlList(nodes);
                        urlConfig.setState(5);
                    }

                    //解析地址
                    urlConfig.resolveUrl(new MediaUrlConfig.GetUrlCallback() {
                        @Override
                        public void onGetUrl(String hdlUrl) {
                            if(!TextUtils.isEmpty(hdlUrl)){
                                //重新加载pull地址
                                videoPresenter.reloadNgbIpUrl(hdlUrl);

                                if(callback != null){
                                    callback.onSwitchSuccess();
                                }
                            }else{
                                if(callback != null){
                                    callback.onSwitchError("url is null");
                                }
                            }
                        }
                    });
                }
            });
        } else if (MtConfig.playType == 3) {
            // In playback, type is used as the video index. If the presenter is not a playback
            // one, the callback is never called.
            if (videoPresenter != null && videoPresenter instanceof PlaybackVideoViewPresenterImpl) {
                ((PlaybackVideoViewPresenterImpl) videoPresenter).setCurrentVideoIndex(type);
                if (callback != null) {
                    callback.onSwitchSuccess();
                }
            }
        }
    }

    @Override
    public void setOnVideoStatusChangeListener(OnVideoStatusChangeListener listener) {
        // Does not call super, so the internal listener registered in initLive stays in place and
        // forwards to this one.
        this.videoStatusListener = listener;
    }

    /**
     * 设置连接监听
     *
     * @param listener VideoConnectListener
     */
    @Override
    public void setVideoConnectListener(VideoConnectListener listener) {
        // The listener is stored here but not read anywhere in this class.
        this.videoConnectListener = listener;
    }
}
