package com.zalrerex.sdk.rtc;

import android.content.Context;
import android.view.ViewGroup;

import com.zalrerex.sdk.live.LiveRoomPresenter;
import com.zalrerex.sdk.presenter.MultiMediaViewPresenter;
import com.zalrerex.sdk.rtc.entity.UserCameraInfo;
import com.zalrerex.sdk.rtc.entity.VideoProfile;

/**
 * What the two live rooms with a stage share, the rtc class (LiveRtcSdk) and the mixed class
 * (LiveMixSdk): the stage info of the init data, the video profile and the multimedia view. They
 * stay two classes, since HtSdk tells them apart (page mode, speaker, live status views).
 */
public abstract class BaseRtcSdk extends LiveRoomPresenter {
    protected MultiMediaViewPresenter multiMediaViewPresenter;

    protected BaseRtcSdk(Context context, ViewGroup videoContainer, ViewGroup pptContainer, String token) {
        super(context, videoContainer, pptContainer, token);
    }

    protected UserCameraInfo getUserCameraInfo() {
        if (liveManager == null || liveManager.liveInitInfo == null) {
            return null;
        }
        return liveManager.liveInitInfo.getUserCameraInfo();
    }

    public VideoProfile getVideoProfile() {
        return liveManager != null ? liveManager.getVideoProfile() : null;
    }

    public void addMultiMediaViewContainer(ViewGroup container) {
        if (multiMediaViewPresenter == null) {
            multiMediaViewPresenter = new MultiMediaViewPresenter(context);
            onMultiMediaViewPresenter(multiMediaViewPresenter);
        }
        multiMediaViewPresenter.addMultiMediaViewContainer(container);
    }

    /**
     * The multimedia view has just been made: hand it to what dispatches the media commands.
     */
    protected void onMultiMediaViewPresenter(MultiMediaViewPresenter presenter) {
    }

    public void stopMultiMediaView() {
        if (multiMediaViewPresenter != null) {
            multiMediaViewPresenter.stopMultiMediaView();
        }
    }

    @Override
    public void release() {
        if (multiMediaViewPresenter != null) {
            multiMediaViewPresenter.release();
            multiMediaViewPresenter = null;
        }
        super.release();
    }
}
