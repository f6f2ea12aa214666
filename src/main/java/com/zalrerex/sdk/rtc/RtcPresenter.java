/*
 * Keeps the stage of an interactive live: the members on stage keyed by xid, their video views and
 * the channel state. It turns PlatformParser's events and RtcController's engine events into calls
 * on the app's listeners. init seeds the stage from the camera info and creates the emitter and
 * model; connectRtc fetches the channel data and joins, and onJoined then shows every stored
 * member. Before joining, stage events only update upUsers, and views exist only while joined.
 * Member and media listeners are resolved at delivery time, a set field first and ListenerManager
 * second.
 */
package com.zalrerex.sdk.rtc;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.model.RtcModel;
import com.zalrerex.sdk.presenter.live.LiveCmdDispatcher;
import com.zalrerex.sdk.rtc.desktop.DesktopModeController;
import com.zalrerex.sdk.rtc.desktop.RtcDesktopDispatcher;
import com.zalrerex.sdk.rtc.entity.AudioVolumeEntity;
import com.zalrerex.sdk.rtc.entity.RtcEntity;
import com.zalrerex.sdk.rtc.entity.RtcInfo;
import com.zalrerex.sdk.rtc.entity.RtcInfoRepository;
import com.zalrerex.sdk.rtc.entity.RtcInviteEntity;
import com.zalrerex.sdk.rtc.entity.RtcUserEntity;
import com.zalrerex.sdk.rtc.entity.UserCameraInfo;
import com.zalrerex.sdk.rtc.impl.RtcEmitter;
import com.zalrerex.sdk.rtc.interfaces.OnRtcAudioVolumeListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcErrorListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcMediaStatusListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcMemberListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcStatusListener;
import com.zalrerex.sdk.rtc.power.InnerDrawPowerHandler;
import com.zalrerex.utils.StringUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 互动（上台）业务：频道的加入与离开，上台成员及其画面，邀请、申请、音视频状态、画笔权限与桌面共享
 * <p>
 * The stage comes from the init data (the teacher and upUsers) and then from the socket's rtc:*
 * events; the channel key from webrtc.php (act mediaChannelKey). Members get their picture once
 * the channel is joined. The listeners the app registered with HtSdk are looked up in
 * ListenerManager when an event is delivered: 4114 members, 4100 media status, 4120 volumes, 4099
 * errors.
 */
public class RtcPresenter implements PlatformParser.OnPlatformListener, RtcController.OnEngineEventListener, DesktopModeController.DesktopViewFactory {
    // the picture of the teacher's shared desktop in the engine
    private static final int DESKTOP_XID = 0;

    /**
     * Held until release; connectRtc does not start the engine while it is null.
     */
    private Context context;
    private String liveId;
    private UserCameraInfo cameraInfo;
    private final RtcController rtcController = new RtcController();
    private final DesktopModeController desktopModeController = new DesktopModeController();
    private final RtcOperatorProxy rtcOperatorProxy = new RtcOperatorProxy();
    /**
     * LinkedHashMap keeps insertion order, so the teacher put first in init stays first in
     * getUpUsers.
     */
    private final Map<Integer, RtcUserEntity> upUsers = new LinkedHashMap<>();
    /**
     * Filled only while joined; emptied by onLeft and clear.
     */
    private final Map<Integer, View> videoViews = new LinkedHashMap<>();
    private RtcModel rtcModel;
    private RtcEmitter rtcEmitter;
    /**
     * joined and connecting together stop connectRtc from starting a second join while one is
     * pending or done.
     */
    private boolean joined;
    private boolean connecting;

    private OnRtcStatusListener rtcStatusListener;
    private OnRtcMemberListener rtcMemberListener;
    private OnRtcMediaStatusListener rtcMediaStatusListener;
    private RtcInnerEvents.OnInnerRtcListener innerRtcListener;
    private InnerDrawPowerHandler drawPowerHandler;

    public RtcPresenter() {
        rtcController.setOnEngineEventListener(this);
        desktopModeController.setViewFactory(this);
        rtcOperatorProxy.setRtcController(rtcController);
        rtcOperatorProxy.setRtcPresenter(this);
    }

