/*
 * Interface for controlling a playback session: pause, resume, seek, stop and replay the video,
 * register the playback and play-time listeners, and filter unanswered questions. It also sets up
 * the advertisement video (its container, listener and view config, plus skipping it) and chooses
 * the network line and play speed. The interface fixes no call order and holds no state.
 */
package com.zalrerex.sdk.presenter;

import android.view.ViewGroup;

import com.zalrerex.sdk.config.VideoViewConfig;
import com.zalrerex.sdk.event.OnADVideoListener;
import com.zalrerex.sdk.event.OnUpdatePlayTimeListener;
import com.zalrerex.sdk.event.PlaybackListener;
import com.zalrerex.sdk.module.ModuleConfigHelper;

import java.util.List;

/**
 * 回放模式的sdk接口
 */
public interface PlaybackPresenter {

    void playbackPauseVideo();

    void playbackResumeVideo();

    /**
     * 跳转到指定时间点（毫秒）
     */
    void playbackSeekTo(long seekTime);

    /**
     * 立即跳转到指定时间点（毫秒）
     */
    void playbackImmediatelySeekTo(long seekTime);

    void playbackStop();

    /**
     * 重新播放
     */
    void replayVideo();

    /**
     * Module settings are reached through one ModuleConfigHelper instead of separate getters here.
     */
    ModuleConfigHelper getModuleConfigHelper();

    void setPlaybackListener(PlaybackListener playbackListener);

    void setUpdatePlayTimeListener(OnUpdatePlayTimeListener updatePlayTimeListener);

    /**
     * 是否过滤无人回答的问题
     */
    void setFilterQuestionFlag(boolean filterQuestionFlag);

    void setADVideoContainer(ViewGroup floatViewContainer);

    void setADVideoListener(OnADVideoListener onADVideoListener);

    void setADVideoContainerConfig(VideoViewConfig videoViewConfig);

    /**
     * 跳过广告
     */
    void skipAD();

    void setPlaybackNetworkLine(String networkLineTit);

    List<String> getPlaybackNetworkLines();

    void setPlaybackPlaySpeed(float playbackPlaySpeed);

    float getPlaybackPlaySpeed();
}
