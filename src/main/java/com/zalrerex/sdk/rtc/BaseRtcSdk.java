package com.zalrerex.sdk.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.event.OnLiveDurationListener;
import com.zalrerex.sdk.live.LiveRoomPresenter;
import com.zalrerex.sdk.presenter.MultiMediaViewPresenter;
import com.zalrerex.sdk.rtc.entity.UserCameraInfo;
import com.zalrerex.sdk.rtc.entity.VideoProfile;

/**
 * What the two live rooms with a stage share, the rtc class (LiveRtcSdk) and the mixed class
 * (LiveMixSdk): the stage info of the init data, the video profile, the multimedia view and the
 * class's running time. They stay two classes, since HtSdk tells them apart (page mode, speaker,
 * live status views).
 */
public abstract class BaseRtcSdk extends LiveRoomPresenter {
    protected MultiMediaViewPresenter multiMediaViewPresenter;
    private static final int KEY_LIVE_DURATION_LISTENER = 4104;
    private final Handler liveTimeHandler = new Handler(Looper.getMainLooper());
    private long liveTimeBase;
    private long liveTimeStart;

    /**
     * While the class runs, the seconds since it started go to the listener registered under
     * 4104 once a second.
     */
    private final Runnable liveTime = new Runnable() {
        @Override
        public void run() {
            Object listener = ListenerManager.getInstance().getListener(KEY_LIVE_DURATION_LISTENER);
            if (listener instanceof OnLiveDurationListener) {
                ((OnLiveDurationListener) listener).onLiveDuration(liveTimeBase + (SystemClock.elapsedRealtime() - liveTimeStart) / 1000);
            }
            liveTimeHandler.postDelayed(this, 1000);
        }
    };

    protected BaseRtcSdk(Context context, ViewGroup videoContainer, ViewGroup pptContainer, String token) {
        super(context, videoContainer, pptContainer, token);
    }

    private void startLiveTime(long base) {
        liveTimeHandler.removeCallbacks(liveTime);
        liveTimeBase = base;
        liveTimeStart = SystemClock.elapsedRealtime();
        liveTimeHandler.post(liveTime);
    }

    @Override
    protected void applyConfig() {
        super.applyConfig();
        if ("start".equals(getInitLiveStatus()) && liveManager != null && liveManager.liveInitInfo != null) {
            startLiveTime((long) liveManager.liveInitInfo.getDuration());
        }
    }

    @Override
    protected void liveBegun() {
        startLiveTime(0);
    }

    @Override
    protected void stopLive() {
        liveTimeHandler.removeCallbacks(liveTime);
        super.stopLive();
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
        liveTimeHandler.removeCallbacks(liveTime);
        if (multiMediaViewPresenter != null) {
            multiMediaViewPresenter.release();
            multiMediaViewPresenter = null;
        }
        super.release();
    }
}
