/*
 * Routes two socket events by the "cmd" field of each payload. "rtc:pagemode" carries a status
 * that becomes an open/closed flag for OnLiveModeChangeListener. "rtc:zhujiang" is parsed into an
 * RtcSpeakerEntity for OnRtcSpeakerInfoListener. Work moves to the UI thread through HandlerUtil
 * before any listener is touched. Both listeners are read when the posted work runs, so destroy,
 * which nulls them, silences deliveries that are still pending.
 */
package com.zalrerex.sdk.rtc.impl;

import com.zalrerex.sdk.rtc.entity.RtcSpeakerEntity;
import com.zalrerex.sdk.rtc.interfaces.OnLiveModeChangeListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcSpeakerInfoListener;
import com.zalrerex.utils.HandlerUtil;

import org.json.JSONObject;

/**
 * 切换头像与视频对于视频摄像头是否展示和显示对应用户的存在及头像 对应socket
 * 以及其它视频互动相关通知类型
 */

public class LiveModeChangePresenterImpl extends BaseEmitter {
    OnLiveModeChangeListener liveModeListener;//视频互动是否开启监听器
    OnRtcSpeakerInfoListener speakerInfoListener;//用户存在改变监听器

    @Override
    protected void subscribe() {
        if (socketManager == null) return;
        socketManager.on("rtc:pagemode", this);
        socketManager.on("rtc:zhujiang", this);
    }

    @Override
    protected void unsubscribe() {
        if (socketManager == null) return;
        socketManager.off("rtc:pagemode", this);
        socketManager.off("rtc:zhujiang", this);
    }

    @Override
    public void call(Object... args) {
        // An empty array skips the loop. A payload without "args" is ignored, and a missing "cmd"
        // becomes "" and matches neither branch.
        if (args == null) return;

        int len = args.length;

        for (int i = 0; i < len; i++) {
            JSONObject obj = (JSONObject) args[i];
            final JSONObject data = obj.optJSONObject("args");
            final String event = obj.optString("cmd", "");

            if (data != null) {
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (event.equals("rtc:pagemode")) {
                            // optInt yields 0 when "status" is absent, and that 0 is then mapped
                            // by LiveModeEntity.Status.valueOf like any other value.
                            setLiveModeChange(data.optInt("status"));
                        } else if (event.equals("rtc:zhujiang")) {
                            final RtcSpeakerEntity entity = RtcSpeakerEntity.objectFromData(data.toString());
                            setSpeakerInfo(entity);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        liveModeListener = null;
        speakerInfoListener = null;
    }

    /**
     * 视频摄像头的显示
     */
    public void setLiveModeChange(final int status) {
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LiveModeEntity.Status liveModeStatus = LiveModeEntity.Status.valueOf(status);

                // A status that valueOf returns null for is dropped, and so is any status when no
                // listener is set.
                if (null == liveModeStatus || liveModeListener == null) return;

                // Only CLOSE and OPEN reach the listener, as false and true respectively.
                switch (liveModeStatus) {
                    case CLOSE:
                        liveModeListener.onLiveModeChange(false);
                        break;
                    case OPEN:
                        liveModeListener.onLiveModeChange(true);
                        break;
                }
            }
        });
    }

    public void setOnLiveModeChangeListener(OnLiveModeChangeListener listener) {
        this.liveModeListener = listener;
    }

    public void setOnRtcSpeakerInfoListener(OnRtcSpeakerInfoListener speakerInfoListener) {
        this.speakerInfoListener = speakerInfoListener;
    }

    public void setSpeakerInfo(final RtcSpeakerEntity entity) {
        // A null entity, as from a failed parse, is dropped before anything is posted to the UI
        // thread.
        if (null == entity) return;
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != speakerInfoListener) {
                    speakerInfoListener.onRtcSpeakerChange(entity);
                }
            }
        });
    }
}
