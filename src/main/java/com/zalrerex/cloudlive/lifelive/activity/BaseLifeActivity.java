/*
 * Runs a portrait live-room screen: it loads the subclass layout, wires the chat bar and side-bar
 * buttons, then creates five activity-scoped view models and reacts to their LiveData events by
 * showing or hiding buttons, dialogs, notices and lucky-bag views. The order is fixed by init: the
 * token is read first, then preInitView, initView and initViewModel run. initView and the
 * observers use the three layout bindings and noticeContainer, which are never assigned here, so a
 * subclass must set them before they are used, for example in preInitView. The live session
 * follows the activity lifecycle: loadLive in onResume, stopLive in onPause and release in
 * onDestroy.
 */
package com.zalrerex.cloudlive.lifelive.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.TextParams;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.bean.LiveStatus;
import com.zalrerex.cloudlive.lifelive.databinding.LifeLayoutAudioLiveBinding;
import com.zalrerex.cloudlive.lifelive.databinding.LifeLayoutBottomBarBinding;
import com.zalrerex.cloudlive.lifelive.databinding.LifeLayoutSideBarBinding;
import com.zalrerex.cloudlive.lifelive.fragment.GoodsDialogFragment;
import com.zalrerex.cloudlive.lifelive.fragment.InvitationDialogFragment;
import com.zalrerex.cloudlive.lifelive.fragment.MoreFeaturesDialogFragment;
import com.zalrerex.cloudlive.lifelive.fragment.PopupListDialogFragment;
import com.zalrerex.cloudlive.lifelive.fragment.QRCodeDialogFragment;
import com.zalrerex.cloudlive.lifelive.fragment.QuestionnaireDialogFragment;
import com.zalrerex.cloudlive.lifelive.fragment.RecommendGoodsFragment;
import com.zalrerex.cloudlive.lifelive.glide.transfromations.CropCircleTransformation;
import com.zalrerex.cloudlive.lifelive.manager.MemberJoinAnimManager;
import com.zalrerex.cloudlive.lifelive.manager.PopupClickNoticeManager;
import com.zalrerex.cloudlive.lifelive.view.ChatInputBox;
import com.zalrerex.cloudlive.lifelive.view.FavorLayout;
import com.zalrerex.cloudlive.lifelive.view.NoticeView;
import com.zalrerex.cloudlive.lifelive.view.RollAnnounceView;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;
import com.zalrerex.cloudlive.lifelive.viewmodel.LotteryViewModel;
import com.zalrerex.common.utils.ToastUtil;
import com.zalrerex.comon_ui.bean.LiveVoteData;
import com.zalrerex.comon_ui.bean.SignStatus;
import com.zalrerex.comon_ui.fragment.LuckyBagDetailsDialogFragment;
import com.zalrerex.comon_ui.fragment.LuckyBagWinnerDialogFragment;
import com.zalrerex.comon_ui.fragment.LuckyBagWinnerListDialogFragment;
import com.zalrerex.comon_ui.fragment.PopupAdDialogFragment;
import com.zalrerex.comon_ui.fragment.PreventCheatingSignDialogFragment;
import com.zalrerex.comon_ui.fragment.QuickAnswerSheetDialogFragment;
import com.zalrerex.comon_ui.fragment.QuickAnswerSheetSuccessDialogFragment;
import com.zalrerex.comon_ui.fragment.SignDialogFragment;
import com.zalrerex.comon_ui.lottery.LotteryDialogFragment;
import com.zalrerex.comon_ui.view.LuckyBagCompleteView;
import com.zalrerex.comon_ui.view.LuckyBagView;
import com.zalrerex.comon_ui.viewmodel.LuckyBagViewModel;
import com.zalrerex.comon_ui.viewmodel.PreventCheatingViewModel;
import com.zalrerex.comon_ui.viewmodel.SignViewModel;
import com.zalrerex.comon_ui.viewmodel.VoteViewModel;
import com.zalrerex.comon_ui.vote.VoteListDialogFragment;
import com.zalrerex.comon_ui.watermark.WaterMarkManager;
import com.zalrerex.sdk.HtLifeLiveSdk;
import com.zalrerex.sdk.config.LifeConfig;
import com.zalrerex.sdk.config.Questionnaire;
import com.zalrerex.sdk.module.ExaminationDetail;
import com.zalrerex.sdk.module.ExaminationEndInfo;
import com.zalrerex.sdk.module.InitParams;
import com.zalrerex.sdk.module.LuckyBagInfo;
import com.zalrerex.sdk.module.LuckyBagWinningInfo;
import com.zalrerex.sdk.module.ModuleConfigHelper;
import com.zalrerex.sdk.module.NoticeEntity;
import com.zalrerex.sdk.module.PopupClickNoticeBean;
import com.zalrerex.sdk.module.PopupItem;
import com.zalrerex.sdk.module.RollEntity;
import com.zalrerex.sdk.module.RoomInfo;
import com.zalrerex.sdk.module.SignEndEntity;
import com.zalrerex.sdk.module.SignEntity;
import com.zalrerex.sdk.module.User;
import com.zalrerex.sdk.module.ZhuBo;
import com.zalrerex.widget.util.DensityUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigText;

import q.rorbin.badgeview.QBadgeView;

/**
 * Abstract base for the live-room screens; subclasses supply the layout id, the two video
 * containers and the two lucky-bag views, and the fields below are shared between click handlers,
 * LiveData observers and subclass code.
 */
