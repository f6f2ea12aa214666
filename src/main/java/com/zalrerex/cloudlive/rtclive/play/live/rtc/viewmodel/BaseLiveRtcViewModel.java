/*
 * Wraps the live SDK for the RTC class screens. initSdk releases any session already running,
 * resets the stage state and registers the model's listeners. From then on, SDK callbacks become
 * ViewModelEvent values on separate LiveData streams that the screen observes. The members on
 * stage live in videoList, with the chosen speaker moved to the front, and each change reaches the
 * adapter through OnVideoDataChangeListener with the positions affected. The screen's actions
 * (chat, media switches, camera, beauty, whiteboard tools) go straight to the SDK, its RTC
 * operator proxy or its whiteboard operator. onCleared unregisters the page-mode listener and
 * releases the SDK.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel;

import android.app.Application;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zalrerex.cloudlive.rtclive.common.FullScreenHelper;
import com.zalrerex.comon_ui.viewmodel.VoteViewModel;
import com.zalrerex.cloudlive.rtclive.common.entity.VideoStatusData;
import com.zalrerex.cloudlive.rtclive.consts.AwardEventType;
import com.zalrerex.cloudlive.rtclive.consts.ChatEventType;
import com.zalrerex.cloudlive.rtclive.consts.ErrorEventType;
import com.zalrerex.cloudlive.rtclive.consts.FlowEventType;
import com.zalrerex.cloudlive.rtclive.consts.LiveStatusEventType;
import com.zalrerex.cloudlive.rtclive.consts.NoticeEventType;
import com.zalrerex.cloudlive.rtclive.consts.RtcMediaEventType;
import com.zalrerex.cloudlive.rtclive.consts.RtcStatusEventType;
import com.zalrerex.cloudlive.rtclive.consts.VideoModeEventType;
import com.zalrerex.cloudlive.rtclive.consts.VoteEventType;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.adapter.OTMVideoAdapter;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.bean.ViewModelEvent;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.manager.ActionManager;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.config.VideoModeManager;
import com.zalrerex.sdk.consts.TFMode;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtBroadcastListener;
import com.zalrerex.sdk.event.HtDispatchChatMessageListener;
import com.zalrerex.sdk.event.HtDispatchFlowerExtListener;
import com.zalrerex.sdk.event.HtDispatchNoticeListener;
import com.zalrerex.sdk.event.HtDispatchRollAnnounceListener;
import com.zalrerex.sdk.event.HtVoteExtListener;
import com.zalrerex.sdk.event.LiveInListener;
import com.zalrerex.sdk.event.OnLiveDurationListener;
import com.zalrerex.sdk.event.OnMultiMediaStatusChangeListener;
import com.zalrerex.sdk.event.OnSocketConnectListener;
import com.zalrerex.sdk.event.OnVideoChangeListener;
import com.zalrerex.sdk.module.BroadcastEntity;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.NoticeEntity;
import com.zalrerex.sdk.module.RollEntity;
import com.zalrerex.sdk.module.RoomInfo;
import com.zalrerex.sdk.module.VoteDelEntity;
import com.zalrerex.sdk.module.VoteEntity;
import com.zalrerex.sdk.module.VotePubEntity;
import com.zalrerex.sdk.rtc.RtcOperatorProxy;
import com.zalrerex.sdk.rtc.entity.AudioVolumeEntity;
import com.zalrerex.sdk.rtc.entity.AwardEntity;
import com.zalrerex.sdk.rtc.entity.RtcSpeakerEntity;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;
import com.zalrerex.sdk.rtc.interfaces.OnAwardListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcAudioVolumeListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcMediaStatusListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcMemberListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcSpeakerInfoListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcStatusListener;
import com.zalrerex.sdk.rtc.interfaces.OnWhiteboardPowerListener;
import com.zalrerex.whiteboard.presenter.draw.IWhiteBoardOperator;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.socket.emitter.Emitter;

/**
 * The RTC class screens' model: it starts the SDK in RTC mode and turns its callbacks into
 * events for the screen (live status, chat, notices, votes, stage, media, draw power, awards,
 * page mode) and keeps the members on stage as the list the video rows and grids show.
 */
public class BaseLiveRtcViewModel extends AndroidViewModel {
    // the whiteboard's pen, the default colour and width of a drawing member
    private static final int DRAW_TYPE_PEN = 0;
    private static final int DEFAULT_PAINT_COLOR = Color.RED;
    private static final int DEFAULT_STROKE_WIDTH = 4;

