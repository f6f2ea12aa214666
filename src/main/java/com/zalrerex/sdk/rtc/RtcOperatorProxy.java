/*
 * Sends the current user's stage requests over HTTP and holds the local camera and microphone
 * switches. Each request wraps the caller's Callback in an OperateObserver. The observer parses
 * the JSON reply, stores the apply status on success for apply and cancel, then reports success or
 * failure. RtcPresenter reads the device switches when it starts or changes publishing; a switch
 * reaches the engine at once only while the engine is publishing. RtcPresenter injects the
 * controller and itself after construction, and every engine call checks the controller for null.
 */
package com.zalrerex.sdk.rtc;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.http.HttpRequests;
import com.zalrerex.sdk.rtc.entity.RtcInfoRepository;
import com.zalrerex.utils.StringUtil;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 当前用户的互动（上台）操作：申请上台、取消申请、下台、离开，以及本地摄像头与麦克风开关
 * <p>
 * Stage operations go to the rtc API; the callback receives the response code (0) on success or
 * the server message on failure. A null callback is allowed.
 */
public class RtcOperatorProxy {
    /**
     * Both switches start open, so until a setter runs the published media depends only on the
     * user's own flags from the server.
     */
    private boolean cameraDeviceOpen = true;
    private boolean microPhoneDeviceOpen = true;
    private RtcController rtcController;

    private RtcPresenter rtcPresenter;

    void setRtcController(RtcController rtcController) {
        this.rtcController = rtcController;
    }

    void setRtcPresenter(RtcPresenter rtcPresenter) {
        this.rtcPresenter = rtcPresenter;
    }

    /**
     * 申请上台
     */
    public void apply(Callback callback) {
        HttpRequests.platformOperation("apply", new OperateObserver(callback, 2));
    }

    /**
     * 取消上台申请
     */
    public void cancelApply(Callback callback) {
        HttpRequests.platformOperation("cancel", new OperateObserver(callback, 0));
    }

    /**
     * 下台
     */
    public void down(Callback callback) {
        HttpRequests.platformOperation("down", new OperateObserver(callback));
    }

    /**
     * 上台用户离开（无论音视频还是音频上台）
     */
    public void leave(Callback callback) {
        HttpRequests.sendUserLeave2(StringUtil.getInt(MtConfig.xid, 0), new OperateObserver(callback));
    }

    /**
     * 回复老师的上台邀请
     */
    public void respondInvite(boolean accept, Callback callback) {
        HttpRequests.respondInvite2("respondinvite", accept ? "1" : "2", new OperateObserver(callback));
    }

    /**
     * 上报当前用户的音视频状态：0都关闭，1仅麦克风，2仅摄像头，3都打开
     */
    public void sendMediaStatus(final int status, final Callback callback) {
        // The caller's callback is wrapped so that, on code 0, RtcPresenter updates the stored
        // entity of this user before the caller hears of success; on failure nothing local
        // changes.
        HttpRequests.sendMediaStatus(status, new OperateObserver(new Callback() {
            @Override
            public void success(Object result) {
                if (rtcPresenter != null) {
                    rtcPresenter.onMediaStatusSent(status);
                }
                if (callback != null) {
                    callback.success(result);
                }
            }

            @Override
            public void failed(String msg) {
                if (callback != null) {
                    callback.failed(msg);
                }
            }
        }));
    }

    /**
     * The device switch: a closed camera sends no picture even while the user is on stage.
     */
    public void setCameraDeviceStatus(boolean open) {
        this.cameraDeviceOpen = open;
        // While not publishing only the flag changes. showMember in RtcPresenter combines it with
        // the user's video flag at the next startPublish, e.g. video open but camera switch off
        // publishes no video.
        if (rtcController != null && rtcController.isPublishing()) {
            rtcController.enableLocalVideo(open);
        }
    }

    public boolean isCameraDeviceOpen() {
        return cameraDeviceOpen;
    }

    public void setMicroPhoneDeviceStatus(boolean open) {
        this.microPhoneDeviceOpen = open;
        // Same rule as the camera: the engine hears of it now only while publishing, otherwise at
        // the next startPublish or media change.
        if (rtcController != null && rtcController.isPublishing()) {
            rtcController.enableLocalAudio(open);
        }
    }

    public void muteAllRemoteAudio(boolean muted) {
        if (rtcController != null) {
            rtcController.muteAllRemoteAudio(muted);
        }
    }

    public void switchCamera() {
        if (rtcController != null) {
            rtcController.switchCamera();
        }
    }

    public void setLocalVideoMirrorMode(int mode) {
        if (rtcController != null) {
            rtcController.setLocalVideoMirrorMode(mode);
        }
    }

    public void setBeauty(boolean enabled, int level) {
        if (rtcController != null) {
            rtcController.setBeauty(enabled, level);
        }
    }

    public boolean isMicroPhoneDeviceOpen() {
        return microPhoneDeviceOpen;
    }

    private static class OperateObserver extends BaseObserver<ResponseBody> {
        private final Callback callback;
        // the user's application status once the server agrees (2 waiting, 0 none), -1 to keep it
        private final int applyStatus;

        OperateObserver(Callback callback) {
            this(callback, -1);
        }

        OperateObserver(Callback callback, int applyStatus) {
            this.callback = callback;
            this.applyStatus = applyStatus;
        }

        @Override
        public void onError(Throwable e) {
            // The base handling runs first; the callback then gets the throwable's message, which
            // Java allows to be null.
            super.onError(e);
            if (callback != null) {
                callback.failed(e.getMessage());
            }
        }

        @Override
        public void onNext(ResponseBody responseBody) {
            try {
                // The body is read once; a reply that is not JSON throws into the catch below,
                // which reports the exception message as a failure.
                JSONObject json = new JSONObject(responseBody.string());
                // A reply without "code" counts as -1, so it fails and leaves the apply status
                // unchanged.
                int code = json.optInt("code", -1);
                if (code == 0 && applyStatus >= 0) {
                    RtcInfoRepository.getInstance().setUserApplyStatus(applyStatus);
                }
                // The apply status is stored before this null check, so a request made without a
                // callback still updates it.
                if (callback == null) {
                    return;
                }
                if (code == 0) {
                    // On success the callback receives the Integer 0 as its result, not the body.
                    callback.success(code);
                } else {
                    callback.failed(json.optString("msg", "操作失败"));
                }
            } catch (Exception e) {
                if (callback != null) {
                    callback.failed(e.getMessage());
                }
            }
        }
    }
}