    public void init(Context context, String liveId, UserCameraInfo cameraInfo) {
        this.context = context;
        this.liveId = liveId;
        this.cameraInfo = cameraInfo;
        if (cameraInfo != null) {
            RtcInfoRepository repository = RtcInfoRepository.getInstance();
            repository.setRtcInfo(new RtcInfo(cameraInfo.getVideoProfile(), cameraInfo.getDesktopProfile()));
            repository.setAutoUp(cameraInfo.getAutoUp());
            repository.setAllowApply(cameraInfo.isAllowApply());
            repository.setUserApplyStatus(cameraInfo.getUserApplyStatus());
            // Clearing first means a second init replaces the stage rather than merging into it.
            // putAll after the teacher keeps the teacher first even if upUsers repeats that xid,
            // since re-putting a LinkedHashMap key keeps its place.
            upUsers.clear();
            if (cameraInfo.getZhuboEntity() != null) {
                upUsers.put(cameraInfo.getZhuboEntity().getXid(), cameraInfo.getZhuboEntity());
            }
            upUsers.putAll(cameraInfo.getUpUsers());
        }
        // The emitter and model are made once and reused by later init calls, until release sets
        // them to null.
        if (rtcEmitter == null) {
            rtcEmitter = new RtcEmitter(new PlatformParser(this));
        }
        if (rtcModel == null) {
            rtcModel = new RtcModel();
        }
    }

    public void setDesktopVideoContainer(ViewGroup container) {
        desktopModeController.setContainer(container);
    }

    public void setOnDesktopModeChangeListener(DesktopModeController.OnDesktopModeChangeListener listener) {
        desktopModeController.setOnDesktopModeChangeListener(listener);
    }

    public void setLiveCmdDispatcher(LiveCmdDispatcher liveCmdDispatcher) {
        if (liveCmdDispatcher == null) {
            return;
        }
        RtcDesktopDispatcher desktopDispatcher = new RtcDesktopDispatcher();
        desktopDispatcher.setOnRtcDesktopListener(desktopModeController);
        liveCmdDispatcher.setRtcDestopDispatcher(desktopDispatcher);
    }

    public void setOnRtcJoinAndFirstFrameListener(RtcController.OnRtcJoinAndFirstFrameListener listener) {
        rtcController.setOnRtcJoinAndFirstFrameListener(listener);
    }

    public void setOnRtcStatusListener(OnRtcStatusListener listener) {
        this.rtcStatusListener = listener;
    }

    public void setOnRtcMemberListener(OnRtcMemberListener listener) {
        this.rtcMemberListener = listener;
    }

    public void setOnRtcMediaStatusListener(OnRtcMediaStatusListener listener) {
        this.rtcMediaStatusListener = listener;
    }

    public void setOnInnerRtcListener(RtcInnerEvents.OnInnerRtcListener listener) {
        this.innerRtcListener = listener;
    }

    public void setOnInnerDrawPowerListener(InnerDrawPowerHandler handler) {
        this.drawPowerHandler = handler;
    }

    public RtcOperatorProxy getRtcOperatorProxy() {
        return rtcOperatorProxy;
    }

    public boolean hasDelayDesktopCmd() {
        return desktopModeController.hasDelayCmd();
    }

    public void dispatchStartRtcDesktop() {
        desktopModeController.startRtcDesktop();
    }

    /**
     * What the init data says of the current user: an invitation waiting for its answer, the draw
     * power.
     */
    public void handlerInitStatus() {
        if (cameraInfo == null) {
            return;
        }
        if (cameraInfo.getInviteList() != null) {
            for (RtcInviteEntity invite : cameraInfo.getInviteList()) {
                // Each entry for this user with status "1" fires onInvite, so duplicate entries
                // fire it more than once.
                if (StringUtil.getInt(invite.getXid(), -1) == myXid() && "1".equals(invite.getInviteStatus())) {
                    OnRtcMemberListener listener = memberListener();
                    if (listener != null) {
                        listener.onInvite();
                    }
                }
            }
        }
        if (drawPowerHandler != null) {
            // A drawPower of 1 is reported as granted; any other value is reported as no power.
            drawPowerHandler.onDrawPowerChange(cameraInfo.getDrawPower() == 1);
        }
    }

