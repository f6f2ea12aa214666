/*
 * Runs the one-to-one live class screen: it reads the token extra, starts the SDK in LIVE_RTC
 * mode, and then reacts to the view model's LiveData streams instead of polling. Each stream has
 * its own Observer that casts the event payload and updates the toolbar, the bottom bar, the
 * status layout, votes, chat, the roll marquee or the active mode fragment. Live status events
 * drive the main visible state: start shows the bars, checks permissions and adds the watermark,
 * while stop and fail hide them again. Page mode events swap one of three fragments into
 * live_mode_layout_container. The pageMode, isFullscreen and isDraw fields are shared by these
 * handlers, so new fragments pick up the current drawing and full-screen state.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.consts.ChatEventType;
import com.zalrerex.cloudlive.rtclive.consts.ErrorEventType;
import com.zalrerex.cloudlive.rtclive.consts.LiveStatusEventType;
import com.zalrerex.cloudlive.rtclive.consts.NoticeEventType;
import com.zalrerex.cloudlive.rtclive.consts.RtcStatusEventType;
import com.zalrerex.cloudlive.rtclive.consts.VideoModeEventType;
import com.zalrerex.cloudlive.rtclive.consts.VoteEventType;
import com.zalrerex.cloudlive.rtclive.consts.WhiteboardEventType;
import com.zalrerex.cloudlive.rtclive.databinding.RtcActivityLiveOtoBinding;
import com.zalrerex.cloudlive.rtclive.play.live.mix.RollMarqueeHelper;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.bean.ViewModelEvent;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment.RtcGalleryModeFragment;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment.RtcOneToOneCourseWareFragment;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment.RtcSpeakerModeFragment;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.manager.OtmChatInputManager;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel.BaseLiveRtcViewModel;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel.LiveOneToOneViewModel;
import com.zalrerex.common.permission.PermissionsManager;
import com.zalrerex.common.utils.ToastUtil;
import com.zalrerex.comon_ui.dialog.AlertDialogFactory;
import com.zalrerex.comon_ui.dialog.AlertDialogFragment;
import com.zalrerex.sdk.consts.TFMode;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.RollEntity;
import com.zalrerex.sdk.module.VoteDelEntity;
import com.zalrerex.sdk.module.VoteEntity;
import com.zalrerex.sdk.module.VotePubEntity;
import com.zalrerex.widget.MultipleStatusLayout;

import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Implements OnTimeListener so the view model can push the elapsed live time, which onLiveTime
 * passes straight to setLiveTime.
 */
public class LiveOneToOneNativeActivity extends BaseLiveRtcActivity<RtcActivityLiveOtoBinding, LiveOneToOneViewModel> implements BaseLiveRtcViewModel.OnTimeListener {
    private RollMarqueeHelper mRollMarqueeHelper;

    /**
     * Sets the horizontal toast shift: showToast uses -toastXOffset / 2, so 50 moves toasts 25 px
     * left when not full screen and leaves them centred when full screen.
     */
    private int toastXOffset = 50;

    /**
     * Created on the main thread, and onDestroy clears all of its pending callbacks and messages.
     */
    private Handler handler = new Handler();

    /**
     * Holds the last courseware fragment created for page mode 0. It stays set after a switch to
     * another mode, so the whiteboard, draw and full-screen handlers keep calling it while it is
     * null-checked.
     */
    protected RtcOneToOneCourseWareFragment rtcCourseWareModeFragment;

    protected RtcSpeakerModeFragment rtcSpeakerModeFragment;
    protected RtcGalleryModeFragment rtcGalleryModeFragment;

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    protected int initContentView(Bundle savedInstanceState) {
        return R.layout.rtc_activity_live_oto;
    }

    @Override
    public void initParam() {
        //保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void initView(){
        super.initView();
    }

