/*
 * Bridges the live-room SDK singleton into LiveData for a watch screen. init registers this object
 * as the lifecycle observer and as every SDK listener, hooks raw socket events for chat muting and
 * question deletion, and picks a CDN host for network probing. SDK callbacks append chat, question
 * threads, broadcasts, status notices and lottery results to one shared chatList and post it again
 * after each change. Live status moves from onLaunch through onLiveStart or onLiveStop, which
 * drive the start countdown, network detection and the watch-time clock. Popup images go through a
 * queue so that each one stays visible for its own duration.
 */
package com.zalrerex.cloudlive.newclassiclive.live.viewmodel;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import com.zalrerex.cloudlive.newclassiclive.live.bean.PingBean;
import com.zalrerex.cloudlive.newclassiclive.live.event.LiveStatusEvent;
import com.zalrerex.cloudlive.newclassiclive.live.event.LotteryEvent;
import com.zalrerex.cloudlive.newclassiclive.live.event.VideoStatus;
import com.zalrerex.cloudlive.newclassiclive.live.interfaces.OnDelayAndPacketLossListener;
import com.zalrerex.cloudlive.newclassiclive.utils.NetWorkDetectionManager;
import com.zalrerex.comon_ui.bean.ChatStatus;
import com.zalrerex.comon_ui.common.SingleLiveEvent;
import com.zalrerex.comon_ui.util.RxCountDown;
import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.config.LifeConfig;
import com.zalrerex.sdk.consts.TFMode;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtBroadcastListener;
import com.zalrerex.sdk.event.HtDispatchChatMessageListener;
import com.zalrerex.sdk.event.HtDispatchNoticeListener;
import com.zalrerex.sdk.event.HtDispatchQuestionListener;
import com.zalrerex.sdk.event.HtDispatchRollAnnounceListener;
import com.zalrerex.sdk.event.HtLotteryListener;
import com.zalrerex.sdk.event.LiveInListener;
import com.zalrerex.sdk.event.OnDeleteChatMessageListener;
import com.zalrerex.sdk.event.OnGetNetworkChoicesCallback;
import com.zalrerex.sdk.event.OnPromotionalImageListener;
import com.zalrerex.sdk.event.OnVideoChangeListener;
import com.zalrerex.sdk.module.BroadcastEntity;
import com.zalrerex.sdk.module.CDNItem;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.CourseInfo;
import com.zalrerex.sdk.module.LotteryResult;
import com.zalrerex.sdk.module.ModuleConfigHelper;
import com.zalrerex.sdk.module.NetWorkEntity;
import com.zalrerex.sdk.module.NoticeEntity;
import com.zalrerex.sdk.module.PopupClickNoticeBean;
import com.zalrerex.sdk.module.PopupItem;
import com.zalrerex.sdk.module.QuestionEntity;
import com.zalrerex.sdk.module.RollEntity;
import com.zalrerex.sdk.module.RoomInfo;
import com.zalrerex.sdk.presenter.OnWhiteBoardLoadListener;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import io.reactivex.subjects.SingleSubject;

import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * One instance is handed to the SDK for every callback interface it implements, so all room events
 * for the screen arrive here.
 */
