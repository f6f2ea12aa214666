/*
 * Rtc interactive live room built on BaseRtcSdk. It supplies a LiveRtcManager through
 * createLiveManager and forwards the stage calls to it, casting the shared liveManager each time.
 * Each forwarding method first checks liveManager for null and then returns -1 or null, or does
 * nothing, so calls made while no manager exists have no effect. It also hands the multimedia view
 * presenter to the manager as its dispatcher and moves the live-status views to a new container.
 */
package com.zalrerex.sdk.rtc;

import android.content.Context;
import android.view.ViewGroup;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.presenter.BaseLiveManager;
import com.zalrerex.sdk.presenter.MultiMediaViewPresenter;
import com.zalrerex.sdk.rtc.entity.RtcInfo;
import com.zalrerex.sdk.rtc.entity.RtcSpeakerEntity;
import com.zalrerex.sdk.rtc.entity.UserCameraInfo;
import com.zalrerex.sdk.rtc.interfaces.OnLiveModeChangeListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcSpeakerInfoListener;

/**
 * rtc互动直播
 * <p>
 * The room itself (init, socket, chat, whiteboard) is the live room's, run by LiveRtcManager,
 * which adds the stage: the members and their pictures, the current user's stage operations,
 * page mode and speaker, trophy awards, draw power and the desktop share.
 */
public class LiveRtcSdk extends BaseRtcSdk {
    public LiveRtcSdk(Context context, ViewGroup videoContainer, ViewGroup pptContainer, String token) {
        super(context, videoContainer, pptContainer, token);
    }

    @Override
    protected BaseLiveManager createLiveManager(Context context) {
        // The base class keeps the result in liveManager, and rtcManager() depends on it being a
        // LiveRtcManager.
        return new LiveRtcManager(context);
    }

    private LiveRtcManager rtcManager() {
        // Casting a null liveManager gives null, and the call after it would throw, which is why
        // every caller checks liveManager first.
        return (LiveRtcManager) liveManager;
    }

    /**
     * 页面模式，未初始化时为-1
     */
    public int getLivePageMode() {
        return liveManager != null ? rtcManager().getLivePageMode() : -1;
    }

    public RtcInfo getRtcInfo() {
        return liveManager != null ? rtcManager().getRtcInfo() : null;
    }

    public RtcSpeakerEntity getRtcSpeakerEntity() {
        if (liveManager == null) {
            return null;
        }
        // When the manager has no speaker yet, the speaker from the init data's camera info is
        // used instead; either one can be null.
        if (rtcManager().getRtcSpeakerEntity() == null) {
            UserCameraInfo userCameraInfo = getUserCameraInfo();
            return userCameraInfo != null ? userCameraInfo.getRtcSpeakerEntity() : null;
        }
        return rtcManager().getRtcSpeakerEntity();
    }

    public void setOnRtcSpeakerInfoListener(OnRtcSpeakerInfoListener listener) {
        if (liveManager != null) {
            rtcManager().setOnRtcSpeakerInfoListener(listener);
        }
    }

    public void setOnLiveModeChangeListener(OnLiveModeChangeListener listener) {
        if (liveManager != null) {
            rtcManager().setOnLiveModeChangeListener(listener);
        }
    }

    public RtcOperatorProxy getRtcOperatorProxy() {
        return liveManager != null ? rtcManager().getRtcOperatorProxy() : null;
    }

    public void setCameraDeviceStatus(boolean status) {
        if (liveManager != null) {
            rtcManager().setCameraDeviceStatus(status);
        }
    }

    public void setMicroPhoneDeviceStatus(boolean status) {
        if (liveManager != null) {
            rtcManager().setMicroPhoneDeviceStatus(status);
        }
    }

    @Override
    public void setDesktopVideoContainer(ViewGroup container) {
        // The base class takes the container first, and the manager then gets it for the
        // desktop-share view.
        super.setDesktopVideoContainer(container);
        if (liveManager != null) {
            rtcManager().setDesktopViewContainer(container);
        }
    }

    /**
     * 设置直播状态视图（等待页、结束页）的容器
     */
    public void setLiveStatusViewController(ViewGroup container) {
        // With no viewAttachHelper the call does nothing; otherwise both views are detached before
        // the new container is set.
        if (viewAttachHelper != null) {
            viewAttachHelper.detachPrimaryView();
            viewAttachHelper.detachSecondaryView();
            viewAttachHelper.setContainer(container);
        }
    }

    @Override
    protected void onMultiMediaViewPresenter(MultiMediaViewPresenter presenter) {
        if (liveManager != null) {
            // BaseRtcSdk calls this once, when addMultiMediaViewContainer first creates the
            // multimedia view presenter.
            rtcManager().setMultiMediaDispatcher(presenter);
        }
    }

    /**
     * 上台用户离开
     */
    public void sendUpUserLeave(Callback callback) {
        if (liveManager != null) {
            rtcManager().sendUpUserLeave(callback);
        } else if (callback != null) {
            // With no manager, the callback is told success right away with 0, so callers that
            // wait on it still go on.
            callback.success(0);
        }
    }
}