    /**
     * Set by initSdk and cleared in onCleared. Methods that use it without a null check need
     * initSdk to have run first.
     */
    protected HtSdk mHtSdk;
    /**
     * liveData mixes sign-in, camera, video-mode and language events. The screen tells them apart
     * by the event's type, not by the stream.
     */
    protected final MutableLiveData<ViewModelEvent> liveData = new MutableLiveData<>();
    protected final MutableLiveData<ViewModelEvent> voteLiveData = new MutableLiveData<>();
    protected final MutableLiveData<ViewModelEvent> chatLiveData = new MutableLiveData<>();
    protected final MutableLiveData<ViewModelEvent> socketFailedLiveData = new MutableLiveData<>();
    protected final MutableLiveData<ViewModelEvent> noticeLiveData = new MutableLiveData<>();
    protected final MutableLiveData<ViewModelEvent> liveStatusLiveData = new MutableLiveData<>();
    protected final MutableLiveData<ViewModelEvent> rtcStatusLiveData = new MutableLiveData<>();
    protected final MutableLiveData<ViewModelEvent> rtcMediaStatusLiveData = new MutableLiveData<>();
    protected final MutableLiveData<ViewModelEvent> awardEntityData = new MutableLiveData<>();
    /**
     * Holds the page mode as a bare number. It comes from onLaunch, where negatives become 0, and
     * from the rtc:pagemode socket event.
     */
    protected final MutableLiveData<Integer> livePageModeLiveData = new MutableLiveData<>();
    protected final MutableLiveData<ViewModelEvent> liveModeClickLiveData = new MutableLiveData<>();
    protected final MutableLiveData<ViewModelEvent> liveDrawLiveData = new MutableLiveData<>();
    /**
     * The members on stage, in display order. The adapter reads this same list through
     * getVideoList, so each notify call's positions refer to it as it stands right after the
     * change.
     */
    protected final List<VideoStatusData> videoList = new ArrayList<>();
    /**
     * Only initSdk sets this; it is kept for subclasses, which can read it.
     */
    protected String accessToken;
    private OnTimeListener onTimeListener;
    private OnVideoDataChangeListener onVideoDataChangeListener;
    private FullScreenHelper fullScreenHelper;
    private ActionManager actionManager;
    /**
     * The draw type that setLastDrawType restores after the eraser. Only setDrawType, when a
     * whiteboard exists, and setDefaultDrawValue change it.
     */
    private int lastDrawType = DRAW_TYPE_PEN;
    /**
     * True after onLiveStart, false after onLiveStop. initSdk resets it to false.
     */
    private boolean living;
    // the member the teacher chose to speak (rtc:zhujiang), -1 for none
    private int speakerXid = -1;

    public BaseLiveRtcViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The screen's time, the members' rows and grids: each tells when it changes.
     */
    public interface OnTimeListener {
        /**
         * Receives the SDK's live duration unchanged.
         */
        void onLiveTime(long time);
    }

    /**
     * Lets the model report list changes without holding the adapter. updateItemOfPart names which
     * part of one row changed using OTMVideoAdapter's constants (AUDIO_VOLUME, PARTIAL_REFRESH,
     * AWARD). notifyItemRemoved takes the number of rows from the removed position to the end.
     */
    public interface OnVideoDataChangeListener {
        void notifyDataSetChanged();

        void updateItemOfPart(int position, int part);

        void notifyItemRangeChanged(int positionStart, int itemCount);

        void notifyItemRemoved(int position, int itemCount);
    }

    /**
     * After the screen has heard that the live stopped.
     */
    protected void liveStopped() {
    }

    public void initSdk(String token, ViewGroup videoContainer, TFMode mode) {
        // Without a whiteboard container, the SDK gets null for it.
        initSdk(token, null, videoContainer, mode);
    }

    /**
     * The same with the whiteboard's container (the mix class shows the board on its screen).
     */
    public void initSdk(String token, ViewGroup pptContainer, ViewGroup videoContainer, TFMode mode) {
        accessToken = token;
        // A second call releases the session already running before the singleton from
        // HtSdk.getInstance is initialised again with the new token.
        if (mHtSdk != null) {
            mHtSdk.release();
        }
        // The list, the living flag and the speaker are reset here without any notify call to the
        // adapter.
        videoList.clear();
        living = false;
        speakerXid = -1;
        mHtSdk = HtSdk.getInstance();
        mHtSdk.init(getApplication(), videoContainer, pptContainer, token, mode);
        // Listeners are registered only after init, on the instance just set up.
        addListener();
    }