    /**
     * Asks for the channel key and joins the channel; the members on stage then get their
     * pictures.
     */
    public void connectRtc(RtcUserEntity currentUser) {
        // Calls are ignored once joined or while the key request runs; after release rtcModel is
        // null and nothing happens.
        if (joined || connecting || rtcModel == null) {
            return;
        }
        connecting = true;
        rtcModel.initRtcData(MtConfig.token, new RtcModel.OnRtcInitCallback() {
            @Override
            public void onInitSuccess(RtcEntity rtcEntity) {
                // connecting is cleared in both outcomes, so a failed attempt can be retried.
                connecting = false;
                // release may have run while the request was pending; then the engine is not
                // started.
                if (context == null) {
                    return;
                }
                // The engine is initialised before joinChannel; without camera info the video
                // profile passed is null.
                rtcController.init(context, rtcEntity, cameraInfo != null ? cameraInfo.getVideoProfile() : null);
                rtcController.joinChannel(rtcEntity, myXid());
            }

            @Override
            public void onInitFail(int code, String msg) {
                connecting = false;
                ZalreRexLogger.i("rtc初始化失败：" + msg);
                // Errors go only to the listener registered by id; no field overrides it as it
                // does for members.
                Object listener = ListenerManager.getInstance().getListener(4099);
                if (listener instanceof OnRtcErrorListener) {
                    ((OnRtcErrorListener) listener).onRtcError(code, msg);
                }
            }
        });
    }

    public void disConnectRtc() {
        // Publishing stops before the channel is left; the engine's onLeft then clears the views
        // and the joined flag.
        rtcController.stopPublish();
        rtcController.leaveChannel();
    }

    /**
     * 上台用户离开
     */
    public void sendUpUserLeave(Callback callback) {
        rtcOperatorProxy.leave(callback);
    }

    public void setMicroPhoneDeviceStatus(boolean status) {
        rtcOperatorProxy.setMicroPhoneDeviceStatus(status);
    }

    public void setCameraDeviceStatus(boolean status) {
        rtcOperatorProxy.setCameraDeviceStatus(status);
    }

    /**
     * The members on stage now, the teacher first.
     */
    public List<RtcUserEntity> getUpUsers() {
        // Returns a copy, so callers, and the loop in onJoined, can iterate while events change
        // the map.
        return new ArrayList<>(upUsers.values());
    }

    public View getVideoView(int xid) {
        return videoViews.get(xid);
    }

    public boolean isJoined() {
        return joined;
    }

    private int myXid() {
        // A missing or non-numeric MtConfig.xid gives 0.
        return StringUtil.getInt(MtConfig.xid, 0);
    }

    private OnRtcMemberListener memberListener() {
        // A listener set on the presenter wins. Otherwise the one registered by id is used if it
        // has the right type, else null.
        if (rtcMemberListener != null) {
            return rtcMemberListener;
        }
        Object listener = ListenerManager.getInstance().getListener(4114);
        return listener instanceof OnRtcMemberListener ? (OnRtcMemberListener) listener : null;
    }

    private OnRtcMediaStatusListener mediaStatusListener() {
        if (rtcMediaStatusListener != null) {
            return rtcMediaStatusListener;
        }
        Object listener = ListenerManager.getInstance().getListener(4100);
        return listener instanceof OnRtcMediaStatusListener ? (OnRtcMediaStatusListener) listener : null;
    }

    private void showMember(RtcUserEntity user) {
        // A view is made for every member, the user included; a new view replaces any earlier one
        // for that xid.
        View view = rtcController.createVideoView(user.getXid());
        videoViews.put(user.getXid(), view);
        if (user.isMe()) {
            // Each medium is published only if both the server flag and the local device switch
            // allow it. For example, video open with the camera switch off publishes no video.
            rtcController.startPublish(user.isVideoOpen() && rtcOperatorProxy.isCameraDeviceOpen(),
                    user.isAudioOpen() && rtcOperatorProxy.isMicroPhoneDeviceOpen());
            if (innerRtcListener != null) {
                innerRtcListener.onUp(true, user);
            }
        } else {
            // Remote members only have their incoming media set from their flags.
            rtcController.setRemoteMedia(user.getXid(), user.isVideoOpen(), user.isAudioOpen());
        }
        OnRtcMemberListener listener = memberListener();
        if (listener != null) {
            listener.onUp(user, view);
        }
    }

    @Override
    public void onJoined() {
        joined = true;
        desktopModeController.setJoined(true);
        if (rtcStatusListener != null) {
            rtcStatusListener.onOpen();
        }
        // Shows every member stored before joining, teacher first, from a snapshot of the map.
        for (RtcUserEntity user : getUpUsers()) {
            showMember(user);
        }
    }

    @Override
    public void onLeft() {
        joined = false;
        desktopModeController.setJoined(false);
        // upUsers is kept, so a later join shows the same members again.
        videoViews.clear();
        if (rtcStatusListener != null) {
            rtcStatusListener.onClose();
        }
    }

