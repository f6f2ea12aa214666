/*
 * Concrete one-to-many class screen on top of BaseLiveRtcActivity. initData starts the SDK with
 * the intent's token, then routes most model LiveData into one dispatcher, onDispatcherEvent,
 * which maps live-status, flower, chat, notice, roll, vote, stage, video-mode, draw and socket
 * events to the bars, managers and current page fragment. The page-mode LiveData swaps the
 * fragment in the middle container through switchPageMode, and the stage button's three actions go
 * through the SDK's RTC proxy, with setApplyStatus refreshing its label after each. Before
 * LIVE_START the stage button, its tip and the title are hidden, and a stop or failure hides them
 * again.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.consts.ChatEventType;
import com.zalrerex.cloudlive.rtclive.consts.FlowEventType;
import com.zalrerex.cloudlive.rtclive.consts.LiveStatusEventType;
import com.zalrerex.cloudlive.rtclive.consts.NoticeEventType;
import com.zalrerex.cloudlive.rtclive.consts.RtcStatusEventType;
import com.zalrerex.cloudlive.rtclive.consts.VideoModeEventType;
import com.zalrerex.cloudlive.rtclive.consts.VoteEventType;
import com.zalrerex.cloudlive.rtclive.databinding.RtcActivityLiveOtmBinding;
import com.zalrerex.cloudlive.rtclive.play.live.mix.CDNLinePop;
import com.zalrerex.cloudlive.rtclive.play.live.mix.RollMarqueeHelper;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.bean.ViewModelEvent;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment.QuestionDialogFragment;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment.RtcCourseWareModeFragment;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment.RtcGalleryModeFragment;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment.RtcSpeakerModeFragment;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.manager.MultiMediaViewManager;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.manager.OtmChatInputManager;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel.BaseLiveRtcViewModel;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel.LiveOneToMultiViewModel;
import com.zalrerex.common.permission.PermissionsManager;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.consts.TFMode;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.RollEntity;
import com.zalrerex.sdk.module.VoteDelEntity;
import com.zalrerex.sdk.module.VoteEntity;
import com.zalrerex.sdk.module.VotePubEntity;
import com.zalrerex.sdk.rtc.RtcOperatorProxy;
import com.zalrerex.utils.ScreenUtils;
import com.zalrerex.widget.MultipleStatusLayout;

import org.json.JSONObject;

import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;
import rx.functions.Action1;

/**
 * The one-to-many class screen (1v6, 1vN): the page mode the teacher chose (courseware, speaker
 * or gallery) in the middle, the bars, and the stage button: apply, cancel the application,
 * leave the stage.
 */
