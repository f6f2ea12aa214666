/*
 * Runs the live-class watch screen. It inflates the layout, hosts the interaction fragment,
 * connects the live SDK through LiveWatchViewModel, and reacts to its LiveData by updating the
 * titles, chat, lottery, sign-in, vote, notice and network widgets. onCreate calls initViewModel,
 * which registers the observers, and then initEvent, which sets the click listeners.
 * ScreenSwitchUtils tracks the orientation. onConfigurationChanged swaps the portrait toolbar,
 * bottom bar and interaction area for the landscape overlay, and the input bar is relaid with 0
 * for portrait and 1 for landscape.
 */
package com.zalrerex.cloudlive.newclassiclive.live.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicActivityLiveWatchBinding;
import com.zalrerex.cloudlive.newclassiclive.live.adapter.LiveLandChatAdapter;
import com.zalrerex.cloudlive.newclassiclive.live.event.LotteryEvent;
import com.zalrerex.cloudlive.newclassiclive.live.event.VideoStatus;
import com.zalrerex.cloudlive.newclassiclive.live.fragment.LandMoreDialogFragment;
import com.zalrerex.cloudlive.newclassiclive.live.fragment.LandQuestionDialogFragment;
import com.zalrerex.cloudlive.newclassiclive.live.fragment.LiveInteractionFragment;
import com.zalrerex.cloudlive.newclassiclive.live.fragment.LiveSignDialogFragment;
import com.zalrerex.cloudlive.newclassiclive.live.fragment.NetWorkChoiceLandDialogFragment;
import com.zalrerex.cloudlive.newclassiclive.live.fragment.NewClassicReportDialogFragment;
import com.zalrerex.cloudlive.newclassiclive.live.fragment.NoticeFragment;
import com.zalrerex.cloudlive.newclassiclive.live.viewmodel.LiveWatchViewModel;
import com.zalrerex.cloudlive.newclassiclive.utils.LiveWaterMarkUtil;
import com.zalrerex.cloudlive.newclassiclive.utils.NetWorkDetectionManager;
import com.zalrerex.cloudlive.newclassiclive.widget.input.InputPanel;
import com.zalrerex.cloudlive.newclassiclive.widget.input.MorePanel;
import com.zalrerex.common.utils.ToastUtil;
import com.zalrerex.comon_ui.bean.ChatStatus;
import com.zalrerex.comon_ui.lottery.LotteryDialogFragment;
import com.zalrerex.comon_ui.util.ScreenSwitchUtils;
import com.zalrerex.comon_ui.viewmodel.SignViewModel;
import com.zalrerex.comon_ui.viewmodel.VoteViewModel;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.consts.TFMode;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.module.ModuleConfigHelper;
import com.zalrerex.sdk.module.RoomInfo;
import com.zalrerex.sdk.module.SignEntity;

/**
 * 大班课直播观看页：白板、视频、互动区（聊天、提问）与输入栏，横屏时为全屏白板与横屏操作层
 */
public class LiveWatchActivity extends BaseActivity {
    private NewClassicActivityLiveWatchBinding mViewBinding;
    private LiveWatchViewModel mViewModel;
    private SignViewModel signViewModel;
    private VoteViewModel voteViewModel;
    /**
     * Created on the first notice request in showNotice. Until then the notice observer has
     * nowhere to forward notices, and the latest one is read back from noticeLiveData when the
     * fragment is created.
     */
    private NoticeFragment noticeFragment;
    private LiveWaterMarkUtil liveWaterMarkUtil;
    private LiveLandChatAdapter landChatAdapter;
    /**
     * Kept so the waitForStartTime observer can rewrite the wait text on the same view that was
     * handed to the SDK.
     */
    private TextView waitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this window is visible, so playback is not cut off by the
        // screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mViewBinding = NewClassicActivityLiveWatchBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());
        // The screen switcher starts in portrait, and onConfigurationChanged updates it on each
        // rotation.
        ScreenSwitchUtils.getInstance(this).setIsPortrait(true);
        liveWaterMarkUtil = new LiveWaterMarkUtil(this);
        getSupportFragmentManager().beginTransaction().add(mViewBinding.interactionLayout.getId(),
                LiveInteractionFragment.newInstance(), LiveInteractionFragment.class.getSimpleName()).commit();
        // The observers are registered before initEvent creates landChatAdapter. This works
        // because LiveData holds back delivery until the activity is started, and by then both
        // calls have finished.
        initViewModel();
        initEvent();
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(LiveWatchViewModel.class);
        // The token comes from the launching intent's token extra, and the video and whiteboard
        // containers are handed to the view model.
        mViewModel.init(this, mViewBinding.videoContainer, mViewBinding.pptContainer,
                getIntent().getStringExtra("token"), TFMode.LIVE_NORMAL);
        // 未开始与已结束页面，由 SDK 按直播状态显示在白板区
        waitView = statusView(getString(R.string.new_classic_live_wait));
        // The wait and over views are plain full-screen text views built by statusView.
        HtSdk.getInstance().setLiveWaitView(waitView);
        HtSdk.getInstance().setLiveOverView(statusView(getString(R.string.new_classic_live_over)));
        signViewModel = ViewModelProviders.of(this).get(SignViewModel.class);
        signViewModel.init(HtSdk.getInstance());
        voteViewModel = ViewModelProviders.of(this).get(VoteViewModel.class);
        voteViewModel.init(HtSdk.getInstance());

