/*
 * Runs a half-screen live room: a content area with a main container and a small floating window
 * sits above a menu fragment and a chat bar in portrait, and fills the screen in landscape.
 * preInitView binds the views and gets the ScreenSwitchUtils instance, and both are used without
 * null checks by initView, the orientation callbacks and the lifecycle methods. initView wires the
 * click handlers, and initViewModel observes LiveData for live status, chat, member count,
 * countdown and whiteboard loading. viewModel.hasWhiteBoard decides which container holds the
 * video, and the audio layout's root view is moved between the main area's parent, the small
 * window and the small full-screen container. configuration applies the server switches for member
 * count, follow, banner and intro image.
 */
package com.zalrerex.cloudlive.lifelive.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.adapater.LifeLiveBannerAdapter;
import com.zalrerex.cloudlive.lifelive.bean.LiveStatus;
import com.zalrerex.cloudlive.lifelive.bean.TabEntity;
import com.zalrerex.cloudlive.lifelive.databinding.LifeActivityLifeLiveHalfModeBinding;
import com.zalrerex.cloudlive.lifelive.databinding.LifePopupClickNoticeLayoutBinding;
import com.zalrerex.cloudlive.lifelive.fragment.MenuFragment;
import com.zalrerex.cloudlive.lifelive.indicators.CustomLineScaleIndicator;
import com.zalrerex.cloudlive.lifelive.interfaces.LifeLiveBannerListener;
import com.zalrerex.cloudlive.lifelive.manager.MemberJoinAnimManager;
import com.zalrerex.cloudlive.lifelive.manager.PopupClickNoticeManager;
import com.zalrerex.common.utils.AnimatorUtils;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.common.utils.StatusBarUtils;
import com.zalrerex.common.utils.ToastUtil;
import com.zalrerex.comon_ui.danmuku.DanmuManager;
import com.zalrerex.comon_ui.databinding.CommonLayoutNewLiveOverBinding;
import com.zalrerex.comon_ui.databinding.CommonLayoutNewLiveWaitBinding;
import com.zalrerex.comon_ui.emoticon.EmoticonUtil;
import com.zalrerex.comon_ui.util.AutoHideBarUtil;
import com.zalrerex.comon_ui.util.ScreenSwitchUtils;
import com.zalrerex.comon_ui.view.LuckyBagCompleteView;
import com.zalrerex.comon_ui.view.LuckyBagView;
import com.zalrerex.sdk.HtLifeLiveSdk;
import com.zalrerex.sdk.config.LifeConfig;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.ModuleConfigHelper;
import com.zalrerex.sdk.module.PopupClickNoticeBean;
import com.zalrerex.widget.MultipleStatusLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

/**
 * 大班半屏模式界面
 */
public class LifeLiveHalfModeActivity extends BaseLifeActivity {
    /**
     * Taken from viewBinding in preInitView and handed to PopupClickNoticeManager in initView, so
     * preInitView must run first.
     */
    private LifePopupClickNoticeLayoutBinding lifePopupClickNoticeLayoutBinding;
    /**
     * Created in initView and fed by the chatList observer; the lifecycle callbacks check it for
     * null before pausing, resuming or destroying it.
     */
    private DanmuManager danmuManager;
    /**
     * Singleton obtained in preInitView, started in onStart and stopped in onStop; callers
     * dereference it without a null check.
     */
    private ScreenSwitchUtils screenSwitchUtils;

    private LifeActivityLifeLiveHalfModeBinding viewBinding; //视图绑定对象
    /**
     * Stays null until showLiveWaitView first inflates its ViewStub; the hide and update methods
     * skip their work while it is null.
     */
    private CommonLayoutNewLiveWaitBinding layoutNewLiveWaitBinding = null; //等待直播开始界面绑定对象
    /**
     * Stays null until showLiveStopView first inflates its ViewStub; hideLiveStopView does nothing
     * while it is null.
     */
    private CommonLayoutNewLiveOverBinding layoutNewLiveOverBinding = null; //直播结束界面绑定对象
    /**
     * True means the toolbar and bottom bar are on screen; showOrDismissMainContentAreaBar flips
     * it before animating, so the first tap hides the bars.
     */
    protected boolean isShowBar = true;

    @Override
    protected boolean canHideVideoContainerWhenCamaraHide() {
        // True only when there is no whiteboard, which is the same case where getVideoContainer
        // returns mainContentContainer.
        return !viewModel.hasWhiteBoard;
    }

