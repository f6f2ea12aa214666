/*
 * Holds the state of a live-stream viewing screen and connects a live SDK to the UI. init releases
 * any earlier SDK, resets counters, initialises the SDK and two child view models, then registers
 * the listeners and three socket handlers. SDK callbacks become writes on public LiveData fields
 * (room, course, likes, members, lists) or on event fields (kicks, popups, quiz start and end,
 * chat bans). User actions such as sending chat, likes, reports or questionnaires return
 * SingleSubjects that the SDK callback later completes. Chat and question entries live in private
 * lists that are changed and then republished whole, and popups wait in a queue and show one at a
 * time. Several public methods call the SDK without a null check, so init must run first;
 * onCleared releases it.
 */
package com.zalrerex.cloudlive.lifelive.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zalrerex.cloudlive.lifelive.bean.LiveStatus;
import com.zalrerex.cloudlive.lifelive.bean.TabEntity;
import com.zalrerex.comon_ui.bean.ChatStatus;
import com.zalrerex.comon_ui.common.SingleLiveEvent;
import com.zalrerex.comon_ui.util.RxCountDown;
import com.zalrerex.sdk.HtLifeLiveSdk;
import com.zalrerex.sdk.config.LifeConfig;
import com.zalrerex.sdk.config.Questionnaire;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.ExaminationListener;
import com.zalrerex.sdk.event.HtBroadcastListener;
import com.zalrerex.sdk.event.HtDispatchChatMessageListener;
import com.zalrerex.sdk.event.HtDispatchNoticeListener;
import com.zalrerex.sdk.event.HtDispatchQuestionListener;
import com.zalrerex.sdk.event.HtDispatchRollAnnounceListener;
import com.zalrerex.sdk.event.HtDispatchRoomMemberNumListener;
import com.zalrerex.sdk.event.LiveInListener;
import com.zalrerex.sdk.event.OnDeleteChatMessageListener;
import com.zalrerex.sdk.event.OnGetNetworkChoicesCallback;
import com.zalrerex.sdk.event.OnGoodsUpdateListener;
import com.zalrerex.sdk.event.OnLikeListener;
import com.zalrerex.sdk.event.OnMemberJoinListener;
import com.zalrerex.sdk.event.OnMemberLeaveListener;
import com.zalrerex.sdk.event.OnPromotionalImageListener;
import com.zalrerex.sdk.event.OnSetNetworkCallback;
import com.zalrerex.sdk.event.OnVideoChangeListener;
import com.zalrerex.sdk.module.BroadcastEntity;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.CourseInfo;
import com.zalrerex.sdk.module.ExaminationDetail;
import com.zalrerex.sdk.module.ExaminationEndInfo;
import com.zalrerex.sdk.module.ExaminationPushInfo;
import com.zalrerex.sdk.module.InitParams;
import com.zalrerex.sdk.module.InvitationCardInfo;
import com.zalrerex.sdk.module.InvitationItem;
import com.zalrerex.sdk.module.NetItem;
import com.zalrerex.sdk.module.NetWorkEntity;
import com.zalrerex.sdk.module.NoticeEntity;
import com.zalrerex.sdk.module.PopupClickNoticeBean;
import com.zalrerex.sdk.module.PopupItem;
import com.zalrerex.sdk.module.QuestionEntity;
import com.zalrerex.sdk.module.RollEntity;
import com.zalrerex.sdk.module.RoomInfo;
import com.zalrerex.sdk.module.User;
import com.zalrerex.sdk.module.ZhuBo;
import com.zalrerex.sdk.presenter.IExaminationOperator;
import com.zalrerex.sdk.presenter.OnWhiteBoardLoadListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.SingleSubject;

