/*
 * Declares what a room player offers for both live and playback: init with video and whiteboard
 * containers and a token, loading and reloading, forwarding of lifecycle events, and showing,
 * hiding or swapping the video and whiteboard views.
 */
package com.zalrerex.sdk.live;

import android.view.ViewGroup;

/**
 * sdk通用接口：初始化、加载、生命周期与视频/白板视图
 */
public interface SdkApi {

    /**
     * @param isPlayback true为回放，false为直播
     */
    void init(ViewGroup videoViewContainer, ViewGroup pptViewContainer, String token, boolean isPlayback);

    /**
     * 开始加载数据
     */
    void load();

    void onResume();

    void onPause();

    void onStop();

    void release();

    void reload();

    void onConfigurationChanged();

    void setWhiteboardViewContainer(ViewGroup whiteboardViewContainer);

    void setVideoViewContainer(ViewGroup videoViewContainer);

    void hideVideo();

    void showVideo();

    /**
     * isVideoPlaying and isVideoShow are separate queries, one about playback and one about
     * whether the video view is shown.
     */
    boolean isVideoPlaying();

    boolean isVideoShow();

    /**
     * 切换视频和白板
     */
    void exchangeVideoAndWhiteboard();

    /**
     * 当前播放位置（毫秒）
     */
    long getVideoCurrentTime();
}