    @Override
    protected void initData() {
        // The token must be in the "token" extra. It is passed to initSdk together with
        // TFMode.LIVE_RTC, before any observer is registered.
        accessToken = getIntent().getStringExtra("token");
        ((LiveOneToOneViewModel) baseViewModel).initSdk(accessToken, null, TFMode.LIVE_RTC);
        // Each observe call is bound to this activity's lifecycle, so events arrive only while it
        // is active and the observers are detached when it is destroyed.
        baseViewModel.setOnTimeListener(this);

        ((LiveOneToOneViewModel)baseViewModel).getLiveData().observe(this, liveObserver);
        ((LiveOneToOneViewModel)baseViewModel).getVoteLiveData().observe(this, voteLiveObserver);
        ((LiveOneToOneViewModel)baseViewModel).getChatLiveData().observe(this, chatLiveObserver);
        ((LiveOneToOneViewModel)baseViewModel).getSocketFailedLiveData().observe(this, socketFailedLiveObserver);
        ((LiveOneToOneViewModel)baseViewModel).getNoticeLiveData().observe(this, noticeLiveObserver);
        ((LiveOneToOneViewModel)baseViewModel).getliveStatusLiveData().observe(this,liveStatusObserver);
        ((LiveOneToOneViewModel)baseViewModel).getRtcStatusLiveData().observe(this,rtcObserver);
        ((LiveOneToOneViewModel)baseViewModel).getRtcMediaStatusLiveData().observe(this,rtcMediaObserver);
        ((LiveOneToOneViewModel)baseViewModel).getAwardEntityData().observe(this, AwardEntityDataObserver);
        ((LiveOneToOneViewModel)baseViewModel).getLivePageModeLiveData().observe(this,livePageModeObserver);
        ((LiveOneToOneViewModel)baseViewModel).getLiveModeClickLiveData().observe(this,rtcLiveModeClickObserver);
        ((LiveOneToOneViewModel)baseViewModel).setActionView(getSupportFragmentManager(),mDatabinding.flInterAction,mDatabinding.flLottery);
        ((LiveOneToOneViewModel)baseViewModel).getLiveDrawLiveData().observe(this, liveDrawObserver);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The back icon asks for confirmation through popupBackDialog and does not finish
        // directly, the full-screen icon toggles courseware full screen, and tapping the status
        // layout shows or hides the bars.
        banFrequentlyClick(mDatabinding.toolBar.backIv, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                popupBackDialog();
            }
        });
        banFrequentlyClick(mDatabinding.bottomBar.ivFullScreen, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                fullScreenForPPT();
            }
        });
        banFrequentlyClick(mDatabinding.mlMultiStatus, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showOrDismissBar();
            }
        });
    }

    /**
     * These overrides hand views from the data binding to the shared base activity, which works on
     * them through these accessors and not through this layout's binding type.
     */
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
    public View ivSetting(){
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

    @Override
    protected LiveOneToOneViewModel initViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this activity, so it outlives
        // configuration changes and the same instance is returned on each call.
        return ViewModelProviders.of(this).get(LiveOneToOneViewModel.class);
    }

    @Override
    protected void initChatInputManager() {
        super.initChatInputManager();
        otmChatInputManager.setOnSendListener(new OtmChatInputManager.OnSendListener() {
            @Override
            public void sendFlower() {

            }

            @Override
            public void sendMessage(String s) {
                ((LiveOneToOneViewModel) baseViewModel).sendMessage(s, new Callback<JSONObject>() {
                    @Override
                    public void failed(String error) {
                        if(error.contains("聊天间隔")){
                            String interval = error.replace("聊天间隔", "");
                            error = String.format(getResourceString(R.string.chat_interval), interval);
                        }
                        ToastUtil.show(LiveOneToOneNativeActivity.this, error, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void success(JSONObject jsonObject) {
                        // The input text and send button are reset only on success, so a failed
                        // message stays in the box for another try.
                        if(otmChatInputManager != null){
                            otmChatInputManager.resetMsgTextAndSendBtn();
                        }
                    }
                });
            }

            @Override
            public void sendQuestion(String s) {

            }
        });
    }

    //界面显示的错误提示
    private void showFail(String message){
        // Hides the bars before the toast and then picks the status layout state. Messages
        // containing the full-room marker text show the empty state, and every other message shows
        // the error state.
        hideView();
        showToast(message);
        if(message.contains("房间已满")){
            mDatabinding.mlMultiStatus.showEmpty();
        }else{
            mDatabinding.mlMultiStatus.showError();
        }
    }

    @Override
    public void onLiveTime(long time) {
        setLiveTime(time);
    }

    private void hideView() {
        liveTitleTimeVisibility(View.INVISIBLE);
        ivNetState().setVisibility(View.GONE);
        setVoteVisibility(View.GONE);
        mDatabinding.bottomBar.ivFullScreen.setVisibility(View.GONE);
        // Besides hiding the bars, this leaves any video full screen and releases the roll
        // marquee. mRollMarqueeHelper is not nulled, so the next ROLL event reuses the same helper
        // instead of building a new one.
        baseViewModel.getFullScreenHelper().closeVideoFullScreen();
        hideMultipleStatusLayout();
        if(mRollMarqueeHelper != null){
            mRollMarqueeHelper.release();
        }
    }

    private void showView() {
        liveTitleTimeVisibility(View.VISIBLE);
        // Clears the selected state of the full-screen button so that the next tap, through
        // fullScreenForPPT, enters full screen again.
        mDatabinding.bottomBar.ivFullScreen.setSelected(false);
        // 0 is the courseware page mode
        if(pageMode == 0){
            fullScreenVisibility(View.VISIBLE);
        }
        // voteVisibility holds whether the vote entry should be shown, so votes that arrived while
        // the bars were hidden become visible again here.
        if (voteVisibility) {
            setVoteVisibility(View.VISIBLE);
        }
        ivNetState().setVisibility(View.VISIBLE);
        hideMultipleStatusLayout();
        mDatabinding.toolBar.titleTv.setText(baseViewModel.getLiveTitle());
    }

    private void hideMultipleStatusLayout() {
        mlStatusLayout().showContent();
    }

    @Override
    protected void showToast(String text) {
        // Toasts are centred, with the x offset from toastXOffset. Full screen uses offset 0
        // because nothing needs to be cleared on the side.
        ToastUtil.show(this, text, Gravity.CENTER,
                isFullscreen ? 0 : -toastXOffset / 2, 0, Toast.LENGTH_SHORT);
    }

    protected void liveStart(){
        showView();
        // The view is shown first. Camera and audio permissions are requested only when missing,
        // and the runnable passed along reloads the view model.
        if(!PermissionsManager.hasPermissions(this, PERMISSIONS)){
          requestCameraAndAudioPermissions(new Runnable() {
                @Override
                public void run() {
                    ((LiveOneToOneViewModel) baseViewModel).reload();
                }
            });
        }
    }

    protected void liveStop(){
        // reset runs before hideView, so the live state is cleared before the bars and marquee are
        // hidden.
        reset();
        hideView();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        liveObserver =null;
        voteLiveObserver =null;
        chatLiveObserver =null;
        socketFailedLiveObserver =null;
        noticeLiveObserver =null;
        if(handler != null){
            // Passing null removes every pending callback and message on this handler, so nothing
            // posted runs after destruction.
            handler.removeCallbacksAndMessages(null);
        }
    }


    protected Observer liveDrawObserver = new Observer<ViewModelEvent>() {
        @Override
        public void onChanged(@Nullable ViewModelEvent liveEvent) {
            if(liveEvent == null) {
                return;
            }
            Object o = liveEvent.getObject();
            // The payload must be a Boolean. It is stored in isDraw so that a courseware fragment
            // created later in livePageModeObserver starts with the same drawing state through
            // setDraw.
            isDraw = (boolean) o;
            drawTip(isDraw);
                if (rtcCourseWareModeFragment != null) {
                    rtcCourseWareModeFragment.setDraw(isDraw);
                    rtcCourseWareModeFragment.drawVisibility(isDraw);
                }
        }
    };

    protected Observer voteLiveObserver = new Observer<ViewModelEvent>() {
        @Override
        public void onChanged(@Nullable ViewModelEvent liveEvent) {
            if(liveEvent == null){
                return;
            }
            Object obj = liveEvent.getObject();
            switch (liveEvent.getType()) {
                // For START, STOP and DEL, the vote red point tip runs even when the payload is
                // null. ALL and unknown types return early and skip the tip.
                case VoteEventType.LIVE_VOTE_START:
                    if(obj != null){
                        mOtmVoteManager.voteStart((VoteEntity) obj);
                    }
                    break;
                case VoteEventType.LIVE_VOTE_ALL:
                    if(null == obj){
                        return;
                    }
                    // The full vote list is loaded into the manager without raising the red point.
                    mOtmVoteManager.addVoteList((List<VoteEntity>) obj);
                    return;
                case VoteEventType.LIVE_VOTE_STOP:
                    if(obj != null){
                        mOtmVoteManager.voteStop((VotePubEntity) obj);
                    }
                    break;
                case VoteEventType.LIVE_VOTE_DEL:
                    if(obj != null){
                        mOtmVoteManager.voteDel((VoteDelEntity) obj);
                    }
                    break;
                default:
                    return;
            }
            voteRedPointTip();
        }
    };

    protected Observer chatLiveObserver = new Observer<ViewModelEvent>() {
        @Override
        public void onChanged(@Nullable ViewModelEvent liveEvent) {
            if(liveEvent == null) {
                return;
            }
            Object obj = liveEvent.getObject();
            switch (liveEvent.getType()) {
                case ChatEventType.RECEIVER_CHAT:
                    // Only RECEIVER_CHAT is handled here. The payload is cast to ChatEntity and
                    // passed to receiverChatEntity, the same method that notices use.
                    receiverChatEntity((ChatEntity) obj);
                    break;
                default:
                    break;
            }
        }
    };

    private Observer liveObserver = new Observer<ViewModelEvent> () {
        @Override
        public void onChanged(@Nullable ViewModelEvent liveEvent) {
            if(liveEvent == null) {
                return;
            }
            Object obj = liveEvent.getObject();
            switch (liveEvent.getType()) {
                // Forwards the whiteboard page frame Rect to the courseware fragment. The event is
                // dropped when no courseware fragment exists yet.
                case WhiteboardEventType.LIVE_WHITE_BOARD_PAGE_FRAME:
                    if (rtcCourseWareModeFragment != null) {
                        Rect rect = (Rect) liveEvent.getObject();
                        rtcCourseWareModeFragment.setRect(rect);
                    }
                    break;
                case 4:
                    // The payload's toString text goes to showFail, which hides the bars and shows
                    // the error or empty state.
                    showFail(obj.toString());
                    break;
                case ErrorEventType.ERROR_MESSAGE:
                    // Error messages are only toasted, and they leave the view and status layout
                    // unchanged.
                    if(obj != null){
                        showToast((String) obj);
                    }
                    break;
                // The desktop modes switch the courseware fragment into desktop mode, and the
                // camera and RTC modes switch it back. Each case both changes the view and records
                // the flag in the fragment.
                case VideoModeEventType.DESTOP_MODE:
                case VideoModeEventType.RTC_DESTOP_MODE:
                    // Return and break have the same effect here, since nothing runs after the
                    // switch.
                    if(rtcCourseWareModeFragment == null){
                        return;
                    }
                    rtcCourseWareModeFragment.changeToDesktopMode(true);
                    rtcCourseWareModeFragment.setDeskTopMode(true);
                    break;
                case VideoModeEventType.CAMERA_MODE:
                case VideoModeEventType.RTC_MODE:
                    if(rtcCourseWareModeFragment == null){
                        return;
                    }
                    rtcCourseWareModeFragment.changeToDesktopMode(false);
                    rtcCourseWareModeFragment.setDeskTopMode(false);
                    break;
                default:
                    break;
            }
        }
    };

    private Observer liveStatusObserver = new Observer<ViewModelEvent>() {
        @Override
        public void onChanged(@Nullable ViewModelEvent event) {
            // LIVE_WAIT only hides the bars and leaves the status layout showing content, unlike
            // LIVE_FAIL, which goes through showFail.
            switch (event.getType()) {
                case LiveStatusEventType.LIVE_WAIT:
                    hideView();
                    break;
                case LiveStatusEventType.LIVE_START:
                    liveStart();
                    // The watermark is added on live start and stopped on live stop, so each start
                    // and stop pair turns it on and off once.
                    showWaterMark();
                    break;
                case LiveStatusEventType.LIVE_STOP:
                    liveStop();
                    if (waterMarkManager != null) {
                        waterMarkManager.stopAll();
                    }
                    break;
                case LiveStatusEventType.LIVE_FAIL: {
                    // The fail payload must be a String. It goes through showFail, so messages
                    // with the full-room marker show the empty state and all others the error
                    // state.
                    String msg = (String) event.getObject();
                    showFail(msg);
                    break;
                }
                case LiveStatusEventType.MEMBER_FORCEOUT:
                    // Forced-out and kicked members are passed to the base activity's
                    // memberForceout and memberKick handlers.
                    memberForceout();
                    break;
                case LiveStatusEventType.MEMBER_KICK:
                    memberKick();
                    break;
            }
        }
    };

    protected Observer socketFailedLiveObserver = new Observer<ViewModelEvent>() {
        @Override
        public void onChanged(@Nullable ViewModelEvent liveEvent) {
            if(liveEvent == null) {
                return;
            }
            // Only SOCKET_CONNNECT_FAIL counts as a socket connection failure. Other types are
            // ignored.
            if (liveEvent.getType() == ErrorEventType.SOCKET_CONNNECT_FAIL) {
                socketConnectFail();
            }
        }
    };

    protected Observer noticeLiveObserver = new Observer<ViewModelEvent>() {
        @Override
        public void onChanged(@Nullable ViewModelEvent liveEvent) {
            if(liveEvent == null) {
                return;
            }
            switch (liveEvent.getType()) {
                case NoticeEventType.BROADCAST:
                case NoticeEventType.NOTICE:
                    // Both broadcasts and notices go into the chat list through receiverChatEntity
                    // with the raw payload object.
                    receiverChatEntity(liveEvent.getObject());
                    break;
                case NoticeEventType.ROLL:
                    // The marquee helper is created lazily on the first ROLL event and attached to
                    // the otmRoll layout root. Later ROLL events only replace its RollEntity.
                    if(mRollMarqueeHelper == null){
                        mRollMarqueeHelper = new RollMarqueeHelper((LinearLayout)mDatabinding.otmRoll.getRoot());
                        mRollMarqueeHelper.setRollClickListener(new RollMarqueeHelper.RollClickListener() {
                            @Override
                            public void onTextClick(final String link) {
                                // A marquee link is not opened at once: it first shows a confirm
                                // dialog, and only onConfirm builds the ACTION_VIEW intent.
                                AlertDialogFactory.showAlertDialog(getSupportFragmentManager(), getResourceString(R.string.tips),
                                        getResourceString(R.string.jump_to_browser), getResourceString(R.string.confirm), getResourceString(R.string.cancel), new AlertDialogFragment.AlertDialogListener() {
                                            @Override
                                            public void onConfirm() {
                                                Uri uri = Uri.parse(link);
                                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                // startActivity throws ActivityNotFoundException
                                                // when no installed app handles the link, so the
                                                // exception is caught and the tap does nothing
                                                // further.
                                                try {
                                                    startActivity(intent);
                                                } catch (ActivityNotFoundException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                            }
                        });
                    }
                    RollEntity rollEntity = (RollEntity) liveEvent.getObject();
                    mRollMarqueeHelper.setRollEntity(rollEntity);
                    break;
                default:
                    break;
            }
        }
    };

    private void fullScreenVisibility(int visibility){
        mDatabinding.bottomBar.ivFullScreen.setVisibility(visibility);
    }

    private void fullScreenForPPT() {
        // The new state is the inverse of the button's selected flag. For example, unselected
        // gives isFullscreen true, the button becomes selected, and the fragment is told to enter
        // full screen. The next tap reverses it.
        isFullscreen=!mDatabinding.bottomBar.ivFullScreen.isSelected();
        mDatabinding.bottomBar.ivFullScreen.setSelected(isFullscreen);
        if (rtcCourseWareModeFragment != null) {
            rtcCourseWareModeFragment.fullScreenForPPT(isFullscreen);
        }
    }

    protected Observer rtcObserver = new Observer<ViewModelEvent>() {
        @Override
        public void onChanged(@Nullable ViewModelEvent rtcEvent) {
            // Only RTC_ALLOW is handled, and it applies the local configuration through
            // localSetConfig. Other RTC status events are ignored.
            switch (rtcEvent.getType()){
                case RtcStatusEventType.RTC_ALLOW:
                    localSetConfig();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Starts at -1, so the first mode value (0, 1 or 2) always differs and creates a fragment.
     */
    private int pageMode = -1;
    protected Observer livePageModeObserver = new Observer() {
        @Override
        public void onChanged(Object value) {
            //切换页面效果
            if(pageMode == (int)value){
                return;
            }
            pageMode = (int) value;
            // 0: courseware, 1: speaker, 2: gallery
            switch (pageMode){
                case 0:
                    rtcCourseWareModeFragment = RtcOneToOneCourseWareFragment.newInstance();
                    // The new courseware fragment gets the stored isDraw value before the
                    // transaction commits, so it starts in the current drawing state.
                    rtcCourseWareModeFragment.setDraw(isDraw);
                    getSupportFragmentManager().beginTransaction().replace(R.id.live_mode_layout_container,rtcCourseWareModeFragment).commit();
                    // The full-screen button appears for courseware only while the class is live.
                    // Otherwise showView makes it visible on live start.
                    if(((LiveOneToOneViewModel)baseViewModel).isLiving()){
                        fullScreenVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    rtcGalleryModeFragment = RtcGalleryModeFragment.newInstance();
                    getSupportFragmentManager().beginTransaction().replace(R.id.live_mode_layout_container,rtcGalleryModeFragment).commit();
                    // Gallery and speaker modes always hide the full-screen button, since only the
                    // courseware fragment supports full screen.
                    fullScreenVisibility(View.GONE);
                    break;
                case 1:
                    rtcSpeakerModeFragment = RtcSpeakerModeFragment.newInstance();

                    getSupportFragmentManager().beginTransaction().replace(R.id.live_mode_layout_container,rtcSpeakerModeFragment).commit();
                    fullScreenVisibility(View.GONE);
                    break;
            }
        }
    };
}
