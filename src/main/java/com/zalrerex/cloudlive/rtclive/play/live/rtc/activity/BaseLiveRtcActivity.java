/*
 * Base screen of an RTC class: a subclass hands over its layout id, view model and each bar view
 * through the abstract methods, and this class wires taps, stored settings and model events to
 * them. onCreate runs initParam, binds the layout, gets the model, then initView, initData and
 * initEvent in that order, so views and managers exist before the subclass loads data and before
 * taps are wired. Chat, notices and trophies go into the shared OTMChatManager, which chat dialogs
 * reach through getChatDataManager. Stage invitations and permission requests share the
 * inviteDialog and permissionGranted fields, lifecycle calls go on to the SDK, and the managers
 * are released on destroy.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.activity;

import android.Manifest;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.common.FullScreenHelper;
import com.zalrerex.cloudlive.rtclive.consts.RtcMediaEventType;
import com.zalrerex.cloudlive.rtclive.consts.RtcStatusEventType;
import com.zalrerex.cloudlive.rtclive.consts.SignEventType;
import com.zalrerex.cloudlive.rtclive.databinding.RtcDialogConfirmationBinding;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutAwardBinding;
import com.zalrerex.cloudlive.rtclive.language.ui.LocalizationActivity;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.bean.ViewModelEvent;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment.SettingFragment;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment.SignDialogFragment;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.helper.GuideHelper;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.manager.LiveSettingManager;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.manager.OTMChatManager;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.manager.OtmChatInputManager;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.manager.OtmVoteManager;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.view.dialog.OTMChatDialogFragment;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.view.dialog.RtcDocumentDownloadDialogFragment;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel.BaseLiveRtcViewModel;
import com.zalrerex.common.permission.PermissionsManager;
import com.zalrerex.common.utils.ToastUtil;
import com.zalrerex.comon_ui.danmuku.DanmuManager;
import com.zalrerex.comon_ui.dialog.AlertDialogFactory;
import com.zalrerex.comon_ui.dialog.AlertDialogFragment;
import com.zalrerex.comon_ui.watermark.WaterMarkManager;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.RoomInfo;
import com.zalrerex.sdk.module.SignEntity;
import com.zalrerex.sdk.rtc.RtcOperatorProxy;
import com.zalrerex.sdk.rtc.entity.AwardEntity;
import com.zalrerex.widget.MultipleStatusLayout;

import java.util.Locale;

import master.flame.danmaku.ui.widget.DanmakuView;
import rx.functions.Action1;

/**
 * The frame of the RTC class screens: the bars (title, live time, network, reload, settings;
 * chat, barrage, vote, documents), the chat input and list, barrage, votes, the invitation to the
 * stage, trophies, the watermark, the camera and microphone permissions and the screen's
 * language. The screen gives its views and its model.
 */
