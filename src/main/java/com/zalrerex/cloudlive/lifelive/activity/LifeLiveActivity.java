/*
 * Hosts the live-broadcast screen: it lays out the video, whiteboard, background image, chat list
 * and overlay views according to a page mode read from the launch intent, then reacts to
 * view-model data. The base class hooks share state through the bindings assigned in preInitView,
 * and every other method dereferences them, so that hook has to run first. init reads the mode
 * before calling super.init, and initView and initViewModel wire the listeners and observers. The
 * live-status observer switches between loading, waiting, live, ended and error presentations.
 * configuration applies server-side switches that show or hide optional controls and backgrounds.
 */
package com.zalrerex.cloudlive.lifelive.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.adapater.MultipleTypeBindingRecyclerViewAdapter;
import com.zalrerex.cloudlive.lifelive.bean.LiveStatus;
import com.zalrerex.cloudlive.lifelive.databinding.LifeActivityLifeLiveBinding;
import com.zalrerex.cloudlive.lifelive.databinding.LifeItemChatBinding;
import com.zalrerex.cloudlive.lifelive.databinding.LifeLayoutFloatLayerBinding;
import com.zalrerex.cloudlive.lifelive.databinding.LifePopupClickNoticeLayoutBinding;
import com.zalrerex.cloudlive.lifelive.fragment.InvitationListDialogFragment;
import com.zalrerex.cloudlive.lifelive.fragment.MenuDialogFragment;
import com.zalrerex.cloudlive.lifelive.indicators.CustomLineScaleIndicator;
import com.zalrerex.cloudlive.lifelive.manager.MemberJoinAnimManager;
import com.zalrerex.cloudlive.lifelive.manager.MessageProcesser;
import com.zalrerex.cloudlive.lifelive.manager.PopupClickNoticeManager;
import com.zalrerex.common.utils.ToastUtil;
import com.zalrerex.comon_ui.databinding.CommonItemLuckyBagWinnerNoticeBinding;
import com.zalrerex.comon_ui.util.ViewUtil;
import com.zalrerex.comon_ui.view.LuckyBagCompleteView;
import com.zalrerex.comon_ui.view.LuckyBagView;
import com.zalrerex.sdk.HtLifeLiveSdk;
import com.zalrerex.sdk.config.LifeConfig;
import com.zalrerex.sdk.module.BroadcastEntity;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.LuckyBagWinnerInfo;
import com.zalrerex.sdk.module.LuckyBagWinningInfo;
import com.zalrerex.sdk.module.ModuleConfigHelper;
import com.zalrerex.sdk.module.PopupClickNoticeBean;
import com.zalrerex.widget.MultipleStatusLayout;
import com.zalrerex.widget.recycleview.SpaceItemDecoration;
import com.zalrerex.widget.util.DensityUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

/**
 * Page mode 2 shows the whiteboard above the content, and mode 3 stacks whiteboard, video and chat
 * in three equal bands; any other value leaves the default layout.
 */
public class LifeLiveActivity extends BaseLifeActivity {
    /**
     * Single adapter for the chat list; it holds chat, broadcast and lucky-bag winner items and
     * maps each one to its own layout.
     */
    private MultipleTypeBindingRecyclerViewAdapter messageAdaper;
    private LifeActivityLifeLiveBinding viewBinding;
    private LifeLayoutFloatLayerBinding layoutFloatLayerBinding;
    private LifePopupClickNoticeLayoutBinding lifePopupClickNoticeLayoutBinding;
    private int mPageViewMode = 1;