public class LiveOneToMultiNativeActivity extends BaseLiveRtcActivity<RtcActivityLiveOtmBinding, LiveOneToMultiViewModel> implements BaseLiveRtcViewModel.OnTimeListener {
    protected RtcCourseWareModeFragment rtcCourseWareModeFragment;
    protected RtcSpeakerModeFragment rtcSpeakerModeFragment;
    protected RtcGalleryModeFragment rtcGalleryModeFragment;
    private RollMarqueeHelper mRollMarqueeHelper;
    /**
     * -1 matches no mode, so the first page mode always installs a fragment.
     */
    private int pageMode = -1;
    /**
     * Shares the chat input's send listener but opens in question mode.
     */
    private OtmChatInputManager questionInputManager;
    protected MultiMediaViewManager multiMediaViewManager;
    /**
     * The line choice of the tool bar's line button.
     */
    protected CDNLinePop mLinePop;

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.rtc_activity_live_otm;
    }

    @Override
    public void initParam() {
        // Keeps the screen on for the whole class; set in initParam so it applies before the
        // layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The SDK mode passed to initSdk; a subclass can return another.
     */
    protected TFMode mode() {
        return TFMode.LIVE_RTC;
    }

    @Override
    protected LiveOneToMultiViewModel initViewModel() {
        return ViewModelProviders.of(this).get(LiveOneToMultiViewModel.class);
    }

    /**
     * No video container here, so initSdk receives null; a subclass may supply one.
     */
    protected ViewGroup videoLayout() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        // Made once the base views exist; the tool bar's line button opens it.
        mLinePop = new CDNLinePop(this);
    }

    @Override
    protected void initData() {
        // A subclass that set the SDK up with containers of its own has the token already.
        if (accessToken == null) {
            accessToken = getIntent().getStringExtra("token");
            baseViewModel.initSdk(accessToken, videoLayout(), mode());
        }
        // The model calls onLiveTime, which writes the running time into the tool bar.
        baseViewModel.setOnTimeListener(this);
        // The stage button, its tip and full screen stay hidden until LIVE_START.
        setDefaultStatus();
        // One observer for many LiveData, so each event type is handled in onDispatcherEvent
        // whichever stream brought it; null events are dropped.
        Observer<ViewModelEvent> dispatcher = new Observer<ViewModelEvent>() {
            @Override
            public void onChanged(ViewModelEvent event) {
                if (event != null) {
                    onDispatcherEvent(event);
                }
            }
        };
        // The base class also observes this LiveData for language and sign, and the RTC status one
        // for toasts and the invitation; both observers get each event.
        baseViewModel.getLiveData().observe(this, dispatcher);
        baseViewModel.getliveStatusLiveData().observe(this, dispatcher);
        baseViewModel.getChatLiveData().observe(this, dispatcher);
        baseViewModel.getNoticeLiveData().observe(this, dispatcher);
        baseViewModel.getVoteLiveData().observe(this, dispatcher);
        baseViewModel.getRtcStatusLiveData().observe(this, dispatcher);
        baseViewModel.getLiveDrawLiveData().observe(this, dispatcher);
        baseViewModel.getSocketFailedLiveData().observe(this, dispatcher);
        // Camera and microphone toasts and trophies use the base class's observers.
        baseViewModel.getRtcMediaStatusLiveData().observe(this, rtcMediaObserver);
        baseViewModel.getAwardEntityData().observe(this, AwardEntityDataObserver);
        baseViewModel.getLivePageModeLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer mode) {
                switchPageMode(mode);
            }
        });
        // The model gets the fragment manager and the two containers for interaction and lottery
        // views.
        baseViewModel.setActionView(getSupportFragmentManager(), mDatabinding.flInterAction, mDatabinding.flLottery);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // This screen's own buttons also go through banFrequentlyClick.
        banFrequentlyClick(mDatabinding.bottomBar.ivQuestion, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showQuestions();
            }
        });
        banFrequentlyClick(mDatabinding.toolBar.backIv, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                popupBackDialog();
            }
        });
        banFrequentlyClick(mDatabinding.bottomBar.ivRtcApply, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onStageClick();
            }
        });
        // A tap on the class area shows or hides both bars.
        banFrequentlyClick(mDatabinding.mlMultiStatus, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showOrDismissBar();
            }
        });
        banFrequentlyClick(mDatabinding.toolBar.ivLineSelect, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mLinePop.showPopupWindow();
            }
        });
    }

    /**
     * Dims the window behind a pop-up (1 restores it).
     */
    protected void PopWindowBgAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Changes the whole window's alpha; 0.5, for instance, makes it half transparent.
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    protected boolean isIPad() {
        return ScreenUtils.isPad(this);
    }

    @Override
    protected void initChatInputManager() {
        // The base creates the chat input first; the listener is then set on it and reused for the
        // question input.
        super.initChatInputManager();
        OtmChatInputManager.OnSendListener onSendListener = new OtmChatInputManager.OnSendListener() {
            @Override
            public void sendFlower() {
                HtSdk.getInstance().sendFlower();
            }

            @Override
            public void sendMessage(String s) {
                baseViewModel.sendMessage(s, new Callback<JSONObject>() {
                    @Override
                    public void success(JSONObject jsonObject) {
                        // The chat text is cleared only after the send succeeds, so a failure
                        // keeps it for another try.
                        otmChatInputManager.resetMsgTextAndSendBtn();
                    }

                    @Override
                    public void failed(String error) {
                        showToast(error);
                    }
                });
            }

            @Override
            public void sendQuestion(String s) {
                // A question goes to the SDK as a "question:ask" emit; success clears the question
                // input, not the chat input.
                HtSdk.getInstance().emit("question:ask", s, new Callback<JSONObject>() {
                    @Override
                    public void success(JSONObject jsonObject) {
                        questionInputManager.resetMsgTextAndSendBtn();
                    }

                    @Override
                    public void failed(String error) {
                        showToast(error);
                    }
                });
            }
        };
        otmChatInputManager.setOnSendListener(onSendListener);
        // Built after the listener; the listener's callbacks only run after a send, by which time
        // this field is set.
        questionInputManager = new OtmChatInputManager.Build()
                .mode(OtmChatInputManager.TYPE_QUESIONT)
                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                .onSendListener(onSendListener)
                .create(this);
    }

    /**
     * The questions panel; its button opens the input for a new question.
     */
    private void showQuestions() {
        QuestionDialogFragment dialog = QuestionDialogFragment.newInstance();
        dialog.setLaunchQuestionListener(new QuestionDialogFragment.LaunchQuestionListener() {
            @Override
            public void onLaunchQuestion() {
                // The panel's launch button opens the question input.
                questionInputManager.showDialog(true);
            }
        });
        dialog.show(getSupportFragmentManager(), "question");
    }

    /**
     * The stage button: apply (the camera and microphone allowed first), cancel a waiting
     * application, or leave the stage.
     */
    private void onStageClick() {
        final RtcOperatorProxy proxy = HtSdk.getInstance().getRtcOperatorProxy();
        // Nothing happens unless the SDK has a proxy and the class is live.
        if (proxy == null || !baseViewModel.isLiving()) {
            return;
        }
        // One callback serves all three actions: success refreshes the button, failure shows the
        // message.
        Callback callback = new Callback() {
            @Override
            public void success(Object result) {
                setApplyStatus();
            }

            @Override
            public void failed(String msg) {
                showToast(msg);
            }
        };
        // Order matters: on stage leaves; applyStatus 2, shown as applying, cancels; otherwise
        // apply, asking for camera and microphone first if needed.
        if (baseViewModel.isUp()) {
            proxy.down(callback);
        } else if (baseViewModel.applyStatus() == 2) {
            proxy.cancelApply(callback);
        } else if (PermissionsManager.hasPermissions(this, PERMISSIONS)) {
            proxy.apply(callback);
        } else {
            final Callback apply = callback;
            // Apply is sent only if the request ends with both permissions held.
            requestCameraAndAudioPermissions(new Runnable() {
                @Override
                public void run() {
                    proxy.apply(apply);
                }
            });
        }
    }

    /**
     * The stage button shows whether the user is on stage, waiting or may apply.
     */
    protected void setApplyStatus() {
        // Selected means on stage; the tip reads leave, applying for status 2, or apply, checked
        // in that order.
        boolean up = baseViewModel.isUp();
        mDatabinding.bottomBar.ivRtcApply.setSelected(up);
        mDatabinding.bottomBar.tvRtcTip.setText(getResourceString(up ? R.string.rtc_leave_stage
                : baseViewModel.applyStatus() == 2 ? R.string.rtc_applying : R.string.rtc_apply));
    }

    protected void setDefaultStatus() {
        mDatabinding.bottomBar.ivFullScreen.setVisibility(View.GONE);
        mDatabinding.bottomBar.ivRtcApply.setVisibility(View.GONE);
        mDatabinding.bottomBar.tvRtcTip.setVisibility(View.GONE);
    }

    protected void onDispatcherEvent(ViewModelEvent event) {
        Object obj = event.getObject();
        switch (event.getType()) {
            case LiveStatusEventType.LIVE_WAIT:
                // Waiting hides the class views but keeps the content shown.
                hideView();
                break;
            case LiveStatusEventType.LIVE_START:
                liveStart();
                // The watermark is redrawn on each start.
                showWaterMark();
                break;
            case LiveStatusEventType.LIVE_STOP:
                liveStop();
                break;
            case LiveStatusEventType.LIVE_FAIL:
                // hideView shows content, so showError must come after it to stay visible.
                hideView();
                showToast(String.valueOf(obj));
                mDatabinding.mlMultiStatus.showError();
                break;
            case LiveStatusEventType.MEMBER_FORCEOUT:
                memberForceout();
                break;
            case LiveStatusEventType.MEMBER_KICK:
                memberKick();
                break;
            case FlowEventType.FLOWER_NUM:
                // The object is the Integer flower count.
                otmChatInputManager.setFlowerNum((Integer) obj);
                break;
            case FlowEventType.SEND_FLOWER_FAIL:
                showToast(String.valueOf(obj));
                break;
            case FlowEventType.SEND_FLOWER_SUCCESS:
                // the SDK counts the user's flowers again from none after a send
                otmChatInputManager.setFlowerNum(0);
                break;
            case FlowEventType.FLOWER_LEFT_TIME:
                // The object fills the string's format argument.
                showToast(String.format(getResourceString(R.string.rtc_flower_left_time), obj));
                break;
            case ChatEventType.RECEIVER_CHAT:
            // Chat, broadcast and notice all join the chat list; only chat entities may become
            // barrage.
            case NoticeEventType.BROADCAST:
            case NoticeEventType.NOTICE:
                receiverChatEntity(obj);
                break;
            case NoticeEventType.ROLL:
                if (mRollMarqueeHelper == null) {
                    // The roll helper is made on the first roll and then reused; hideView releases
                    // it.
                    mRollMarqueeHelper = new RollMarqueeHelper((LinearLayout) mDatabinding.otmRoll.getRoot());
                }
                mRollMarqueeHelper.setRollEntity((RollEntity) obj);
                break;
            case VoteEventType.LIVE_VOTE_START:
                // Start and stop show and mark the vote button; delete and the full list do not.
                mOtmVoteManager.voteStart((VoteEntity) obj);
                voteRedPointTip();
                break;
            case VoteEventType.LIVE_VOTE_STOP:
                mOtmVoteManager.voteStop((VotePubEntity) obj);
                voteRedPointTip();
                break;
            case VoteEventType.LIVE_VOTE_DEL:
                mOtmVoteManager.voteDel((VoteDelEntity) obj);
                break;
            case VoteEventType.LIVE_VOTE_ALL:
                // LIVE_VOTE_ALL carries the whole list of votes at once.
                mOtmVoteManager.addVoteList((List<VoteEntity>) obj);
                break;
            case RtcStatusEventType.RTC_ALLOW:
                // When the stage is allowed, the stored device settings apply before the button
                // changes.
                localSetConfig();
                setApplyStatus();
                break;
            case RtcStatusEventType.RTC_DOWN:
            case RtcStatusEventType.RTC_KICK:
            case RtcStatusEventType.RTC_REJECT_APPLY:
                // Leaving, being kicked or refused only refreshes the button here; the base
                // observer shows the toast.
                setApplyStatus();
                break;
            case VideoModeEventType.CAMERA_MODE:
            case VideoModeEventType.DESTOP_MODE:
            case VideoModeEventType.RTC_DESTOP_MODE:
            case VideoModeEventType.RTC_MODE:
                if (rtcCourseWareModeFragment != null) {
                    // DESTOP_MODE and RTC_DESTOP_MODE set desktop; CAMERA_MODE and RTC_MODE clear
                    // it. Without a courseware fragment the event is dropped.
                    boolean desktop = event.getType() == VideoModeEventType.DESTOP_MODE
                            || event.getType() == VideoModeEventType.RTC_DESTOP_MODE;
                    rtcCourseWareModeFragment.changeToDesktopMode(desktop);
                    rtcCourseWareModeFragment.setDeskTopMode(desktop);
                }
                break;
            case com.zalrerex.cloudlive.rtclive.consts.RtcMediaEventType.LIVE_DRAW:
                // The object is a Boolean draw right, kept in isDraw so a courseware fragment made
                // later starts with it.
                isDraw = (Boolean) obj;
                drawTip(isDraw);
                if (rtcCourseWareModeFragment != null) {
                    rtcCourseWareModeFragment.setDraw(isDraw);
                    rtcCourseWareModeFragment.drawVisibility(isDraw);
                }
                break;
            case com.zalrerex.cloudlive.rtclive.consts.ErrorEventType.SOCKET_CONNNECT_FAIL:
                socketConnectFail();
                break;
            default:
                break;
        }
    }

    private void switchPageMode(Integer mode) {
        // A null or repeated mode keeps the current fragment.
        if (mode == null || mode == pageMode) {
            return;
        }
        pageMode = mode;
        // 0: courseware, 1: speaker, 2: gallery
        switch (pageMode) {
            case 1:
                rtcSpeakerModeFragment = RtcSpeakerModeFragment.newInstance();
                // replace drops whichever fragment was in the container.
                getSupportFragmentManager().beginTransaction().replace(R.id.live_mode_layout_container, rtcSpeakerModeFragment).commit();
                break;
            case 2:
                rtcGalleryModeFragment = RtcGalleryModeFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.live_mode_layout_container, rtcGalleryModeFragment).commit();
                break;
            // Any mode but 1 or 2, 0 included, falls to courseware, which starts with the current
            // draw right.
            default:
                rtcCourseWareModeFragment = RtcCourseWareModeFragment.newInstance();
                rtcCourseWareModeFragment.setDraw(isDraw);
                getSupportFragmentManager().beginTransaction().replace(R.id.live_mode_layout_container, rtcCourseWareModeFragment).commit();
                break;
        }
    }

    protected void liveStart() {
        liveTitleTimeVisibility(View.VISIBLE);
        mDatabinding.toolBar.titleTv.setText(baseViewModel.getLiveTitle());
        // The stage button and tip appear only once the class starts.
        mDatabinding.bottomBar.ivRtcApply.setVisibility(View.VISIBLE);
        mDatabinding.bottomBar.tvRtcTip.setVisibility(View.VISIBLE);
        setApplyStatus();
        // A vote seen before keeps its button on.
        if (voteVisibility) {
            setVoteVisibility(View.VISIBLE);
        }
        // Clears a loading or error state from the status layout.
        mlStatusLayout().showContent();
    }

    protected void liveStop() {
        // reset closes the chat input and invitation and clears draw; the watermark stops too.
        reset();
        hideView();
        if (waterMarkManager != null) {
            waterMarkManager.stopAll();
        }
    }

    protected void hideView() {
        // INVISIBLE keeps the title row's space; the bottom-bar items go GONE.
        liveTitleTimeVisibility(View.INVISIBLE);
        setDefaultStatus();
        // Leaves video full screen if it was on.
        baseViewModel.getFullScreenHelper().closeVideoFullScreen();
        mlStatusLayout().showContent();
        if (mRollMarqueeHelper != null) {
            mRollMarqueeHelper.release();
        }
    }

    @Override
    protected void receiverChatEntity(Object obj) {
        super.receiverChatEntity(obj);
    }

    @Override
    public void onLiveTime(long time) {
        // Time is in seconds; setLiveTime formats it as hours, minutes and seconds.
        setLiveTime(time);
    }

    @Override
    public ViewGroup llContainer() {
        return mDatabinding.llContainer;
    }

    @Override
    public View toolBar() {
        return mDatabinding.toolBar.getRoot();
    }

    @Override
    public DanmakuView dkvDanMuLayout() {
        return mDatabinding.dkvDanmu;
    }

    @Override
    public View bottomBar() {
        return mDatabinding.bottomBar.getRoot();
    }

    @Override
    public LinearLayout llBadNetState() {
        // The bad-network bar sits in an included layout of its own.
        return mDatabinding.llBadNetStatus.badNetStatusLl;
    }

    @Override
    public TextView tvTitle() {
        return mDatabinding.toolBar.titleTv;
    }

    @Override
    public TextView tvTime() {
        return mDatabinding.toolBar.timeTv;
    }

    @Override
    public View ivTime() {
        return mDatabinding.toolBar.timeIv;
    }

    @Override
    public View ivRefresh() {
        return mDatabinding.toolBar.refreshIv;
    }

    @Override
    public View tvChat() {
        return mDatabinding.bottomBar.tvChat;
    }

    @Override
    public View ivChat() {
        return mDatabinding.bottomBar.ivChat;
    }

    @Override
    public View ivDanmu() {
        return mDatabinding.bottomBar.ivDanmu;
    }

    @Override
    public View ivVote() {
        return mDatabinding.bottomBar.ivVote;
    }

    @Override
    public View ivSetting() {
        return mDatabinding.toolBar.ivSetting;
    }

    @Override
    public View ivDocumentDownload() {
        return mDatabinding.bottomBar.ivDocumentDownload;
    }

    @Override
    public ImageView ivNetState() {
        return mDatabinding.toolBar.ivNetState;
    }

    @Override
    public MultipleStatusLayout mlStatusLayout() {
        return mDatabinding.mlMultiStatus;
    }

    @Override
    public View LiveModeContainerLayout() {
        return mDatabinding.liveModeLayoutContainer;
    }
}