public abstract class BaseLiveRtcActivity<B extends ViewDataBinding, VM extends BaseLiveRtcViewModel> extends LocalizationActivity
        implements OTMChatManager.IGetChatDataManager {
    /**
     * The pair checked before an invitation is accepted or the stage is applied for, and asked for
     * together.
     */
    protected static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    private static final int PERMISSION_REQUEST = 1001;
    /**
     * Minimum gap, in milliseconds of uptime, between two taps that run an action.
     */
    private static final long CLICK_INTERVAL = 500;
    /**
     * Name passed to LiveSettingManager for its stored settings.
     */
    private static final String SETTING_SP = "sp_setting";

    protected B mDatabinding;
    protected VM baseViewModel;
    /**
     * Filled by the subclass in initData; the document download dialog reads it at tap time.
     */
    protected String accessToken;
    protected boolean isFullscreen;
    /**
     * Whether the user may draw; reset clears it.
     */
    protected boolean isDraw;
    /**
     * Set when a vote arrives and never cleared in this screen, so liveStart shows the vote button
     * again later.
     */
    protected boolean voteVisibility;
    protected OtmChatInputManager otmChatInputManager;
    protected OtmVoteManager mOtmVoteManager;
    /**
     * Made with the activity, so unlike the managers made in initView it is never null in
     * onDestroy.
     */
    protected OTMChatManager otmChatManager = new OTMChatManager();
    protected WaterMarkManager waterMarkManager;
    protected DanmuManager danmuManager;
    protected LiveSettingManager settingManager;
    /**
     * Run after a permission request ends with both permissions held; each new request replaces
     * it.
     */
    private Runnable permissionGranted;
    private AlertDialog inviteDialog;
    /**
     * Starts true because both bars show at first; each tap on the class flips it.
     */
    private boolean barsShown = true;

    public abstract int initVariableId();

    protected abstract int initContentView(Bundle savedInstanceState);

    protected abstract VM initViewModel();

    /**
     * Runs before the layout is set, so window flags set here apply from the start.
     */
    public void initParam() {
    }

    protected abstract void initData();

    public abstract ViewGroup llContainer();

    public abstract View toolBar();

    public abstract DanmakuView dkvDanMuLayout();

    public abstract View bottomBar();

    public abstract LinearLayout llBadNetState();

    public abstract TextView tvTitle();

    public abstract TextView tvTime();

    public abstract View ivTime();

    public abstract View ivRefresh();

    public abstract View tvChat();

    public abstract View ivChat();

    public abstract View ivDanmu();

    public abstract View ivVote();

    public abstract View ivSetting();

    public abstract View ivDocumentDownload();

    public abstract ImageView ivNetState();

    public abstract MultipleStatusLayout mlStatusLayout();

    public abstract View LiveModeContainerLayout();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        // The subclass picks the layout id and may base it on the saved state.
        mDatabinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        // Lets LiveData bound in the layout follow this activity's lifecycle.
        mDatabinding.setLifecycleOwner(this);
        // The model must exist before initView, which observes its LiveData and hands it to the
        // vote manager.
        baseViewModel = initViewModel();
        baseViewModel.setFullScreenHelper(new FullScreenHelper(this, 4f / 3));
        initView();
        initData();
        initEvent();
        new GuideHelper(this, 0).show();
    }

    protected void initView() {
        settingManager = LiveSettingManager.getInstance(getApplicationContext(), SETTING_SP);
        danmuManager = new DanmuManager(this, dkvDanMuLayout());
        // Barrage showing and its button's selected state both start from the stored barrage
        // choice.
        danmuManager.setDanmuIsShow(settingManager.getBarrageSP());
        ivDanmu().setSelected(settingManager.getBarrageSP());
        waterMarkManager = new WaterMarkManager(this);
        mOtmVoteManager = new OtmVoteManager(this, baseViewModel);
        // The vote button stays hidden until a vote arrives.
        setVoteVisibility(View.GONE);
        initChatInputManager();
        // This observer only shows toasts and the invitation dialog; the subclass observes the
        // same LiveData again for the stage button, so both get each event.
        baseViewModel.getRtcStatusLiveData().observe(this, stageObserver);
        baseViewModel.getLiveModeClickLiveData().observe(this, new Observer<ViewModelEvent>() {
            @Override
            public void onChanged(ViewModelEvent event) {
                showOrDismissBar();
            }
        });
        baseViewModel.getLiveData().observe(this, new Observer<ViewModelEvent>() {
            @Override
            public void onChanged(ViewModelEvent event) {
                // LANGUAGE_CHANGE hands its Locale object to the screen's setLanguage.
                if (event != null && event.getType() == BaseLiveRtcViewModel.LANGUAGE_CHANGE) {
                    setLanguage((Locale) event.getObject());
                } else if (event != null && event.getType() == SignEventType.LIVE_SIGN_NEW) {
                    // Shown under the tag "sign", the tag the end event looks it up by.
                    SignDialogFragment.newInstance((SignEntity) event.getObject()).show(getSupportFragmentManager(), "sign");
                } else if (event != null && event.getType() == SignEventType.LIVE_SIGN_END) {
                    Fragment sign = getSupportFragmentManager().findFragmentByTag("sign");
                    // The end event may come with no sign dialog open; dismissAllowingStateLoss
                    // also works after the activity's state is saved.
                    if (sign instanceof SignDialogFragment) {
                        ((SignDialogFragment) sign).dismissAllowingStateLoss();
                    }
                }
            }
        });
    }

    protected void initChatInputManager() {
        otmChatInputManager = new OtmChatInputManager.Build()
                .mode(OtmChatInputManager.TYPE_CHAT)
                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                .create(this);
    }

    protected void initEvent() {
        // Each bar view goes through banFrequentlyClick, so a null view from the subclass is
        // skipped and quick repeated taps run once.
        banFrequentlyClick(ivRefresh(), new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                reload();
            }
        });
        banFrequentlyClick(tvChat(), new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                otmChatInputManager.showDialog(true);
            }
        });
        banFrequentlyClick(ivChat(), new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                OTMChatDialogFragment.newInstance().show(getSupportFragmentManager(), "chat");
            }
        });
        banFrequentlyClick(ivDanmu(), new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The button's selected state is the barrage state: the tap flips it, and the new
                // value drives the barrage and is stored for later.
                boolean show = !ivDanmu().isSelected();
                ivDanmu().setSelected(show);
                danmuManager.setDanmuIsShow(show);
                settingManager.setBarrageSp(show);
            }
        });
        banFrequentlyClick(ivVote(), new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mOtmVoteManager.showVoteList();
            }
        });
        banFrequentlyClick(ivSetting(), new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The settings fragment gets this screen's own model, barrage manager and setting
                // manager rather than new ones.
                SettingFragment settingFragment = SettingFragment.newInstance();
                settingFragment.setBaseLiveRtcViewModel(baseViewModel);
                settingFragment.setDanMuManager(danmuManager);
                settingFragment.setSettingManager(settingManager);
                settingFragment.show(getSupportFragmentManager(), "setting");
            }
        });
        banFrequentlyClick(ivDocumentDownload(), new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The token is read at tap time, so the value the subclass set in initData is
                // used.
                RtcDocumentDownloadDialogFragment.newInstance(accessToken).show(getSupportFragmentManager(), "document");
            }
        });
    }

    /**
     * A view's tap runs the action at most once in CLICK_INTERVAL ms.
     */
    protected void banFrequentlyClick(View view, final Action1<Void> action) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            // Starting at minus the interval lets the first tap always run: uptime is never
            // negative, so now minus last is at least 500.
            private long last = -CLICK_INTERVAL;

            @Override
            public void onClick(View v) {
                long now = SystemClock.uptimeMillis();
                // Dropped taps don't move last: taps at 1000, 1300 and 1600 ms run the action at
                // 1000 and 1600 only, since 1300 is 300 after 1000 and 1600 is 600 after it.
                if (now - last < CLICK_INTERVAL) {
                    return;
                }
                last = now;
                action.call(null);
            }
        });
    }

    protected void reload() {
        // The status layout shows loading until the subclass shows content or an error for the
        // reloaded class.
        mlStatusLayout().showLoading();
        // the reloaded room gives its chat history again
        otmChatManager.getChatList().clear();
        baseViewModel.reload();
    }

    protected String getResourceString(int resId) {
        return getResources().getString(resId);
    }

    protected void showToast(String text) {
        ToastUtil.show(this, text, Toast.LENGTH_SHORT);
    }

    protected void popupBackDialog() {
        AlertDialogFactory.showAlertDialog(getSupportFragmentManager(), getResourceString(R.string.tips),
                getResourceString(R.string.exit_live_tips), new AlertDialogFragment.AlertDialogListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; only confirming the dialog finishes it.
        popupBackDialog();
    }

    /**
     * A tap on the class shows or hides both bars.
     */
    protected void showOrDismissBar() {
        // Both bars always share one visibility, so the flag alone tells whether they show.
        barsShown = !barsShown;
        int visibility = barsShown ? View.VISIBLE : View.GONE;
        toolBar().setVisibility(visibility);
        bottomBar().setVisibility(visibility);
    }

    public boolean isBarShown() {
        return barsShown;
    }

    /**
     * @param time the seconds the class has run
     */
    protected void setLiveTime(long time) {
        // Locale.ROOT keeps Western digits whatever language is chosen; 3725 seconds shows as
        // 01:02:05, and past 99 hours the hour field just grows.
        tvTime().setText(String.format(Locale.ROOT, "%02d:%02d:%02d", time / 3600, time / 60 % 60, time % 60));
    }

    protected void liveTitleTimeVisibility(int visibility) {
        // Title, time and its icon share one visibility; the subclass uses INVISIBLE before the
        // class starts so the row keeps its space.
        tvTitle().setVisibility(visibility);
        tvTime().setVisibility(visibility);
        ivTime().setVisibility(visibility);
    }

    protected void setVoteVisibility(int visibility) {
        ivVote().setVisibility(visibility);
    }

    /**
     * A vote of the class makes the vote button show (and stay).
     */
    protected void voteRedPointTip() {
        // voteVisibility lets liveStart show the button again, and the selected state marks that a
        // vote came.
        voteVisibility = true;
        setVoteVisibility(View.VISIBLE);
        ivVote().setSelected(true);
    }

    protected void drawTip(boolean isDraw) {
        showToast(getResourceString(isDraw ? R.string.draw_power_granted : R.string.draw_power_removed));
    }

    /**
     * A chat message, notice or broadcast joins the chat list; a chat message also flies by as a
     * barrage.
     */
    protected void receiverChatEntity(Object obj) {
        // Null events are dropped before they reach the chat list.
        if (obj == null) {
            return;
        }
        otmChatManager.onUpdateChatList(obj);
        // Only ChatEntity objects become barrage, and only while barrage is shown; notices and
        // broadcasts stay in the list alone.
        if (obj instanceof ChatEntity && danmuManager != null && danmuManager.isDanMuShow()) {
            danmuManager.addDanmu((ChatEntity) obj);
        }
    }

    @Override
    public OTMChatManager getChatDataManager() {
        return otmChatManager;
    }

    protected void showWaterMark() {
        RoomInfo roomInfo = baseViewModel.getRoomInfo();
        // Without room info or its user there is no nickname to draw, so no watermark is made.
        if (waterMarkManager == null || roomInfo == null || roomInfo.getUser() == null) {
            return;
        }
        // The subclass calls this on every live start, so the manager is reset before each new
        // mark.
        waterMarkManager.reset();
        // The mark is drawn over the page-mode container with the user's nickname.
        waterMarkManager.createWaterMark((ViewGroup) LiveModeContainerLayout(), roomInfo.getUser().getNickname(), 0);
        waterMarkManager.startAll();
    }

    protected void memberForceout() {
        showExitDialog(getResourceString(R.string.member_forceout));
    }

    protected void memberKick() {
        showExitDialog(getResourceString(R.string.member_kick));
    }

    private void showExitDialog(String message) {
        // Forced out and kicked share this dialog; confirming it closes the screen.
        AlertDialogFactory.showAlertDialog(getSupportFragmentManager(), getResourceString(R.string.tips), message,
                new AlertDialogFragment.AlertDialogListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
    }

    protected void socketConnectFail() {
        llBadNetState().setVisibility(View.VISIBLE);
    }

    /**
     * The user is on stage: the camera and microphone follow the settings kept.
     */
    protected void localSetConfig() {
        // Called when the stage is allowed, so each time on stage starts from the stored camera,
        // microphone, mirror, beauty and speaker choices.
        baseViewModel.setCameraDeviceStatus(settingManager.getCameraDeviceStatus());
        baseViewModel.setMicrophoneDeviceStatus(settingManager.getMicrophoneDeviceStatus());
        baseViewModel.setLocalVideoMirrorMode(settingManager.getCameraMirrorSp() ? SettingFragment.VIDEO_MIRROR_MODE_DISABLED : SettingFragment.VIDEO_MIRROR_MODE_ENABLED);
        baseViewModel.setBeauty(settingManager.getBeautySP(), 5);
        // Speaker off in the settings mutes all remote audio; speaker on unmutes it.
        baseViewModel.muteAllRemoteAudio(!settingManager.getSpeakerSP());
    }

    protected void reset() {
        // Called on live stop: clears the draw right and closes the chat input and any invitation.
        isDraw = false;
        otmChatInputManager.disMissDialog();
        if (inviteDialog != null) {
            inviteDialog.dismiss();
        }
    }

    protected void requestCameraAndAudioPermissions(Runnable granted) {
        permissionGranted = granted;
        // The answer comes back in onRequestPermissionsResult under PERMISSION_REQUEST.
        ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The runnable runs only for this request code and only if both permissions are now held;
        // a denial leaves it unrun.
        if (requestCode == PERMISSION_REQUEST && PermissionsManager.hasPermissions(this, PERMISSIONS) && permissionGranted != null) {
            permissionGranted.run();
        }
    }

    /**
     * The teacher's invitation to the stage (accept or refuse), a refused application, being
     * taken down.
     */
    private final Observer<ViewModelEvent> stageObserver = new Observer<ViewModelEvent>() {
        @Override
        public void onChanged(ViewModelEvent event) {
            if (event == null) {
                return;
            }
            // Other types fall to default; the subclass's dispatcher handles the same stage events
            // for its button.
            switch (event.getType()) {
                case RtcStatusEventType.RTC_INVITE:
                    showInviteDialog();
                    break;
                case RtcStatusEventType.RTC_INVITE_CANCEL:
                    // The teacher withdrew the invitation: an open dialog closes before the toast.
                    if (inviteDialog != null) {
                        inviteDialog.dismiss();
                    }
                    showToast(getResourceString(R.string.rtc_invite_cancel));
                    break;
                case RtcStatusEventType.RTC_REJECT_APPLY:
                    showToast(getResourceString(R.string.rtc_reject_apply));
                    break;
                case RtcStatusEventType.RTC_KICK:
                    showToast(getResourceString(R.string.rtc_kick));
                    break;
                case RtcStatusEventType.RTC_DOWN:
                    showToast(getResourceString(R.string.rtc_down));
                    break;
                default:
                    break;
            }
        }
    };

    private void showInviteDialog() {
        // A second invitation while one is open is ignored.
        if (inviteDialog != null && inviteDialog.isShowing()) {
            return;
        }
        RtcDialogConfirmationBinding binding = RtcDialogConfirmationBinding.inflate(LayoutInflater.from(this));
        binding.tvTitle.setText(R.string.tips);
        binding.tvContent.setText(R.string.rtc_invite_content);
        binding.tvNavigate.setText(R.string.rtc_invite_refuse);
        binding.tvPositive.setText(R.string.rtc_invite_accept);
        // Not cancelable, so back or a tap outside can't close it without an answer.
        inviteDialog = new AlertDialog.Builder(this).setView(binding.getRoot()).setCancelable(false).create();
        binding.tvNavigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                respondInvite(false);
            }
        });
        binding.tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting needs camera and microphone; without them the answer waits for the
                // permission result and is sent only if both are granted.
                if (PermissionsManager.hasPermissions(BaseLiveRtcActivity.this, PERMISSIONS)) {
                    respondInvite(true);
                } else {
                    requestCameraAndAudioPermissions(new Runnable() {
                        @Override
                        public void run() {
                            respondInvite(true);
                        }
                    });
                }
            }
        });
        inviteDialog.show();
    }

    public AlertDialog getInviteDialog() {
        return inviteDialog;
    }

    private void respondInvite(boolean accept) {
        // The dialog closes before the answer is sent and stays closed if sending fails.
        if (inviteDialog != null) {
            inviteDialog.dismiss();
        }
        RtcOperatorProxy proxy = HtSdk.getInstance().getRtcOperatorProxy();
        // With no proxy from the SDK nothing is sent.
        if (proxy == null) {
            return;
        }
        // Success needs no action here; a failure message is shown as a toast.
        proxy.respondInvite(accept, new Callback() {
            @Override
            public void success(Object result) {
            }

            @Override
            public void failed(String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * A trophy for a member: its name and the trophy show for a moment.
     */
    protected Observer<ViewModelEvent> AwardEntityDataObserver = new Observer<ViewModelEvent>() {
        @Override
        public void onChanged(ViewModelEvent event) {
            // Events whose object is not an AwardEntity are ignored.
            if (event == null || !(event.getObject() instanceof AwardEntity)) {
                return;
            }
            AwardEntity awardEntity = event.getObject();
            // The trophy also joins the chat list.
            receiverChatEntity(awardEntity);
            // Inflated straight onto the window's decor view so it shows above the whole screen.
            final RtcLayoutAwardBinding award = RtcLayoutAwardBinding.inflate(getLayoutInflater(), (ViewGroup) getWindow().getDecorView(), true);
            award.getRoot().setTag(R.id.iv_award_bg, awardEntity);
            showToast(String.format(getResourceString(R.string.rtc_award), awardEntity.getNickname()));
            // The overlay removes itself from its parent after 3000 ms.
            award.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((ViewGroup) award.getRoot().getParent()).removeView(award.getRoot());
                }
            }, 3000);
        }
    };

    /**
     * The user's own camera or microphone went on or off (the teacher's or the room's doing).
     */
    protected Observer<ViewModelEvent> rtcMediaObserver = new Observer<ViewModelEvent>() {
        @Override
        public void onChanged(ViewModelEvent event) {
            if (event == null) {
                return;
            }
            if (event.getType() == RtcMediaEventType.RTC_AUDIO_ENABLE) {
                // The event object is a Boolean: true picks the "on" message, false the "off" one.
                showToast(getResourceString((Boolean) event.getObject() ? R.string.rtc_microphone_on : R.string.rtc_microphone_off));
            } else if (event.getType() == RtcMediaEventType.RTC_VIDEO_ENABLE) {
                showToast(getResourceString((Boolean) event.getObject() ? R.string.rtc_camera_on : R.string.rtc_camera_off));
            }
        }
    };

    protected Observer<ViewModelEvent> rtcLiveModeClickObserver = new Observer<ViewModelEvent>() {
        @Override
        public void onChanged(ViewModelEvent event) {
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Each forward checks that the SDK instance exists first.
        if (HtSdk.getInstance() != null) {
            HtSdk.getInstance().onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (HtSdk.getInstance() != null) {
            HtSdk.getInstance().onResume();
        }
    }

    @Override
    protected void onDestroy() {
        // Managers made in initView are checked for null; the chat manager, made with the
        // activity, is released without a check.
        super.onDestroy();
        if (otmChatInputManager != null) {
            otmChatInputManager.onDestroy();
        }
        if (danmuManager != null) {
            danmuManager.destory();
        }
        if (waterMarkManager != null) {
            waterMarkManager.stopAll();
        }
        otmChatManager.onDestroy();
    }
}