public abstract class BaseLifeActivity extends AppCompatActivity {
    protected WaterMarkManager waterMarkManager;
    protected LifeLiveViewModel viewModel;
    protected SignViewModel signViewModel;
    protected VoteViewModel voteViewModel;
    protected LuckyBagViewModel luckyBagViewModel;
    private PreventCheatingViewModel preventCheatingViewModel;
    /**
     * Read from the launching intent's "token" extra in init; it is passed to the SDK through
     * InitParams and to the more-features dialog.
     */
    protected String token;
    /**
     * Assigned by subclasses; the member-join observer calls it without a null check, so it must
     * exist before the first join event arrives.
     */
    protected MemberJoinAnimManager memberJoinAnimManager;
    /**
     * Created lazily by ensureRollAnnounceView and reused for every announcement; it is inserted
     * at index 0 of noticeContainer so it sits before the notice view.
     */
    protected RollAnnounceView rollAnnounceView;
    /**
     * Created lazily by ensureNoticeView; a null notice event detaches it from its parent but
     * keeps the instance for reuse.
     */
    protected NoticeView noticeView;
    /**
     * Parent for both the roll announcement and the notice view; both ensure methods dereference
     * it, so a subclass must set it before the first notice or announcement event.
     */
    protected ViewGroup noticeContainer;
    /**
     * Optional; the new-like observer skips the animation while this is null.
     */
    protected FavorLayout favorLayout;
    protected LifeLayoutSideBarBinding layoutSideBarBinding;
    protected LifeLayoutBottomBarBinding layoutBottomBarBinding;
    protected LifeLayoutAudioLiveBinding layoutAudioLiveBinding;
    //所有气泡显示的管理
    protected PopupClickNoticeManager popupClickNoticeManager;
    //活动列表Fragment
    protected PopupListDialogFragment popupListDialogFragment;
    /**
     * Last goods list dialog opened by linkGoods; goodsUpdateEvent pushes fresh lists into it
     * while it reports isShow.
     */
    protected GoodsDialogFragment goodsDialogFragment;
    /**
     * Non-null only between showQuickAnswerSheet and the sheet's dismissal, which lets
     * quickAnswerSheetEnd tell whether a sheet is open.
     */
    protected QuickAnswerSheetDialogFragment quickAnswerSheetDialogFragment;
    /**
     * Badge on the More button; its visibility is derived from two unread counters, the question
     * count and the customer-service count.
     */
    protected QBadgeView moreBadgeView;