    protected void addListener() {
        mHtSdk.setLiveListener(liveInListener);
        mHtSdk.setHtDispatchSignListener(new com.zalrerex.sdk.event.HtDispatchSignListener() {
            @Override
            public void signStart(com.zalrerex.sdk.module.SignEntity signEntity) {
                // Sign-in start and end share liveData with the camera and video-mode events and
                // are told apart by SignEventType.
                liveData.setValue(new ViewModelEvent(com.zalrerex.cloudlive.rtclive.consts.SignEventType.LIVE_SIGN_NEW, signEntity));
            }

            @Override
            public void signEnd(com.zalrerex.sdk.module.SignEndEntity signEndEntity) {
                liveData.setValue(new ViewModelEvent(com.zalrerex.cloudlive.rtclive.consts.SignEventType.LIVE_SIGN_END, signEndEntity));
            }
        });
        mHtSdk.setLiveDurationListener(new OnLiveDurationListener() {
            @Override
            public void onLiveDuration(long duration) {
                // Durations arriving before setOnTimeListener are dropped, not kept for later.
                if (onTimeListener != null) {
                    onTimeListener.onLiveTime(duration);
                }
            }
        });
        mHtSdk.setHtDispatchChatMessageListener(new HtDispatchChatMessageListener() {
            @Override
            public void receiveChatMessage(ChatEntity chatEntity) {
                // Every chat message goes to the screen. Flower events share chatLiveData and are
                // told apart by FlowEventType.
                chatLiveData.setValue(new ViewModelEvent(ChatEventType.RECEIVER_CHAT, chatEntity));
            }
        });
        // The screen shows the user's flowers, the user's own send, the wait for the next and a
        // failed send; the SDK calls on the main thread.
        mHtSdk.setHtDispatchFlowerListener(new HtDispatchFlowerExtListener() {
            @Override
            public void sendFlowerSuccess(String msg) {
                // the other members' sends come here too, from the socket
                try {
                    // Only sends whose JSON xid matches MtConfig.xid, as a string, are passed on.
                    // A send from another member is dropped, and text that is not JSON is only
                    // printed.
                    if (TextUtils.equals(new JSONObject(msg).optString("xid"), MtConfig.xid)) {
                        chatLiveData.setValue(new ViewModelEvent(FlowEventType.SEND_FLOWER_SUCCESS, msg));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void setFlowerNum(int num) {
                chatLiveData.setValue(new ViewModelEvent(FlowEventType.FLOWER_NUM, num));
            }

            @Override
            public void setFlowerLeftTime(int leftTime) {
                chatLiveData.setValue(new ViewModelEvent(FlowEventType.FLOWER_LEFT_TIME, leftTime));
            }

            @Override
            public void onSendFlowerFail(int code, String msg) {
                // The failure code is dropped; the screen gets only the message.
                chatLiveData.setValue(new ViewModelEvent(FlowEventType.SEND_FLOWER_FAIL, msg));
            }
        });
        mHtSdk.setHtBroadcastListener(new HtBroadcastListener() {
            @Override
            public void receiveBroadcast(BroadcastEntity broadcastEntity) {
                // Broadcasts, notices and roll announcements share noticeLiveData and are told
                // apart by NoticeEventType.
                noticeLiveData.setValue(new ViewModelEvent(NoticeEventType.BROADCAST, broadcastEntity));
            }
        });
        mHtSdk.setHtDispatchNoticeListener(new HtDispatchNoticeListener() {
            @Override
            public void receiveNotice(NoticeEntity noticeEntity) {
                noticeLiveData.setValue(new ViewModelEvent(NoticeEventType.NOTICE, noticeEntity));
            }
        });
        mHtSdk.setHtDispatchRollAnnounceListener(new HtDispatchRollAnnounceListener() {
            @Override
            public void receiveRollAnnounce(RollEntity rollEntity) {
                noticeLiveData.setValue(new ViewModelEvent(NoticeEventType.ROLL, rollEntity));
            }
        });
        mHtSdk.setHtVoteListener(voteListener);
        mHtSdk.addSocketConnectionListener(new OnSocketConnectListener() {
            @Override
            public void onConnect() {
            }

            @Override
            public void onReconnecting() {
            }

            @Override
            public void onReconnectFailed() {
                // A failed reconnect and a failed first connect post the same event, so the screen
                // cannot tell them apart. The other connection states post nothing.
                socketFailedLiveData.setValue(new ViewModelEvent(ErrorEventType.SOCKET_CONNNECT_FAIL));
            }

            @Override
            public void onConnectSuccess() {
            }

            @Override
            public void onConnectFailed() {
                socketFailedLiveData.setValue(new ViewModelEvent(ErrorEventType.SOCKET_CONNNECT_FAIL));
            }
        });
        mHtSdk.setAwardListener(new OnAwardListener() {
            @Override
            public void receiveAward(AwardEntity awardEntity) {
                // Goes through onAward, which subclasses can override.
                onAward(awardEntity);
            }
        });
        mHtSdk.setOnVideoChangeListener(videoChangeListener);
        mHtSdk.setRtcStatusListener(rtcStatusListener);
        mHtSdk.setRtcMemberListener(rtcMemberListener);
        mHtSdk.setRtcMediaStatusListener(rtcMediaStatusListener);
        mHtSdk.setRtcAudioVolumnListener(new OnRtcAudioVolumeListener() {
            @Override
            public void onAudioVolume(AudioVolumeEntity audioVolumeEntity) {
                // Volume reports for members who are not in videoList are ignored.
                int position = indexOf(audioVolumeEntity.xid);
                if (position < 0) {
                    return;
                }
                videoList.get(position).setAudioVolumeEntity(audioVolumeEntity);
                if (onVideoDataChangeListener != null) {
                    onVideoDataChangeListener.updateItemOfPart(position, OTMVideoAdapter.AUDIO_VOLUME);
                }
            }
        });
        mHtSdk.setWhiteboardPowerListener(new OnWhiteboardPowerListener() {
            @Override
            public void onWhiteboardPowerChange(boolean drawPower) {
                // Granting draw power resets the pen type, colour and width to the defaults before
                // the screen hears of it. Losing it leaves the tools as they were.
                if (drawPower) {
                    setDefaultDrawValue();
                }
                liveDrawLiveData.setValue(new ViewModelEvent(RtcMediaEventType.LIVE_DRAW, drawPower));
            }
        });
        // pageModeListener is a field so that onCleared can pass the same object to off.
        mHtSdk.on("rtc:pagemode", pageModeListener);
        mHtSdk.setOnRtcSpeakerInfoListener(new OnRtcSpeakerInfoListener() {
            @Override
            public void onRtcSpeakerChange(RtcSpeakerEntity entity) {
                // The speaker is stored even when not on stage yet, so onUp's moveSpeakerFirst can
                // move that member forward on arrival.
                speakerXid = entity.getXid();
                // The adapter is told only when the speaker actually moved. A speaker already
                // first, or not on stage, causes no notify call.
                if (moveSpeakerFirst() && onVideoDataChangeListener != null) {
                    // the speaker's picture, then the others
                    onVideoDataChangeListener.notifyItemRangeChanged(0, videoList.size());
                    onVideoDataChangeListener.notifyItemRangeChanged(1, videoList.size() - 1);
                }
            }
        });
    }

    /**
     * The speaker's picture comes first, as the speaker mode shows the first one large; answers
     * whether it moved.
     */
    private boolean moveSpeakerFirst() {
        int position = indexOf(speakerXid);
        // Position 0 means already first, and -1 means not on stage; both leave the list as it is.
        // Example: [A, S, B] with the speaker S at 1 becomes [S, A, B], and A and B keep their
        // order.
        if (position <= 0) {
            return false;
        }
        videoList.add(0, videoList.remove(position));
        return true;
    }

    /**
     * A field, so bindVoteViewModel can register this same listener again.
     */
    private final HtVoteExtListener voteListener = new HtVoteExtListener() {
        @Override
        public void voteStart(VoteEntity voteEntity) {
            voteLiveData.setValue(new ViewModelEvent(VoteEventType.LIVE_VOTE_START, voteEntity));
        }

        @Override
        public void voteStop(VotePubEntity votePubEntity) {
            voteLiveData.setValue(new ViewModelEvent(VoteEventType.LIVE_VOTE_STOP, votePubEntity));
        }

        @Override
        public void voteDel(VoteDelEntity voteDelEntity) {
            voteLiveData.setValue(new ViewModelEvent(VoteEventType.LIVE_VOTE_DEL, voteDelEntity));
        }
    };

    /**
     * The vote model sends through the SDK; the SDK's vote events stay with this model.
     */
    public void bindVoteViewModel(VoteViewModel voteViewModel) {
        // Before initSdk there is no SDK, so the vote model is left uninitialised.
        if (mHtSdk == null) {
            return;
        }
        voteViewModel.init(mHtSdk);
        // Registered after voteViewModel.init so that any vote listener set by init is replaced by
        // this one; swapping the two lines would lose that.
        mHtSdk.setHtVoteListener(voteListener);
    }

    private final Emitter.Listener pageModeListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            for (Object arg : args) {
                // Each JSONObject argument with an args object gives one value, and other
                // arguments are skipped. A missing status reads as 0 through optInt.
                if (!(arg instanceof JSONObject) || ((JSONObject) arg).optJSONObject("args") == null) {
                    continue;
                }
                // postValue can be called from any thread, while setValue throws off the main
                // thread. Several posts before the main thread runs deliver only the last value.
                livePageModeLiveData.postValue(((JSONObject) arg).optJSONObject("args").optInt("status"));
            }
        }
    };

    private final LiveInListener liveInListener = new LiveInListener() {
        @Override
        public void onLaunch() {
            // The launch status sets the first state. "start" goes through onLiveStart, so living
            // becomes true. "stop", null or any other value only posts an event, and living stays
            // false.
            String status = mHtSdk.getInitLiveStatus();
            if ("start".equals(status)) {
                onLiveStart();
            } else if ("stop".equals(status)) {
                liveStatusLiveData.setValue(new ViewModelEvent(LiveStatusEventType.LIVE_STOP));
            } else {
                liveStatusLiveData.setValue(new ViewModelEvent(LiveStatusEventType.LIVE_WAIT));
            }
            int pageMode = mHtSdk.getLivePageMode();
            // A negative page mode is shown as 0. For example, -1 becomes 0 and 2 stays 2.
            livePageModeLiveData.setValue(pageMode < 0 ? 0 : pageMode);
        }

        @Override
        public void onLiveStart() {
            living = true;
            liveStatusLiveData.setValue(new ViewModelEvent(LiveStatusEventType.LIVE_START));
        }

        @Override
        public void onLiveStop() {
            living = false;
            // The stage is emptied before LIVE_STOP is posted, so the screen already sees an empty
            // list. liveStopped, the subclass hook, runs last.
            clearVideoList();
            liveStatusLiveData.setValue(new ViewModelEvent(LiveStatusEventType.LIVE_STOP));
            liveStopped();
        }

        @Override
        public void memberKick() {
            liveStatusLiveData.setValue(new ViewModelEvent(LiveStatusEventType.MEMBER_KICK));
        }

        @Override
        public void memberForceout() {
            liveStatusLiveData.setValue(new ViewModelEvent(LiveStatusEventType.MEMBER_FORCEOUT));
        }

        @Override
        public void onInitFail(String msg) {
            liveStatusLiveData.setValue(new ViewModelEvent(LiveStatusEventType.LIVE_FAIL, msg));
        }
    };

    private final OnVideoChangeListener videoChangeListener = new OnVideoChangeListener() {
        @Override
        public void onVideoStart(int videoMode) {
        }

        @Override
        public void onVideoStop(int videoMode) {
        }

        @Override
        public void onCameraShow() {
            liveData.setValue(new ViewModelEvent(VideoModeEventType.CAMERA_SHOW));
        }

        @Override
        public void onCameraHide() {
            liveData.setValue(new ViewModelEvent(VideoModeEventType.CAMERA_HIDE));
        }

        @Override
        public void onVideoModeChanging(int lastMode, int newMode) {
        }

        /**
         * The room's video mode changed: the event is 200 plus the mode (0 camera, 1 desktop,
         * 2 RTC, 3 RTC with desktop).
         */
        @Override
        public void onVideoModeChanged() {
            liveData.setValue(new ViewModelEvent(VideoModeEventType.CAMERA_MODE + VideoModeManager.getCurrentMode()));
        }
    };

    private final OnRtcStatusListener rtcStatusListener = new OnRtcStatusListener() {
        @Override
        public void onOpen() {
            rtcStatusLiveData.setValue(new ViewModelEvent(RtcStatusEventType.RTC_OPEN));
        }

        @Override
        public void onClose() {
            // Closing RTC empties the stage list before the screen hears RTC_CLOSE.
            clearVideoList();
            rtcStatusLiveData.setValue(new ViewModelEvent(RtcStatusEventType.RTC_CLOSE));
        }

        @Override
        public void onConnectionInterrupted() {
        }

        @Override
        public void onReConnectSuccess() {
        }
    };

    private final OnRtcMemberListener rtcMemberListener = new OnRtcMemberListener() {
        @Override
        public void onUp(RtcUserEntity userEntity, View view) {
            // A member already on stage is handled as an update, so repeated onUp calls never add
            // a second row for the same xid.
            if (indexOf(userEntity.getXid()) >= 0) {
                onUpdate(userEntity, view);
                return;
            }
            VideoStatusData data = new VideoStatusData(userEntity, view);
            // the teacher's picture comes first, but for the speaker's
            if ("spadmin".equals(userEntity.getRole())) {
                videoList.add(0, data);
            } else {
                videoList.add(data);
            }
            // Runs after every insert so that a spadmin added at 0 does not push the speaker back.
            // Example: [S, A] plus the teacher T gives [T, S, A], then [S, T, A].
            moveSpeakerFirst();
            if (onVideoDataChangeListener != null) {
                // The whole list is refreshed, since an insert followed by a move can shift every
                // position.
                onVideoDataChangeListener.notifyDataSetChanged();
            }
            if (userEntity.isMe()) {
                // Only the user's own arrival posts RTC_ALLOW, and only after the row is in the
                // list.
                rtcStatusLiveData.setValue(new ViewModelEvent(RtcStatusEventType.RTC_ALLOW, userEntity));
            }
        }

        @Override
        public void onUpdate(RtcUserEntity userEntity, View view) {
            int position = indexOf(userEntity.getXid());
            if (position < 0) {
                return;
            }
            VideoStatusData data = videoList.get(position);
            data.setRtcUserEntity(userEntity);
            // A null view keeps the video view already stored; the entity is always replaced.
            if (view != null) {
                data.setVideoView(view);
            }
            if (onVideoDataChangeListener != null) {
                onVideoDataChangeListener.updateItemOfPart(position, OTMVideoAdapter.PARTIAL_REFRESH);
            }
        }

        @Override
        public void onDown(RtcUserEntity userEntity) {
            removeMember(userEntity, RtcStatusEventType.RTC_DOWN);
        }

        @Override
        public void onOffline(RtcUserEntity userEntity, int offlineRole) {
            int position = indexOf(userEntity.getXid());
            if (position >= 0) {
                // An offline member keeps its row. Only the offline status changes, and that row
                // alone is redrawn.
                videoList.get(position).setVideoOfflineStatus(1);
                if (onVideoDataChangeListener != null) {
                    onVideoDataChangeListener.updateItemOfPart(position, OTMVideoAdapter.PARTIAL_REFRESH);
                }
            }
        }

        @Override
        public void onKick(RtcUserEntity userEntity) {
            removeMember(userEntity, RtcStatusEventType.RTC_KICK);
        }

        @Override
        public void onInvite() {
            rtcStatusLiveData.setValue(new ViewModelEvent(RtcStatusEventType.RTC_INVITE));
        }

        @Override
        public void onInviteCancel() {
            rtcStatusLiveData.setValue(new ViewModelEvent(RtcStatusEventType.RTC_INVITE_CANCEL));
        }

        @Override
        public void rejectApply() {
            rtcStatusLiveData.setValue(new ViewModelEvent(RtcStatusEventType.RTC_REJECT_APPLY));
        }
    };

    private final OnRtcMediaStatusListener rtcMediaStatusListener = new OnRtcMediaStatusListener() {
        @Override
        public void onVideoOpen(RtcUserEntity userEntity) {
            // Other members' media changes post nothing here; only the user's own video and audio
            // state reaches the screen.
            if (userEntity.isMe()) {
                rtcMediaStatusLiveData.setValue(new ViewModelEvent(RtcMediaEventType.RTC_VIDEO_ENABLE, true));
            }
        }

        @Override
        public void onVideoClose(RtcUserEntity userEntity) {
            if (userEntity.isMe()) {
                rtcMediaStatusLiveData.setValue(new ViewModelEvent(RtcMediaEventType.RTC_VIDEO_ENABLE, false));
            }
        }

        @Override
        public void onAudioOpen(RtcUserEntity userEntity) {
            if (userEntity.isMe()) {
                rtcMediaStatusLiveData.setValue(new ViewModelEvent(RtcMediaEventType.RTC_AUDIO_ENABLE, true));
            }
        }

        @Override
        public void onAudioClose(RtcUserEntity userEntity) {
            if (userEntity.isMe()) {
                rtcMediaStatusLiveData.setValue(new ViewModelEvent(RtcMediaEventType.RTC_AUDIO_ENABLE, false));
            }
        }

        @Override
        public void onGlobalStatus(int globalStatus) {
            // Posted as the SDK's number, with no check of its value.
            rtcMediaStatusLiveData.setValue(new ViewModelEvent(RtcMediaEventType.GLOBAL_AUDIO_VIDEO_STATUS, globalStatus));
        }
    };

    private void removeMember(RtcUserEntity userEntity, int eventType) {
        // Example: with 5 rows and position 1 removed, the size becomes 4 and the count passed is
        // 3, the rows from 1 to the end. A full refresh follows.
        int position = indexOf(userEntity.getXid());
        if (position >= 0) {
            videoList.remove(position);
            if (onVideoDataChangeListener != null) {
                onVideoDataChangeListener.notifyItemRemoved(position, videoList.size() - position);
                onVideoDataChangeListener.notifyDataSetChanged();
            }
        }
        // The user's own down or kick takes away draw power and posts the given event, even when
        // no row was found.
        if (userEntity.isMe()) {
            liveDrawLiveData.setValue(new ViewModelEvent(RtcMediaEventType.LIVE_DRAW, false));
            rtcStatusLiveData.setValue(new ViewModelEvent(eventType, userEntity));
        }
    }

    /**
     * A trophy: the member's count becomes the event's (the member's trophies now), the screen
     * shows the award.
     */
    protected void onAward(AwardEntity awardEntity) {
        // The award's xid is a string. StringUtil.getInt reads it as a number, falling back to -1,
        // and indexOf then looks it up among the rows.
        int position = indexOf(com.zalrerex.utils.StringUtil.getInt(awardEntity.getXid(), -1));
        if (position >= 0) {
            videoList.get(position).getRtcUserEntity().setScore(awardEntity.getNum());
            if (onVideoDataChangeListener != null) {
                onVideoDataChangeListener.updateItemOfPart(position, OTMVideoAdapter.AWARD);
            }
        }
        // The screen gets the award whether or not the member has a row on stage.
        awardEntityData.setValue(new ViewModelEvent(AwardEventType.AWARD, awardEntity));
    }

    protected int indexOf(int xid) {
        // Linear search by xid that returns the first match or -1. Callers test the result with <
        // 0 or >= 0.
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).getXid() == xid) {
                return i;
            }
        }
        return -1;
    }

    private void clearVideoList() {
        // An empty list skips the notify call, so a second close or stop does not refresh the
        // adapter.
        if (videoList.isEmpty()) {
            return;
        }
        videoList.clear();
        if (onVideoDataChangeListener != null) {
            onVideoDataChangeListener.notifyDataSetChanged();
        }
    }

    protected VideoStatusData getMe() {
        // Finds the user's own row by isMe. It is null when the user is not on stage, which
        // switchMedia treats as failure.
        for (VideoStatusData data : videoList) {
            if (data.getRtcUserEntity().isMe()) {
                return data;
            }
        }
        return null;
    }

    public void setActionView(FragmentManager fragmentManager, FrameLayout interActionLayout, FrameLayout lotteryLayout) {
        // The manager takes the mHtSdk of this moment, so initSdk must come first. A later initSdk
        // does not build a new manager.
        actionManager = new ActionManager(mHtSdk, interActionLayout, lotteryLayout);
        actionManager.setFragmentManager(fragmentManager);
    }

    public ActionManager getActionManager() {
        return actionManager;
    }

    /**
     * Sent as the other live screens send: the line joins the user's chat list, the answer is the
     * server's, a refusal the SDK's message ("聊天间隔" and the wait when sent too soon).
     */
    public void sendMessage(String message, final Callback<JSONObject> callback) {
        // Uses mHtSdk without a null check. The callback gets the server's reply or the SDK's
        // failure message.
        mHtSdk.emit("chat:send", message, callback);
    }

    public void reload() {
        // The rows are cleared and the adapter refreshed before the SDK reloads, so later onUp
        // calls rebuild the list from empty.
        videoList.clear();
        if (onVideoDataChangeListener != null) {
            onVideoDataChangeListener.notifyDataSetChanged();
        }
        mHtSdk.reload();
    }

    public boolean isLiving() {
        return living;
    }

    public RoomInfo getRoomInfo() {
        // Null before initSdk and after onCleared.
        return mHtSdk != null ? mHtSdk.getRoomInfo() : null;
    }

    public String getLiveTitle() {
        // An empty string when there is no SDK or no course info.
        return mHtSdk != null && mHtSdk.getCourseInfo() != null ? mHtSdk.getCourseInfo().getCourseName() : "";
    }

    public void setOnTimeListener(OnTimeListener onTimeListener) {
        this.onTimeListener = onTimeListener;
    }

    public void setFullScreenHelper(FullScreenHelper fullScreenHelper) {
        this.fullScreenHelper = fullScreenHelper;
    }

    public FullScreenHelper getFullScreenHelper() {
        return fullScreenHelper;
    }

    public List<VideoStatusData> getVideoList() {
        // Returns the model's own list, not a copy. Changes made through it change what the
        // adapter shows without any notify call.
        return videoList;
    }

    public void setOnVideoDataChangeListener(OnVideoDataChangeListener onVideoDataChangeListener) {
        this.onVideoDataChangeListener = onVideoDataChangeListener;
    }

    /**
     * A tap on the whiteboard or a picture shows or hides the bars.
     */
    public void setLiveModeClick() {
        // The event carries only type 0 and no data; the screen needs only to know that a tap
        // happened.
        liveModeClickLiveData.setValue(new ViewModelEvent(0));
    }

    public void setDesktopVideoContainer(ViewGroup container) {
        mHtSdk.setDesktopVideoContainer(container);
    }

    public void setMultiMediaViewContainer(ViewGroup container) {
        mHtSdk.setMultiMediaViewContainer(container);
    }

    public void setOnMultiMediaStatusChangeListener(OnMultiMediaStatusChangeListener listener) {
        mHtSdk.setMultiMediaStatusChangeListener(listener);
    }

    /**
     * The screen's language: English when checked, else Chinese.
     */
    public void setLiveLanguage(boolean english) {
        // Locale.ENGLISH or Locale.CHINESE goes as the event's data under LANGUAGE_CHANGE on
        // liveData.
        liveData.setValue(new ViewModelEvent(LANGUAGE_CHANGE, english ? Locale.ENGLISH : Locale.CHINESE));
    }

    /**
     * The event type that setLiveLanguage posts on liveData.
     */
    public static final int LANGUAGE_CHANGE = 1300;

    public void muteAllRemoteAudio(boolean muted) {
        // Skipped when the SDK has no RTC operator proxy; the same holds for the camera, mirror
        // and beauty calls below.
        RtcOperatorProxy proxy = mHtSdk.getRtcOperatorProxy();
        if (proxy != null) {
            proxy.muteAllRemoteAudio(muted);
        }
    }

    /**
     * The user's microphone (type 1) or camera (type 2) on stage goes off (close) or on: the new
     * state of both is sent (0 both off, 1 microphone only, 2 camera only, 3 both).
     */
    public void switchMedia(int type, boolean close, final Callback<String> callback) {
        RtcOperatorProxy proxy = mHtSdk.getRtcOperatorProxy();
        VideoStatusData me = getMe();
        // With no proxy or no own row, the callback fails with an empty message and nothing is
        // sent.
        if (proxy == null || me == null) {
            if (callback != null) {
                callback.failed("");
            }
            return;
        }
        // The chosen device takes the new state, and the other keeps its current one. Example:
        // type 2, close false, microphone on gives audio true and video true, so 1 + 2 = 3 is
        // sent.
        boolean audio = type == 1 ? !close : me.getRtcUserEntity().isAudioOpen();
        boolean video = type == 2 ? !close : me.getRtcUserEntity().isVideoOpen();
        proxy.sendMediaStatus((audio ? 1 : 0) + (video ? 2 : 0), new Callback() {
            @Override
            public void success(Object result) {
                if (callback != null) {
                    // The result is turned into text with String.valueOf, so a null result arrives
                    // as "null".
                    callback.success(String.valueOf(result));
                }
            }

            @Override
            public void failed(String msg) {
                if (callback != null) {
                    callback.failed(msg);
                }
            }
        });
    }

    public void setMicrophoneDeviceStatus(boolean status) {
        // Passed to the SDK as given, with no RTC proxy check.
        mHtSdk.setMicroPhoneDeviceStatus(status);
    }

    public void setCameraDeviceStatus(boolean status) {
        mHtSdk.setCameraDeviceStatus(status);
    }

    public void swapVideo() {
        RtcOperatorProxy proxy = mHtSdk.getRtcOperatorProxy();
        if (proxy != null) {
            proxy.switchCamera();
        }
    }

    public void setLocalVideoMirrorMode(int mode) {
        RtcOperatorProxy proxy = mHtSdk.getRtcOperatorProxy();
        if (proxy != null) {
            proxy.setLocalVideoMirrorMode(mode);
        }
    }

    /**
     * enabled and level go to the proxy as given, with no range check here.
     */
    public void setBeauty(boolean enabled, int level) {
        RtcOperatorProxy proxy = mHtSdk.getRtcOperatorProxy();
        if (proxy != null) {
            proxy.setBeauty(enabled, level);
        }
    }

    private IWhiteBoardOperator whiteboard() {
        // Read again on every call and null before initSdk or after onCleared, so each setter
        // below checks it before use.
        return mHtSdk != null ? mHtSdk.getWhiteboardOperator() : null;
    }

    public void setPaintColor(Integer color) {
        // A null value, or a missing whiteboard, leaves the current colour unchanged; the same
        // holds for the stroke width.
        if (whiteboard() != null && color != null) {
            whiteboard().setPaintColor(color);
        }
    }

    public void setStokeWidth(Integer width) {
        if (whiteboard() != null && width != null) {
            whiteboard().setStrokeWidth(width);
        }
    }

    public void setDrawType(Integer drawType) {
        if (whiteboard() != null && drawType != null) {
            // Remembered only when the whiteboard exists, so setLastDrawType restores the last
            // type actually applied.
            lastDrawType = drawType;
            whiteboard().setDrawType(drawType);
        }
    }

    /**
     * The eraser is the whiteboard's draw type 7; the pen comes back with setLastDrawType.
     */
    public void setEraser() {
        if (whiteboard() != null) {
            whiteboard().setDrawType(7);
        }
    }

    public void setLastDrawType() {
        if (whiteboard() != null) {
            whiteboard().setDrawType(lastDrawType);
        }
    }

    public void setDefaultDrawValue() {
        // lastDrawType is reset even without a whiteboard, so a later setLastDrawType goes back to
        // the pen.
        lastDrawType = DRAW_TYPE_PEN;
        if (whiteboard() != null) {
            whiteboard().setDrawType(DRAW_TYPE_PEN);
            whiteboard().setPaintColor(DEFAULT_PAINT_COLOR);
            whiteboard().setStrokeWidth(DEFAULT_STROKE_WIDTH);
        }
    }

    public MutableLiveData<ViewModelEvent> getLiveData() {
        // These getters return the mutable streams themselves, so observers could also set values
        // on them.
        return liveData;
    }

    public MutableLiveData<ViewModelEvent> getVoteLiveData() {
        return voteLiveData;
    }

    public MutableLiveData<ViewModelEvent> getChatLiveData() {
        return chatLiveData;
    }

    public MutableLiveData<ViewModelEvent> getSocketFailedLiveData() {
        return socketFailedLiveData;
    }

    public MutableLiveData<ViewModelEvent> getNoticeLiveData() {
        return noticeLiveData;
    }

    public MutableLiveData<ViewModelEvent> getliveStatusLiveData() {
        return liveStatusLiveData;
    }

    public MutableLiveData<ViewModelEvent> getRtcStatusLiveData() {
        return rtcStatusLiveData;
    }

    public MutableLiveData<ViewModelEvent> getRtcMediaStatusLiveData() {
        return rtcMediaStatusLiveData;
    }

    public MutableLiveData<ViewModelEvent> getAwardEntityData() {
        return awardEntityData;
    }

    public MutableLiveData<Integer> getLivePageModeLiveData() {
        return livePageModeLiveData;
    }

    public MutableLiveData<ViewModelEvent> getLiveModeClickLiveData() {
        return liveModeClickLiveData;
    }

    public MutableLiveData<ViewModelEvent> getLiveDrawLiveData() {
        return liveDrawLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // pageModeListener is removed with the same object that was given to on. The SDK is then
        // released and the field cleared, so later null checks see it gone.
        if (mHtSdk != null) {
            mHtSdk.off("rtc:pagemode", pageModeListener);
            mHtSdk.release();
            mHtSdk = null;
        }
        fullScreenHelper = null;
    }
}
