package com.zalrerex.cloudlive.rtclive.play.live.mix;

import android.app.Application;

import androidx.annotation.NonNull;

import com.zalrerex.cloudlive.rtclive.play.live.rtc.bean.ViewModelEvent;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel.LiveOneToMultiViewModel;
import com.zalrerex.sdk.HtSdk;

public class LiveMixViewModel extends LiveOneToMultiViewModel {
    boolean camereVideoFullscreen = false;

    public LiveMixViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCameraHide() {
        // Posts the hide event only when applyStatus() is not 2. postValue allows this to run off
        // the main thread.
        if (applyStatus() != 2) {
            liveData.postValue(new ViewModelEvent(211));
        }
    }

    @Override
    public void onCameraShow() {
        // Same rule as onCameraHide, applied to the show event.
        if (applyStatus() != 2) {
            liveData.postValue(new ViewModelEvent(210));
        }
    }

    /**
     * Width-to-height ratio of the RTC video profile; for example, 1280 by 720 gives about 1.78.
     * It falls back to 4:3 when the SDK, its RTC info or the profile is null, or when either side
     * is not positive.
     */
    public float getVideoRatio() {
        HtSdk mHtSdk = this.mHtSdk;
        if (mHtSdk != null && mHtSdk.getRtcInfo() != null && mHtSdk.getRtcInfo().videoProfile != null) {
            float width = mHtSdk.getRtcInfo().videoProfile.width;
            float height = mHtSdk.getRtcInfo().videoProfile.height;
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