    @Override
    public void onFirstFrame(int xid) {
        // Frames for xids not in upUsers are dropped.
        RtcUserEntity user = upUsers.get(xid);
        OnRtcMemberListener listener = memberListener();
        if (user != null && listener != null) {
            listener.onUpdate(user, videoViews.get(xid));
        }
    }

    @Override
    public void onLocalVideoStateChanged(boolean enabled) {
    }

    @Override
    public void onLocalAudioStateChanged(boolean enabled) {
    }

    @Override
    public void onAudioVolume(int xid, int volume, int totalVolume) {
        Object listener = ListenerManager.getInstance().getListener(4120);
        if (listener instanceof OnRtcAudioVolumeListener) {
            ((OnRtcAudioVolumeListener) listener).onAudioVolume(new AudioVolumeEntity(xid, volume, totalVolume));
        }
    }

    @Override
    public void onUserUp(RtcUserEntity userEntity) {
        // The new entity is stored even when not joined, so onJoined shows it later.
        RtcUserEntity before = upUsers.put(userEntity.getXid(), userEntity);
        if (!joined) {
            return;
        }
        if (before == null) {
            showMember(userEntity);
        } else {
            // For a member already on stage, the old entity is put back so that onUserMediaChange
            // can compare old and new flags; that method then stores the new one.
            upUsers.put(userEntity.getXid(), before);
            onUserMediaChange(userEntity);
        }
    }

    @Override
    public void onUserDown(RtcUserEntity userEntity, boolean kicked) {
        // The member is removed before the joined check, so a down that comes before joining still
        // drops it.
        RtcUserEntity before = upUsers.remove(userEntity.getXid());
        if (userEntity.isMe()) {
            // The user's apply status returns to 0 on any own down, even when the user was not in
            // upUsers.
            RtcInfoRepository.getInstance().setUserApplyStatus(0);
        }
        // Views, the engine and listeners are touched only for a member that was on stage while
        // joined.
        if (before == null || !joined) {
            return;
        }
        videoViews.remove(userEntity.getXid());
        if (userEntity.isMe()) {
            // Going down ends the user's publishing and withdraws draw power before the live
            // manager hears of it.
            rtcController.stopPublish();
            if (drawPowerHandler != null) {
                drawPowerHandler.onDrawPowerChange(false);
            }
            if (innerRtcListener != null) {
                if (kicked) {
                    innerRtcListener.onKicked(true, userEntity);
                } else {
                    innerRtcListener.onDown(true, userEntity);
                }
            }
        } else {
            rtcController.removeVideoView(userEntity.getXid());
        }
        OnRtcMemberListener listener = memberListener();
        if (listener != null) {
            if (kicked) {
                listener.onKick(userEntity);
            } else {
                listener.onDown(userEntity);
            }
        }
    }

    @Override
    public void onUserMediaChange(RtcUserEntity userEntity) {
        // Changes for xids not on stage are dropped; a media change never adds a member.
        RtcUserEntity before = upUsers.get(userEntity.getXid());
        if (before == null) {
            return;
        }
        // Stored before the joined check, so the latest flags are used when onJoined shows the
        // member.
        upUsers.put(userEntity.getXid(), userEntity);
        if (!joined) {
            return;
        }
        if (userEntity.isMe()) {
            // As in showMember, the local device switches limit the user's own media.
            rtcController.enableLocalVideo(userEntity.isVideoOpen() && rtcOperatorProxy.isCameraDeviceOpen());
            rtcController.enableLocalAudio(userEntity.isAudioOpen() && rtcOperatorProxy.isMicroPhoneDeviceOpen());
        } else {
            rtcController.setRemoteMedia(userEntity.getXid(), userEntity.isVideoOpen(), userEntity.isAudioOpen());
        }
        OnRtcMediaStatusListener mediaListener = mediaStatusListener();
        if (mediaListener != null) {
            // Listeners hear only the flags that changed; e.g. video going from open to closed
            // with audio unchanged gives just onVideoClose, while onUpdate below fires regardless.
            if (before.isVideoOpen() != userEntity.isVideoOpen()) {
                if (userEntity.isVideoOpen()) {
                    mediaListener.onVideoOpen(userEntity);
                } else {
                    mediaListener.onVideoClose(userEntity);
                }
            }
            if (before.isAudioOpen() != userEntity.isAudioOpen()) {
                if (userEntity.isAudioOpen()) {
                    mediaListener.onAudioOpen(userEntity);
                } else {
                    mediaListener.onAudioClose(userEntity);
                }
            }
        }
        OnRtcMemberListener listener = memberListener();
        if (listener != null) {
            listener.onUpdate(userEntity, videoViews.get(userEntity.getXid()));
        }
    }