public class LiveWatchViewModel extends ViewModel implements HtDispatchChatMessageListener, LifecycleObserver, OnVideoChangeListener,
        HtDispatchQuestionListener, HtDispatchNoticeListener, HtDispatchRollAnnounceListener, HtBroadcastListener, HtLotteryListener, LiveInListener, OnDelayAndPacketLossListener, OnWhiteBoardLoadListener, OnPromotionalImageListener, OnDeleteChatMessageListener {
    /**
     * Receives STOP, START or WAIT from onLaunch, onLiveStart and onLiveStop, and MEMBER_KICK or
     * MEMBER_FORCEOUT from the kick callbacks.
     */
    public SingleLiveEvent<LiveStatusEvent> liveStatusLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> liveScoreLiveData = new SingleLiveEvent<>();
    /**
     * Always posted with the same chatList instance, so observers get one shared reference and see
     * later mutations through it.
     */
    public MutableLiveData<List<Object>> chatListLiveData = new MutableLiveData<>();
    public SingleLiveEvent<VideoStatus> videoEvent = new SingleLiveEvent<>();
    /**
     * Posted with questionList itself, so observers read the live thread structure rather than a
     * snapshot.
     */
    public MutableLiveData<List<List<QuestionEntity>>> questionLiveData = new MutableLiveData<>();
    public MutableLiveData<NoticeEntity> noticeLiveData = new MutableLiveData<>();
    public MutableLiveData<RollEntity> rollAnnounceLiveData = new MutableLiveData<>();
    public SingleLiveEvent<LotteryEvent> lotteryLiveData = new SingleLiveEvent<>();
    /**
     * Holds mixed entries in arrival order: ChatEntity, ChatStatus notices, List<QuestionEntity>
     * threads, BroadcastEntity and LotteryResult; consumers must branch on type.
     */
    public final List<Object> chatList = new ArrayList<>();
    /**
     * Each inner list is a thread whose first entry is a question and whose later entries are
     * answers; the same inner list objects are also placed in chatList.
     */
    private final List<List<QuestionEntity>> questionList = new ArrayList<>();
    public SingleLiveEvent<Boolean> netWorkVisibleEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> whiteBoardLoadEvent = new SingleLiveEvent<>();
    public MutableLiveData<CourseInfo> courseInfoLiveData = new MutableLiveData<>();
    public SingleLiveEvent<ChatStatus> chatStatusEvent = new SingleLiveEvent<>();
    public MutableLiveData<Boolean> questionStatusEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> chatConfigStatusEvent = new MutableLiveData<>();
    public SingleLiveEvent<PopupItem> popupPutEvent = new SingleLiveEvent<>();
    public MutableLiveData<String> chatDeleteEvent = new MutableLiveData<>();
    public SingleLiveEvent<Pair<Boolean, String>> liveInitStatus = new SingleLiveEvent<>();
    /**
     * Holds "stop", "start" or "wait" from the SDK; it is null until onLaunch runs.
     */
    private String mLiveStatus;
    private boolean hasWhiteBoard = false;

    public int currentPage = 0;
    public int currentQAState = 4;

    /**
     * FIFO of popups that have not been shown yet; it is also the lock for popup dispatch.
     */
    private List<PopupItem> waitPopupList = new ArrayList<>();
    /**
     * Popup currently on screen, or null when nothing is showing or the queue has drained.
     */
    private PopupItem dispatchedPopupItem = null;
    /**
     * Wall-clock milliseconds when dispatchedPopupItem was shown; compared against its duration in
     * seconds.
     */
    private long popupStartTime = -1;

    /**
     * Set only by the per-user chat:enable and chat:disable events whose xid matches the current
     * user.
     */
    public boolean isChatMute = false;
    /**
     * Room-wide mute, set from chat:disable:all or from the room's disableall flag at launch.
     */
    public boolean isAllChatMute = false;

    private Disposable countDownDisposable = null;

    /**
     * The lifecycle observer is added first so the resume, pause and destroy hooks reach the SDK;
     * the SDK is initialised before listeners are attached and before the network list is
     * requested from it.
     */
    public void init(@NonNull AppCompatActivity context, ViewGroup parentView, ViewGroup mSurfaceView, String serviceType, TFMode tfmode) {
        context.getLifecycle().addObserver(this);

        HtSdk.getInstance().init(context, parentView, mSurfaceView, serviceType, tfmode);
        HtSdk.getInstance().setWhiteboardBackgroudColor(Color.TRANSPARENT);
        initListener();
        getNetWorkList();
        NetWorkDetectionManager.getInstance().setPingListener(this);
    }

    public boolean isHasWhiteBoard() {
        return hasWhiteBoard;
    }

    public boolean isVideoShow() {
        return HtSdk.getInstance().isVideoShow();
    }


    /**
     * Registers this object with each typed SDK listener setter, then adds raw socket handlers for
     * events that have no typed callback here.
     */
    private void initListener() {
        HtSdk.getInstance().setLiveListener(this);
        HtSdk.getInstance().setOnWhiteBoardLoadListener(this);

        HtSdk.getInstance().setHtDispatchChatMessageListener(this);
        HtSdk.getInstance().setOnVideoChangeListener(this);
        HtSdk.getInstance().setHtDispatchQuestionListener(this);
        HtSdk.getInstance().setHtDispatchNoticeListener(this);
        HtSdk.getInstance().setHtDispatchRollAnnounceListener(this);
        HtSdk.getInstance().setHtBroadcastListener(this);
        HtSdk.getInstance().setHtLotteryListener(this);
        HtSdk.getInstance().setPromotionalImageListener(this);
        HtSdk.getInstance().setOnDeleteChatMessageListener(this);

        // Each argument is a JSONObject whose "args" object carries the question id; a missing qid
        // becomes "", which delQuestion ignores.
        HtSdk.getInstance().on("question:delete", (Emitter.Listener)(args)-> {
            if (args == null) return;
            for (Object o : args) {
                JSONObject payload = ((JSONObject) o).optJSONObject("args");
                if(payload != null){
                    String qid = payload.optString("qid", "");
                    delQuestion(qid);
                }
            }
        });

        // Compares the event's numeric xid, turned into a string, with the current user's xid; for
        // example xid 1234 matches the user id "1234", and a missing xid reads as 0.
        HtSdk.getInstance().on("chat:enable", (Emitter.Listener) args -> {
            for (int i = 0; i < args.length; i++) {
                JSONObject o = (JSONObject) args[i];
                if(o != null){
                    JSONObject jsonObject = o.optJSONObject("args");
                    int xid = jsonObject.optInt("xid");
                    if(HtSdk.getInstance().getRoomInfo() != null && HtSdk.getInstance().getRoomInfo().getUser() != null
                            && HtSdk.getInstance().getRoomInfo().getUser().getXid().equals(String.valueOf(xid))){
                        // On a match the user is unmuted, a ChatStatus(0) notice is posted and
                        // written into the chat transcript, and the return skips the remaining
                        // arguments.
                        isChatMute = false;
                        chatStatusEvent.postValue(new ChatStatus(0));
                        chatList.add(new ChatStatus(0));
                        chatListLiveData.postValue(chatList);
                        return;
                    }
                }
            }
        });

        // Mirror of chat:enable: a matching xid mutes the current user and records ChatStatus(1)
        // in both the status event and the chat list.
        HtSdk.getInstance().on("chat:disable", (Emitter.Listener) args -> {
            for (int i = 0; i < args.length; i++) {
                JSONObject o = (JSONObject) args[i];
                if(o != null){
                    JSONObject jsonObject = o.optJSONObject("args");
                    int xid = jsonObject.optInt("xid");
                    if(HtSdk.getInstance().getRoomInfo() != null && HtSdk.getInstance().getRoomInfo().getUser() != null
                            && HtSdk.getInstance().getRoomInfo().getUser().getXid().equals(String.valueOf(xid))){
                        isChatMute = true;
                        chatStatusEvent.postValue(new ChatStatus(1));
                        chatList.add(new ChatStatus(1));
                        chatListLiveData.postValue(chatList);
                        return;
                    }
                }
            }
        });
        // Unlike the per-user handlers, this processes every argument without stopping at the
        // first one.
        HtSdk.getInstance().on("chat:disable:all", (Emitter.Listener) args -> {
            for (int i = 0; i < args.length; i++) {
                JSONObject o = (JSONObject) args[i];
                if (o != null) {
                    JSONObject jsonObject = o.optJSONObject("args");
                    if (jsonObject != null) {
                        int status = jsonObject.optInt("status", 0);
                        // Status 1 means mute everyone and maps to ChatStatus(2); any other value,
                        // including a missing status that defaults to 0, unmutes and maps to
                        // ChatStatus(3).
                        isAllChatMute = status == 1 ? true : false;
                        chatStatusEvent.postValue(new ChatStatus(status == 1 ? 2 : 3));
                        chatList.add(new ChatStatus(status == 1 ? 2 : 3));
                        chatListLiveData.postValue(chatList);
                    }
                }
            }
        });
    }

    /**
     * Uses the host of the first CDN entry as the probe target for network detection; a null
     * result or an empty list leaves the host unchanged, and errors are only logged.
     */
    private void getNetWorkList() {
        HtSdk.getInstance().getNetworkList(new OnGetNetworkChoicesCallback() {
            @Override
            public void onGetChoicesSuccess(NetWorkEntity result) {
                if (result == null) {
                    return;
                }
                ArrayList<CDNItem> cdnItems = result.getCdnItems();
                if (cdnItems != null && !cdnItems.isEmpty()) {
                    CDNItem curCdnItem = cdnItems.get(0);
                    //获取cdn地址，用于网络检测
                    NetWorkDetectionManager.getInstance().setHost(curCdnItem.getHost());
                }
            }

            @Override
            public void onGetChoicesError(String error) {
                ZalreRexLogger.d("onGetChoicesError" + error);
            }
        });
    }

    /**
     * Sends the text over the "chat:send" socket event; the message comes back through
     * receiveChatMessage, and the callback only reports the send result.
     */
    public void onSendMessage(@NonNull String content, Callback callback) {
        HtSdk.getInstance().emit("chat:send", content, callback);
    }

    /**
     * 发送提问信息
     *
     * @param content
     * @param callback
     */
    public void onSendQuestion(@NonNull String content, Callback callback) {
        HtSdk.getInstance().emit("question:ask", content, callback);
    }

    public String getLiveStatus() {
        return mLiveStatus;
    }

    /**
     * Null entities are dropped; otherwise the entity is appended and the whole list is posted
     * again.
     */
    @Override
    public void receiveChatMessage(ChatEntity chatEntity) {
        if (chatEntity == null) {
            return;
        }
        chatList.add(chatEntity);
        chatListLiveData.postValue(chatList);
    }

    /**
     * LiveData.setValue must run on the main thread, so the video callbacks that use it rely on
     * the SDK calling them there; postValue elsewhere can be called from any thread.
     */
    @Override
    public void onVideoStart(int videoMode) {
        videoEvent.setValue(new VideoStatus(VideoStatus.VIDEO_START, videoMode));
    }

    @Override
    public void onVideoStop(int videoMode) {
        videoEvent.setValue(new VideoStatus(VideoStatus.VIDEO_STOP, videoMode));
    }

    /**
     * Emits only on the first whiteboard load; onLiveStop clears hasWhiteBoard so that a later
     * session emits again.
     */
    @Override
    public void onWhiteBoardLoad() {
        if (hasWhiteBoard) {
            return;
        }
        whiteBoardLoadEvent.postValue(true);
        hasWhiteBoard = true;
    }

    /**
     * Carries the previous and next video modes as a Pair so the UI can lay out the transition.
     */
    @Override
    public void onVideoModeChanging(int kVideoForward, int kVideoBackward) {
        videoEvent.setValue(new VideoStatus(VideoStatus.MODE_CHANGING, new Pair<>(kVideoForward, kVideoBackward)));
    }

    @Override
    public void onVideoModeChanged() {
        videoEvent.setValue(new VideoStatus(VideoStatus.MODE_CHANGED));
    }

    /**
     * Answers join an existing thread; anything else starts a new thread that is added to both
     * questionList and chatList.
     */
    @Override
    public void receiveQuestion(QuestionEntity questionEntity) {
        if (questionEntity == null) {
            return;
        }
        boolean bFind = false;
        if (questionEntity.isAnswer()) {
            //先找到对应问题
            for (int i = 0; i < questionList.size(); i++) {
                List<QuestionEntity> list = questionList.get(i);
                for (int j = 0; j < list.size(); j++) {
                    QuestionEntity questionEntity1 = list.get(j);
                    // Matches the answer's replyId against the id of every entry in each thread
                    // and stops at the first hit. For example, an answer with replyId 7 marks
                    // question 7 as answered and is appended after it. An answer with no match is
                    // dropped, but both lists are still posted.
                    if (questionEntity1.getId().equals(questionEntity.getReplyId())) {
                        questionEntity1.setHasAnswer(true);
                        list.add(questionEntity);

                        bFind = true;
                        break;
                    }
                }
                if (bFind) {
                    break;
                }
            }
        } else {
            List<QuestionEntity> questionEntityList = new ArrayList<>();
            questionEntityList.add(questionEntity);
            questionList.add(questionEntityList);

            // The thread list object is shared, so answers appended later also appear inside this
            // chat entry.
            chatList.add(questionEntityList);
        }
        questionLiveData.postValue(questionList);

        chatListLiveData.postValue(chatList);

    }

    @Override
    public void receiveNotice(NoticeEntity noticeEntity) {
        noticeLiveData.postValue(noticeEntity);
    }

    @Override
    public void receiveRollAnnounce(RollEntity rollAnnounceEntity) {
        rollAnnounceLiveData.postValue(rollAnnounceEntity);
    }

    /**
     * Reads the status the SDK holds after joining and fans it out. Values other than stop, start
     * and wait post no status event.
     */
    @Override
    public void onLaunch() {
        mLiveStatus = HtSdk.getInstance().getInitLiveStatus();
        CourseInfo courseInfo = HtSdk.getInstance().getCourseInfo();
        courseInfoLiveData.setValue(courseInfo);

        switch (mLiveStatus) {
            case "stop":
                liveStatusLiveData.postValue(new LiveStatusEvent(LiveStatusEvent.STOP));
                break;
            case "start":
                // The "start" branch does the same work as onLiveStart: it stops any countdown,
                // starts network probing and starts the watch-time clock.
                cancelCountdownToStartLive();
                liveStatusLiveData.postValue(new LiveStatusEvent(LiveStatusEvent.START, HtSdk.getInstance().getRoomInfo()));
                NetWorkDetectionManager.getInstance().startDetection();
                startWatchingTimestamp = System.currentTimeMillis();
                break;
            case "wait":
                // The countdown needs the course start time, so without course info only the WAIT
                // event is posted.
                if (courseInfo != null) {
                    countdownToStartLive(courseInfo);
                }
                liveStatusLiveData.postValue(new LiveStatusEvent(LiveStatusEvent.WAIT));
                break;
        }

        //初始化完成后，根据房间是否是全体禁言状态，判断当前是否为全体禁言状态
        RoomInfo roomInfo = HtSdk.getInstance().getRoomInfo();
        if (roomInfo != null && roomInfo.getDisableall() == 1) {
            isAllChatMute = true;
            // Uses the same ChatStatus code (2) that chat:disable:all posts when status is 1.
            chatStatusEvent.postValue(new ChatStatus(2));
        }

        // Enables or hides the chat and Q&A panels according to the room's module configuration.
        ModuleConfigHelper moduleConfigHelper = HtSdk.getInstance().getModuleConfigHelper();
        if (moduleConfigHelper != null) {
            chatConfigStatusEvent.postValue(moduleConfigHelper.getModuleEnable(ModuleConfigHelper.KEY_MOD_TEXT_LIVE_CHAT));
            questionStatusEvent.postValue(moduleConfigHelper.getModuleEnable(ModuleConfigHelper.KEY_MOD_TEXT_LIVE_QA));
        }
    }

    /**
     * Skips a repeated start so network detection and startWatchingTimestamp are not reset
     * mid-session.
     */
    @Override
    public void onLiveStart() {
        if (TextUtils.equals(mLiveStatus, "start")) {
            return;
        }
        mLiveStatus = "start";
        cancelCountdownToStartLive();
        liveStatusLiveData.postValue(new LiveStatusEvent(LiveStatusEvent.START, HtSdk.getInstance().getRoomInfo()));
        NetWorkDetectionManager.getInstance().startDetection();
        startWatchingTimestamp = System.currentTimeMillis();
    }

    @Override
    public void onDeleteChatMessage(String msgId) {
        chatDeleteEvent.postValue(msgId);
    }

    /**
     * Clears the whiteboard flag, stops network probing, and posts true on liveScoreLiveData after
     * the STOP event.
     */
    @Override
    public void onLiveStop() {
        hasWhiteBoard = false;
        mLiveStatus = "stop";
        liveStatusLiveData.postValue(new LiveStatusEvent(LiveStatusEvent.STOP));
        NetWorkDetectionManager.getInstance().cancle();
        liveScoreLiveData.postValue(true);
    }


    @Override
    public void onInitFail(String errMsg) {
        // Pairs false with the SDK error text so the UI can show why joining failed.
        liveInitStatus.postValue(new Pair<>(false, errMsg));
    }

    @Override
    public void memberKick() {
        liveStatusLiveData.postValue(new LiveStatusEvent(LiveStatusEvent.MEMBER_KICK));
    }

    @Override
    public void memberForceout() {
        liveStatusLiveData.postValue(new LiveStatusEvent(LiveStatusEvent.MEMBER_FORCEOUT));
    }

    @Override
    public void onCameraShow() {
        videoEvent.setValue(new VideoStatus(VideoStatus.CAMERA_SHOW));
    }

    @Override
    public void onCameraHide() {
        videoEvent.setValue(new VideoStatus(VideoStatus.CAMERA_HIDE));
    }

    /**
     * Removes every entry whose id or replyId equals the given id. Deleting a question therefore
     * removes its answers too, while deleting an answer removes only that answer.
     */
    private void delQuestion(String questionId) {
        if (TextUtils.isEmpty(questionId)) {
            return;
        }
        if (questionList.size() > 0) {
            for (int i = 0; i < questionList.size(); i++) {
                List<QuestionEntity> list = questionList.get(i);
                if (list == null || list.size() == 0) {
                    continue;
                }
                for (Iterator<QuestionEntity> it = list.iterator(); it.hasNext(); ) {
                    QuestionEntity next = it.next();
                    if (questionId.equals(next.getId()) || questionId.equals(next.getReplyId())) {
                        it.remove();
                        // A thread emptied this way is dropped from questionList; chatList holds
                        // the same list object, so it is empty there as well.
                        if (list.size() == 0) {
                            questionList.remove(i);
                        }
                    }
                }
            }
            questionLiveData.postValue(questionList);
        }
        // Removes at most one chat entry: the first empty ArrayList, which is the thread emptied
        // above. For example, deleting id 7 from the thread [Q7, answer to 7] empties it and
        // removes it from both lists.
        if (chatList.size() > 0) {
            for (int i = 0; i < chatList.size(); i++) {
                Object o = chatList.get(i);
                if (o instanceof ArrayList && ((List) o).size() == 0) {
                    chatList.remove(i);
                    break;
                }
            }
        }
        chatListLiveData.postValue(chatList);
    }


    /**
     * 广播消息
     *
     * @param broadcastEntity
     */
    @Override
    public void receiveBroadcast(BroadcastEntity broadcastEntity) {
        if (broadcastEntity == null) {
            return;
        }
        chatList.add(broadcastEntity);
        chatListLiveData.postValue(chatList);
    }

    @Override
    public void lotteryStart() {
        lotteryLiveData.setValue(new LotteryEvent(LotteryEvent.LOTTERY_START, null));
    }

    /**
     * The result goes both to the lottery event for the result UI and into the chat list as a
     * transcript entry.
     */
    @Override
    public void lotteryStop(LotteryResult lotteryResult) {
        lotteryLiveData.setValue(new LotteryEvent(LotteryEvent.LOTTERY_STOP, lotteryResult));
        chatList.add(lotteryResult);
        chatListLiveData.postValue(chatList);
    }

    @Override
    public void onPromotionalImageConfig(LifeConfig.GlobalBean.SwitchBean.PopUpBean popUpBean) {

    }

    /**
     * Only newly put popups are acted on; each one is queued, and it is shown at once if nothing
     * is showing or the previous popup has expired.
     */
    @Override
    public void onPromotionalImagePut(PopupItem popupItem) {
        dispatchOrWaitPopup(popupItem);
    }

    @Override
    public void onPromotionalImageDelete(PopupItem popupItem) {

    }

    @Override
    public void onPromotionalImageUpdate() {

    }

    @Override
    public void onPromotionalImageClickNotice(PopupClickNoticeBean popupClickNoticeBean) {

    }

    /**
     * Forwarded so the SDK's playback follows the host activity's visibility.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResume(LifecycleOwner lifecycleOwner) {
        HtSdk.getInstance().onResume();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onPause(LifecycleOwner lifecycleOwner) {
        HtSdk.getInstance().onPause();
    }

    /**
     * Detaches this observer, releases the SDK and removes the question:delete socket handler
     * added in initListener.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().removeObserver(this);
        HtSdk.getInstance().release();
        HtSdk.getInstance().off("question:delete");
    }

    /**
     * Any delay or packet-loss report shows the network hint; the ping data itself is not examined
     * here.
     */
    @Override
    public void onDelayAndPacketLoss(PingBean pingBean) {
        netWorkVisibleEvent.postValue(true);
    }

    /**
     * Wraps the callback in a SingleSubject: success emits 1 and failure emits an error carrying
     * the SDK message. A SingleSubject keeps its terminal result, so a caller that subscribes
     * after the callback fires still receives it.
     */
    public SingleSubject<Integer> report(String questionId) {
        SingleSubject<Integer> integerSingleSubject = SingleSubject.create();
        HtSdk.getInstance().report(questionId, new Callback() {
            @Override
            public void success(Object data) {
                integerSingleSubject.onSuccess(1);
            }

            @Override
            public void failed(String errMsg) {
                integerSingleSubject.onError(new Throwable(errMsg));
            }
        });
        return integerSingleSubject;
    }

    /**
     * Unless forced, the call returns while the current popup is inside its window; for example,
     * with duration 5 and 3000 ms elapsed, 3000 < 5000 and nothing changes.
     */
    public void dispatchNextPopup(boolean dispatchForce) {
        if (!dispatchForce && dispatchedPopupItem != null && (System.currentTimeMillis() - popupStartTime) < (dispatchedPopupItem.duration * 1000)) {
            return;
        }

        // Clearing the current popup before checking the queue means an empty queue leaves nothing
        // showing, so the next put is shown at once.
        dispatchedPopupItem = null;
        synchronized (waitPopupList) {
            if (!waitPopupList.isEmpty()) {
                dispatchedPopupItem = waitPopupList.remove(0);
                popupStartTime = System.currentTimeMillis();
                // Uses setValue, so dispatch must run on the main thread.
                popupPutEvent.setValue(dispatchedPopupItem);
            }
        }
    }

    /**
     * The item is queued before the dispatch attempt; the nested synchronized block inside
     * dispatchNextPopup locks the same monitor, and Java monitors are reentrant.
     */
    public void dispatchOrWaitPopup(PopupItem item) {
        synchronized (waitPopupList) {
            waitPopupList.add(item);
            dispatchNextPopup(false);
        }
    }

    /**
     * Seconds left until the scheduled start; it stays 0 outside the waiting state.
     */
    public MutableLiveData<Integer> waitForStartTime = new MutableLiveData<>(0);

    /**
     * getStartTime is compared with current time in seconds. For example, start 160 and now 100
     * give a wait of 60, and a start in the past is clamped to 0 with no timer started.
     */
    private void countdownToStartLive(CourseInfo courseInfo) {
        long current = System.currentTimeMillis() / 1000;
        int waitTime = (int) (courseInfo.getStartTime() - current);
        if (waitTime < 0) {
            waitTime = 0;
        }

        waitForStartTime.setValue(waitTime);
        if (current >= courseInfo.getStartTime()) {
            //已经开始了或开始时间已经到了
            return;
        }
        // Disposes any earlier timer so that two countdowns never write waitForStartTime at the
        // same time.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        // Each tick from RxCountDown overwrites the remaining seconds; the error consumer is
        // empty, so a failed countdown is ignored.
        countDownDisposable = RxCountDown.countdown(waitTime).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                waitForStartTime.setValue(integer);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * Uses postValue, so the reset to 0 is safe whichever thread the start event arrives on.
     */
    private void cancelCountdownToStartLive() {
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        countDownDisposable = null;
        waitForStartTime.postValue(0);
    }

    /**
     * Disposes the countdown so that no ticks reach this ViewModel after it is cleared.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
    }

    /**
     * Formats the remaining seconds for display and treats an unset value as 0.
     */
    public String getWaitForStartTime() {
        int second = waitForStartTime.getValue() == null ? 0 : waitForStartTime.getValue();
        return convertSecToTimeString(second);
    }

    /**
     * Splits the seconds into hours, minutes and seconds; for example 3725 gives 1 hour, 125 % 60
     * gives 5 seconds after 2 minutes, so the result is 01:02:05. Hours are not wrapped at 24.
     */
    private String convertSecToTimeString(int time) {
        int hour = time / 3600;
        int min = (time % 3600) / 60;
        int sec = (time % 3600) % 60;

        return String.format("%02d:%02d:%02d", hour, min, sec);
    }

    /**
     * Set when the live starts in onLaunch or onLiveStart and stays 0 until then.
     */
    private Long startWatchingTimestamp = 0L;

    /**
     * Returns the milliseconds elapsed since that start time.
     */
    public Long getWatchTime() {
        return System.currentTimeMillis() - startWatchingTimestamp;
    }
}