    /**
     * Applies the global switch settings; a missing config, global or switch block returns before
     * any visibility is touched, so those views keep their layout defaults.
     */
    @Override
    protected void configuration(LifeConfig lifeConfig) {
        super.configuration(lifeConfig);
        if (lifeConfig == null) return;
        if (lifeConfig.global == null) return;
        if (lifeConfig.global.switchX == null) return;
        LifeConfig.GlobalBean.SwitchBean switchX = lifeConfig.global.switchX;
        //背景开关
        if (switchX.background != null) {
            LifeConfig.GlobalBean.SwitchBean.BackgroundBean background = switchX.background;
            // The page background only loads when the switch is enabled with a value of 1 and a
            // non-empty URL; otherwise the image view keeps whatever it already shows.
            if (background.enable == 1) {
                String url = background.url;
                if (!TextUtils.isEmpty(url)) {
                    Glide.with(this)
                            .asDrawable()
                            .load(url)
                            .into(viewBinding.ivBackground);
                }
            }
        }
        // The slide background is only applied outside the default mode, and it is set as the
        // whiteboard container's background rather than drawn into an image view.
        if(pageViewModel!=1){
            if (switchX.pptbackground != null) {
                LifeConfig.GlobalBean.SwitchBean.BackgroundBean background = switchX.pptbackground;
                if (background.enable == 1) {
                    String url = background.url;
                    if (!TextUtils.isEmpty(url)) {
                        // A CustomTarget is used because the drawable goes to setBackground on a
                        // container, not into an ImageView; onLoadCleared is empty, so a cleared
                        // request leaves the last background in place.
                        Glide.with(this)
                                .load(url)
                                .into(new CustomTarget<Drawable>() {
                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }

                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        viewBinding.whiteboardContainer.setBackground(resource);
                                    }
                                });
                    }
                }
            }
        }

        //在线人数开关
        layoutFloatLayerBinding.layoutZhuboInfo.tvMembers.setVisibility(switchX.number != null && switchX.number.enable == 1 ? View.VISIBLE : View.GONE);
        //关注按钮开关
        layoutFloatLayerBinding.layoutZhuboInfo.btnFollow.setVisibility(switchX.focus != null && switchX.focus.enable == 1 ? View.VISIBLE : View.GONE);
        //直播菜单开关
        layoutBottomBarBinding.ivMenu.setVisibility(switchX.menu != null && switchX.menu.enable == 1 ? View.VISIBLE : View.GONE);
        //邀请函开关
        if (switchX.invitationList != null && switchX.invitationList.enable == 1) {

            // The invitation entry is shown only for enable == 1; a null switch and any other
            // value both hide it, the same rule as the three toggles above.
            layoutFloatLayerBinding.tvInvitationList.setVisibility(View.VISIBLE);
        } else {
            layoutFloatLayerBinding.tvInvitationList.setVisibility(View.GONE);
        }
    }


    /**
     * The wait overlay is a ViewStub: the first call inflates it, and the inflate listener set in
     * initView makes it visible, while later calls just toggle the root's visibility. Its position
     * and countdown text are refreshed on every call.
     */
    private void showLiveWaitView() {
        if (!viewBinding.viewStubLiveWait.isInflated()) {
            viewBinding.viewStubLiveWait.getViewStub().inflate();
        } else {
            viewBinding.viewStubLiveWait.getRoot().setVisibility(View.VISIBLE);
        }
        updateStateViewPosition(viewBinding.viewStubLiveWait.getRoot());
        updateWaitForStartTime(viewModel.waitForStartTime.getValue(), viewModel.getWaitForStartTime());
    }


    /**
     * Before the first inflation there is nothing to hide, so this does nothing.
     */
    private void hideLiveWaitView() {
        if (viewBinding.viewStubLiveWait.isInflated()) {
            viewBinding.viewStubLiveWait.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Same inflate-once pattern as the wait overlay, but with no inflate listener, so positioning
     * is the only extra step.
     */
    private void showLiveStopView() {
        if (!viewBinding.viewStubLiveStop.isInflated()) {
            viewBinding.viewStubLiveStop.getViewStub().inflate();
        } else {
            viewBinding.viewStubLiveStop.getRoot().setVisibility(View.VISIBLE);
        }
        updateStateViewPosition(viewBinding.viewStubLiveStop.getRoot());
    }

    /**
     * 隐藏直播结束提示浮层
     */
    private void hideLiveStopView() {
        if (viewBinding.viewStubLiveStop.isInflated()) {
            viewBinding.viewStubLiveStop.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    protected void init() {
        // The mode has to be known before super.init runs, because the base class flow and the
        // branches below read pageViewModel; a missing extra falls back to mode 1.
        pageViewModel = getIntent().getIntExtra("pageViewMode", 1);
        super.init();
        if (pageViewModel == 2) {
            viewBinding.whiteboardContainer.setVisibility(View.VISIBLE);
        } else if (pageViewModel == 3) {
            // Usable screen height minus 60dp, split into three bands. Example: a 1920px screen at
            // density 3 gives (1920 - 180) / 3 = 580px per band.
            int height = (DensityUtil.getAppInScreenheight(this) - DensityUtil.dip2px(this, 60)) / 3;
            viewBinding.whiteboardContainer.setVisibility(View.VISIBLE);
            ViewUtil.setViewHeight(viewBinding.whiteboardContainer, height);
            ViewUtil.setViewHeight(viewBinding.videoContainer, height);
            ViewUtil.setViewHeight(viewBinding.desktopVideoContainer, height);

            // The chat list takes the bottom band: with 580px bands it starts at y = 1160, below
            // the whiteboard and video bands.
            ViewUtil.setViewHeight(layoutFloatLayerBinding.recyclerView, height);
            ViewUtil.setViewXY(layoutFloatLayerBinding.recyclerView, 0, height * 2);

            ViewUtil.setViewHeight(layoutAudioLiveBinding.getRoot(), height);

        } else {
            // Mode 1 returns here, so only modes 2 and 3 move the lucky-bag view to 76dp from the
            // top.
            return;
        }
        ViewUtil.setViewXY(layoutFloatLayerBinding.luckyBagView, 0, DensityUtil.dip2px(this, 76));

    }

    @Override
    protected void initView() {
        super.initView();

        // Builds a custom loading view with a line-scale indicator and shows it right away, so the
        // status layout stays in loading until the first live status arrives.
        View loadingLayout = LayoutInflater.from(this).inflate(R.layout.life_layout_loading, null);
        AVLoadingIndicatorView loading = loadingLayout.findViewById(R.id.avloading);
        loading.setIndicator(new CustomLineScaleIndicator());
        ((AVLoadingIndicatorView) loadingLayout.findViewById(R.id.avloading)).setIndicatorColor(Color.parseColor("#40A0FF"));
        viewBinding.multipleStatusLayout.setLoadingView(loadingLayout);
        viewBinding.multipleStatusLayout.setErrorLayoutId(R.layout.life_layout_error);
        viewBinding.multipleStatusLayout.showLoading();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = layoutFloatLayerBinding.recyclerView;
        recyclerView.setLayoutManager(linearLayoutManager);
        messageAdaper = new MultipleTypeBindingRecyclerViewAdapter();
        // View type ids must match those returned by the type listener below: 0 for chat, 2 for
        // broadcast, 7 for the lucky-bag winner notice.
        messageAdaper.setLayoutRes(0, R.layout.life_item_chat)
                .setLayoutRes(2, R.layout.life_item_life_broadcast)
                .setLayoutRes(7, R.layout.common_item_lucky_bag_winner_notice);

        messageAdaper.setOnGetItemViewTypeListener(new MultipleTypeBindingRecyclerViewAdapter.OnGetItemViewTypeListener() {
            @Override
            public int onGetItemViewType(Object object) {
                if (object instanceof ChatEntity) {
                    return 0;
                }
                if (object instanceof BroadcastEntity) {
                    return 2;
                }

                if (object instanceof LuckyBagWinningInfo) {
                    return 7;
                }

                // No layout is registered for -1, so any other item class in the list falls
                // outside the three mapped types.
                return -1;
            }
        });
        messageAdaper.setOnBindViewHolderListener(new MultipleTypeBindingRecyclerViewAdapter.OnBindViewHolderListener() {
            @Override
            public void onBindViewHolder(ViewDataBinding viewDataBinding, Object o, int i) {

                final Context context = viewDataBinding.getRoot().getContext();
                if (o instanceof ChatEntity) {
                    ChatEntity chatInfo = (ChatEntity) o;
                    LifeItemChatBinding chatBinding = ((LifeItemChatBinding) viewDataBinding);
                    chatBinding.setChatInfo(chatInfo);
                    CharSequence s = MessageProcesser.processChatContent(context, chatInfo);
                    // LinkMovementMethod is set only for spannable text, so clickable spans in
                    // processed content can receive taps.
                    if (s instanceof Spannable) chatBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                    chatBinding.tvContent.setText(s);
                    chatBinding.executePendingBindings();
                } else if (o instanceof BroadcastEntity) {
                    BroadcastEntity broadcastEntity = (BroadcastEntity) o;
                    TextView tvContent = (TextView) viewDataBinding.getRoot();
                    // The broadcast text is processed twice, first to decide on the movement
                    // method and then to set the text, so processBrocastContent runs two times per
                    // bind.
                    if (MessageProcesser.processBrocastContent(LifeLiveActivity.this, broadcastEntity) instanceof Spannable)
                        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                    tvContent.setText(MessageProcesser.processBrocastContent(context, broadcastEntity));
                } else if (o instanceof LuckyBagWinningInfo) {
                    LuckyBagWinningInfo winningInfo = (LuckyBagWinningInfo) o;
                    CommonItemLuckyBagWinnerNoticeBinding b = (CommonItemLuckyBagWinnerNoticeBinding) viewDataBinding;
                    // Builds text such as "恭喜A、B 2人抽中福袋". The span runs from index 2, after "恭喜",
                    // to the end of the joined names. With winners A and B that is 2 to 5, so only
                    // the nicknames get the gold colour.
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append("恭喜");
                    int previous = builder.length();
                    for (int index = 0; index < winningInfo.getWinners().size(); index++) {
                        if (index > 0) {
                            builder.append("、");
                        }
                        builder.append(((LuckyBagWinnerInfo) winningInfo.getWinners().get(index)).getNickname());
                    }
                    int after = builder.length();
                    // INCLUSIVE_EXCLUSIVE means text appended after the names, such as the space
                    // and the winner count, stays uncoloured.
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FDE6A0")), previous, after, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.append(" ");
                    builder.append(winningInfo.getWinnerNum() + "人抽中福袋");
                    b.tvContent.setText(builder);
                }
            }
        });

        recyclerView.setAdapter(messageAdaper);
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, DensityUtil.dip2px(this, 5), true));
        // These two views are handed to inherited fields so that the base class can animate
        // favours and place notices in this layout.
        this.favorLayout = layoutFloatLayerBinding.favorLayout;
        this.noticeContainer = viewBinding.llNotice;

        //等待开播
        viewBinding.viewStubLiveWait.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                inflated.setVisibility(View.VISIBLE);
                updateWaitForStartTime(viewModel.waitForStartTime.getValue(), viewModel.getWaitForStartTime());
            }
        });

        viewBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });

        //刷新点击
        viewBinding.ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spins the refresh icon once over one second. The ad list is cleared before
                // reload and is only set again when the status observer reaches the live state
                // with ads enabled.
                viewBinding.ivRefresh.animate().rotationBy(360).setDuration(1000);
                //清空广告
                viewBinding.adLayout.setAdList(null);
                viewModel.reload();
            }
        });
        //直播菜单
        layoutBottomBarBinding.ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenuDialogFragment();
            }
        });

        memberJoinAnimManager = new MemberJoinAnimManager(layoutFloatLayerBinding.llEnterTips.getRoot());

        // The manager keeps track of the current popup notice; the button opens its URL in
        // whatever app handles ACTION_VIEW, and does nothing when no notice is current.
        popupClickNoticeManager = new PopupClickNoticeManager(this, lifePopupClickNoticeLayoutBinding);
        lifePopupClickNoticeLayoutBinding.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupClickNoticeBean bean = popupClickNoticeManager.getCurrentPopupClickNotice();
                if (bean == null) return;
                Uri uri = Uri.parse(bean.getUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        layoutFloatLayerBinding.tvInvitationList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvitationListDialogFragment.newInstance().show(getSupportFragmentManager(), "invitationListDialog");
            }
        });

        layoutFloatLayerBinding.layoutZhuboInfo.btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow dialog is shown only when the focus switch is enabled with a value of
                // 1 and carries data; otherwise the tap does nothing.
                if (viewModel == null) return;
                LifeConfig lifeConfig = viewModel.lifeConfig.getValue();
                if (lifeConfig == null) return;

                LifeConfig.GlobalBean.SwitchBean.FocusBean focusBean = lifeConfig.global.switchX.focus;
                if (focusBean == null || focusBean.enable != 1 || focusBean.data == null) {
                    return;
                }
                showFollowDialog(focusBean.data.url);

            }
        });

        // In every mode except 3, the float layer is registered as the view the clear-screen
        // layout slides away, with slide orientation 1.
        if(pageViewModel!=3){
            // 设置可清屏滑动的浮层
            viewBinding.clearScreenLayout.setClearView(layoutFloatLayerBinding.getRoot());
            viewBinding.clearScreenLayout.setSlideOrientation(1);
        }
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // Binding the view model with this activity as lifecycle owner lets layout expressions
        // observe LiveData directly.
        viewBinding.setViewmodel(viewModel);
        viewBinding.setLifecycleOwner(this);
        // 更新直播状态
        viewModel.liveStatus.observe(this, new Observer<LiveStatus>() {
            @Override
            public void onChanged(LiveStatus liveStatus) {
                if (liveStatus == null) return;
                int currentStatus = liveStatus.getCurrentStatus();
                ModuleConfigHelper moduleConfigHelper = HtLifeLiveSdk.getInstance().getModuleConfigHelper();
                // Chat is assumed enabled when the SDK has no module helper, and in that case the
                // input's visibility is left unchanged.
                boolean enableChat = true;
                if (moduleConfigHelper != null) {
                    enableChat = moduleConfigHelper.getModuleEnable(ModuleConfigHelper.KEY_MOD_TEXT_LIVE_CHAT);
                    layoutBottomBarBinding.tvInput.setVisibility(enableChat ? View.VISIBLE : View.GONE);
                }

                switch (currentStatus) {
                    // 初始化
                    case 0:
                        // Each showX call is guarded by a status check, so repeated updates of the
                        // same status do not rebuild the status layout.
                        if (viewBinding.multipleStatusLayout.getStatus() != MultipleStatusLayout.STATUS_LOADING) {
                            viewBinding.multipleStatusLayout.showLoading();
                        }
                        viewBinding.videoContainer.setVisibility(View.GONE);
                        hideLiveWaitView();
                        hideLiveStopView();
                        break;
                    // 等待开播
                    case 1:
                        // Before the broadcast starts, the input also depends on the before-class
                        // chat module, but only when chat in general is enabled.
                        if (moduleConfigHelper != null && enableChat) {
                            boolean moduleEnable = moduleConfigHelper.getModuleEnable(ModuleConfigHelper.KEY_MOD_BEFORECLASS_LIVE_CHAT);
                            layoutBottomBarBinding.tvInput.setVisibility(moduleEnable ? View.VISIBLE : View.GONE);
                        }
                        if (viewBinding.multipleStatusLayout.getStatus() != MultipleStatusLayout.STATUS_CONTENT) {
                            viewBinding.multipleStatusLayout.showContent();
                        }
                        updateBackgroudImageSizeAndPosition();
                        viewBinding.ivBackground.setVisibility(View.VISIBLE);
                        viewBinding.videoContainer.setVisibility(View.GONE);
                        hideLiveStopView();

                        // Without a warm-up video the wait overlay is shown; with one, the video
                        // container stays hidden here and the overlay is not shown either.
                        boolean hasWarmUpVideo = viewModel.hasWarmUpVideo();

                        int waitForStartTime = viewModel.waitForStartTime.getValue();
                        // 是否配置等待开播文件
                        hasWarmUpVideo = viewModel.hasWarmUpVideo();
                        if (!hasWarmUpVideo) {
                            showLiveWaitView();
                        }
                        break;
                    case 2:
                        // While live, the input follows the chat module setting applied above.
                        layoutBottomBarBinding.tvInput.setVisibility(enableChat ? View.VISIBLE : View.GONE);
                        if (viewBinding.multipleStatusLayout.getStatus() != MultipleStatusLayout.STATUS_CONTENT) {
                            viewBinding.multipleStatusLayout.showContent();
                        }
                        updateBackgroudImageSizeAndPosition();
                        viewBinding.ivBackground.setVisibility(View.VISIBLE);
                        viewBinding.videoContainer.setVisibility(View.VISIBLE);
                        hideLiveWaitView();
                        hideLiveStopView();

                        // Any missing config level returns out of the observer, so in that case
                        // neither the ads nor the watermark below are applied.
                        LifeConfig lifeConfig = viewModel.lifeConfig.getValue();
                        if (lifeConfig == null) return;

                        if (lifeConfig.global == null) return;
                        if (lifeConfig.global.switchX == null) return;
                        LifeConfig.GlobalBean.SwitchBean switchX = lifeConfig.global.switchX;
                        //广告
                        LifeConfig.GlobalBean.SwitchBean.AdBean ad = switchX.ad;
                        // Ads appear only when the ad switch is enabled with 1 and the config
                        // carries a list, which restores the list that refresh or the ended state
                        // cleared.
                        if(ad!=null && ad.enable==1&&lifeConfig.adList!=null){
                            viewBinding.adLayout.setAdList(lifeConfig.adList);
                        }
                        showWaterMark(viewBinding.flContent);

                        break;

                    // 已结束
                    case 3:
                        // After the broadcast ends, the input follows the after-class chat module,
                        // again only when chat is enabled overall.
                        if (moduleConfigHelper != null &&
                                enableChat) {
                            boolean moduleEnable = moduleConfigHelper.getModuleEnable(ModuleConfigHelper.KEY_MOD_AFTERCLASS_LIVE_CHAT);
                            layoutBottomBarBinding.tvInput.setVisibility(moduleEnable ? View.VISIBLE : View.GONE);
                        }

                        if (viewBinding.multipleStatusLayout.getStatus() != MultipleStatusLayout.STATUS_CONTENT) {
                            viewBinding.multipleStatusLayout.showContent();
                        }
                        updateBackgroudImageSizeAndPosition();
                        viewBinding.ivBackground.setVisibility(View.VISIBLE);
                        viewBinding.adLayout.setAdList(null);
                        layoutAudioLiveBinding.getRoot().setVisibility(View.GONE);
                        // End time is compared in seconds, hence the division of the millisecond
                        // clock by 1000. With a warm-up video and an end time still in the future,
                        // the ended overlay is held back.
                        if (viewModel.hasWarmUpVideo() && viewModel.courseInfo.getValue().getEndTime() > System.currentTimeMillis() / 1000) {
                            //如果配置了预热文件且没有超过指定时间，则不显示已结束提示
                        } else {
                            showLiveStopView();
                        }
                        // The video container stays visible after the end only when a warm-up
                        // video exists, so it can keep playing.
                        viewBinding.videoContainer.setVisibility(viewModel.hasWarmUpVideo() ? View.VISIBLE : View.GONE);
                        if (waterMarkManager != null) waterMarkManager.stopAll();
                        hideLuckyBagView();
                        hidePreventCheatingSignDialogFragment();
                        //移除白板容器
                        viewModel.setWhiteboardViewContainer(null);
                        break;
                    case 4:
                        hideLiveStopView();
                        // The error status carries its message as the status data, which is cast
                        // to String and shown as a toast over the error layout.
                        if (viewBinding.multipleStatusLayout.getStatus() != MultipleStatusLayout.STATUS_ERROR) {
                            viewBinding.multipleStatusLayout.showError();
                        }
                        String errorMessage = (String) liveStatus.getData();
                        ToastUtil.show(LifeLiveActivity.this, errorMessage);
                        break;
                }
            }
        });

        /*聊天消息列表*/
        viewModel.chatList.observe(this, new Observer<List<Object>>() {
            @Override
            public void onChanged(List<Object> list) {
                // Replaces the whole list, then jumps to the last item so that the newest message
                // is in view.
                messageAdaper.setDataList(list);
                //recyclerView自动滚至最后一条
                ((LinearLayoutManager) layoutFloatLayerBinding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(messageAdaper.getItemCount() - 1, Integer.MIN_VALUE);
            }
        });

        // Countdown updates are ignored unless the status is 1, waiting; in any other state they
        // just make sure the wait overlay is hidden.
        viewModel.waitForStartTime.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer waitForStartTime) {
                LiveStatus liveStatus = viewModel.liveStatus.getValue();
                if (liveStatus == null) return;
                if (liveStatus.getCurrentStatus() != 1) {
                    hideLiveWaitView();
                } else {
                    updateWaitForStartTime(waitForStartTime, viewModel.getWaitForStartTime());
                }
            }
        });

        viewModel.whiteBoardLoadEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isMainWebView) {
                // Only a load event from the main web view attaches the whiteboard to this
                // activity's container.
                if (!isMainWebView) return;
                viewModel.setWhiteboardViewContainer(viewBinding.whiteboardContainer);
            }
        });


    }

    /**
     * Formats the readable countdown string into the label. A remaining time of zero or less hides
     * the label; before the stub is inflated nothing happens.
     */
    private void updateWaitForStartTime(int waitForStartTime, String waitForStartTimeStr) {
        if (viewBinding.viewStubLiveWait.isInflated()) {
            TextView tvWaitForStartTime = viewBinding.viewStubLiveWait.getRoot().findViewById(R.id.tv_live_wait_time);
            tvWaitForStartTime.setText(getString(R.string.common_live_wait_time, waitForStartTimeStr));

            if (waitForStartTime <= 0) {
                tvWaitForStartTime.setVisibility(View.GONE);
            } else {
                tvWaitForStartTime.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected ViewGroup getVideoContainer() {
        return viewBinding.videoContainer;
    }

    @Override
    protected ViewGroup getDesktopVideoContainer() {
       return viewBinding.desktopVideoContainer;
    }

    /**
     * In mode 2 the work is posted so that it runs after layout, when heights are known: the
     * background takes the clear-screen layout's height and starts just below the whiteboard. Mode
     * 3 places it in the middle band, for example y = 580 with a 580px height; mode 1 is left
     * untouched.
     */
    private void updateBackgroudImageSizeAndPosition() {
        if (pageViewModel == 2) {
            viewBinding.clearScreenLayout.post(new Runnable() {
                @Override
                public void run() {
                    int whiteboardHeight = viewBinding.clearScreenLayout.getHeight();
                    ViewUtil.setViewHeight(viewBinding.ivBackground, whiteboardHeight);
                    ViewUtil.setViewXY(viewBinding.ivBackground, 0, viewBinding.whiteboardContainer.getHeight());
                }
            });
        } else if (pageViewModel == 3) {
            int height = (DensityUtil.getAppInScreenheight(this) - DensityUtil.dip2px(this, 60)) / 3;
            ViewUtil.setViewHeight(viewBinding.ivBackground, height);
            ViewUtil.setViewXY(viewBinding.ivBackground, 0, height);
        }
    }

    /**
     * 自定义状态View位置
     *
     * @param view 状态View
     */
    private void updateStateViewPosition(View view) {
        // Moves a status overlay out from under the whiteboard. Mode 2 waits for layout and uses
        // the whiteboard's measured height as the top margin, while mode 3 uses one band for both
        // the top and bottom margins, so the overlay covers only the middle band. The cast
        // requires the overlay's parent to be a ConstraintLayout.
        if (pageViewModel == 2) {
            viewBinding.whiteboardContainer.post(new Runnable() {
                @Override
                public void run() {
                    int whiteboardHeight = viewBinding.whiteboardContainer.getHeight();
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.topMargin = whiteboardHeight;
                    view.setLayoutParams(layoutParams);
                }
            });
        } else if (pageViewModel == 3) {
            int height = (DensityUtil.getAppInScreenheight(this) - DensityUtil.dip2px(this, 60)) / 3;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            layoutParams.topMargin = height;
            layoutParams.bottomMargin = height;
            view.setLayoutParams(layoutParams);
        }
    }

    private void showMenuDialogFragment() {
        MenuDialogFragment.newInstance().show(getSupportFragmentManager(), "menuDialog");
    }

    /**
     * Binds the inflated root and takes the nested bindings, including those stored in inherited
     * fields for the bottom bar, side bar and audio layout, which every later hook uses.
     */
    @Override
    protected void preInitView() {
        super.preInitView();

        viewBinding = DataBindingUtil.bind(getRootView());
        layoutFloatLayerBinding = viewBinding.layoutFloatLayer;
        layoutSideBarBinding = layoutFloatLayerBinding.layoutSideBar;
        layoutBottomBarBinding = layoutFloatLayerBinding.layoutBottomBar;
        layoutAudioLiveBinding = viewBinding.layoutAudio;
        lifePopupClickNoticeLayoutBinding = layoutFloatLayerBinding.popupClickNotice;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.life_activity_life_live;
    }

    /**
     * A touch outside the visible chat input box hides the box and the keyboard and consumes the
     * event, so that first tap does not reach the views underneath. While the box is hidden,
     * touches pass through as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Rect inputDialogRect = new Rect();
        View easyEditText = layoutBottomBarBinding.chatInputBox;
        easyEditText.getGlobalVisibleRect(inputDialogRect);
        if (easyEditText.getVisibility() == View.VISIBLE && !inputDialogRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
            easyEditText.setVisibility(View.GONE);
            layoutBottomBarBinding.chatInputBox.hideKeyboard(this);
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Supplies the lucky-bag views from the float layer so that the base class can drive the
     * lucky-bag flow in this layout.
     */
    @Override
    protected LuckyBagView getLuckyBagView() {
        return layoutFloatLayerBinding.luckyBagView;
    }

    @Override
    protected LuckyBagCompleteView getLuckyBagCompleteView() {
        return layoutFloatLayerBinding.tvLuckyBagComplete;
    }
}