    /**
     * Non-null while a prevent-cheating dialog exists; its dismiss listener clears it, and the
     * observer uses it to avoid opening a second one.
     */
    private PreventCheatingSignDialogFragment preventCheatingSignDialogFragment;
    /**
     * Kept so countdown ticks from the lucky-bag view can reach the open details dialog; cleared
     * when that dialog is dismissed.
     */
    private LuckyBagDetailsDialogFragment luckyBagDetailsDialogFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is locked before the layout is set, so the layout is inflated only once, in
        // portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getLayoutId());
        // init needs the content view in place, because the views it touches live in the layout
        // set just above.
        init();
    }

    /**
     *  初始化视图前由子类扩展
     */
    protected void preInitView() {}

    /**
     * 配置加载完成
     */
    protected void configuration(LifeConfig config) {
        // Any missing level of the config ends processing, so every side-bar and bottom-bar
        // control keeps its current visibility.
        if (config == null || config.global == null || config.global.switchX == null) {
            return;
        }
        LifeConfig.GlobalBean.SwitchBean switchBean = config.global.switchX;
        LifeConfig.GlobalBean.SwitchBean.PopUpBean popUpBean = switchBean.popUp;
        // A missing popUp bean is skipped here, leaving the popup button as it was; the later
        // popupConfigUpdateEvent path calls popupConfig directly, where null hides the button.
        if (popUpBean != null) {
            popupConfig(popUpBean);
        }
        LifeConfig.GlobalBean.SwitchBean.FocusBean focusBean = switchBean.focus;
        // The follow QR dialog opens only when focus is enabled (1) and its data asks for a popup
        // (1); showFollowDialog returns early if one is already visible, so repeated config
        // deliveries don't stack dialogs.
        if (focusBean != null && focusBean.enable == 1 && focusBean.data != null && focusBean.data.popUp == 1) {
            showFollowDialog(focusBean.data.url);
        }

        LifeConfig.GlobalBean.SwitchBean.InviteRankingBean inviteRankingBean = switchBean.inviteRanking;
        // A missing bean or any enable value other than 1 hides the invitation button.
        if (inviteRankingBean != null && inviteRankingBean.enable == 1) {
            layoutSideBarBinding.btnInvitation.setVisibility(View.VISIBLE);
        } else {
            layoutSideBarBinding.btnInvitation.setVisibility(View.GONE);
        }

        LifeConfig.GlobalBean.SwitchBean.StoreBean storeBean = switchBean.store;
        // Goods are counted only when the store is enabled; otherwise the whole goods group is
        // hidden and the count label is left untouched.
        boolean isGoodsOpen = storeBean != null && storeBean.enable == 1;
        layoutBottomBarBinding.groupGoods.setVisibility(isGoodsOpen ? View.VISIBLE : View.GONE);
        if (isGoodsOpen) {
            updateGoodList(config.goods);
        }

        Questionnaire questionnaire = config.questionnaire;
        // This branch only shows the questionnaire button; nothing in this method hides it again.
        if (questionnaire != null && questionnaire.enable == 1) {
            // icon itself is dereferenced without a check once the questionnaire is enabled; a
            // null img only skips the image load, and the title is still set.
            if (questionnaire.icon.img != null) {
                Glide.with(this).load(config.questionnaire.icon.img).into(layoutSideBarBinding.ivQuestionnaire);
            }
            layoutSideBarBinding.tvQuestionnaireTitle.setText(config.questionnaire.icon.title);
            layoutSideBarBinding.btnQuestionnaire.setVisibility(View.VISIBLE);
        }
    }

    protected abstract int getLayoutId();

    /**
     * The token is read first because initViewModel passes it on; preInitView runs before initView
     * so a subclass can bind its views; initView runs before initViewModel so observers delivering
     * sticky values find the badge and listeners ready.
     */
    protected void init() {
        token = getIntent().getStringExtra("token");
        preInitView();
        initView();
        initViewModel();
    }

    protected void initView() {
        waterMarkManager = new WaterMarkManager(this);
        moreBadgeView = new QBadgeView(this);
        // The badge is a separate view bound to the More icon through bindTarget, so its own 1x1
        // layout params are only a placeholder size.
        moreBadgeView.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
        moreBadgeView.bindTarget(layoutBottomBarBinding.ivMore);
        moreBadgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
        // Starts hidden; the two unread-count observers in initViewModel decide when it appears.
        moreBadgeView.setVisibility(View.GONE);
        // Animated GIF shown in the audio-only panel that replaces the video while the camera is
        // off.
        Glide.with(this).asGif().load(R.drawable.life_audio).into(layoutAudioLiveBinding.ivAudio);
        layoutBottomBarBinding.chatInputBox.setOnSendMessageListener(new ChatInputBox.OnSendMessageListener() {
            @Override
            public void onSendMessage(String msg) {
                // The input box closes as soon as a message is submitted, before the send
                // finishes; success is ignored, and a failure only shows the throwable's message
                // as a toast.
                layoutBottomBarBinding.chatInputBox.setVisibility(View.GONE);
                viewModel.sendChatMessage(msg).subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(BaseLifeActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        layoutBottomBarBinding.tvInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the fake input label swaps in the real input box and focuses it.
                layoutBottomBarBinding.chatInputBox.setVisibility(View.VISIBLE);
                layoutBottomBarBinding.chatInputBox.requestInputBoxFocus(true);
            }
        });
        layoutBottomBarBinding.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreFeaturesDialogFragment();
            }
        });
        //点赞
        layoutBottomBarBinding.ivFavor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only sends the like; the displayed total comes back through the totalLike
                // observer.
                viewModel.sendLike();
            }
        });
        layoutBottomBarBinding.ivGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linkGoods();
            }
        });
        layoutSideBarBinding.btnVoteList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null argument opens the vote list without preselecting a vote.
                VoteListDialogFragment.newInstance(null).show(getSupportFragmentManager(), "voteListDialog");
            }
        });
        layoutSideBarBinding.btnSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopens the roll-call dialog only while a roll call is running, which means
                // status 0 with non-null data; any other status or missing data does nothing.
                if (signViewModel == null || signViewModel.signStatusEvent.getValue() == null) {
                    return;
                }
                SignStatus signStatus = signViewModel.signStatusEvent.getValue();
                if (signStatus.getCurrentStatus() != 0 || signStatus.getData() == null) {
                    return;
                }
                SignDialogFragment.newInstance((SignEntity) signStatus.getData()).show(getSupportFragmentManager(), "signDialog");
            }
        });
        layoutSideBarBinding.btnPopupList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With exactly one dispatched popup the list is skipped: a pupUpType 0 item with a
                // URL records the click and opens the browser directly, and any other single item
                // opens as an ad dialog. Here the third argument to setPromotionalImageClick is 1,
                // while the ad-dialog click path passes 0.
                List<PopupItem> popupItemList = viewModel.dispatchedPopupList.getValue();
                if (popupItemList != null && popupItemList.size() == 1) {
                    PopupItem popupItem = popupItemList.get(0);
                    if(popupItem.pupUpType == 0 && !TextUtils.isEmpty(popupItem.url)){
                        viewModel.setPromotionalImageClick(popupItem.uuid, 1, 1, popupItem.title, popupItem.url);
                        Uri uri = Uri.parse(popupItem.url);
                        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                        startActivity(intent);
                        return;
                    }

                    //广告
                    showPopupDialog(popupItem);

                    return;
                }

                // A null list, an empty list or several items open the full list; the instance is
                // kept so popupConfig can update its title while it shows.
                popupListDialogFragment = PopupListDialogFragment.newInstance();
                popupListDialogFragment.show(getSupportFragmentManager(), "popupListDialog");
            }
        });

        layoutSideBarBinding.btnInvitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvitationDialogFragment.newInstance().show(getSupportFragmentManager(), "invitaionDialog");
            }
        });

        layoutSideBarBinding.btnLottery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LotteryViewModel.LotteryEvent lotteryDrawEvent = viewModel.lotteryViewModel.lotteryEvent.getValue();
                // Only a running lottery (LOTTERY_START) can be reopened from the sidebar, and it
                // reopens in its started state.
                if (lotteryDrawEvent == null
                        || lotteryDrawEvent.getStatus() != LotteryViewModel.LotteryEvent.LOTTERY_START) {
                    return;
                }
                // Each tap builds a fresh dialog and puts it in the started state before showing
                // it under the same tag the lottery observer looks up.
                LotteryDialogFragment dialogFragment = LotteryDialogFragment.newInstance();
                dialogFragment.lotteryStart();
                dialogFragment.show(getSupportFragmentManager(), "lotteryDialog");
            }
        });

        layoutSideBarBinding.btnQuestionnaire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionnaireDialogFragment.newInstance().show(getSupportFragmentManager(), "questionnaireDialog");
            }
        });

        getLuckyBagView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current watch time is captured once, when the dialog is created.
                luckyBagDetailsDialogFragment = LuckyBagDetailsDialogFragment.newInstance(viewModel.getWatchTime());
                luckyBagDetailsDialogFragment.show(getSupportFragmentManager(), "LuckyBagDetailsDialogFragment");
                luckyBagDetailsDialogFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        luckyBagDetailsDialogFragment = null;
                    }
                });
            }
        });

        getLuckyBagCompleteView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lists the winners of the prize stored by the view model for the last lucky bag.
                LuckyBagWinnerListDialogFragment dialogFragment = LuckyBagWinnerListDialogFragment.newInstance(luckyBagViewModel.lastLuckyBagPrize);
                dialogFragment.show(getSupportFragmentManager(), "LuckyBagWinnerListDialogFragment");
            }
        });

        getLuckyBagView().setOnLuckyBagViewListener(new LuckyBagView.OnLuckyBagViewListener() {
            @Override
            public void onLuckyBagAnimationEnd() {
                // The complete view appears after the animation only when the view model holds a
                // last bag id above 0. Its showView argument depends on pageViewModel: 94 when it
                // is 1, otherwise 66.
                if (luckyBagViewModel.lastLuckyBagId > 0) {
                    int pageMode = pageViewModel;
                    getLuckyBagCompleteView().showView(pageMode == 1 ? 94 : 66);
                }
            }

            @Override
            public void onLuckyBagCountDown(String tips) {
                // Countdown text is forwarded only while the details dialog exists and is visible;
                // ticks arriving at other times are dropped.
                if (luckyBagDetailsDialogFragment != null && luckyBagDetailsDialogFragment.isVisible()) {
                    luckyBagDetailsDialogFragment.setCountDown(tips);
                }
            }

            @Override
            public void onLuckyBagCountDownFinish() {
                // When the countdown ends, the complete view is shown with the smaller pair of
                // arguments (48 when pageViewModel is 1, otherwise 10), a 180 countdown starts,
                // and only then is the view model's last bag id updated.
                int pageMode = pageViewModel;
                getLuckyBagCompleteView().showView(pageMode == 1 ? 48 : 10);
                getLuckyBagCompleteView().startCountdown(180);
                luckyBagViewModel.updateLastLuckBagId();
            }
        });
    }

    /**
     * Set by subclasses; the value 1 selects the first value of each showView pair used for the
     * lucky-bag complete view, and any other value, including the default 0, selects the second.
     */
    protected int pageViewModel;

    protected void initViewModel() {
        // ViewModelProviders.of(this) scopes every view model to this activity, so the dialogs and
        // fragments it hosts can reach the same instances.
        viewModel = ViewModelProviders.of(this).get(LifeLiveViewModel.class);
        signViewModel = ViewModelProviders.of(this).get(SignViewModel.class);
        voteViewModel = ViewModelProviders.of(this).get(VoteViewModel.class);
        luckyBagViewModel = ViewModelProviders.of(this).get(LuckyBagViewModel.class);
        preventCheatingViewModel = ViewModelProviders.of(this).get(PreventCheatingViewModel.class);
        InitParams initOptions = new InitParams();
        initOptions.token = token;
        // Both containers come from the subclass, and the SDK receives them through InitParams
        // before viewModel.init runs.
        initOptions.videoViewContainer = getVideoContainer();
        initOptions.desktopVideoContainer = getDesktopVideoContainer();
        //直播数据初始化
        viewModel.init(initOptions);
        // The warm-up video uses the same container as the main video.
        viewModel.setWarmUpVideoContainer(getVideoContainer());
        //点名数据初始化
        signViewModel.init(HtLifeLiveSdk.getInstance());
        //投票
        voteViewModel.init(HtLifeLiveSdk.getInstance());
        //福袋
        luckyBagViewModel.init(HtLifeLiveSdk.getInstance());
        //防作弊签到
        preventCheatingViewModel.init(HtLifeLiveSdk.getInstance());
        // Each config delivery reapplies the whole configuration and then calls liveInit on the
        // lucky-bag view model again.
        viewModel.lifeConfig.observe(this, new Observer<LifeConfig>() {
            @Override
            public void onChanged(LifeConfig config) {
                configuration(config);
                luckyBagViewModel.liveInit();
            }
        });
        //成员加入事件
        viewModel.memberJoinEvent.observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                // Relies on memberJoinAnimManager having been assigned by the subclass.
                memberJoinAnimManager.memberJoin(user);
            }
        });
        //踢出事件
        viewModel.memberKickEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isKicked) {
                // A false value is ignored; only true ends the session through memberOut.
                if(!isKicked) return;
                memberOut(getResources().getString(R.string.member_kick));
            }
        });
        //强制下线
        viewModel.memberForceoutEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isForceout) {
                if(!isForceout) return;
                memberOut(getResources().getString(R.string.member_forceout));
            }
        });
        //视频显示事件
        viewModel.cameraShow.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                // Because && binds tighter than ||, the panels are hidden when the live status is
                // missing, the status is not 2, or videoMode is set and not 0; a null videoMode
                // counts as camera mode. For example, status 2 with videoMode 0 falls through to
                // the isShow check below.
                LiveStatus liveStatus = viewModel.liveStatus.getValue();
                Integer videoMode = viewModel.videoMode.getValue();
                if (liveStatus == null || liveStatus.getCurrentStatus() != 2 || videoMode != null && videoMode != 0) {
                    layoutAudioLiveBinding.getRoot().setVisibility(View.GONE);
                    getVideoContainer().setVisibility(View.GONE);
                    return;
                }

                if (!isShow) {
                    onCameraHide();
                } else {
                    onCameraShow();
                }
            }
        });
        viewModel.videoMode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer videoMode) {
                // Mode 1 hides the audio panel and shows the desktop container, leaving the camera
                // container as it is.
                if (videoMode == 1) {
                    if (layoutAudioLiveBinding.getRoot().getVisibility() == View.VISIBLE) {
                        layoutAudioLiveBinding.getRoot().setVisibility(View.GONE);
                    }

                    getDesktopVideoContainer().setVisibility(View.VISIBLE);
                    return;
                }
                // Mode 0 reapplies the current cameraShow value; any other mode changes nothing.
                if (videoMode == 0) {
                    if (!viewModel.cameraShow.getValue()) {
                        onCameraHide();
                    } else {
                        onCameraShow();
                    }
                }

            }
        });
        viewModel.zhubo.observe(this, new Observer<ZhuBo>() {
            @Override
            public void onChanged(ZhuBo zhuBo) {
                // Loads the host's p150 avatar into the audio panel, cropped with
                // CropCircleTransformation given 7dp in pixels and white, with the default avatar
                // as placeholder.
                Glide.with(BaseLifeActivity.this).load(zhuBo.getP150())
                        .apply(new RequestOptions().transform(new CropCircleTransformation(BaseLifeActivity.this, DensityUtil.dip2px(BaseLifeActivity.this, 7), Color.WHITE))
                                .placeholder(R.drawable.common_default_avatar))
                        .into(layoutAudioLiveBinding.ivAvator);
            }
        });
        signViewModel.signStatusEvent.observe(this, new Observer<SignStatus>() {
            @Override
            public void onChanged(SignStatus signStatus) {
                // Statuses 0 and 1 mark the start and end of a roll call; 2 and 3 only hide the
                // sign button, and any other status is ignored.
                switch (signStatus.getCurrentStatus()) {
                    case 0:
                        //点名开始
                        SignEntity signEntity = (SignEntity) signStatus.getData();
                        if (signEntity == null) {
                            return;
                        }
                        layoutSideBarBinding.btnSign.setVisibility(View.VISIBLE);
                        // Every start event opens a new sign dialog under the "signDialog" tag
                        // that the end branch looks up.
                        SignDialogFragment.newInstance(signEntity).show(getSupportFragmentManager(), "signDialog");
                        break;
                    case 1:
                        //点名结束
                        SignEndEntity entity = (SignEndEntity) signStatus.getData();
                        if (entity == null) {
                            return;
                        }
                        layoutSideBarBinding.btnSign.setVisibility(View.GONE);
                        // Any open sign dialog is found by tag and dismissed with state loss
                        // allowed, so this also works after the activity state has been saved.
                        Fragment fragment = getSupportFragmentManager().findFragmentByTag("signDialog");
                        if (fragment != null && fragment.isAdded() && fragment instanceof SignDialogFragment) {
                            ((SignDialogFragment) fragment).dismissAllowingStateLoss();
                        }

                        ToastUtil.show(BaseLifeActivity.this, "点名结束");
                        break;
                    case 2:
                    case 3:
                        layoutSideBarBinding.btnSign.setVisibility(View.GONE);
                        break;
                }
            }
        });
        voteViewModel.voteDataList.observe(this, new Observer<List<LiveVoteData>>() {
            @Override
            public void onChanged(List<LiveVoteData> liveVoteDataList) {
                // The vote button is shown only for a non-null, non-empty vote list.
                layoutSideBarBinding.btnVoteList.setVisibility(liveVoteDataList != null && !liveVoteDataList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        voteViewModel.voteEvent.observe(this, new Observer<LiveVoteData>() {
            @Override
            public void onChanged(LiveVoteData liveVoteData) {
                if (liveVoteData == null) {
                    return;
                }
                // A non-null vote opens the list focused on that vote; null events are ignored.
                VoteListDialogFragment.newInstance(liveVoteData).show(getSupportFragmentManager(), "voteListDialog");
            }
        });
        voteViewModel.openVoteListEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer openVoteListEvent) {
                // The event value is ignored; any emission opens the full vote list.
                VoteListDialogFragment.newInstance(null).show(getSupportFragmentManager(), "voteListDialog");
            }
        });
        //监听滚动公告发射
        viewModel.dispatchRollAnnounceEvent.observe(this, new Observer<RollEntity>() {
            @Override
            public void onChanged(final RollEntity rollEntity) {
                // A null entity closes the existing announcement view, if one was created, instead
                // of detaching it.
                if (rollEntity == null) {
                    if (rollAnnounceView != null) {
                        rollAnnounceView.close();
                    }
                    return;
                }

                ensureRollAnnounceView();
                // The click listener is replaced for each entity so a tap uses the link of the
                // latest announcement; a link no app can open is caught and only logged.
                rollAnnounceView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String link = rollEntity.getLink();
                        if (!TextUtils.isEmpty(link)) {
                            Uri uri = Uri.parse(link);
                            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                rollAnnounceView.setData(rollEntity);
            }
        });
        viewModel.dispatchNotificationEvent.observe(this, new Observer<NoticeEntity>() {
            @Override
            public void onChanged(NoticeEntity noticeEntity) {
                //监听通知发射
                if (noticeEntity == null) {
                    // A null notice detaches the notice view; the container's visibility is left
                    // unchanged.
                    if (noticeView != null) {
                        ViewParent parent = noticeView.getParent();
                        if (parent != null) {
                            ((ViewGroup) parent).removeView(noticeView);
                        }
                    }
                    return;
                }

                ensureNoticeView();
                noticeView.setText(noticeEntity.getContent());
                // The listener is replaced on every notice, so URL taps always belong to the
                // current notice text.
                noticeView.setOnUrlClickListener(new NoticeView.OnUrlClickListener() {
                    @Override
                    public void onUrlClick(String url) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                        startActivity(intent);
                    }
                });
            }
        });
        viewModel.lotteryViewModel.lotteryEvent.observe(this, new Observer<LotteryViewModel.LotteryEvent>() {
            @Override
            public void onChanged(LotteryViewModel.LotteryEvent lotteryDrawEvent) {
                if (lotteryDrawEvent == null) {
                    return;
                }

                // An existing dialog under the "lotteryDialog" tag is reused where a branch allows
                // it.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("lotteryDialog");
                LotteryDialogFragment dialogFragment = null;
                if (fragment != null && fragment instanceof LotteryDialogFragment) {
                    dialogFragment = (LotteryDialogFragment) fragment;
                }

                switch (lotteryDrawEvent.getStatus()) {
                    case LotteryViewModel.LotteryEvent.LOTTERY_START:
                        // A start always replaces any existing dialog with a fresh one in the
                        // started state.
                        layoutSideBarBinding.btnLottery.setVisibility(View.VISIBLE);
                        if(dialogFragment != null) dialogFragment.dismiss();
                        dialogFragment = LotteryDialogFragment.newInstance();
                        dialogFragment.lotteryStart();
                        break;
                    case LotteryViewModel.LotteryEvent.LOTTERY_STOP:
                        layoutSideBarBinding.btnLottery.setVisibility(View.GONE);

                        // A stop reuses the open dialog if there is one, otherwise creates one,
                        // and hands it the result.
                        if (dialogFragment == null) {
                            dialogFragment = LotteryDialogFragment.newInstance();
                        }
                        dialogFragment.lotteryStop(lotteryDrawEvent.getLotteryResult());
                        break;
                    default:
                        break;
                }
                // Only a dialog not yet added is shown, so an open dialog that just received a
                // stop result stays as it is, and for other statuses an existing dialog is left
                // alone.
                if (dialogFragment != null && !dialogFragment.isAdded()) {
                    dialogFragment.show(getSupportFragmentManager(), "lotteryDialog");
                }
            }
        });
        viewModel.popupPutEvent.observe(this, new Observer<PopupItem>() {
            @Override
            public void onChanged(PopupItem popupItem) {
                showPopupDialog(popupItem);
            }
        });
        // Runtime popup config changes go through popupConfig, which hides the popup button on
        // null or disabled config.
        viewModel.popupConfigUpdateEvent.observe(this, new Observer<LifeConfig.GlobalBean.SwitchBean.PopUpBean>() {
            @Override
            public void onChanged(LifeConfig.GlobalBean.SwitchBean.PopUpBean popUpBean) {
                popupConfig(popUpBean);
            }
        });

        viewModel.popupClickNoticeEvent.observe(this, new Observer<PopupClickNoticeBean>() {
            @Override
            public void onChanged(PopupClickNoticeBean popClickNoticeBean) {
                // Popup click notices are dropped while no manager is set.
                if (popupClickNoticeManager != null) {
                    popupClickNoticeManager.showNotice(popClickNoticeBean);
                }
            }
        });
        viewModel.showOrHideRecommendGoodList.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                // Showing reuses the fragment found by tag, or creates one, then adds it if not
                // yet added or shows it if hidden; commitNowAllowingStateLoss runs the transaction
                // immediately, so the next tag lookup already sees the result.
                if(show){
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag("recommendGoods");
                    RecommendGoodsFragment recommendGoodsFragment = null;
                    if (fragment instanceof RecommendGoodsFragment) {
                        recommendGoodsFragment = (RecommendGoodsFragment) fragment;
                    }

                    if (recommendGoodsFragment == null) {
                        recommendGoodsFragment = RecommendGoodsFragment.newInstance();
                    }

                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out);
                    if (!recommendGoodsFragment.isAdded()) {
                        transaction.add(R.id.flRecommendGoods, recommendGoodsFragment, "recommendGoods");
                    } else if (recommendGoodsFragment.isHidden()) {
                        transaction.show(recommendGoodsFragment);
                    }
                    transaction.commitNowAllowingStateLoss();
                }else{
                    // Hiding removes the fragment instead of hiding it, so the next show finds
                    // nothing by tag and adds a new instance.
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag("recommendGoods");
                    if (fragment != null && fragment.isAdded()) {
                        getSupportFragmentManager().beginTransaction()
                                .setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out)
                                .remove(fragment).commitNowAllowingStateLoss();
                    }
                }
            }
        });
        viewModel.goodsUpdateEvent.observe(this, new Observer<List<LifeConfig.GoodsBean>>() {
            @Override
            public void onChanged(List<LifeConfig.GoodsBean> goodsBeanList) {
                // The bottom-bar count always follows the update, and an open goods dialog
                // receives the same list.
                updateGoodList(goodsBeanList);
                if(goodsDialogFragment != null && goodsDialogFragment.isShow()){
                    goodsDialogFragment.updateGoodsList(goodsBeanList);
                }
            }
        });
        viewModel.totalLike.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                // A null total shows "0".
                layoutBottomBarBinding.tvFavorNum.setText(count == null ? "0" : count.toString());
            }
        });
        viewModel.quickAnswerStartEvent.observe(this, new Observer<ExaminationDetail>() {
            @Override
            public void onChanged(ExaminationDetail examinationDetail) {
                showQuickAnswerSheet(examinationDetail);
            }
        });
        viewModel.quickAnswerEndEvent.observe(this, new Observer<ExaminationEndInfo>() {
            @Override
            public void onChanged(ExaminationEndInfo examinationEndInfo) {
                quickAnswerSheetEnd(examinationEndInfo);
            }
        });
        viewModel.newLikeEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer likeEntity) {
                // Like events arriving while no favor layout is set are ignored.
                if (favorLayout == null) {
                    return;
                }
                favorLayout.addFavor(likeEntity);
            }
        });

        viewModel.questionUnReadNum.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                // The badge shows when either counter is above 0. For example, question unread 0
                // with customer-service unread 3 keeps it visible, while 0 and 0 hide it. Only
                // this observer sets the number: -1, which QBadgeView draws as a dot without
                // digits.
                if (count <= 0) {
                    Integer allCount = viewModel.customServiceViewModel.allCustomerServiceUnReadNum.getValue();
                    if (allCount == null || allCount <= 0) {
                        moreBadgeView.setVisibility(View.GONE);
                        return;
                    }
                }

                moreBadgeView.setVisibility(View.VISIBLE);
                moreBadgeView.setBadgeNumber(-1);
            }
        });

        viewModel.customServiceViewModel.allCustomerServiceUnReadNum.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                // The mirror of the question-count observer: it hides the badge only when both
                // counters are at most 0 and otherwise only makes it visible.
                if (count <= 0) {
                    Integer unRead = viewModel.questionUnReadNum.getValue();
                    if (unRead == null || unRead <= 0) {
                        moreBadgeView.setVisibility(View.GONE);
                        return;
                    }
                }

                moreBadgeView.setVisibility(View.VISIBLE);
            }
        });

        luckyBagViewModel.luckyBagInfoEvent.observe(this, new Observer<LuckyBagInfo>() {
            @Override
            public void onChanged(LuckyBagInfo luckyBagInfo) {
                //福袋动画启动
                getLuckyBagView().startLuckyBagAnimator(luckyBagInfo);
            }
        });

        luckyBagViewModel.luckyBagWinnerEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isWinner) {
                // Each winner event opens a new dialog telling the user whether they won.
                LuckyBagWinnerDialogFragment dialogFragment = LuckyBagWinnerDialogFragment.newInstance(isWinner);
                dialogFragment.show(getSupportFragmentManager(), "LuckyBagWinnerDialogFragment");
            }
        });

        luckyBagViewModel.luckyBagCancelEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                //判断是否正在显示倒计时
                if (getLuckyBagCompleteView().getVisibility() == View.VISIBLE) {
                    int pageMode = pageViewModel;
                    getLuckyBagCompleteView().showView(pageMode == 1 ? 48 : 10);
                }

                getLuckyBagView().setVisibility(View.GONE);
                getLuckyBagView().onDestroy();
            }
        });

        luckyBagViewModel.lastLuckyBagEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer countDown) {
                // The complete view's setting depends on whether the bag view is still visible (94
                // or 66) or not (48 or 10), and the countdown starts from the value the event
                // carries.
                if (getLuckyBagView().getVisibility() == View.VISIBLE) {
                    int pageMode = pageViewModel;
                    getLuckyBagCompleteView().showView(pageMode == 1 ? 94 : 66);
                } else {
                    int pageMode = pageViewModel;
                    getLuckyBagCompleteView().showView(pageMode == 1 ? 48 : 10);
                }

                getLuckyBagCompleteView().startCountdown(countDown);
            }
        });

        luckyBagViewModel.luckyBagWinnerChatEvent.observe(this, new Observer<LuckyBagWinningInfo>() {
            @Override
            public void onChanged(LuckyBagWinningInfo luckyBagWinningInfo) {
                // Winning info is added to the chat list shown to the user.
                viewModel.addDataToChatList(luckyBagWinningInfo);
            }
        });

        preventCheatingViewModel.showPreventCheatingEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer time) {
                // Only one prevent-cheating dialog exists at a time; events arriving while one is
                // open are ignored until its dismiss listener clears the field.
                if (preventCheatingSignDialogFragment == null) {
                    preventCheatingSignDialogFragment = PreventCheatingSignDialogFragment.newInstance(time);
                    preventCheatingSignDialogFragment.show(getSupportFragmentManager(), "PreventCheatingSignDialogFragment");
                    preventCheatingSignDialogFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            preventCheatingSignDialogFragment = null;
                        }
                    });
                }
            }
        });
    }

    /**
     * Lazily creates the notice view, makes sure the shared container is visible and appends the
     * view only if it is detached, so repeated notices reuse one view.
     */
    private void ensureNoticeView() {
        if (noticeView == null) {
            noticeView = new NoticeView(this);
        }
        if (noticeContainer.getVisibility() != View.VISIBLE) {
            noticeContainer.setVisibility(View.VISIBLE);
        }
        if (noticeView.getParent() == null) {
            noticeContainer.addView(noticeView);
        }
    }

    /**
     * Same lazy pattern as ensureNoticeView, but the announcement view is inserted at index 0 so
     * it always precedes the notice view in the container.
     */
    private void ensureRollAnnounceView() {
        if (rollAnnounceView == null) {
            rollAnnounceView = new RollAnnounceView(BaseLifeActivity.this);
            rollAnnounceView.setBackgroundColor(Color.parseColor("#01C2FF"));
            rollAnnounceView.setCloseColor(Color.WHITE);
            rollAnnounceView.setNoticeIconResource(R.mipmap.life_icon_half_mode_roll_notice);
            rollAnnounceView.setTextColor(Color.WHITE);
        }
        if (noticeContainer.getVisibility() != View.VISIBLE) {
            noticeContainer.setVisibility(View.VISIBLE);
        }
        if (rollAnnounceView.getParent() == null) {
            noticeContainer.addView(rollAnnounceView, 0);
        }
    }

    /**
     * 链接购买
     */
    protected void linkGoods() {
        // Reads the current config without null checks; it is reached from the goods button, whose
        // group configuration shows only when the store bean is present and enabled. Type 1 opens
        // the goods list, 2 opens the web page, 3 shows a QR code, and any other type does
        // nothing.
        LifeConfig config = viewModel.lifeConfig.getValue();
        LifeConfig.GlobalBean.SwitchBean.StoreBean goodsBean = config.global.switchX.store;
        switch (goodsBean.type) {
            case 1:
                //商品列表
                goodsDialogFragment = GoodsDialogFragment.newInstance();
                goodsDialogFragment.show(getSupportFragmentManager(), "goodsDialog");
                break;
            case 2:
                //打开网页
                String url = goodsBean.data.url;
                if (TextUtils.isEmpty(url)) {
                    break;
                }
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                QRCodeDialogFragment.newInstance(goodsBean.data.qrcode, getString(R.string.enter_goods_store_tips)).show(getSupportFragmentManager(), "storeQrcodeDialog");
                break;
        }
    }

    /**
     * Each start event creates a new sheet and overwrites the field. After showing it, the sheet
     * gets the view model's examination operator and a listener; success dismisses the sheet and
     * opens the success dialog, failure only shows the message, and dismissal clears the field.
     */
    private void showQuickAnswerSheet(ExaminationDetail examinationDetail) {
        quickAnswerSheetDialogFragment = QuickAnswerSheetDialogFragment.newInstance(examinationDetail);
        quickAnswerSheetDialogFragment.show(getSupportFragmentManager(), "QuickAnswerSheetDialogFragment");
        quickAnswerSheetDialogFragment.setExaminationOperator(viewModel.getExaminationOperator());
        quickAnswerSheetDialogFragment.setPostExaminationListener(new QuickAnswerSheetDialogFragment.IPostExaminationListener() {
            @Override
            public void onPostExaminationFailed(String msg) {
                ToastUtil.show(BaseLifeActivity.this, msg);
            }

            @Override
            public void onPostExaminationSuccess() {
                if (quickAnswerSheetDialogFragment != null) {
                    quickAnswerSheetDialogFragment.dismissAllowingStateLoss();
                }

                QuickAnswerSheetSuccessDialogFragment.newInstance().show(getSupportFragmentManager(), "QuickAnswerSheetSuccessDialogFragment");
            }
        });
        quickAnswerSheetDialogFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                quickAnswerSheetDialogFragment = null;
            }
        });
    }

    /**
     * An open, visible sheet is told to end itself; otherwise the end is only reported with a
     * toast.
     */
    private void quickAnswerSheetEnd(ExaminationEndInfo examinationEndInfo) {
        if (quickAnswerSheetDialogFragment != null && quickAnswerSheetDialogFragment.isVisible()) {
            quickAnswerSheetDialogFragment.quickAnswerSheetEnd();
        } else {
            ToastUtil.show(BaseLifeActivity.this, "答题已结束");
        }
    }

    /**
     * Used for both kick and forced logout. The live session stops before the dialog appears, and
     * the dialog cannot be cancelled, so confirming and finishing the activity is the only way
     * out.
     */
    protected void memberOut(String msg) {
        //踢出
        viewModel.stopLive();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                finish();
            }
        });
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Shows the audio panel; subclasses can keep the video container on screen by overriding the
     * hook below.
     */
    protected void onCameraHide() {
        layoutAudioLiveBinding.getRoot().setVisibility(View.VISIBLE);
        if (canHideVideoContainerWhenCamaraHide()) {
            getVideoContainer().setVisibility(View.GONE);
        }
    }

    /**
     * Default is true, so hiding the camera also hides the video container.
     */
    protected boolean canHideVideoContainerWhenCamaraHide() {
        return true;
    }

    /**
     * Reverses onCameraHide: the audio panel goes away and the video container returns.
     */
    protected void onCameraShow() {
        layoutAudioLiveBinding.getRoot().setVisibility(View.GONE);
        getVideoContainer().setVisibility(View.VISIBLE);
    }

    /**
     * 显示水印
     */
    protected void showWaterMark(ViewGroup parentView) {
        // Existing marks are reset before any checks, so a call with the theft-proof module
        // disabled still clears old watermarks and repeated calls don't pile them up.
        ModuleConfigHelper moduleConfigHelper = HtLifeLiveSdk.getInstance().getModuleConfigHelper();
        if (waterMarkManager != null) {
            waterMarkManager.reset();
        }
        if (moduleConfigHelper == null || !moduleConfigHelper.getModuleEnable(ModuleConfigHelper.KEY_MOD_THEFTPROOF)) {
            return;
        }

        // The username watermark needs room info with a user and embeds that user's nickname; its
        // style comes from the module object and defaults to 0.
        if (moduleConfigHelper.getModuleEnable(ModuleConfigHelper.KEY_MOD_THEFTPROOF_USERNAME)) {
            org.json.JSONObject jsonObject = moduleConfigHelper.getModuleObject(ModuleConfigHelper.KEY_MOD_THEFTPROOF_USERNAME);
            if (jsonObject != null) {
                int style = jsonObject.optInt("style", 0);
                if (waterMarkManager != null) {
                    RoomInfo roomInfo = HtLifeLiveSdk.getInstance().getRoomInfo();
                    if (roomInfo != null && roomInfo.getUser() != null) {
                        waterMarkManager.createWaterMark(parentView, "用户" + roomInfo.getUser().getNickname() + "正在观看", style);
                        waterMarkManager.startAll();
                    }
                }
            }
        }

        // The fixed-value watermark uses the module's title and is skipped when that title is
        // empty.
        if (moduleConfigHelper.getModuleEnable(ModuleConfigHelper.KEY_MOD_THEFTPROOF_FIXEDVALUE)) {
            org.json.JSONObject jsonObject = moduleConfigHelper.getModuleObject(ModuleConfigHelper.KEY_MOD_THEFTPROOF_FIXEDVALUE);
            if (jsonObject != null) {
                int style = jsonObject.optInt("style", 0);
                String title = jsonObject.optString("title");
                if (waterMarkManager != null) {
                    if (!TextUtils.isEmpty(title)) {
                        waterMarkManager.createWaterMark(parentView, title, style);
                        waterMarkManager.startAll();
                    }
                }
            }
        }
    }

    /**
     * Counts only items with a putaway value other than 0. For example, putaway values 1, 0 and 2
     * give "2", and a list whose values are all 0, like a null or empty list, clears the label.
     */
    protected void updateGoodList(List<LifeConfig.GoodsBean> goodsBeanList) {
        if (goodsBeanList == null || goodsBeanList.isEmpty()) {
            layoutBottomBarBinding.tvGoodsNum.setText("");
            return;
        }

        int count = 0;
        for (LifeConfig.GoodsBean goodsBean : goodsBeanList) {
            if (goodsBean.putaway == 0) {
                continue;
            }
            count += 1;
        }

        layoutBottomBarBinding.tvGoodsNum.setText(count == 0 ? "" : String.valueOf(count));
    }

    /**
     * 弹窗配置
     */
    protected void popupConfig(LifeConfig.GlobalBean.SwitchBean.PopUpBean popUpBean) {
        // A missing or disabled config (enable other than 1) hides the popup button; otherwise the
        // button ends up visible even when data is null.
        if (popUpBean == null || popUpBean.enable != 1) {
            layoutSideBarBinding.btnPopupList.setVisibility(View.GONE);
            return;
        }

        if (popUpBean.data != null) {
            String image = popUpBean.data.image;
            if (!TextUtils.isEmpty(image)) {
                // The image falls back to the default popup icon both while loading and on error.
                BaseRequestOptions<RequestOptions> options = new RequestOptions();
                options.placeholder(R.mipmap.life_icon_popup_list).error(R.mipmap.life_icon_popup_list);
                Glide.with(this).load(image)
                        .apply(options).into(layoutSideBarBinding.ivPopup);
            }
            if (!TextUtils.isEmpty(popUpBean.data.name)) {
                layoutSideBarBinding.tvPopupTitle.setText(popUpBean.data.name);
            }
            // An open popup list dialog picks up the new title right away.
            if (popupListDialogFragment != null && popupListDialogFragment.isShow()) {
                if (!TextUtils.isEmpty(popUpBean.data.title)) {
                    popupListDialogFragment.setTitle(popUpBean.data.title);
                }
            }
        }

        layoutSideBarBinding.btnPopupList.setVisibility(View.VISIBLE);
    }

    protected void showMoreFeaturesDialogFragment() {
        // The token is handed to the more-features dialog.
        MoreFeaturesDialogFragment.newInstance(token).show(getSupportFragmentManager(), "morefearturesDialog");
    }

    protected void showExitDialog() {
        // Exit confirmation at 75% of the width that ignores taps outside; confirm finishes the
        // activity, and cancel has no listener, so it only closes the dialog.
        new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setWidth(0.75f)
                .setText("确定要退出直播间吗?")
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.textColor = Color.parseColor("#FF1D334E");
                        params.textSize = 18;
                        params.height = DensityUtil.dip2px(BaseLifeActivity.this, 150f);
                    }
                })
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = DensityUtil.dip2px(BaseLifeActivity.this, 40f);
                        params.textColor = Color.parseColor("#FFFF3838");
                    }
                }).setNegative("取消", null).configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.height = DensityUtil.dip2px(BaseLifeActivity.this, 40f);
                        params.textColor = Color.parseColor("#FF434B53");
                    }
                }).show(getSupportFragmentManager());
    }

    protected void hidePreventCheatingSignDialogFragment() {
        // Only a visible dialog is dismissed; the field itself is cleared by the dismiss listener
        // set when it was created.
        if (preventCheatingSignDialogFragment != null && preventCheatingSignDialogFragment.isVisible()) {
            preventCheatingSignDialogFragment.dismiss();
        }
    }

    protected void hideLuckyBagView() {
        // Hides and releases both lucky-bag views together.
        getLuckyBagView().setVisibility(View.GONE);
        getLuckyBagView().onDestroy();
        getLuckyBagCompleteView().setVisibility(View.GONE);
        getLuckyBagCompleteView().onDestroy();
    }

    /**
     * 显示关注二维码弹窗
     */
    protected void showFollowDialog(String url) {
        // A visible follow dialog is kept as it is; one that exists but is not visible is
        // dismissed and replaced by a new one.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("followDialog");
        if (fragment != null && fragment instanceof QRCodeDialogFragment) {
            if (fragment.isVisible()) {
                return;
            }

            ((QRCodeDialogFragment) fragment).dismissAllowingStateLoss();
        }

        QRCodeDialogFragment.newInstance(url, getString(R.string.subscribe_tips)).show(getSupportFragmentManager(), "followDialog");
    }

    protected abstract ViewGroup getVideoContainer();

    protected abstract ViewGroup getDesktopVideoContainer();

    protected abstract LuckyBagView getLuckyBagView();

    protected abstract LuckyBagCompleteView getLuckyBagCompleteView();

    @Override
    protected void onPause() {
        super.onPause();
        // Keep-screen-on and the live session are paired with onResume, so playback runs and the
        // screen stays awake only while the activity is resumed.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        viewModel.stopLive();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        viewModel.loadLive();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放直播资源
        viewModel.release();
        if (waterMarkManager != null) {
            waterMarkManager.reset();
        }
        if (popupClickNoticeManager != null) {
            popupClickNoticeManager.release();
        }
        getLuckyBagView().onDestroy();
        getLuckyBagCompleteView().onDestroy();
    }

    protected void showPopupDialog(PopupItem item){
        // Null items are ignored; each non-null item opens a new ad dialog under the "popupDialog"
        // tag.
        if (item == null) {
            return;
        }
        PopupAdDialogFragment dialogFragment =
                PopupAdDialogFragment.newInstance(item);
        dialogFragment.show(getSupportFragmentManager(), "popupDialog");
        dialogFragment.setOnPopUpAdCloseListener(new PopupAdDialogFragment.OnPopUpAdCloseListener() {
            @Override
            public void onPopUpAdClose() {
                //关闭广告位后，当前弹窗展示结束
                //下一弹窗进行弹出
                viewModel.dispatchNextPopup(true);
            }
        });
        dialogFragment.setOnPopUpClickListener((clicked) -> {
            // A click on the ad records the click with 0 as the third argument and then opens its
            // URL in the browser.
            viewModel.setPromotionalImageClick(clicked.uuid,1,0,clicked.title,clicked.url);
            //打开浏览器
            Uri uri = Uri.parse(clicked.url);
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            startActivity(intent);

        });
    }


    protected View getRootView() {
        // Returns the first child of the content frame, which is the root of the layout set in
        // onCreate.
        return ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
    }
}