        // The course name goes to both the portrait and landscape titles, and the watermark is
        // attempted on every emission, even one with a null course.
        mViewModel.courseInfoLiveData.observe(this, courseInfo -> {
            if (courseInfo != null) {
                mViewBinding.toolBar.titleTv.setText(courseInfo.getCourseName());
                mViewBinding.landLayout.tvLandscapeTitle.setText(courseInfo.getCourseName());
            }
            showWaterMark();
        });
        // The emitted value is ignored. The text is rebuilt from the view model's current wait
        // time, placed on a second line under the wait message.
        mViewModel.waitForStartTime.observe(this, second ->
                waitView.setText(getString(R.string.new_classic_live_wait) + "\n" + mViewModel.getWaitForStartTime()));
        mViewModel.liveInitStatus.observe(this, status -> ToastUtil.show(this, status.second));
        mViewModel.videoEvent.observe(this, videoStatus -> {
            // Only camera show and camera hide change the video container; any other status leaves
            // its visibility unchanged.
            if (videoStatus.getCurrentStatus() == VideoStatus.CAMERA_SHOW
                    || videoStatus.getCurrentStatus() == VideoStatus.CAMERA_HIDE) {
                mViewBinding.videoContainerParent.setVisibility(
                        videoStatus.getCurrentStatus() == VideoStatus.CAMERA_SHOW ? View.VISIBLE : View.GONE);
            }
        });
        mViewModel.chatConfigStatusEvent.observe(this, enable -> {
            mViewBinding.inputBar.setChatConfigState(enable);
            // After the config changes, the input bar is relaid for the current orientation so the
            // change shows at once.
            mViewBinding.inputBar.updateInputLayout(isPortrait() ? 0 : 1);
        });
        mViewModel.questionStatusEvent.observe(this, enable -> {
            mViewBinding.inputBar.setQuestionConfigState(enable);
            mViewBinding.inputBar.updateInputLayout(isPortrait() ? 0 : 1);
        });
        mViewModel.chatStatusEvent.observe(this, this::setChatStatus);
        mViewModel.chatListLiveData.observe(this, list -> {
            // The landscape chat mirrors the whole list and jumps to its last item, so a list of 5
            // scrolls to position 4.
            landChatAdapter.setList(list);
            mViewBinding.landLayout.landChat.scrollToPosition(list.size() - 1);
        });
        mViewModel.noticeLiveData.observe(this, notice -> {
            if (noticeFragment != null) {
                noticeFragment.receiveNotice(notice);
            }
        });
        // 网络较差时提示切换线路
        mViewModel.netWorkVisibleEvent.observe(this, visible ->
                mViewBinding.llNetwork.setVisibility(visible ? View.VISIBLE : View.GONE));
        mViewModel.lotteryLiveData.observe(this, lotteryEvent -> {
            // An existing dialog is found by tag and reused, so repeated events update one dialog
            // instead of stacking new ones; a new instance is created only when none is attached.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("lotteryDialog");
            LotteryDialogFragment dialogFragment = fragment instanceof LotteryDialogFragment
                    ? (LotteryDialogFragment) fragment : LotteryDialogFragment.newInstance();
            if (lotteryEvent.getStatus() == LotteryEvent.LOTTERY_START) {
                mViewBinding.btnLottery.setVisibility(View.VISIBLE);
                dialogFragment.lotteryStart();
            } else {
                mViewBinding.btnLottery.setVisibility(View.GONE);
                dialogFragment.lotteryStop(lotteryEvent.getLotteryResult());
            }
            // show is called only for a dialog that has not been added yet, so both start and stop
            // events open it when it is closed.
            if (!dialogFragment.isAdded()) {
                dialogFragment.show(getSupportFragmentManager(), "lotteryDialog");
            }
        });
        signViewModel.signStatusEvent.observe(this, signStatus -> {
            // 0 点名开始，1 点名结束，2 超时、3 已签到只收起按钮
            if (signStatus.getCurrentStatus() == 0 && signStatus.getData() != null) {
                mViewBinding.btnSign.setVisibility(View.VISIBLE);
                LiveSignDialogFragment.newInstance((SignEntity) signStatus.getData())
                        .show(getSupportFragmentManager(), "signDialog");
            } else {
                mViewBinding.btnSign.setVisibility(View.GONE);
                // Only status 1 dismisses the dialog, and dismissAllowingStateLoss lets this
                // happen even after the activity has saved its state.
                Fragment fragment = signStatus.getCurrentStatus() == 1 ? getSupportFragmentManager().findFragmentByTag("signDialog") : null;
                if (fragment instanceof LiveSignDialogFragment) {
                    ((LiveSignDialogFragment) fragment).dismissAllowingStateLoss();
                }
            }
        });
        // 新投票与公布结果进入聊天区，点击打开投票
        voteViewModel.voteEvent.observe(this, voteData -> {
            // Vote messages are appended to the shared chat list and the same list is republished.
            // This runs the chat observer above and refreshes the landscape chat.
            mViewModel.chatList.add(voteData);
            mViewModel.chatListLiveData.setValue(mViewModel.chatList);
        });
        voteViewModel.voteDataList.observe(this, votes ->
                mViewBinding.btnVoteList.setVisibility(votes != null && !votes.isEmpty() ? View.VISIBLE : View.GONE));
    }

    private void initEvent() {
        landChatAdapter = new LiveLandChatAdapter();
        mViewBinding.landLayout.landChat.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.landLayout.landChat.setAdapter(landChatAdapter);
        mViewBinding.toolBar.backIv.setOnClickListener(v -> onBackPressed());
        // Both this button and the full-screen button toggle orientation, and the resulting
        // configuration change does the relayout.
        mViewBinding.landLayout.ivLandscapeBack.setOnClickListener(v -> ScreenSwitchUtils.getInstance(this).toggleScreen());
        mViewBinding.bottomBar.ivFullScreen.setOnClickListener(v -> ScreenSwitchUtils.getInstance(this).toggleScreen());
        mViewBinding.bottomBar.ivRefresh.setOnClickListener(v -> HtSdk.getInstance().reload());
        mViewBinding.landLayout.ivLandscapeRefresh.setOnClickListener(v -> HtSdk.getInstance().reload());
        mViewBinding.landLayout.tvInput.setOnClickListener(v -> {
            // In landscape, onConfigurationChanged hides the input bar, so the overlay's input
            // field makes it visible before opening input.
            mViewBinding.inputBar.setVisibility(View.VISIBLE);
            mViewBinding.inputBar.showInput();
        });
        mViewBinding.llNetwork.setOnClickListener(v -> showNetworkChoice());
        mViewBinding.llNotice.setOnClickListener(v -> showNotice());
        // Opening the vote list goes through openVoteListEvent, so anything that sets that event
        // opens the same dialog; the value 1 itself is never read.
        mViewBinding.btnVoteList.setOnClickListener(v -> voteViewModel.openVoteListEvent.setValue(1));
        voteViewModel.openVoteListEvent.observe(this, open ->
                com.zalrerex.comon_ui.vote.VoteListDialogFragment.newInstance(null).show(getSupportFragmentManager(), "voteListDialog"));
        mViewBinding.inputBar.setOnSendMessageListener(new InputPanel.OnSendMessageListener() {
            @Override
            public void onSendMessage(@NonNull String msg) {
                // Both kinds of send share sendCallback, which ignores success and shows only
                // failure messages as a toast.
                mViewModel.onSendMessage(msg, sendCallback);
            }

            @Override
            public void onSendQuestion(@NonNull String msg) {
                mViewModel.onSendQuestion(msg, sendCallback);
            }
        });
        // The portrait more panel uses the shared listener, and the landscape more dialog below
        // delegates to it too.
        mViewBinding.inputBar.getMorePanel().setOnMorePanelClickListener(morePanelClickListener);
        mViewBinding.landLayout.ivLandscapeMore.setOnClickListener(v -> {
            LandMoreDialogFragment landMoreDialogFragment = LandMoreDialogFragment.newInstance();
            landMoreDialogFragment.show(getSupportFragmentManager(), LandMoreDialogFragment.class.getSimpleName());
            // The listener is set after show. Album and document download do nothing here, and the
            // other actions forward to morePanelClickListener.
            landMoreDialogFragment.setOnMorePanelClickListener(new LandMoreDialogFragment.OnMorePanelClickListener() {
                @Override
                public void onAlbumClick() {
                }

                @Override
                public void onDocDownloadClick() {
                }

                @Override
                public void onNetClick() {
                    morePanelClickListener.onNetClick();
                }

                @Override
                public void onNoticeClick() {
                    morePanelClickListener.onNoticeClick();
                }

                @Override
                public void onQuestionClick() {
                    morePanelClickListener.onQuestionClick();
                }

                @Override
                public void onReportClick() {
                    morePanelClickListener.onReportClick();
                }
            });
        });
    }

    private final Callback sendCallback = new Callback() {
        @Override
        public void success(Object data) {
        }

        @Override
        public void failed(String errMsg) {
            ToastUtil.show(LiveWatchActivity.this, errMsg);
        }
    };

    private final MorePanel.OnMorePanelClickListener morePanelClickListener = new MorePanel.OnMorePanelClickListener() {
        @Override
        public void onNoticeClick() {
            // Notices are shown in flInterAction, which is hidden in landscape, so the screen is
            // switched back to portrait first.
            if (!isPortrait()) {
                ScreenSwitchUtils.getInstance(LiveWatchActivity.this).toggleScreen();
            }
            showNotice();
        }

        @Override
        public void onNetClick() {
            showNetworkChoice();
        }

        @Override
        public void onQuestionClick() {
            LandQuestionDialogFragment.newInstance().show(getSupportFragmentManager(), LandQuestionDialogFragment.class.getSimpleName());
        }

        @Override
        public void onAlbumClick() {
        }

        @Override
        public void onDocDownloadClick() {
        }

        @Override
        public void onReportClick() {
            NewClassicReportDialogFragment.newInstance().show(getSupportFragmentManager(), NewClassicReportDialogFragment.class.getSimpleName());
        }
    };

    private void showNotice() {
        mViewBinding.inputBar.reset();
        if (noticeFragment == null) {
            noticeFragment = NoticeFragment.newInstance();
            // Closing the notice only hides the fragment, so later calls reuse it through the else
            // branch.
            noticeFragment.setOnNoticeListener(() -> getSupportFragmentManager().beginTransaction().hide(noticeFragment).commit());
            // commitNow attaches the fragment at once, so the current notice value can be passed
            // to it on the next line; a plain commit would run later.
            getSupportFragmentManager().beginTransaction().add(mViewBinding.flInterAction.getId(), noticeFragment).commitNow();
            noticeFragment.receiveNotice(mViewModel.noticeLiveData.getValue());
        } else {
            getSupportFragmentManager().beginTransaction().show(noticeFragment).commit();
        }
    }

    private void showNetworkChoice() {
        // Opening the line chooser also hides the weak-network hint until the view model shows it
        // again.
        mViewBinding.llNetwork.setVisibility(View.GONE);
        NetWorkChoiceLandDialogFragment.newInstance().show(getSupportFragmentManager(), NetWorkChoiceLandDialogFragment.class.getSimpleName());
    }

    private void setChatStatus(ChatStatus chatStatus) {
        // 0 解除禁言，1 禁言，2 全体禁言，3 解除全体禁言
        mViewBinding.inputBar.setChatMute(mViewModel.isChatMute);
        // All-chat mute holds when the view model flag is set or when this event is status 2,
        // while personal mute comes only from the view model flag.
        mViewBinding.inputBar.setAllChatMute(mViewModel.isAllChatMute || chatStatus.getCurrentStatus() == 2);
        mViewBinding.inputBar.updateInputLayout(isPortrait() ? 0 : 1);
    }

    private void showWaterMark() {
        ModuleConfigHelper config = HtSdk.getInstance().getModuleConfigHelper();
        RoomInfo roomInfo = HtSdk.getInstance().getRoomInfo();
        // No watermark is drawn unless the theft-proof module config exists and is enabled.
        if (config == null || !config.getModuleEnable(ModuleConfigHelper.KEY_MOD_THEFTPROOF)) {
            return;
        }
        // The username watermark wins when it is enabled and user data is present. Otherwise the
        // fixed text from the module's title field is used if it is non-empty, and if it is empty
        // nothing is drawn.
        if (config.getModuleEnable(ModuleConfigHelper.KEY_MOD_THEFTPROOF_USERNAME) && roomInfo != null && roomInfo.getUser() != null) {
            liveWaterMarkUtil.startShowWatermark(mViewBinding.pptLayout, "用户" + roomInfo.getUser().getNickname() + "正在观看");
        } else if (config.getModuleEnable(ModuleConfigHelper.KEY_MOD_THEFTPROOF_FIXEDVALUE)) {
            String value = config.getModuleObject(ModuleConfigHelper.KEY_MOD_THEFTPROOF_FIXEDVALUE).optString("title");
            if (!TextUtils.isEmpty(value)) {
                liveWaterMarkUtil.startShowWatermark(mViewBinding.pptLayout, value);
            }
        }
    }

    private TextView statusView(String text) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        // The colours are ARGB with full alpha, so the view covers whatever is behind it.
        textView.setTextColor(0xFFFFFFFF);
        textView.setBackgroundColor(0xFF1F2329);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return textView;
    }

    private boolean isPortrait() {
        return ScreenSwitchUtils.getInstance(this).isPortrait();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than portrait, including undefined, is treated as landscape and
        // full screen.
        boolean portrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        ScreenSwitchUtils.getInstance(this).setIsPortrait(portrait);
        ScreenSwitchUtils.getInstance(this).setIsFullScreen(!portrait);
        ViewGroup.LayoutParams pptParams = mViewBinding.pptLayout.getLayoutParams();
        // The whiteboard layout gets height 0 in portrait and fills the parent in landscape.
        pptParams.height = portrait ? 0 : ViewGroup.LayoutParams.MATCH_PARENT;
        mViewBinding.pptLayout.setLayoutParams(pptParams);
        mViewBinding.landLayout.getRoot().setVisibility(portrait ? View.GONE : View.VISIBLE);
        mViewBinding.toolBar.getRoot().setVisibility(portrait ? View.VISIBLE : View.GONE);
        mViewBinding.bottomBar.getRoot().setVisibility(portrait ? View.VISIBLE : View.GONE);
        mViewBinding.flInterAction.setVisibility(portrait ? View.VISIBLE : View.GONE);
        mViewBinding.bottomBar.ivFullScreen.setSelected(!portrait);
        // 横屏时输入栏只在点击输入框后出现
        mViewBinding.inputBar.setVisibility(portrait ? View.VISIBLE : View.GONE);
        mViewBinding.inputBar.updateInputLayout(portrait ? 0 : 1);
        // The watermark is restarted after the layout change.
        liveWaterMarkUtil.restart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // ScreenSwitchUtils runs only between onStart and onStop.
        ScreenSwitchUtils.getInstance(this).start(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ScreenSwitchUtils.getInstance(this).stop();
    }

    @Override
    public void onBackPressed() {
        // 横屏时返回竖屏
        if (isPortrait()) {
            super.onBackPressed();
        } else {
            ScreenSwitchUtils.getInstance(this).toggleScreen();
        }
    }

    @Override
    protected void onDestroy() {
        // The watermark, network detection, input bar and screen switcher are released before
        // super.onDestroy.
        liveWaterMarkUtil.onDestroy();
        NetWorkDetectionManager.getInstance().cancle();
        mViewBinding.inputBar.release();
        ScreenSwitchUtils.getInstance(this).destroy();
        super.onDestroy();
    }
}
