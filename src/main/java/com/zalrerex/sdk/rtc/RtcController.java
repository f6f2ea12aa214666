/*
 * Wraps one RtcEngine and passes its EventHandler callbacks on to two optional listeners. init()
 * must come first: it creates the engine, and until then every control call does nothing or
 * returns false or null. The controller is itself the engine's event handler. Join, leave, first
 * remote frame, local media state and volume events go from the engine through these overrides to
 * OnEngineEventListener, and join success also goes to OnRtcJoinAndFirstFrameListener. release()
 * leaves the channel and drops the engine, so a later init() creates a new one.
 */
package com.zalrerex.sdk.rtc;

import android.content.Context;
import android.view.View;

import com.zalrerex.sdk.rtc.entity.RtcEntity;
import com.zalrerex.sdk.rtc.entity.VideoProfile;

import rtcengine.RtcEngine;

/**
 * 媒体引擎的控制：加入/离开频道，成员画面，本地摄像头与麦克风，发布与停止发布
 */
public class RtcController implements RtcEngine.EventHandler {
    private RtcEngine engine;
    private OnRtcJoinAndFirstFrameListener joinListener;
    private OnEngineEventListener engineListener;

    public interface OnRtcJoinAndFirstFrameListener {
        /**
         * 加入频道成功
         */
        void onJoinChannelSuccess();
    }

    /**
     * 引擎事件（RtcPresenter处理）
     */
    public interface OnEngineEventListener {
        void onJoined();

        void onLeft();

        void onFirstFrame(int xid);

        void onLocalVideoStateChanged(boolean enabled);

        void onLocalAudioStateChanged(boolean enabled);

        void onAudioVolume(int xid, int volume, int totalVolume);
    }

    public void init(Context context, RtcEntity rtcEntity, VideoProfile videoProfile) {
        // Repeated init calls reuse the existing engine, so a different appId on a later call has
        // no effect, while the video profile is applied on every call.
        if (engine == null) {
            engine = RtcEngine.create(context, rtcEntity.getAppId(), this);
        }
        // A null profile leaves the video size as it is.
        if (videoProfile != null) {
            engine.setVideoProfile(videoProfile.width, videoProfile.height);
        }
    }

    public void setOnRtcJoinAndFirstFrameListener(OnRtcJoinAndFirstFrameListener listener) {
        this.joinListener = listener;
    }

    public void setOnEngineEventListener(OnEngineEventListener listener) {
        this.engineListener = listener;
    }

    /**
     * The members' pictures are told apart by their xid, the local user's included.
     */
    public void joinChannel(RtcEntity rtcEntity, int xid) {
        // Joining before init() is ignored.
        if (engine != null) {
            engine.joinChannel(rtcEntity.getChannelKey(), rtcEntity.getChannel(), xid);
        }
    }

    public void leaveChannel() {
        if (engine != null) {
            engine.leaveChannel();
        }
    }

    public boolean isJoined() {
        return engine != null && engine.isJoined();
    }

    public View createVideoView(int xid) {
        return engine != null ? engine.createVideoView(xid) : null;
    }

    public void removeVideoView(int xid) {
        if (engine != null) {
            engine.removeVideoView(xid);
        }
    }

    public void setRemoteMedia(int xid, boolean video, boolean audio) {
        if (engine != null) {
            engine.setRemoteMedia(xid, video, audio);
        }
    }

    public void startPublish(boolean video, boolean audio) {
        if (engine == null) {
            return;
        }
        // Both tracks are set before startPublish, so a call such as (false, true) sets video off
        // and audio on before publishing begins.
        engine.enableLocalVideo(video);
        engine.enableLocalAudio(audio);
        engine.startPublish();
    }

    public void stopPublish() {
        if (engine != null) {
            engine.stopPublish();
        }
    }

    public boolean isPublishing() {
        return engine != null && engine.isPublishing();
    }

    public void enableLocalVideo(boolean enabled) {
        if (engine != null) {
            engine.enableLocalVideo(enabled);
        }
    }

    public void enableLocalAudio(boolean enabled) {
        if (engine != null) {
            engine.enableLocalAudio(enabled);
        }
    }

    public void muteAllRemoteAudio(boolean muted) {
        if (engine != null) {
            engine.muteAllRemoteAudioStreams(muted);
        }
    }

    public void switchCamera() {
        if (engine != null) {
            engine.switchCamera();
        }
    }

    public void setLocalVideoMirrorMode(int mode) {
        if (engine != null) {
            engine.setLocalVideoMirrorMode(mode);
        }
    }

    public void setBeauty(boolean enabled, int level) {
        if (engine != null) {
            engine.setBeautyEffect(enabled, level);
        }
    }

    public void release() {
        // Leaves while the engine is still set; once engine is null, leaveChannel would do
        // nothing.
        leaveChannel();
        engine = null;
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid) {
        // The engine listener hears of the join before the join listener; the channel name and uid
        // are not passed on.
        if (engineListener != null) {
            engineListener.onJoined();
        }
        if (joinListener != null) {
            joinListener.onJoinChannelSuccess();
        }
    }

    @Override
    public void onLeaveChannel() {
        if (engineListener != null) {
            engineListener.onLeft();
        }
    }

    /**
     * Remote users joining or going offline trigger nothing here.
     */
    @Override
    public void onUserJoined(int uid) {
    }

    @Override
    public void onUserOffline(int uid) {
    }

    /**
     * The first local frame is not passed on; only the first remote frame reaches onFirstFrame.
     */
    @Override
    public void onFirstLocalVideoFrame(int width, int height) {
    }

    @Override
    public void onFirstRemoteVideoFrame(int uid, int width, int height) {
        if (engineListener != null) {
            // The engine uid is passed as the xid, the same id used by joinChannel and
            // createVideoView, and width and height are dropped.
            engineListener.onFirstFrame(uid);
        }
    }

    @Override
    public void onLocalVideoStateChanged(boolean enabled) {
        if (engineListener != null) {
            engineListener.onLocalVideoStateChanged(enabled);
        }
    }

    @Override
    public void onLocalAudioStateChanged(boolean enabled) {
        if (engineListener != null) {
            engineListener.onLocalAudioStateChanged(enabled);
        }
    }

    @Override
    public void onAudioVolumeIndication(int uid, int volume, int totalVolume) {
        if (engineListener != null) {
            // Volume readings pass through unchanged, with the engine uid given as the xid.
            engineListener.onAudioVolume(uid, volume, totalVolume);
        }
    }
}
