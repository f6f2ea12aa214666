package com.zalrerex.sdk.rtc;

import android.content.Context;
import android.view.ViewGroup;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.live.LiveRoomPresenter;
import com.zalrerex.sdk.presenter.MultiMediaViewPresenter;
import com.zalrerex.sdk.rtc.entity.AwardEntity;
import com.zalrerex.sdk.rtc.entity.RtcInfo;
import com.zalrerex.sdk.rtc.entity.RtcSpeakerEntity;
import com.zalrerex.sdk.rtc.entity.UserCameraInfo;
import com.zalrerex.sdk.rtc.entity.VideoProfile;
import com.zalrerex.sdk.rtc.impl.AwardEmitter;
import com.zalrerex.sdk.rtc.impl.LiveModeChangePresenterImpl;
import com.zalrerex.sdk.rtc.interfaces.OnAwardListener;
import com.zalrerex.sdk.rtc.interfaces.OnLiveModeChangeListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcSpeakerInfoListener;

/**
 * rtc互动直播
 * <p>
 * The room itself (init, socket, chat, whiteboard) is the live room's. On top of it: the page mode
 * and speaker from the init data and from "rtc:pagemode" / "rtc:zhujiang" pushes, trophy awards
 * passed to the listener registered under 4103, the current user's stage operations, and the
 * multimedia view.
 */
public class LiveRtcSdk extends LiveRoomPresenter {
    private static final int KEY_AWARD_LISTENER = 4103;

    private final RtcOperatorProxy rtcOperatorProxy = new RtcOperatorProxy();
    private LiveModeChangePresenterImpl liveModeChangePresenter;
    private AwardEmitter awardEmitter;
    private MultiMediaViewPresenter multiMediaViewPresenter;
    private OnRtcSpeakerInfoListener speakerInfoListener;
    private RtcSpeakerEntity rtcSpeakerEntity;
    private int livePageMode = -1;

    public LiveRtcSdk(Context context, ViewGroup videoContainer, ViewGroup pptContainer, String token) {
        super(context, videoContainer, pptContainer, token);
        liveModeChangePresenter = new LiveModeChangePresenterImpl();
        liveModeChangePresenter.setOnRtcSpeakerInfoListener(new OnRtcSpeakerInfoListener() {
            @Override
            public void onRtcSpeakerChange(RtcSpeakerEntity entity) {
                rtcSpeakerEntity = entity;
                if (speakerInfoListener != null) {
                    speakerInfoListener.onRtcSpeakerChange(entity);
                }
            }
        });
        awardEmitter = new AwardEmitter();
        awardEmitter.setAwardListener(new AwardEmitter.OnInnerAwardListener() {
            @Override
            public void receive(AwardEntity awardEntity) {
                Object listener = ListenerManager.getInstance().getListener(KEY_AWARD_LISTENER);
                if (listener instanceof OnAwardListener) {
                    ((OnAwardListener) listener).receiveAward(awardEntity);
                }
            }
        });
    }

    private UserCameraInfo getUserCameraInfo() {
        if (liveManager == null || liveManager.liveInitInfo == null) {
            return null;
        }
        return liveManager.liveInitInfo.getUserCameraInfo();
    }

    @Override
    protected void applyConfig() {
        super.applyConfig();
        UserCameraInfo userCameraInfo = getUserCameraInfo();
        if (userCameraInfo != null && liveModeChangePresenter != null) {
            livePageMode = userCameraInfo.getPageMode();
            liveModeChangePresenter.setLiveModeChange(livePageMode);
            liveModeChangePresenter.setSpeakerInfo(userCameraInfo.getRtcSpeakerEntity());
        }
    }

    /**
     * 页面模式，未初始化时为-1
     */
    public int getLivePageMode() {
        return livePageMode;
    }

    public RtcInfo getRtcInfo() {
        UserCameraInfo userCameraInfo = getUserCameraInfo();
        if (userCameraInfo == null) {
            return null;
        }
        return new RtcInfo(userCameraInfo.getVideoProfile(), userCameraInfo.getDesktopProfile());
    }

    public VideoProfile getVideoProfile() {
        return liveManager != null ? liveManager.getVideoProfile() : null;
    }

    public RtcSpeakerEntity getRtcSpeakerEntity() {
        if (rtcSpeakerEntity == null) {
            UserCameraInfo userCameraInfo = getUserCameraInfo();
            return userCameraInfo != null ? userCameraInfo.getRtcSpeakerEntity() : null;
        }
        return rtcSpeakerEntity;
    }

    public void setOnRtcSpeakerInfoListener(OnRtcSpeakerInfoListener listener) {
        this.speakerInfoListener = listener;
    }

    public void setOnLiveModeChangeListener(OnLiveModeChangeListener listener) {
        if (liveModeChangePresenter != null) {
            liveModeChangePresenter.setOnLiveModeChangeListener(listener);
        }
    }

    public RtcOperatorProxy getRtcOperatorProxy() {
        return rtcOperatorProxy;
    }

    public void setCameraDeviceStatus(boolean status) {
        rtcOperatorProxy.setCameraDeviceStatus(status);
    }

    public void setMicroPhoneDeviceStatus(boolean status) {
        rtcOperatorProxy.setMicroPhoneDeviceStatus(status);
    }

    /**
     * 设置直播状态视图（等待页、结束页）的容器
     */
    public void setLiveStatusViewController(ViewGroup container) {
        if (viewAttachHelper != null) {
            viewAttachHelper.detachPrimaryView();
            viewAttachHelper.detachSecondaryView();
            viewAttachHelper.setContainer(container);
        }
    }

    public void addMultiMediaViewContainer(ViewGroup container) {
        if (multiMediaViewPresenter == null) {
            multiMediaViewPresenter = new MultiMediaViewPresenter(context);
        }
        multiMediaViewPresenter.addMultiMediaViewContainer(container);
    }

    public void stopMultiMediaView() {
        if (multiMediaViewPresenter != null) {
            multiMediaViewPresenter.stopMultiMediaView();
        }
    }

    /**
     * 上台用户离开
     */
    public void sendUpUserLeave(Callback callback) {
        rtcOperatorProxy.leave(callback);
    }

    @Override
    public void release() {
        if (liveModeChangePresenter != null) {
            liveModeChangePresenter.destroy();
            liveModeChangePresenter = null;
        }
        if (awardEmitter != null) {
            awardEmitter.destroy();
            awardEmitter = null;
        }
        if (multiMediaViewPresenter != null) {
            multiMediaViewPresenter.release();
            multiMediaViewPresenter = null;
        }
        speakerInfoListener = null;
        super.release();
    }
}