import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LifeLiveViewModel extends AndroidViewModel {
    /**
     * Upper bound for innerChatList. When the 151st entry is appended, addDataToChatList removes
     * the oldest one, so the list stays at 150.
     */
    private static final int MAX_CHAT_SIZE = 150;
    /**
     * Window in milliseconds after onLaunch. A like total that arrives inside it updates totalLike
     * but raises no newLikeEvent; notResponseDelayTimeout checks it.
     */
    private static int NOT_RESPOND_DELAY = 2000;

    /**
     * Null until init runs. Some methods return early when it is null, while others dereference it
     * directly and must only be called after init.
     */
    private HtLifeLiveSdk mLiveSdk;

    /**
     * Set by this class with code 1 for a "wait" launch, 2 for "start" or onLiveStart, 3 for
     * "stop" or onLiveStop, and 4 plus the SDK message when init fails.
     */
    public MutableLiveData<LiveStatus> liveStatus = new MutableLiveData<>();
    /**
     * addDataToChatList and deleteChatMessage both post innerChatList itself, so observers receive
     * the live, mutated list rather than a copy.
     */
    public MutableLiveData<List<Object>> chatList = new MutableLiveData<>();//聊天列表
    public MutableLiveData<List<QuestionEntity>> questionList = new MutableLiveData<>();//问答列表
    /**
     * Starts as null. The first received question treats null as 0, so the first value posted is
     * 1.
     */
    public MutableLiveData<Integer> questionUnReadNum = new MutableLiveData<>();//问答未读数
    /**
     * getWaitForStartTime formats this value. cancelCountdownToStartLive sets it back to 0
     * whenever the countdown stops.
     */
    public MutableLiveData<Integer> waitForStartTime = new MutableLiveData<>(0);//等待直播开始计时/秒
    /**
     * initData resets this to 0. sendLike raises it before the server replies, and
     * onReceiveLikeTotal only ever raises it.
     */
    public MutableLiveData<Integer> totalLike = new MutableLiveData<>(0);//总点赞数
    /**
     * initData resets this to 1 before the SDK reports the real number. The SDK listener writes it
     * with postValue.
     */
    public MutableLiveData<Integer> memberTotal = new MutableLiveData<>(0);//在线人数
    public MutableLiveData<ZhuBo> zhubo = new MutableLiveData<>();//主播信息
    public MutableLiveData<RoomInfo> roomInfo = new MutableLiveData<>();
    public MutableLiveData<CourseInfo> courseInfo = new MutableLiveData<>();
    /**
     * Set from the SDK's isVideoShow when the live starts, and then set to true or false by the
     * camera show and hide callbacks.
     */
    public MutableLiveData<Boolean> cameraShow; //摄像头状态
    /**
     * Only onVideoStart writes this, passing through the screenMode it receives.
     */
    public MutableLiveData<Integer> videoMode; //视频模式
    /**
     * Holds the goods whose putaway equals 2. getRecommendGoodList writes it only while the store
     * switch in lifeConfig has enable equal to 1.
     */
    public MutableLiveData<List<LifeConfig.GoodsBean>> recommendGoodList;//推荐列表
    public MutableLiveData<LifeConfig> lifeConfig = new MutableLiveData<>();//life配置参数
    /**
     * True when the course info has a non-empty warm-up video URL. It is written once in onLaunch
     * from hasWarmUpVideo.
     */
    public MutableLiveData<Boolean> warmUpVideo; //暖场视频
    /**
     * Reloaded from the SDK's dispatched promotional image list at launch, on every popup put,
     * delete and update, and by updateDispatchedPopupList.
     */
    public MutableLiveData<List<PopupItem>> dispatchedPopupList;//通知已发布的活动列表数据

    /**
     * Carries the number of new likes to animate: 1 per local tap, a server difference capped at
     * 10 in sendLike, or an uncapped difference from the like listener.
     */
    public SingleLiveEvent<Integer> newLikeEvent;//新点赞事件
    public SingleLiveEvent<User> memberJoinEvent;//新用户进场事件
    public SingleLiveEvent<Boolean> memberKickEvent;//被踢通知
    public SingleLiveEvent<Boolean> memberForceoutEvent;//被踢出通知
    public SingleLiveEvent<PopupItem> popupPutEvent;//弹出活动事件
    public SingleLiveEvent<List<LifeConfig.GoodsBean>> goodsUpdateEvent;//商品列表有修改事件
    public SingleLiveEvent<Boolean> showOrHideRecommendGoodList;//弹出推荐商品列表事件
    public SingleLiveEvent<RollEntity> dispatchRollAnnounceEvent;//滚动公告事件
    public SingleLiveEvent<NoticeEntity> dispatchNotificationEvent;//通知公告事件
    public SingleLiveEvent<ChatStatus> chatStatusEvent;//聊天状态事件
    public SingleLiveEvent<ExaminationDetail> quickAnswerStartEvent;//快速问答答题开始事件
    public SingleLiveEvent<ExaminationEndInfo> quickAnswerEndEvent;//快速问答答题结束事件
    public SingleLiveEvent<LifeConfig.GlobalBean.SwitchBean.PopUpBean> popupConfigUpdateEvent;//侧边弹出控件配置更新事件
    public SingleLiveEvent<PopupClickNoticeBean> popupClickNoticeEvent;//侧边弹出控件点击具体某一项配置信息更新事件
    public MutableLiveData<TabEntity> menuTabSelectedEvent; //菜单Tab页选中事件
    public SingleLiveEvent<Boolean> whiteBoardLoadEvent; //白板加载完成事件
    public boolean chatTabShowed = false;//是否进入过聊天tab页

    /**
     * Typed as Object because it holds both ChatEntity items from the chat listener and
     * BroadcastEntity items from the broadcast listener.
     */
    private List<Object> innerChatList = new ArrayList<>();//内部的聊天列表
    /**
     * Kept ordered so that every answer sits directly after the question, or the earlier answer,
     * that it replies to; see addDataToQuestionList.
     */
    private List<QuestionEntity> innerQuestionList = new ArrayList<>();//内部的问答列表

    /**
     * Set at the end of onLaunch. While it is still 0, notResponseDelayTimeout returns true,
     * because the current time minus 0 is far more than 2000 ms.
     */
    private long startLauchTime = 0;
    /**
     * FIFO queue of popups waiting to show. dispatchOrWaitPopup, dispatchNextPopup and the popup
     * delete handler all lock on this list itself.
     */
    private List<PopupItem> waitPopupList = new ArrayList<>();//等待弹出通知列表
    /**
     * The popup on screen now, or null. dispatchNextPopup uses it together with popupStartTime to
     * decide whether the next popup may show.
     */
    private PopupItem dispatchedPopupItem = null; //正在弹出的活动
    /**
     * Epoch milliseconds at which dispatchedPopupItem started showing; -1 after reload. It is
     * compared with the item's duration, which is in seconds.
     */
    private long popupStartTime = -1;//正在弹出的活动开始时间
    /**
     * While false, received questions are still added to the list, but the unread counter is left
     * unchanged.
     */
    private boolean updateQuestionUnReadNum = true;//更新新问答未读消息数

    public PrivateChatViewModel customServiceViewModel;//单聊模型
    public LotteryViewModel lotteryViewModel;//抽奖模型
    /**
     * Main-thread handler. Within this class it is only touched by release, which clears every
     * pending callback and message.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set when the live starts, either in onLaunch with "start" or in onLiveStart. getWatchTime
     * measures from it.
     */
    private Long startWatchingTimestamp = 0L;//开始观看直播时的时间戳
    /**
     * One-shot guard: onWhiteBoardLoad fires whiteBoardLoadEvent only while this is false. Both
     * stop paths reset it so that the next live can fire it again.
     */
    public boolean hasWhiteBoard = false;//白板是否已加载

    /**
     * Builds every observable field and both child models. The SDK is not touched here; the child
     * models get it only in init.
     */
    public LifeLiveViewModel(@NonNull Application application) {
        super(application);
        cameraShow = new MutableLiveData<>();
        videoMode = new MutableLiveData<>();
        recommendGoodList = new MutableLiveData<>();
        warmUpVideo = new MutableLiveData<>();
        dispatchedPopupList = new MutableLiveData<>();

        newLikeEvent = new SingleLiveEvent<>();
        memberJoinEvent = new SingleLiveEvent<>();
        memberKickEvent = new SingleLiveEvent<>();
        memberForceoutEvent = new SingleLiveEvent<>();
        popupPutEvent = new SingleLiveEvent<>();
        goodsUpdateEvent = new SingleLiveEvent<>();
        showOrHideRecommendGoodList = new SingleLiveEvent<>();
        dispatchRollAnnounceEvent = new SingleLiveEvent<>();
        dispatchNotificationEvent = new SingleLiveEvent<>();
        chatStatusEvent = new SingleLiveEvent<>();
        quickAnswerStartEvent = new SingleLiveEvent<>();
        quickAnswerEndEvent = new SingleLiveEvent<>();
        popupConfigUpdateEvent = new SingleLiveEvent<>();
        popupClickNoticeEvent = new SingleLiveEvent<>();
        menuTabSelectedEvent = new SingleLiveEvent<>();
        whiteBoardLoadEvent = new SingleLiveEvent<>();
        //初始化子viewModel
        customServiceViewModel = new PrivateChatViewModel();
        lotteryViewModel = new LotteryViewModel();
    }

    /**
     * 添加消息到聊天列表
     *
     * @param message
     */
    public void addDataToChatList(Object message) {
        // Appends the message, then trims from the front. Because the list is published with
        // postValue, this may be called from any thread.
        innerChatList.add(message);
        //聊天数据写到超过最大值时，删掉最早的消息
        while (innerChatList.size() > MAX_CHAT_SIZE) {
            innerChatList.remove(0);
        }
        // postValue delivers on the main thread. Several posts made before that delivery collapse
        // into one, carrying the latest list.
        chatList.postValue(innerChatList);
    }

    /**
     * 添加消息到问答列表
     *
     * @param question
     */
    private void addDataToQuestionList(QuestionEntity question) {
        // Answers go after the last related entry, found by scanning backwards. Example: with [Q1,
        // A1 replying Q1, Q2], a new A2 replying Q1 skips Q2, matches A1 through its replyId, and
        // goes in at index 2, giving [Q1, A1, A2, Q2]. When nothing matches, addIndex stays at
        // size and the answer is appended.
        if (question.isAnswer()) {//添加回复消息
            String replyId = question.getReplyId();
            int addIndex = innerQuestionList.size();
            for (int i = innerQuestionList.size() - 1; i >= 0; i--) {
                QuestionEntity m = innerQuestionList.get(i);
                if (m.getId().equals(replyId)
                        || (!TextUtils.isEmpty(m.getReplyId()) && m.getReplyId().equals(replyId))
                ) {//支持第三方回复的回复。
                    addIndex = i + 1;
                    break;
                }
            }
            innerQuestionList.add(addIndex, question);
        } else {
            innerQuestionList.add(question);
        }

        //未读小红点
        if (updateQuestionUnReadNum) {
            // Each received entry adds exactly one to the count, answers included, for example
            // null to 1, then 2.
            int num = 1;
            if (questionUnReadNum.getValue() != null) {
                num += questionUnReadNum.getValue();
            }
            // setValue requires the main thread, unlike the chat list, which uses postValue.
            questionUnReadNum.setValue(num);
        }

        questionList.setValue(innerQuestionList);
    }

    /**
     * 绑定视频容器，视频会被渲染在该容器上
     *
     * @param viewGroup
     */
    public void setVideoViewContainer(ViewGroup viewGroup) {
        // Before init there is no SDK to bind to, so the container is simply ignored; call this
        // again after init.
        if (mLiveSdk == null) return;
        mLiveSdk.setVideoViewContainer(viewGroup);
    }

    /**
     * 绑定暖场视频容器，暖场视频会被渲染在该容器上
     *
     * @param viewGroup
     */
    public void setWarmUpVideoContainer(ViewGroup viewGroup) {
        if (mLiveSdk == null) return;
        mLiveSdk.setWarmUpVideoContainer(viewGroup);
    }

    /**
     * 绑定白板容器，白板会被渲染在该容器上
     *
     * @param viewGroup
     */
    public void setWhiteboardViewContainer(ViewGroup viewGroup) {
        if (mLiveSdk == null) return;
        mLiveSdk.setWhiteboardViewContainer(viewGroup);
    }

    /**
     * 交换视频和白板容器。
     */
    public void exchangeVideoAndWhiteboardContainer() {
        // Swaps the views that the SDK renders video and whiteboard into; there is no effect
        // before init.
        if (mLiveSdk == null) return;
        mLiveSdk.exchangeVideoAndWhiteboard();
    }

    /**
     * 刷新直播
     */
    public void reload() {
        // Clears the popup queue and the current popup so that items from before the reload cannot
        // show afterwards. It also resets the countdown to 0 before the SDK reloads and launches
        // again.
        if (mLiveSdk == null) return;
        cancelCountdownToStartLive();
        //清除等待弹出的活动
        waitPopupList.clear();
        dispatchedPopupItem = null;
        popupStartTime = -1;
        mLiveSdk.reload();
    }

    public void loadLive() {
        // Resuming only stops any running countdown. A new countdown starts only from onLaunch
        // when the status is "wait".
        if (mLiveSdk == null) return;
        cancelCountdownToStartLive();
        // 恢复直播
        mLiveSdk.onResume();
    }

    public void stopLive() {
        // Pausing the SDK also cancels the countdown, so waitForStartTime reads 0 while paused.
        if (mLiveSdk == null) return;
        cancelCountdownToStartLive();
        mLiveSdk.onPause();
    }

    /**
     * 直播生命周期回调
     */
    private LiveInListener onLiveListener = new LiveInListener() {
        @Override
        public void onLaunch() {
            // Each launch copies fresh room, anchor, course and config snapshots from the SDK into
            // the LiveData fields.
            RoomInfo roomInfo = mLiveSdk.getRoomInfo();
            LifeLiveViewModel.this.roomInfo.setValue(roomInfo);

            if (roomInfo != null) {
                ZhuBo zhuBo = roomInfo.getZhuBo();
                // When the room info is null, zhubo keeps whatever value it held before.
                zhubo.setValue(zhuBo);
            }

            CourseInfo courseInfo = mLiveSdk.getCourseInfo();
            LifeLiveViewModel.this.courseInfo.setValue(courseInfo);

            // This must be set before onLiveStart runs, because getRecommendGoodList does nothing
            // while lifeConfig is null.
            lifeConfig.setValue(mLiveSdk.getLifeConfig());

            warmUpVideo.setValue(hasWarmUpVideo());
            String initLiveStatus = mLiveSdk.getInitLiveStatus();
            // Any status other than these three strings leaves liveStatus unchanged.
            switch (initLiveStatus) {
                case "start":
                    liveStatus.setValue(new LiveStatus(2));
                    cameraShow.setValue(mLiveSdk.isVideoShow());
                    cancelCountdownToStartLive();
                    //记录下观看开始的时间
                    startWatchingTimestamp = System.currentTimeMillis();
                    break;
                case "wait":
                    // Without course info there is no start time to count to. liveStatus still
                    // becomes 1, and waitForStartTime keeps its last value.
                    if (courseInfo != null) {
                        //开启直播倒计时
                        countdownToStartLive(courseInfo);
                    }
                    liveStatus.setValue(new LiveStatus(1));
                    break;
                case "stop":
                    hasWhiteBoard = false;
                    liveStatus.setValue(new LiveStatus(3));
                    break;
            }

            // Starts the NOT_RESPOND_DELAY window. For example, a like total arriving 500 ms later
            // updates the count without any animation.
            startLauchTime = System.currentTimeMillis();

            // 全员禁言
            if (roomInfo != null && roomInfo.getDisableall() == 1) {
                chatStatusEvent.setValue(new ChatStatus(2));
            }

            dispatchedPopupList.postValue(mLiveSdk.getDispatchedPromotionalImageList());
        }

        @Override
        public void onInitFail(String msg) {
            Log.d("waitForStartTime", "onInitFail,msg=" + msg);
            // Code 4 is the only status that carries a message, here the SDK's failure text.
            liveStatus.setValue(new LiveStatus(4, msg));
        }

        @Override
        public void onLiveStart() {
            // A status already at 2 is not replaced, so observers don't see a repeated start. If
            // onLaunch has not set any status yet, the value stays null.
            if (liveStatus.getValue() != null && liveStatus.getValue().getCurrentStatus() != 2) {
                liveStatus.setValue(new LiveStatus(2));
            }
            cameraShow.setValue(mLiveSdk.isVideoShow());
            LifeConfig lifeConfigLocal = lifeConfig.getValue();
            if (lifeConfigLocal != null) {
                // Recommendations are derived from the goods in the launch config, and still only
                // when the store switch is enabled.
                getRecommendGoodList(lifeConfigLocal.goods);
            }

            //记录下观看开始的时间
            startWatchingTimestamp = System.currentTimeMillis();
        }

        @Override
        public void onLiveStop() {
            // Clearing the guard lets the next whiteboard load fire whiteBoardLoadEvent again.
            hasWhiteBoard = false;
            liveStatus.setValue(new LiveStatus(3));
        }

        @Override
        public void memberKick() {
            memberKickEvent.setValue(true);
        }

        @Override
        public void memberForceout() {
            memberForceoutEvent.setValue(true);
        }
    };

    /**
     * 聊天消息监听
     */
    private HtDispatchChatMessageListener onChatMessageListener = new HtDispatchChatMessageListener() {
        @Override
        public void receiveChatMessage(ChatEntity chatEntity) {
            // Every incoming chat entity goes through the 150-entry cap.
            addDataToChatList(chatEntity);
        }
    };

    /**
     * 删除聊天消息监听
     */
    private OnDeleteChatMessageListener onDeleteChatMessageListener = new OnDeleteChatMessageListener() {
        @Override
        public void onDeleteChatMessage(String uuid) {
            // Removes the chat entries whose uuid matches; broadcast entries in the same list are
            // never removed by this path.
            deleteChatMessage(uuid);
        }
    };

    /**
     * 问答消息监听
     */
    private HtDispatchQuestionListener onQuestionListener = new HtDispatchQuestionListener() {
        @Override
        public void receiveQuestion(QuestionEntity questionEntity) {
            // Handles both new questions and answers; addDataToQuestionList tells them apart with
            // isAnswer.
            addDataToQuestionList(questionEntity);
        }
    };

    /**
     * 视频变化监听
     */
    private OnVideoChangeListener onVideoChangeListener = new OnVideoChangeListener() {
        @Override
        public void onCameraShow() {
            // Camera visibility changes after the start overwrite the isVideoShow value written at
            // launch.
            cameraShow.setValue(true);
        }

        @Override
        public void onCameraHide() {
            cameraShow.setValue(false);
        }

        @Override
        public void onVideoModeChanging(int mode, int screenMode) {

        }

        @Override
        public void onVideoModeChanged() {

        }

        @Override
        public void onVideoStart(int screenMode) {
            // Only the start callback updates videoMode; a stop leaves the last mode in place.
            videoMode.setValue(screenMode);
        }

        @Override
        public void onVideoStop(int screenMode) {

        }
    };

    private OnWhiteBoardLoadListener onWhiteBoardLoadListener = new OnWhiteBoardLoadListener() {
        @Override
        public void onWhiteBoardLoad() {
            // Later loads within the same live are ignored until a stop resets hasWhiteBoard.
            if (hasWhiteBoard)
                return;
            whiteBoardLoadEvent.setValue(true);
            hasWhiteBoard = true;
        }
    };

    /**
     * 点赞监听
     */
    private OnLikeListener onLikeListener = new OnLikeListener() {
        @Override
        public void onReceiveLikeTotal(int totalNumber) {
            // Totals not above the current count are dropped, so the count never goes down here.
            // Example: at 10, a total of 13 sets 13 and raises an event of 3 once the launch
            // window has passed, while a later total of 12 is ignored.
            if (totalLike.getValue() != null && totalLike.getValue() >= totalNumber) {
                return;
            }
            int addNumber = totalNumber - totalLike.getValue();
            totalLike.setValue(totalNumber);
            if (addNumber > 0) {//忽略直播开始时老师已有的点赞数，不弹。
                if (notResponseDelayTimeout()) {
                    newLikeEvent.setValue(addNumber);
                }
            }
        }
    };

    /**
     * 房间人数更新通知
     */
    private HtDispatchRoomMemberNumListener onRoomMemberNumListener = new HtDispatchRoomMemberNumListener() {
        @Override
        public void updateMemberTotal(int total) {
            // postValue, so this count may arrive from any thread.
            memberTotal.postValue(total);
        }
    };

    /**
     * 用户加入房间通知
     */
    private OnMemberJoinListener onMemberJoinListener = new OnMemberJoinListener() {
        @Override
        public void OnMemberJoinOther(User user) {
            if (TextUtils.equals(user.getRole(), "spadmin")) //忽略spadmin角色
                return;
            // Users of any role other than "spadmin" reach observers as a join event.
            memberJoinEvent.setValue(user);
        }
    };

    /**
     * 用户离开房间通知
     */
    private OnMemberLeaveListener onMemberLeaveListener = new OnMemberLeaveListener() {
        @Override
        public void onMemberLeave(User user) {

        }
    };

    /**
     * 侧边弹窗监听
     */
    private OnPromotionalImageListener onPromotionalImageListener = new OnPromotionalImageListener() {
        @Override
        public void onPromotionalImagePut(PopupItem popupItem) {
            // The item may show immediately or wait in the queue, depending on whether the current
            // popup's duration has run out.
            dispatchOrWaitPopup(popupItem);
            //通知添加数据
            dispatchedPopupList.postValue(mLiveSdk.getDispatchedPromotionalImageList());
        }

        @Override
        public void onPromotionalImageDelete(PopupItem popupItem) {
            //从等待弹出的列表中移除
            synchronized (waitPopupList) {
                // Removes every queued entry with this uuid. The popup already on screen,
                // dispatchedPopupItem, is not cleared here.
                Iterator<PopupItem> iterator = waitPopupList.iterator();
                while (iterator.hasNext()) {
                    if (TextUtils.equals(iterator.next().uuid, popupItem.uuid)) {
                        iterator.remove();
                    }
                }
            }
            //通知更新数据
            dispatchedPopupList.postValue(mLiveSdk.getDispatchedPromotionalImageList());
        }

        @Override
        public void onPromotionalImageUpdate() {
            //通知更新数据
            dispatchedPopupList.postValue(mLiveSdk.getDispatchedPromotionalImageList());
        }

        @Override
        public void onPromotionalImageConfig(LifeConfig.GlobalBean.SwitchBean.PopUpBean popUpBean) {
            // Mutates the existing LifeConfig in place without calling setValue, so lifeConfig
            // observers are not notified. The change reaches them only through
            // popupConfigUpdateEvent.
            if (lifeConfig.getValue() != null && lifeConfig.getValue().global != null
                    && lifeConfig.getValue().global.switchX != null) {
                //更新本地配置
                lifeConfig.getValue().global.switchX.popUp = popUpBean;
            }
            popupConfigUpdateEvent.postValue(popUpBean);
        }

        @Override
        public void onPromotionalImageClickNotice(PopupClickNoticeBean bean) {
            popupClickNoticeEvent.postValue(bean);
        }
    };

    /**
     * 商品更新监听
     */
    private OnGoodsUpdateListener onGoodsUpdateListener = new OnGoodsUpdateListener() {
        @Override
        public void onGoodsUpdate(List<LifeConfig.GoodsBean> goodsBeanList) {
            // Observers get the full list first. Recommendations are then recalculated, and only
            // when the store switch is enabled.
            goodsUpdateEvent.setValue(goodsBeanList);
            getRecommendGoodList(goodsBeanList);
        }
    };

    /**
     * 滚动公告通知。
     */
    private HtDispatchRollAnnounceListener onRollAnnounceListener = new HtDispatchRollAnnounceListener() {
        @Override
        public void receiveRollAnnounce(RollEntity rollEntity) {
            // Passed straight through to observers with no filtering.
            dispatchRollAnnounceEvent.setValue(rollEntity);
        }
    };

    private HtDispatchNoticeListener onNoticeListener = new HtDispatchNoticeListener() {
        @Override
        public void receiveNotice(NoticeEntity entity) {
            // Passed straight through as a one-off event.
            dispatchNotificationEvent.setValue(entity);
        }
    };

    private HtBroadcastListener onBroadcastListener = new HtBroadcastListener() {
        @Override
        public void receiveBroadcast(BroadcastEntity entity) {
            // Broadcasts share the chat list and its 150-entry cap with chat messages.
            addDataToChatList(entity);
        }
    };

    private ExaminationListener onExaminationListener = new ExaminationListener() {
        @Override
        public void onExaminationPush(ExaminationPushInfo examinationInfo) {
            // 只处理快速问答
            if (examinationInfo.getType() != 4) {
                return;
            }

            mLiveSdk.getExaminationOperator().getExaminationDetail(examinationInfo.getId(), examinationInfo.getType(), new Callback<ExaminationDetail>() {
                @Override
                public void success(ExaminationDetail examinationDetail) {
                    quickAnswerStartEvent.postValue(examinationDetail);
                }

                @Override
                public void failed(String msg) {

                }
            });
        }

        @Override
        public void onExaminationEnd(ExaminationEndInfo examinationEndInfo) {
            // Uses the same type filter as the push handler, so only type 4 ends are posted.
            if (examinationEndInfo.getType() != 4) {
                return;
            }
            quickAnswerEndEvent.postValue(examinationEndInfo);
        }
    };

    /**
     * 初始化sdk对象
     */
    public void init(InitParams initParams) {
        // Order matters: any earlier SDK is released, counters are reset, the SDK is initialised
        // with the application, the child models get the instance, and only then are the listeners
        // attached.
        if (mLiveSdk != null) {
            mLiveSdk.release();
        }
        mLiveSdk = HtLifeLiveSdk.getInstance();
        initData();
        mLiveSdk.init(getApplication(), initParams);

        //初始化子model
        customServiceViewModel.init(mLiveSdk);
        lotteryViewModel.init(mLiveSdk);

        addListener();
    }

    public String getWaitForStartTime() {
        // A missing value formats as "00:00:00". Example: 3725 seconds gives "01:02:05".
        Integer second = waitForStartTime.getValue();
        if (second == null) {
            second = 0;
        }
        return convertSecToTimeString(second);
    }

    private void initData() {
        // Resets the counters for a new session: likes to 0 and members to 1 until the SDK reports
        // otherwise.
        totalLike.setValue(0);
        memberTotal.setValue(1);
    }

    public User getUser() {
        // Returns null until onLaunch has stored room info.
        if (roomInfo.getValue() == null) {
            return null;
        }
        return roomInfo.getValue().getUser();
    }

    /**
     * 添加监听
     */
    private void addListener() {
        //直播生命周期监听
        mLiveSdk.setLiveListener(onLiveListener);
        //聊天消息接受监听
        mLiveSdk.setHtDispatchChatMessageListener(onChatMessageListener);
        //删除聊天消息监听
        mLiveSdk.setOnDeleteChatMessageListener(onDeleteChatMessageListener);
        //视频变化监听
        mLiveSdk.setOnVideoChangeListener(onVideoChangeListener);
        //点赞数量监听
        mLiveSdk.setOnLikeListener(onLikeListener);
        //房间人数监听
        mLiveSdk.setHtDispatchRoomMemberNumListener(onRoomMemberNumListener);
        //问答接收监听
        mLiveSdk.setHtDispatchQuestionListener(onQuestionListener);
        //用户加入房间通知
        mLiveSdk.setOnMemberJoinListener(onMemberJoinListener);
        //用户离开房间通知
        mLiveSdk.setOnMemberLeaveListener(onMemberLeaveListener);
        //商品修改监听
        mLiveSdk.setOnGoodsUpdateListener(onGoodsUpdateListener);
        //活动弹出监听
        mLiveSdk.setPromotionalImageListener(onPromotionalImageListener);
        // 滚动公告通知监听
        mLiveSdk.setHtDispatchRollAnnounceListener(onRollAnnounceListener);
        // 公告通知监听
        mLiveSdk.setHtDispatchNoticeListener(onNoticeListener);
        // 广播消息通知。
        mLiveSdk.setHtBroadcastListener(onBroadcastListener);
        // 快速问答通知
        mLiveSdk.setExaminationListener(onExaminationListener);
        // 白板加载完成通知
        mLiveSdk.setOnWhiteBoardLoadListener(onWhiteBoardLoadListener);

        // Each argument is read as a JSONObject that holds an "args" object with an integer xid.
        // Bans aimed at other users post ChatStatus 1; the xid is compared as a string with the
        // current user's xid.
        mLiveSdk.on("chat:disable", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (args == null || args.length == 0) {
                    return;
                }

                for (int i = 0; i < args.length; i++) {
                    JSONObject obj = (JSONObject) args[i];
                    if (obj != null) {
                        JSONObject data = obj.optJSONObject("args");
                        int xid = data.optInt("xid");
                        RoomInfo roomInfo = mLiveSdk.getRoomInfo();

                        // 忽略针对自己的禁言消息
                        if (roomInfo != null && roomInfo.getUser() != null
                                && roomInfo.getUser().getXid().equals(String.valueOf(xid))) {
                            continue;
                        }

                        chatStatusEvent.postValue(new ChatStatus(1));
                    }
                }
            }
        });

        // Mirrors "chat:disable": matching the current user is skipped, and every other entry
        // posts ChatStatus 0.
        mLiveSdk.on("chat:enable", new Emitter.Listener() {
            @Override
            public void call(Object... objArr) {
                for (int i = 0; i < objArr.length; i++) {
                    JSONObject obj = (JSONObject) objArr[i];
                    if (obj != null) {
                        JSONObject data = obj.optJSONObject("args");
                        int xid = data.optInt("xid");

                        RoomInfo roomInfo = mLiveSdk.getRoomInfo();

                        if (roomInfo != null && roomInfo.getUser() != null
                                && roomInfo.getUser().getXid().equals(String.valueOf(xid))) {
                            continue;
                        }

                        chatStatusEvent.postValue(new ChatStatus(0));
                    }
                }
            }
        });

        //全员禁言
        mLiveSdk.on("chat:disable:all", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                for (int i = 0; i < args.length; i++) {
                    JSONObject obj = (JSONObject) args[i];
                    if (obj != null) {
                        JSONObject data = obj.optJSONObject("args");
                        // A status of 1 posts code 2. Any other value, including a missing one,
                        // which defaults to 0, posts code 0.
                        int status = data.optInt("status", 0);
                        chatStatusEvent.postValue(new ChatStatus(status == 1 ? 2 : 0));
                    }
                }
            }
        });
    }

    /**
     * Kept so that cancelCountdownToStartLive can dispose the running subscription; null when no
     * countdown runs.
     */
    private Disposable countDownDisposable = null;

    /**
     * 倒计时
     */
    private void countdownToStartLive(CourseInfo courseInfo) {
        //当前时间，毫秒数
        long currentTimeMills = System.currentTimeMillis();
        //当前时间，秒
        long currentTimeSeconds = currentTimeMills / 1000;
        //距离开始直播时间，秒数
        int secondLeft = (int) (courseInfo.getStartTime() - currentTimeSeconds);
        // The course start time is in epoch seconds. Example: a start at 1000 s with the clock at
        // 940 s gives 60. A start already passed clamps to 0 and returns before subscribing.
        if (secondLeft < 0) {
            secondLeft = 0;
        }
        waitForStartTime.setValue(secondLeft);
        if (currentTimeSeconds >= courseInfo.getStartTime()) {//已经到时间了
            return;
        }
        // Every integer the countdown emits replaces waitForStartTime through setValue, so
        // emissions must arrive on the main thread.
        countDownDisposable = RxCountDown.countdown(secondLeft)
                .subscribe(new Consumer<Integer>() {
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

    private void cancelCountdownToStartLive() {
        // Disposing stops further emissions; the value is then reset to 0 even when no countdown
        // was running.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        countDownDisposable = null;
        waitForStartTime.setValue(0);
    }

    /**
     * 时间转成String
     *
     * @param timeSeconds 时间，秒
     */
    private String convertSecToTimeString(int timeSeconds) {
        // Hours are not wrapped at 24. Example: 90000 seconds gives 25, 0 and 0, formatted as
        // "25:00:00".
        int hour = timeSeconds / 3600;
        int minute = timeSeconds % 3600 / 60;
        int second = timeSeconds % 3600 % 60;
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * 获取邀请卡列表
     *
     * @return
     */
    public SingleSubject<List<InvitationItem>> getFirstPageInvitationList() {
        // The SDK callback is wrapped in a SingleSubject. A SingleSubject keeps its result, so
        // subscribing after the callback has fired still delivers it.
        final SingleSubject<List<InvitationItem>> subject = SingleSubject.create();
        mLiveSdk.getFirstPageInvitationList(new Callback<List<InvitationItem>>() {
            @Override
            public void success(List<InvitationItem> unlimitCards) {
                subject.onSuccess(unlimitCards);
            }

            @Override
            public void failed(String msg) {
                subject.onError(new Throwable(msg));
            }
        });
        return subject;
    }

    /**
     * 获取邀请卡的列表
     *
     * @return
     */
    public SingleSubject<List<InvitationItem>> getNextPageInvitationList() {
        // Same wrapping as the first-page request; a failure message becomes the error of the
        // subject.
        final SingleSubject<List<InvitationItem>> subject = SingleSubject.create();
        mLiveSdk.getNextPageInvitationList(new Callback<List<InvitationItem>>() {
            @Override
            public void success(List<InvitationItem> unlimitCards) {
                subject.onSuccess(unlimitCards);
            }

            @Override
            public void failed(String msg) {
                subject.onError(new Throwable(msg));
            }
        });
        return subject;
    }

    /**
     * 获取邀请卡信息
     *
     * @return
     */
    public SingleSubject<InvitationCardInfo> getInvitationCardInfo() {
        // Same wrapping; success passes the card info through unchanged.
        final SingleSubject<InvitationCardInfo> subject = SingleSubject.create();
        mLiveSdk.getInvitationCardInfo(new Callback<InvitationCardInfo>() {
            @Override
            public void success(InvitationCardInfo invitationCardInfo) {
                subject.onSuccess(invitationCardInfo);
            }

            @Override
            public void failed(String msg) {
                subject.onError(new Throwable(msg));
            }
        });
        return subject;
    }

    /**
     * 发送问答
     *
     * @param question
     * @return
     */
    public SingleSubject sendQuestion(String question) {
        SingleSubject subject = SingleSubject.create();
        // Sends the text as a "question:ask" socket emit through the SDK. The question itself
        // comes back through the question listener, not through this subject.
        mLiveSdk.emit("question:ask", question, new Callback() {
            @Override
            public void success(Object o) {
                subject.onSuccess(o);
            }

            @Override
            public void failed(String msg) {
                subject.onError(new Throwable(msg));
            }
        });
        return subject;
    }


    /**
     * 举报
     *
     * @param description 举报原因
     */
    public SingleSubject report(String description) {
        SingleSubject subject = SingleSubject.create();
        // Errors carry the SDK failure message as a Throwable.
        mLiveSdk.report(description, new Callback() {
            @Override
            public void success(Object o) {
                // A report answers with no data; success is signalled with 1.
                subject.onSuccess(o != null ? o : 1);
            }

            @Override
            public void failed(String msg) {
                subject.onError(new Throwable(msg));
            }
        });
        return subject;
    }

    /**
     * 发送聊天消息
     *
     * @return
     */
    public SingleSubject sendChatMessage(String msg) {
        SingleSubject subject = SingleSubject.create();
        // Sends the text as a "chat:send" socket emit. The subject reports only whether the emit
        // succeeded.
        mLiveSdk.emit("chat:send", msg, new Callback() {
            @Override
            public void success(Object o) {
                subject.onSuccess(o);
            }

            @Override
            public void failed(String msg) {
                subject.onError(new Throwable(msg));
            }
        });
        return subject;
    }

    /**
     * 获取问卷信息
     */
    public SingleSubject getFilledQuestionnaire() {
        // Before init the returned subject never completes. A null questionnaire becomes an error
        // with an empty message.
        SingleSubject subject = SingleSubject.create();
        if (mLiveSdk != null) {
            mLiveSdk.getFilledQuestionnaire(new Callback<Questionnaire>() {
                @Override
                public void success(Questionnaire o) {
                    if (o != null) {
                        subject.onSuccess(o);
                    } else {
                        subject.onError(new Throwable(""));
                    }
                }

                @Override
                public void failed(String msg) {
                    subject.onError(new Throwable(msg));
                }
            });
        }
        return subject;
    }

    /**
     * 提交问卷
     *
     * @param stringStringMap
     * @return
     */
    public SingleSubject submitQuestionnaire(Map<String, String> stringStringMap) {
        // Void carries no data, so success is signalled with 1. Before init the subject never
        // completes.
        SingleSubject subject = SingleSubject.create();
        if (mLiveSdk != null) {
            mLiveSdk.submitQuestionnaire(stringStringMap, new Callback<Void>() {
                @Override
                public void success(Void data) {
                    subject.onSuccess(1);
                }

                @Override
                public void failed(String msg) {
                    subject.onError(new Throwable(msg));
                }
            });
        }
        return subject;
    }

    /**
     * 上报活动弹窗点击
     */
    public void setPromotionalImageClick(String id, int type, int position, String imageId, String pictureId) {
        // Fire-and-forget report; both the result and any failure are discarded.
        if (mLiveSdk != null) {
            mLiveSdk.setPromotionalImageClick(id, type, position, imageId, pictureId, new Callback<String>() {
                @Override
                public void success(String s) {

                }

                @Override
                public void failed(String msg) {

                }
            });
        }
    }

    public List<PopupItem> getDispatchedPopupList() {
        // Reads the list from the SDK directly instead of the LiveData field, so init must have
        // run.
        return mLiveSdk.getDispatchedPromotionalImageList();
    }


    public boolean hasWarmUpVideo() {
        // Returns false before init, and also when the course info or its warm-up URL is missing
        // or empty.
        if (mLiveSdk == null) {
            return false;
        }
        return mLiveSdk.getCourseInfo() != null && !TextUtils.isEmpty(mLiveSdk.getCourseInfo().getWarmUpVideoUrl());
    }

    /**
     * 发送点赞
     */
    public void sendLike() {
        // The like is counted and animated at once, before the server confirms. Example: local 10
        // becomes 11 with an event of 1. A server total of 15 then adds an event of 4, and a total
        // of 40 gives min(29, 10), so 10.
        totalLike.setValue(totalLike.getValue() + 1);
        newLikeEvent.setValue(1);
        mLiveSdk.sendLike(1, new Callback<Integer>() {
            @Override
            public void success(Integer totalNumber) {
                if (totalLike.getValue() == totalNumber) {
                    return;
                }
                // When the server total is below the local count, totalLike is lowered and no
                // event is raised.
                int addNumber = totalNumber - totalLike.getValue();
                totalLike.setValue(totalNumber);
                if (addNumber > 0) {
                    newLikeEvent.setValue(Math.min(addNumber, 10));//最多只弹10个
                }
            }

            @Override
            public void failed(String msg) {
                Log.e("sendLike", msg);
            }
        });
    }

    private boolean notResponseDelayTimeout() {
        // Example: a total arriving 2500 ms after launch passes, while one arriving at 1500 ms
        // does not.
        return (System.currentTimeMillis() - startLauchTime) > NOT_RESPOND_DELAY;
    }

    private void deleteChatMessage(String uuid) {
        // An empty uuid is a no-op. Otherwise the list is reposted even when nothing matched.
        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        Iterator<Object> iterator = innerChatList.iterator();
        while (iterator.hasNext()) {
            Object itm = iterator.next();
            if (itm instanceof ChatEntity) {
                if (TextUtils.equals(((ChatEntity) itm).getUuid(), uuid)) {
                    iterator.remove();
                }
            }
        }
        chatList.postValue(innerChatList);
    }

    /**
     * 获取推荐商品列表
     *
     * @param goodsBeanList
     */
    private void getRecommendGoodList(List<LifeConfig.GoodsBean> goodsBeanList) {
        //检查商店是否符合使用的条件。
        LifeConfig lifeConfigLocal = lifeConfig.getValue();
        // The whole path is skipped unless every level of the store switch is present and enable
        // equals 1.
        if (lifeConfigLocal == null
                || lifeConfigLocal.global == null
                || lifeConfigLocal.global.switchX == null
                || lifeConfigLocal.global.switchX.store == null
                || lifeConfigLocal.global.switchX.store.enable != 1) {//商店未开放
            return;
        }

        if (goodsBeanList == null) return;
        List<LifeConfig.GoodsBean> list = new ArrayList<>();
        // Example: putaway values [1, 2, 2] keep two items and show the list. With no 2s the list
        // is empty and the show flag is false.
        for (int i = 0, len = goodsBeanList.size(); i < len; i++) {
            LifeConfig.GoodsBean itm = goodsBeanList.get(i);
            //推荐商品的putaway为2
            if (itm.putaway == 2) {
                list.add(itm);
            }
        }
        recommendGoodList.setValue(list);
        showOrHideRecommendGoodList.setValue(!list.isEmpty());
    }

    public Long getWatchTime() {
        // Milliseconds since the most recent live start.
        return System.currentTimeMillis() - startWatchingTimestamp;
    }

    /**
     * 更新问答未读消息数
     */
    public void updateQuestionUnReadNumber() {
        // Turns counting back on; entries that arrived while it was off are not added afterwards.
        updateQuestionUnReadNum = true;
    }

    /**
     * 关闭问答未读消息数
     */
    public void unUpdateQuestionUnReadNumber() {
        // Stops counting without clearing the current number; clearQuestionUnRead resets it.
        updateQuestionUnReadNum = false;
    }

    /**
     * 清空问答未读消息数 通知已读问答消息数
     */
    public void clearQuestionUnRead() {
        // Requires the main thread, as setValue does.
        questionUnReadNum.setValue(0);
    }

    /**
     * 发送验证短信
     *
     * @param tellNumber 手机号
     * @return
     */
    public SingleSubject sendSMSVerificationCode(String tellNumber) {

        // Before init the subject never completes; success passes the SDK string through.
        SingleSubject subject = SingleSubject.create();
        if (mLiveSdk != null) {
            mLiveSdk.sendSMSVerificationCode(tellNumber, new Callback<String>() {
                @Override
                public void success(String o) {
                    subject.onSuccess(o);
                }

                @Override
                public void failed(String msg) {
                    subject.onError(new Throwable(msg));
                }
            });
        }
        return subject;
    }

    /**
     * 将活动添加到等待列表，并尝试弹出下一个
     *
     * @param popupItem
     */
    public void dispatchOrWaitPopup(PopupItem popupItem) {
        // dispatchNextPopup locks the same list again. Java monitors are reentrant, so this nested
        // lock does not block.
        synchronized (waitPopupList) {
            waitPopupList.add(popupItem);//追加到最后
            dispatchNextPopup(false);
        }
    }

    /**
     * 看看能不能弹下一个
     *
     * @param cut 为true时不等当前展示的活动结束，直接取下一个
     */
    public void dispatchNextPopup(boolean cut) {
        // Shows the next item when forced, when nothing is showing, or when the current item's
        // duration in seconds has passed. Example: a 5-second item started at t=0 blocks a put at
        // t=3000 ms. Within this class only dispatchOrWaitPopup calls this, so a queued item waits
        // for another put or for an outside call.
        if (cut || dispatchedPopupItem == null//当前没有在展示的活动时
                || (System.currentTimeMillis() - popupStartTime) >= dispatchedPopupItem.duration * 1000//当前展示的已倒计时结束
        ) {

            // Cleared before dequeuing, so with an empty queue nothing is showing and the next put
            // displays at once.
            dispatchedPopupItem = null;
            //弹出
            PopupItem m = null;
            synchronized (waitPopupList) {
                if (!waitPopupList.isEmpty()) {
                    m = waitPopupList.remove(0);
                    dispatchedPopupItem = m;
                    popupStartTime = System.currentTimeMillis();//记录当前活动开始展示的时间
                    // setValue inside the lock, so callers must be on the main thread.
                    popupPutEvent.setValue(m);
                }
            }
        }
    }

    public void updateDispatchedPopupList() {
        // Re-reads the SDK list on request; this requires init.
        dispatchedPopupList.postValue(mLiveSdk.getDispatchedPromotionalImageList());
    }

    /**
     * 切换线路
     *
     * @param linePosition 线路
     */
    public SingleSubject<Integer> setNetwork(final int linePosition, NetItem line) {
        // Success reports back the same linePosition that was passed in, so the caller can mark
        // the chosen line.
        final SingleSubject<Integer> subject = SingleSubject.create();
        mLiveSdk.setNetwork(linePosition, line, new OnSetNetworkCallback() {
            @Override
            public void onSwitchError(String msg) {
                subject.onError(new Throwable(msg));
            }

            @Override
            public void onSwitchSuccess() {
                subject.onSuccess(linePosition);
            }
        });
        return subject;
    }

    /**
     * 获取网络选择列表
     *
     * @return 网络选择列表
     */
    public SingleSubject<NetWorkEntity> getNetworkList() {
        // Wraps the SDK callback; the error carries the SDK message.
        final SingleSubject<NetWorkEntity> subject = SingleSubject.create();
        mLiveSdk.getNetworkList(new OnGetNetworkChoicesCallback() {
            @Override
            public void onGetChoicesSuccess(NetWorkEntity netWorkEntity) {
                subject.onSuccess(netWorkEntity);
            }

            @Override
            public void onGetChoicesError(String msg) {
                subject.onError(new Throwable(msg));
            }
        });
        return subject;
    }

    public IExaminationOperator getExaminationOperator() {
        // Returns null before init instead of calling the SDK.
        return mLiveSdk != null ? mLiveSdk.getExaminationOperator() : null;
    }

    @Override
    protected void onCleared() {
        // The child models are cleared first, while the SDK they were given still exists; release
        // follows.
        super.onCleared();
        //子viewModel随着父viewModel销毁
        customServiceViewModel.onCleared();
        lotteryViewModel.onCleared();
        release();
    }

    /***
     * 释放sdk对象以及相关资源等
     */
    public void release() {
        // Turns off the "sign:new" and "sign:end" socket events, releases the SDK, then drops any
        // tasks queued on mHandler.
        if (mLiveSdk == null) {
            return;
        }
        mLiveSdk.off("sign:new");
        mLiveSdk.off("sign:end");
        mLiveSdk.release();
        mHandler.removeCallbacksAndMessages(null);
    }
}