    @Override
    protected void configuration(LifeConfig config) {
        super.configuration(config);
        if (config == null || config.global == null) {
            return;
        }
        LifeConfig.GlobalBean.SwitchBean switchBean = config.global.switchX;
        if (switchBean == null) {
            return;
        }
        // A missing number switch counts as disabled, so only an enable value of 1 shows the
        // member count.
        viewBinding.tvMember.setVisibility(switchBean.number != null && switchBean.number.enable == 1 ? View.VISIBLE : View.GONE);

        // Uses the tag initView gives the MenuFragment; if no fragment has been added under that
        // tag yet, the follow setting is not applied.
        Fragment fragmentByTag = getSupportFragmentManager().findFragmentByTag("menuFragment");
        if (fragmentByTag != null) {
            MenuFragment fragment = (MenuFragment) fragmentByTag;
            // A missing focus switch turns following off.
            fragment.setFollowEanble(switchBean.focus == null ? false : switchBean.focus.enable == 1);
        }

        // The banner shows only when it is enabled and has data; the lifecycle observer ties the
        // banner to this activity, and clicks go to LifeLiveBannerListener.
        if (switchBean.banner.enable == 1 && switchBean.banner.data != null) {
            viewBinding.banner.setVisibility(View.VISIBLE);
            viewBinding.banner.setAdapter(new LifeLiveBannerAdapter(switchBean.banner.data));
            viewBinding.banner.isAutoLoop(true);
            viewBinding.banner.addBannerLifecycleObserver(this);
            viewBinding.banner.setOnBannerListener(new LifeLiveBannerListener(this));
        } else {
            viewBinding.banner.setVisibility(View.GONE);
        }

        // Read once here; status 1 means not started and 3 means ended, the same codes the
        // liveStatus observer handles.
        LiveStatus liveStatus = viewModel.liveStatus.getValue();
        // With an intro URL the image is always loaded, but it only replaces the wait or ended
        // layout for status 1 or 3; for other statuses its visibility is left as it was.
        if (!TextUtils.isEmpty(switchBean.intro.url)) {
            Glide.with(this).load(switchBean.intro.url).into(viewBinding.ivIntro);
            if (liveStatus == null) {
                return;
            }
            int status = liveStatus.getCurrentStatus();
            switch (status) {
                case 1:
                    hideLiveWaitView();
                    //剧场模式下，如果已设置了配置文件且设置了预约课前图，则隐藏等待开课的布局，显示预约的图片
                    viewBinding.ivIntro.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    //剧场模式下，如果已设置了配置文件且设置了预约课后图，则隐藏已下课界面，显示预约的图片
                    hideLiveStopView();
                    viewBinding.ivIntro.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // Without an intro URL nothing happens unless the image is showing; it is then hidden
            // and the wait or ended layout comes back for status 1 or 3.
            if (viewBinding.ivIntro.getVisibility() != View.GONE) {
                viewBinding.ivIntro.setVisibility(View.GONE);
                if (liveStatus == null) {
                    return;
                }
                int status = liveStatus.getCurrentStatus();
                switch (status) {
                    case 1:
                        showLiveWaitView();
                        break;
                    case 3:
                        showLiveStopView();
                        break;
                }
            }
        }
    }

    @Override
    protected ViewGroup getDesktopVideoContainer() {
        // The desktop video goes into the main container whether or not there is a whiteboard.
        return viewBinding.mainContentContainer;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.life_activity_life_live_half_mode;
    }

    @Override
    protected LuckyBagCompleteView getLuckyBagCompleteView() {
        return viewBinding.tvLuckyBagComplete;
    }

    @Override
    protected LuckyBagView getLuckyBagView() {
        return viewBinding.luckyBagView;
    }

    @Override
    protected ViewGroup getVideoContainer() {
        // Without a whiteboard the video takes the main area; with one, the whiteboard takes the
        // main area and the video moves to the small window.
        return !viewModel.hasWhiteBoard ?
                viewBinding.mainContentContainer :
                viewBinding.smallContentContainer;
    }

    @Override
    protected void initView() {
        super.initView();
        pageViewModel = 1;
        // When the activity is recreated, FragmentManager restores the earlier MenuFragment under
        // this tag, and this check stops a second one from being added.
        if (getSupportFragmentManager().findFragmentByTag("menuFragment") == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, MenuFragment.newInstance(false), "menuFragment").commit();
        }
        //显示多状态布局
        View loadingView = LayoutInflater.from(this).inflate(R.layout.life_layout_loading, null);
        AVLoadingIndicatorView loadingIndicatorView = loadingView.findViewById(R.id.avloading);
        loadingIndicatorView.setIndicator(new CustomLineScaleIndicator());
        loadingIndicatorView.setIndicatorColor(Color.parseColor("#40A0FF"));
        viewBinding.multipleStatusLayout.setLoadingView(loadingView);
        viewBinding.multipleStatusLayout.setErrorLayoutId(R.layout.life_layout_error);
        viewBinding.multipleStatusLayout.showLoading();

        // The bottom bar is shared with other modes; here the menu icon is hidden and the input
        // and favor count are restyled for the half-screen look.
        layoutBottomBarBinding.ivMenu.setVisibility(View.GONE);
        layoutBottomBarBinding.tvInput.setBackgroundResource(R.drawable.life_half_mode_chat_input_bg);
        layoutBottomBarBinding.tvInput.setTextColor(getResources().getColor(R.color.life_half_mode_bottom_bar_tv_input));
        layoutBottomBarBinding.tvInput.setHintTextColor(getResources().getColor(R.color.life_half_mode_bottom_bar_tv_input_hint));
        layoutBottomBarBinding.tvFavorNum.setBackgroundResource(R.drawable.life_half_mode_favor_num_bg);
        layoutBottomBarBinding.tvFavorNum.setTextColor(getResources().getColor(R.color.life_half_mode_bottom_bar_favor_num));

        // The inherited fields below are filled with this layout's views so the base class can
        // drive likes, notices, join tips and popups.
        danmuManager = new DanmuManager(this, viewBinding.danmakuView);
        //点赞
        favorLayout = viewBinding.favorLayout;
        // 通知
        noticeContainer = viewBinding.llNotice;
        // 进场提示
        memberJoinAnimManager = new MemberJoinAnimManager(viewBinding.llEnterTips.getRoot());
        // 公告
        popupClickNoticeManager = new PopupClickNoticeManager(this, lifePopupClickNoticeLayoutBinding);

        // Opens the URL of the current popup notice with ACTION_VIEW; when there is no current
        // notice the tap is ignored.
        lifePopupClickNoticeLayoutBinding.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupClickNoticeBean popupClickNoticeBean = popupClickNoticeManager.getCurrentPopupClickNotice();
                if (popupClickNoticeBean == null) {
                    return;
                }
                Uri uri = Uri.parse(popupClickNoticeBean.getUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        //内容区域点击时进行ui显示反转
        viewBinding.clContentArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing true animates the bars over 250 ms rather than moving them at once.
                showOrDismissMainContentAreaBar(true);
            }
        });
        // 返回键处理
        viewBinding.toolBar.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed, so the back arrow also pops fragments or leaves
                // landscape before asking to exit.
                onBackPressed();
            }
        });
        //刷新
        viewBinding.contentAreaBottomBar.ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spins the icon one full turn over one second as feedback while viewModel
                // reloads.
                viewBinding.contentAreaBottomBar.ivRefresh.animate().rotationBy(360f).setDuration(1000L);
                viewModel.reload();
            }
        });
        //弹幕开关
        viewBinding.contentAreaBottomBar.ivBarrageSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old selected state is passed to setDanmuIsShow, so selected means danmu are
                // hidden: an unselected icon becomes selected and calls setDanmuIsShow(false).
                boolean isSelected = v.isSelected();
                v.setSelected(!isSelected);
                if (danmuManager != null) {
                    danmuManager.setDanmuIsShow(isSelected);
                }
            }
        });
        //主内容区全屏按钮
        viewBinding.contentAreaBottomBar.ivFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screenSwitchUtils.toggleScreen();
                // The icon is selected when isPortrait reports false right after toggling, which
                // marks landscape.
                view.setSelected(!screenSwitchUtils.isPortrait());
            }
        });
        //小窗口切主屏
        viewBinding.ivSmallContentSwitch.setOnClickListener(v -> {
            //交换显示区域
            viewModel.exchangeVideoAndWhiteboardContainer();
            // The selected state is read before it is flipped, so false means the audio view moves
            // to the main area and true means it goes back to the small window.
            boolean isSelected = viewBinding.ivSmallContentSwitch.isSelected();
            viewBinding.ivSmallContentSwitch.setSelected(!isSelected);

            //更新音频容器（头像）大小
            int avatorWidth;
            int avatorHeight;
            int audioWidth;
            int audioHeight;
            int tipsTextSize;
            int tipTopMargin;
            if (!isSelected) {
                // In the large case the audio view is put beside mainContentContainer and sized at
                // 110dp avatar, 35dp icon, 20sp tip text and a 23dp tip margin.
                View audioLayoutRootView = layoutAudioLiveBinding.getRoot();
                ViewGroup parentViewGroup = (ViewGroup) viewBinding.mainContentContainer.getParent();
                int indexOfWhiteboard = parentViewGroup.indexOfChild(viewBinding.mainContentContainer);
                // A view that has a parent cannot be added elsewhere, so it is detached first; the
                // index + 1 puts it directly after the main container, so it draws over it.
                if (audioLayoutRootView.getParent() != parentViewGroup) {
                    ((ViewGroup) audioLayoutRootView.getParent()).removeView(audioLayoutRootView);
                    parentViewGroup.addView(audioLayoutRootView, indexOfWhiteboard + 1);
                }

                avatorWidth = (int) DensityUtil.dip2px(this, 110);
                avatorHeight = (int) DensityUtil.dip2px(this, 110);
                audioWidth = (int) DensityUtil.dip2px(this, 35);
                audioHeight = (int) DensityUtil.dip2px(this, 35);
                tipsTextSize = 20;
                tipTopMargin = (int) DensityUtil.dip2px(this, 23);
            } else {
                // In the small case the audio view goes back into the small window and is sized at
                // 55dp avatar, 18dp icon, 10sp tip text and no tip margin.
                View audioLayoutRootView = layoutAudioLiveBinding.getRoot();
                if (audioLayoutRootView.getParent() != viewBinding.smallContentLayout) {
                    ((ViewGroup) audioLayoutRootView.getParent()).removeView(audioLayoutRootView);
                    // Index 1 puts it directly after the small window's first child.
                    viewBinding.smallContentLayout.addView(audioLayoutRootView, 1);
                }

                avatorWidth = (int) DensityUtil.dip2px(this, 55);
                avatorHeight = (int) DensityUtil.dip2px(this, 55);
                audioWidth = (int) DensityUtil.dip2px(this, 18);
                audioHeight = (int) DensityUtil.dip2px(this, 18);
                tipsTextSize = 10;
                tipTopMargin = 0;
            }
            updateAudioLayoutSize(avatorWidth, avatorHeight, audioWidth, audioHeight, tipsTextSize, tipTopMargin);
        });
        //小窗口最小化
        viewBinding.ivSmallContentMinimize.setOnClickListener(v -> {
            // INVISIBLE keeps the small window laid out, so its getTop value can still place the
            // drag handle below.
            viewBinding.smallContentLayout.setVisibility(View.INVISIBLE);

            viewBinding.ivSmallContentDragger.setVisibility(View.VISIBLE);
            // Clears any earlier translation so the handle sits exactly at the margins set next:
            // the small window's top and the left edge.
            viewBinding.ivSmallContentDragger.setTranslationY(0);
            viewBinding.ivSmallContentDragger.setTranslationX(0);

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewBinding.ivSmallContentDragger.getLayoutParams();
            layoutParams.topMargin = viewBinding.smallContentLayout.getTop();
            layoutParams.leftMargin = 0;
            viewBinding.ivSmallContentDragger.setLayoutParams(layoutParams);
        });
        //小窗口全屏
        viewBinding.ivSmallContentFullScreen.setOnClickListener(v -> {
            // Unselected means the small window is in place: the video container, the audio view
            // if it was there, and the operation layer all move into the full container. Selected
            // moves them back.
            boolean isFullScreen = viewBinding.ivSmallContentFullScreen.isSelected();
            boolean isShowAudio = false;
            if (!isFullScreen) {
                viewBinding.ivSmallContentFullScreen.setSelected(true);
                viewBinding.smallContentFullContainer.setVisibility(View.VISIBLE);
                // indexOfChild returns -1 when the view is absent, so the audio view counts as
                // shown only when it is a child after index 0; this is checked before
                // removeAllViews detaches it.
                isShowAudio = viewBinding.smallContentLayout.indexOfChild(layoutAudioLiveBinding.getRoot()) > 0;
                // removeAllViews detaches the children so they can be re-added to the full
                // container without an existing-parent error.
                viewBinding.smallContentLayout.removeAllViews();
                viewBinding.smallContentFullContainer.addView(viewBinding.smallContentContainer);
                if (isShowAudio) {
                    viewBinding.smallContentFullContainer.addView(layoutAudioLiveBinding.getRoot());
                    updateAudioLayoutSize(
                            (int) DensityUtil.dip2px(this, 110),
                            (int) DensityUtil.dip2px(this, 110),
                            (int) DensityUtil.dip2px(this, 35),
                            (int) DensityUtil.dip2px(this, 35),
                            20,
                            (int) DensityUtil.dip2px(this, 23)
                    );
                }
                // The operation layer is added last so it draws above the video and audio.
                viewBinding.smallContentFullContainer.addView(viewBinding.clSmallContentOperation);
                viewBinding.groupSmallContentTopOperation.setVisibility(View.GONE);
            } else {
                // Checked before removeAllViews below, which would otherwise make indexOfChild
                // return -1.
                isShowAudio = viewBinding.smallContentFullContainer.indexOfChild(layoutAudioLiveBinding.getRoot()) > 0;
                viewBinding.ivSmallContentFullScreen.setSelected(false);
                viewBinding.smallContentFullContainer.setVisibility(View.GONE);
                viewBinding.smallContentFullContainer.removeAllViews();
                viewBinding.smallContentLayout.addView(viewBinding.smallContentContainer);
                if (isShowAudio) {
                    viewBinding.smallContentLayout.addView(layoutAudioLiveBinding.getRoot());
                    updateAudioLayoutSize(
                            (int) DensityUtil.dip2px(this, 55),
                            (int) DensityUtil.dip2px(this, 55),
                            (int) DensityUtil.dip2px(this, 18),
                            (int) DensityUtil.dip2px(this, 18),
                            10,
                            0
                    );
                }
                viewBinding.smallContentLayout.addView(viewBinding.clSmallContentOperation);
                viewBinding.groupSmallContentTopOperation.setVisibility(View.VISIBLE);
            }
        });

        // Tapping the drag handle hides it and brings back the minimized small window.
        viewBinding.ivSmallContentDragger.setOnClickListener(v -> {
            viewBinding.ivSmallContentDragger.setVisibility(View.GONE);
            viewBinding.smallContentLayout.setVisibility(View.VISIBLE);
        });

        updateLayout(screenSwitchUtils.isPortrait());
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        viewModel.liveStatus.observe(this, new Observer<LiveStatus>() {
            @Override
            public void onChanged(LiveStatus liveStatus) {
                // Status codes: 0 loading, 1 not started, 2 live, 3 ended, 4 error; any other
                // value only updates the chat input.
                if (liveStatus == null) {
                    return;
                }
                int status = liveStatus.getCurrentStatus();

                //检查下聊天模块设置
                boolean isChatEnableForModule = true;
                ModuleConfigHelper moduleConfigHelper = HtLifeLiveSdk.getInstance().getModuleConfigHelper();
                if (moduleConfigHelper != null) {
                    isChatEnableForModule = moduleConfigHelper.getModuleEnable(ModuleConfigHelper.KEY_MOD_TEXT_LIVE_CHAT);
                    layoutBottomBarBinding.tvInput.setVisibility(isChatEnableForModule ? View.VISIBLE : View.GONE);
                }

                //根据不同直播状态进行情况列表及其他操作
                switch (status) {
                    case 0://加载中
                        if (viewBinding.multipleStatusLayout.getStatus() != MultipleStatusLayout.STATUS_LOADING) {
                            viewBinding.multipleStatusLayout.showLoading();
                        }
                        viewBinding.mainContentContainer.setVisibility(View.GONE);
                        hideLiveWaitView();
                        hideLiveStopView();
                        break;
                    case 1://未开始
                        // Before class, the before-class chat switch is checked only when general
                        // chat is on, and it can hide the input.
                        if (moduleConfigHelper != null && isChatEnableForModule) {//根据模块控制聊天输入框
                            isChatEnableForModule = moduleConfigHelper.getModuleEnable(ModuleConfigHelper.KEY_MOD_BEFORECLASS_LIVE_CHAT);
                            layoutBottomBarBinding.tvInput.setVisibility(isChatEnableForModule ? View.VISIBLE : View.GONE);
                        }

                        if (viewBinding.multipleStatusLayout.getStatus() != MultipleStatusLayout.STATUS_CONTENT) {
                            viewBinding.multipleStatusLayout.showContent();
                        }
                        viewBinding.mainContentContainer.setVisibility(View.GONE);
                        //隐藏直播结束布局
                        hideLiveStopView();

                        LifeConfig lifeConfig = viewModel.lifeConfig.getValue();
                        // An intro image replaces the wait layout, and the wait layout also stays
                        // hidden while there is a warm-up video.
                        boolean isShowPic = false; //剧场模式下，是否有配置文件并且设置了预约课前图
                        if (lifeConfig != null && lifeConfig.global != null && lifeConfig.global.switchX != null) {
                            LifeConfig.GlobalBean.SwitchBean switchBean = lifeConfig.global.switchX;
                            if (!TextUtils.isEmpty(switchBean.intro.url)) {
                                //剧场模式下，如果已设置了配置文件且设置了预约课前图，则隐藏等待开课的布局，显示预约的图片
                                viewBinding.ivIntro.setVisibility(View.VISIBLE);
                                isShowPic = true;
                            } else {
                                viewBinding.ivIntro.setVisibility(View.GONE);
                            }
                        }
                        if (!isShowPic && !viewModel.hasWarmUpVideo()) {
                            showLiveWaitView();
                        }
                        break;
                    case 2://直播
                        //显示聊天输入框
                        layoutBottomBarBinding.tvInput.setVisibility(isChatEnableForModule ? View.VISIBLE : View.GONE);
                        if (viewBinding.multipleStatusLayout.getStatus() != MultipleStatusLayout.STATUS_CONTENT) {
                            viewBinding.multipleStatusLayout.showContent();
                        }
                        // The main container is shown, and the wait layout, ended layout and intro
                        // image are cleared before the watermark is drawn on it.
                        viewBinding.mainContentContainer.setVisibility(View.VISIBLE);

                        //隐藏等待开课
                        hideLiveWaitView();
                        //隐藏直播课下课
                        hideLiveStopView();
                        //隐藏课前图
                        if (viewBinding.ivIntro.getVisibility() == View.VISIBLE) {
                            viewBinding.ivIntro.setVisibility(View.GONE);
                        }
                        // 显示水印
                        showWaterMark(viewBinding.mainContentContainer);
                        break;
                    case 3://直播结束
                        // After class, the after-class chat switch is checked only when general
                        // chat is on.
                        if (moduleConfigHelper != null && isChatEnableForModule) {//根据模块控制聊天输入框
                            boolean isAfterClassChatEnable = moduleConfigHelper.getModuleEnable(ModuleConfigHelper.KEY_MOD_AFTERCLASS_LIVE_CHAT);
                            layoutBottomBarBinding.tvInput.setVisibility(isAfterClassChatEnable ? View.VISIBLE : View.GONE);
                        }
                        if (viewBinding.multipleStatusLayout.getStatus() != MultipleStatusLayout.STATUS_CONTENT) {
                            viewBinding.multipleStatusLayout.showContent();
                        }
                        // The audio layout is hidden, and the main container stays visible only
                        // when a warm-up video can keep playing.
                        layoutAudioLiveBinding.getRoot().setVisibility(View.GONE);
                        viewBinding.mainContentContainer.setVisibility(viewModel.hasWarmUpVideo() ? View.VISIBLE : View.GONE);
                        //直播停止，停止水印模块
                        if (waterMarkManager != null) {
                            waterMarkManager.stopAll();
                        }
                        boolean hasIntroImg = false; //是否有课前图设置

                        LifeConfig lifeConfig3 = viewModel.lifeConfig.getValue();
                        if (lifeConfig3 != null && lifeConfig3.global != null && lifeConfig3.global.switchX != null) {
                            LifeConfig.GlobalBean.SwitchBean switchBean = lifeConfig3.global.switchX;
                            if (!TextUtils.isEmpty(switchBean.intro.url)) {
                                hasIntroImg = true;
                                viewBinding.ivIntro.setVisibility(View.VISIBLE);
                            } else {
                                viewBinding.ivIntro.setVisibility(View.GONE);
                            }
                        }

                        // The ended layout shows when there is no intro image and either there is
                        // no warm-up video or the course's end time in seconds has passed. For
                        // example, an end time of 1000 with a clock of 1,001,000 ms (1001 s) shows
                        // it; the course info is read only when a warm-up video exists.
                        if (!hasIntroImg && (
                                !viewModel.hasWarmUpVideo() ||
                                        viewModel.courseInfo.getValue().getEndTime() <= System.currentTimeMillis() / 1000)
                        ) {
                            showLiveStopView();
                        }
                        // Ending the class also closes the lucky bag and the sign-in dialog, and
                        // then resetContentUI moves the video back to the main area.
                        hideLuckyBagView();
                        hidePreventCheatingSignDialogFragment();

                        //重置显示布局
                        resetContentUI();
                        break;
                    case 4://错误
                        if (viewBinding.multipleStatusLayout.getStatus() != MultipleStatusLayout.STATUS_ERROR) {
                            viewBinding.multipleStatusLayout.showError();
                        }
                        // For the error status the data is cast to String and shown as a toast.
                        String message = (String) liveStatus.getData();
                        ToastUtil.show(LifeLiveHalfModeActivity.this, message);
                        break;
                }
            }
        });
        viewModel.menuTabSelectedEvent.observe(this, new Observer<TabEntity>() {
            @Override
            public void onChanged(TabEntity tabEntity) {
                // Events with no data are ignored; in landscape the bar is left as is, because
                // updateLayout already hid it.
                if (tabEntity.getData() == null) {
                    return;
                }
                if (screenSwitchUtils.isPortrait()) {
                    layoutBottomBarBinding.getRoot().setVisibility(viewModel.chatTabShowed ? View.VISIBLE : View.GONE);
                }
            }
        });

        //聊天
        viewModel.chatList.observe(this, new Observer<List<Object>>() {
            @Override
            public void onChanged(List<Object> objects) {
                // Only the newest list item is turned into a danmu; image messages, marked by
                // "[IMG]" in the text, are skipped.
                Object obj = objects.get(objects.size() - 1);
                if (obj == null) {
                    return;
                }
                if (obj instanceof ChatEntity) {
                    ChatEntity chatEntity = (ChatEntity) obj;
                    if (chatEntity.getMsg().contains("[IMG]")) {
                        return;
                    }
                    // The nickname and message are joined with one space and only the nickname is
                    // colored. For example, nickname "ab" and message "hi" give "ab hi" with the
                    // color span over 0 to 2.
                    SpannableString spannableString = EmoticonUtil.getEmoticonString(LifeLiveHalfModeActivity.this, chatEntity.getNickname() + " " + chatEntity.getMsg(), "mipmap");
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#96A0AA")), 0, chatEntity.getNickname().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    danmuManager.addDanMu(spannableString);
                }
            }
        });

        viewModel.memberTotal.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer num) {
                // Formats the total with the number_of_members string resource.
                viewBinding.tvMember.setText(getString(R.string.number_of_members, num));
            }
        });
        viewModel.waitForStartTime.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The countdown only shows while the status is 1; any other status hides the wait
                // layout, and without a status the tick is ignored.
                LiveStatus value = viewModel.liveStatus.getValue();
                if (value == null) {
                    return;
                }
                if (value.getCurrentStatus() != 1) {
                    hideLiveWaitView();
                } else {
                    updateWaitForStartTime(integer, viewModel.getWaitForStartTime());
                }
            }
        });
        viewModel.whiteBoardLoadEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean whiteBoardLoaded) {
                // Once the whiteboard loads it takes the main area and the video moves to the
                // small window, matching getVideoContainer when hasWhiteBoard is set.
                viewBinding.mainContentContainer.setVisibility(View.VISIBLE);
                viewModel.setWhiteboardViewContainer(viewBinding.mainContentContainer);
                viewModel.setVideoViewContainer(viewBinding.smallContentContainer);

                View audioLayoutRootView = layoutAudioLiveBinding.getRoot();
                // The audio view is detached from any parent and re-added at index 1 of the small
                // window, then given the small sizes.
                if (audioLayoutRootView.getParent() != null) {
                    ((ViewGroup) audioLayoutRootView.getParent()).removeView(audioLayoutRootView);
                }
                viewBinding.smallContentLayout.addView(audioLayoutRootView, 1);

                viewBinding.smallContentLayout.setVisibility(View.VISIBLE);
                updateAudioLayoutSize(
                        (int) DensityUtil.dip2px(LifeLiveHalfModeActivity.this, 55),
                        (int) DensityUtil.dip2px(LifeLiveHalfModeActivity.this, 55),
                        (int) DensityUtil.dip2px(LifeLiveHalfModeActivity.this, 18),
                        (int) DensityUtil.dip2px(LifeLiveHalfModeActivity.this, 18),
                        10,
                        0
                );
            }
        });
    }

    @Override
    public void onBackPressed() {
        //处理fragment的回退事件
        if (!getSupportFragmentManager().isStateSaved() && getSupportFragmentManager().popBackStackImmediate()) {
            return;
        }

        // Back from landscape returns to portrait; only back in portrait with an empty back stack
        // opens the exit dialog.
        if (!screenSwitchUtils.isPortrait()) {
            screenSwitchUtils.toggleScreen();
        } else {
            showExitDialog();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // ScreenSwitchUtils is kept in step with the real orientation, with full screen meaning
        // landscape, before the layout is rebuilt.
        boolean isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        screenSwitchUtils.setIsPortrait(isPortrait);
        screenSwitchUtils.setIsFullScreen(!isPortrait);
        updateLayout(isPortrait);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (danmuManager != null) {
            danmuManager.destory();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (danmuManager != null) {
            danmuManager.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (danmuManager != null) {
            danmuManager.resume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Orientation tracking runs only between onStart and onStop.
        screenSwitchUtils.start(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        screenSwitchUtils.stop();
    }

    @Override
    protected void preInitView() {
        super.preInitView();
        // Must run before initView: it binds the root view and fills the inherited side bar,
        // bottom bar and audio bindings that the base class and this class use.
        viewBinding = LifeActivityLifeLiveHalfModeBinding.bind(getRootView());
        layoutSideBarBinding = viewBinding.layoutSideBar;
        layoutBottomBarBinding = viewBinding.layoutBottomBar;
        layoutAudioLiveBinding = viewBinding.layoutAudio;

        screenSwitchUtils = ScreenSwitchUtils.getInstance(this);
        lifePopupClickNoticeLayoutBinding = viewBinding.popupClickNotice;
    }

    /**
     * 显示/关闭主内容区bar
     */
    protected void showOrDismissMainContentAreaBar(boolean hasAnim) {
        // Flips isShowBar first, so the rest of the method acts on the new state: showing starts
        // the auto-hide timer and hiding ends it.
        isShowBar = !isShowBar;

        if (isShowBar) {
            AutoHideBarUtil.getInstance().startHideTimer();
        } else {
            AutoHideBarUtil.getInstance().endHideTimer();
        }

        // Hiding slides the toolbar up and the bottom bar down by their own heights, and moves the
        // member and lucky bag group up by the toolbar height; the duration is 250 ms with
        // hasAnim, otherwise 0.
        AnimatorUtils.createAnimator()
                .play(viewBinding.toolBar.getRoot(), "TranslationY", hasAnim ? 250 : 0, isShowBar ? 0f : -viewBinding.toolBar.getRoot().getHeight())
                .playAnim();

        AnimatorUtils.createAnimator()
                .play(viewBinding.contentAreaBottomBar.getRoot(), "TranslationY", hasAnim ? 250 : 0, isShowBar ? 0f : viewBinding.contentAreaBottomBar.getRoot().getHeight())
                .playAnim();

        AnimatorUtils.createAnimator()
                .play(viewBinding.constraintLayoutMemberLuckyBag, "TranslationY", hasAnim ? 250 : 0, !isShowBar ? -viewBinding.toolBar.getRoot().getHeight() : 0f)
                .playAnim();
    }

    /**
     * 隐藏直播结束界面
     */
    private void hideLiveStopView() {
        if (layoutNewLiveOverBinding != null) {
            layoutNewLiveOverBinding.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏课程开始界面
     */
    private void hideLiveWaitView() {
        if (layoutNewLiveWaitBinding != null) {
            layoutNewLiveWaitBinding.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * 重置UI 直播结束会重置
     */
    private void resetContentUI() {
        // Run when the class ends: the video goes back to the main area, the small window and its
        // full container are cleared, and the layout is redone for the current orientation.
        viewModel.setVideoViewContainer(viewBinding.mainContentContainer);
        viewBinding.smallContentLayout.setVisibility(View.INVISIBLE);
        viewBinding.smallContentFullContainer.setVisibility(View.GONE);
        viewBinding.smallContentFullContainer.removeAllViews();
        updateLayout(screenSwitchUtils.isPortrait());
        // If the small window was full screen, its children were detached by removeAllViews above;
        // the video container goes back at index 0 and the operation layer is re-added if missing.
        if (viewBinding.ivSmallContentFullScreen.isSelected()) {
            boolean isShowAudio = viewBinding.smallContentLayout.indexOfChild(viewBinding.smallContentContainer) == -1;
            if (isShowAudio) {
                viewBinding.smallContentLayout.addView(viewBinding.smallContentContainer, 0);
            }
            if (viewBinding.smallContentLayout.indexOfChild(viewBinding.clSmallContentOperation) == -1) {
                viewBinding.smallContentLayout.addView(viewBinding.clSmallContentOperation);
            }
            viewBinding.ivSmallContentFullScreen.setSelected(false);
        }

        // The drag handle from minimizing is hidden because the small window has been reset.
        if (viewBinding.ivSmallContentDragger.getVisibility() == View.VISIBLE) {
            viewBinding.ivSmallContentDragger.setVisibility(View.GONE);
        }

        View audioLayoutRootView = layoutAudioLiveBinding.getRoot();
        ViewGroup parentViewGroup = (ViewGroup) viewBinding.mainContentContainer.getParent();
        int indexOfWhiteboard = parentViewGroup.indexOfChild(viewBinding.mainContentContainer);
        // The audio view goes back directly after the main container with the large sizes, the
        // same placement as the small-window switch's unselected branch.
        if (audioLayoutRootView.getParent() != parentViewGroup) {
            if (audioLayoutRootView.getParent() != null) {
                ((ViewGroup) audioLayoutRootView.getParent()).removeView(audioLayoutRootView);
            }
            parentViewGroup.addView(audioLayoutRootView, indexOfWhiteboard + 1);
        }

        updateAudioLayoutSize(
                (int) DensityUtil.dip2px(this, 110),
                (int) DensityUtil.dip2px(this, 110),
                (int) DensityUtil.dip2px(this, 35),
                (int) DensityUtil.dip2px(this, 35),
                20,
                (int) DensityUtil.dip2px(this, 23)
        );
    }

    /**
     * 显示直播结束布局
     */
    private void showLiveStopView() {
        // A ViewStub can be inflated only once, so the first call inflates it, which leaves the
        // layout visible, and later calls only unhide the kept binding.
        if (layoutNewLiveOverBinding == null) {
            layoutNewLiveOverBinding = CommonLayoutNewLiveOverBinding.bind(viewBinding.viewStubLiveStop.inflate());
        } else {
            layoutNewLiveOverBinding.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示等待开课布局
     */
    private void showLiveWaitView() {
        if (layoutNewLiveWaitBinding == null) {
            // Inflates on the first call and unhides on later ones, then refreshes the countdown
            // text right away instead of waiting for the next tick.
            layoutNewLiveWaitBinding = CommonLayoutNewLiveWaitBinding.bind(viewBinding.viewStubLiveWait.inflate());
        } else {
            layoutNewLiveWaitBinding.getRoot().setVisibility(View.VISIBLE);
        }
        updateWaitForStartTime(viewModel.waitForStartTime.getValue(), viewModel.getWaitForStartTime());
    }

    /**
     * 更新音频布局大小
     */
    private void updateAudioLayoutSize(int avaterWidth, int avaterHeight, int audioWidth, int audioHeight, int tipsTextSize, int tipsTopMargin) {
        // Avatar and icon sizes are in pixels and the tip text size is in sp; setting the layout
        // params again makes each view lay out with the new values.
        ViewGroup.LayoutParams audioLayoutParams = layoutAudioLiveBinding.ivAvator.getLayoutParams();
        audioLayoutParams.width = avaterWidth;
        audioLayoutParams.height = avaterHeight;
        layoutAudioLiveBinding.ivAvator.setLayoutParams(audioLayoutParams);

        audioLayoutParams = layoutAudioLiveBinding.ivAudio.getLayoutParams();
        audioLayoutParams.width = audioWidth;
        audioLayoutParams.height = audioHeight;
        layoutAudioLiveBinding.ivAudio.setLayoutParams(audioLayoutParams);

        layoutAudioLiveBinding.tvTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, tipsTextSize);

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutAudioLiveBinding.tvTips.getLayoutParams();
        marginLayoutParams.topMargin = tipsTopMargin;
        layoutAudioLiveBinding.tvTips.setLayoutParams(marginLayoutParams);
    }

    /**
     * 更新横竖屏视图
     *
     * @param isPortrait 是否竖屏
     */
    private void updateLayout(boolean isPortrait) {
        // Resets the auto-hide timer and sets the status bar to full screen only in landscape.
        AutoHideBarUtil.getInstance().resetHideTimer();
        StatusBarUtils.setFullScreen(this, !isPortrait);
        ViewGroup.LayoutParams layoutParams = viewBinding.clContentArea.getLayoutParams();
        if (isPortrait) {
            // In portrait the chat bar depends on whether the chat tab was shown, and the content
            // area is 0.75 of the screen width high; a 1080 px wide screen gives 810 px, a 4:3
            // area.
            if (viewModel != null && viewModel.chatTabShowed) {
                layoutBottomBarBinding.getRoot().setVisibility(View.VISIBLE);
            } else {
                layoutBottomBarBinding.getRoot().setVisibility(View.GONE);
            }
            viewBinding.fragmentContainer.setVisibility(View.VISIBLE);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) (DensityUtil.getScreenWidth(this) * 0.75);
            updatePortraitSmallVideoLocation();
        } else {
            // In landscape the chat bar and menu fragment are hidden and the content area fills
            // the screen.
            layoutBottomBarBinding.getRoot().setVisibility(View.GONE);
            viewBinding.fragmentContainer.setVisibility(View.GONE);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            updateLandSmallVideoLocation();
        }
    }

    /**
     * 更新竖屏状态小窗
     */
    private void updatePortraitSmallVideoLocation() {
        int screenWidth = DensityUtil.getScreenWidth(this);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewBinding.smallContentLayout.getLayoutParams();
        // Posted so the content area's height reflects the new layout params; the small window
        // then sits 40dp below it, against the right edge.
        viewBinding.clContentArea.post(() -> {
            layoutParams.topMargin = (int) (viewBinding.clContentArea.getHeight() + DensityUtil.dip2px(this, 40));
            // The left margin is the screen width minus the window width; for 1080 px and a 360 px
            // window that is 720 px, which puts it flush with the right edge.
            layoutParams.leftMargin = screenWidth - viewBinding.smallContentLayout.getWidth();
            viewBinding.smallContentLayout.setLayoutParams(layoutParams);
        });
    }

    /**
     * 更新横屏状态小窗
     */
    private void updateLandSmallVideoLocation() {
        int screenWidth = DensityUtil.getScreenWidth(this);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewBinding.smallContentLayout.getLayoutParams();
        // In landscape the small window sits at the top right; it uses the window's current width
        // with no post.
        layoutParams.topMargin = 0;
        layoutParams.leftMargin = screenWidth - viewBinding.smallContentLayout.getWidth();
        viewBinding.smallContentLayout.setLayoutParams(layoutParams);
    }

    /**
     * 更新等待开课时间
     */
    private void updateWaitForStartTime(int waitForStartTime, String waitForStartTimeStr) {
        // Does nothing until the wait layout has been inflated; the text is always updated, and
        // the countdown line is hidden once the remaining time is zero or less.
        if (layoutNewLiveWaitBinding == null) {
            return;
        }
        layoutNewLiveWaitBinding.tvLiveWaitTime.setText(getString(R.string.common_live_wait_time, waitForStartTimeStr));
        if (waitForStartTime <= 0) {
            layoutNewLiveWaitBinding.tvLiveWaitTime.setVisibility(View.GONE);
        } else {
            layoutNewLiveWaitBinding.tvLiveWaitTime.setVisibility(View.VISIBLE);
        }
    }
}
