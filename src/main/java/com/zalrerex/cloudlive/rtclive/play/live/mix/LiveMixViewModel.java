/*
 * Extends the one-to-many live view model for the mixed layout and pushes events to the screen
 * through liveData. When the live stops it sends a score event carrying the teacher's score items,
 * and it forwards camera hide or show events unless applyStatus() returns 2. It also derives the
 * video aspect ratio from the RTC video profile. It keeps a camera-fullscreen flag that it only
 * stores, for callers to set and read.
 */
package com.zalrerex.cloudlive.rtclive.play.live.mix;

import android.app.Application;

import androidx.annotation.NonNull;

import com.zalrerex.cloudlive.rtclive.consts.ScoreEventType;
import com.zalrerex.cloudlive.rtclive.consts.VideoModeEventType;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.bean.ViewModelEvent;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel.LiveOneToMultiViewModel;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.module.ScoreItem;
import com.zalrerex.sdk.module.ZhuBo;

import java.util.Map;

public class LiveMixViewModel extends LiveOneToMultiViewModel {
    boolean camereVideoFullscreen = false;

    public LiveMixViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * When the class ends, the screen asks for a rating of the items that the teacher's score
     * configuration names (none, no rating).
     */
    @Override
    protected void liveStopped() {
        if (mHtSdk == null || mHtSdk.getRoomInfo() == null) {
            return;
        }
        ZhuBo zhuBo = mHtSdk.getRoomInfo().getZhuBo();
        Map<String, ScoreItem> scoreConfig = zhuBo == null ? null : zhuBo.getScoreConfig();
        if (scoreConfig != null && !scoreConfig.isEmpty()) {
            // setValue delivers the event at once but must run on the main thread, unlike the
            // postValue calls in the camera callbacks below.
            liveData.setValue(new ViewModelEvent(ScoreEventType.SCORE, scoreConfig));
        }
    }

    @Override
    public void onCameraHide() {
        // When applyStatus() is 2 the camera change is not forwarded; postValue lets this callback
        // run off the main thread.
        if (applyStatus() != 2) {
            liveData.postValue(new ViewModelEvent(VideoModeEventType.CAMERA_HIDE));
        }
    }

    @Override
    public void onCameraShow() {
        if (applyStatus() != 2) {
            liveData.postValue(new ViewModelEvent(VideoModeEventType.CAMERA_SHOW));
        }
    }

    public float getVideoRatio() {
        HtSdk mHtSdk = this.mHtSdk;
        if (mHtSdk != null && mHtSdk.getRtcInfo() != null && mHtSdk.getRtcInfo().videoProfile != null) {
            float width = mHtSdk.getRtcInfo().videoProfile.width;
            float height = mHtSdk.getRtcInfo().videoProfile.height;
            // A missing or non-positive dimension falls back to 4:3, so 1280x720 gives about 1.78
            // while 0x720 gives about 1.33.
            if (width <= 0 || height <= 0) {
                return 4.0f / 3;
            } else {
                return width / height;
            }
        }
        return 4.0f / 3;
    }
    public boolean getCamereVideoFullscreen(){return camereVideoFullscreen;}
    public void setCamereVideoFullscreen(boolean camereVideoFullscreen)
    {
        this.camereVideoFullscreen = camereVideoFullscreen;
    }

}