    /**
     * The user's own camera and microphone state, once the server took it (the room hears of it
     * by rtc:media; the sender does not): 1 the microphone, 2 the camera.
     */
    void onMediaStatusSent(int status) {
        RtcUserEntity me = upUsers.get(myXid());
        if (me == null) {
            return;
        }
        // Built from the stored entity's JSON so that the stored one is not altered before
        // onUserMediaChange compares it. For example, status 2 gives audio 0 and video 1, and
        // status 3 gives both 1.
        RtcUserEntity updated = RtcUserEntity.parseData(new Gson().toJson(me));
        updated.setAudio((status & 1) != 0 ? 1 : 0);
        updated.setVideo((status & 2) != 0 ? 1 : 0);
        onUserMediaChange(updated);
    }

    @Override
    public void onInvite(boolean isMe) {
        OnRtcMemberListener listener = memberListener();
        // Invitations for other users are ignored.
        if (isMe && listener != null) {
            listener.onInvite();
        }
    }

    @Override
    public void onInviteCancel(boolean isMe) {
        OnRtcMemberListener listener = memberListener();
        if (isMe && listener != null) {
            listener.onInviteCancel();
        }
    }

    @Override
    public void onRejectApply(boolean isMe) {
        if (!isMe) {
            return;
        }
        // A rejection resets the apply status to 0 and tells both the app listener and the live
        // manager.
        RtcInfoRepository.getInstance().setUserApplyStatus(0);
        OnRtcMemberListener listener = memberListener();
        if (listener != null) {
            listener.rejectApply();
        }
        if (innerRtcListener != null) {
            innerRtcListener.onRejectApply();
        }
    }

    @Override
    public void onDrawPowerChange(int xid, boolean granted) {
        RtcUserEntity user = upUsers.get(xid);
        if (user != null) {
            // The stored entity gets 1 when power is granted and 2 when it is withdrawn; users not
            // on stage are not recorded.
            user.setDrawPower(granted ? 1 : 2);
        }
        // The user's own draw power reaches the handler even when the user is not on stage or not
        // joined.
        if (xid == myXid() && drawPowerHandler != null) {
            drawPowerHandler.onDrawPowerChange(granted);
        }
        OnRtcMemberListener listener = memberListener();
        if (user != null && joined && listener != null) {
            listener.onUpdate(user, videoViews.get(xid));
        }
    }

    @Override
    public void onGlobalStatus(int globalStatus) {
        OnRtcMediaStatusListener mediaListener = mediaStatusListener();
        if (mediaListener != null) {
            mediaListener.onGlobalStatus(globalStatus);
        }
    }

    @Override
    public View createDesktopView() {
        // The desktop picture is created through the same engine view call as a member's, under
        // the fixed desktop id.
        return rtcController.createVideoView(DESKTOP_XID);
    }

    @Override
    public void releaseDesktopView() {
        rtcController.removeVideoView(DESKTOP_XID);
    }

    /**
     * The stage is cleared when the live stops; the members come again with the next start.
     */
    public void clear() {
        // Resets RtcStateTracker and the apply status together with the stage. The engine and
        // channel are left as they are; reset handles those.
        upUsers.clear();
        videoViews.clear();
        RtcStateTracker.reset();
        RtcInfoRepository.getInstance().setUserApplyStatus(0);
    }

    public void reset() {
        // Stops the desktop first, reported as fromInitSwitch, then leaves the channel, clears the
        // stage and resets the flags so connectRtc can run again.
        desktopModeController.reset();
        disConnectRtc();
        clear();
        joined = false;
        connecting = false;
    }

    public void release() {
        reset();
        // After release init must run again before connecting, since the emitter and model are
        // null and the context is cleared.
        rtcController.release();
        if (rtcEmitter != null) {
            rtcEmitter.destroy();
            rtcEmitter = null;
        }
        if (rtcModel != null) {
            rtcModel.dispose();
            rtcModel = null;
        }
        RtcInfoRepository.getInstance().clear();
        context = null;
    }
}
