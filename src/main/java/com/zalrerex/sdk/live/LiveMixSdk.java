/*
 * Wraps the base rtc room for mixed classes. The constructor wires an award emitter whose awards
 * are forwarded to whatever listener is registered under key 4103 at that moment. Device switches
 * and the stage leave all go through one rtc operator proxy that lives as long as the object.
 * release() tears the emitter down before the base release runs.
 */
package com.zalrerex.sdk.live;

import android.content.Context;
import android.view.ViewGroup;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.rtc.BaseRtcSdk;
import com.zalrerex.sdk.rtc.RtcOperatorProxy;
import com.zalrerex.sdk.rtc.entity.AwardEntity;
import com.zalrerex.sdk.rtc.entity.RtcInfo;
import com.zalrerex.sdk.rtc.entity.UserCameraInfo;
import com.zalrerex.sdk.rtc.impl.AwardEmitter;
import com.zalrerex.sdk.rtc.interfaces.OnAwardListener;

/**
 * 混合直播：直播流与小班互动
 * <p>
 * The live room with the rtc parts a mixed class uses: the rtc video info from the init data, the
 * current user's stage operations, trophy awards (to the listener registered under 4103) and the
 * multimedia view.
 */
public class LiveMixSdk extends BaseRtcSdk {
    private static final int KEY_AWARD_LISTENER = 4103;

    private final RtcOperatorProxy rtcOperatorProxy = new RtcOperatorProxy();
    private AwardEmitter awardEmitter;

    public LiveMixSdk(Context context, ViewGroup videoContainer, ViewGroup pptContainer, String token) {
        super(context, videoContainer, pptContainer, token);
        awardEmitter = new AwardEmitter();
        // The listener is looked up on every award rather than captured here, so one registered or
        // replaced after construction still receives awards. With none registered, or one of
        // another type, the award is dropped.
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

    public RtcInfo getRtcInfo() {
        UserCameraInfo userCameraInfo = getUserCameraInfo();
        // Without camera info from the init data there is nothing to build, so callers get null.
        if (userCameraInfo == null) {
            return null;
        }
        return new RtcInfo(userCameraInfo.getVideoProfile(), userCameraInfo.getDesktopProfile());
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
     * 上台用户离开
     */
    public void sendUpUserLeave(Callback callback) {
        rtcOperatorProxy.leave(callback);
    }

    @Override
    public void release() {
        // The null check and clearing make a repeated release() a no-op for the emitter.
        if (awardEmitter != null) {
            awardEmitter.destroy();
            awardEmitter = null;
        }
        super.release();
    }
}
