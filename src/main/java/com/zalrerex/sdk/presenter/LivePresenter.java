/*
 * Extends ILiveSdk with what a live-mode presenter adds: wait and over views, live state, module
 * and level configuration, socket connection listeners, scoring and reporting of promotional image
 * clicks.
 */
package com.zalrerex.sdk.presenter;

import android.view.View;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtMessageListener;
import com.zalrerex.sdk.event.OnSocketConnectListener;
import com.zalrerex.sdk.event.VideoConnectListener;
import com.zalrerex.sdk.module.ModuleConfig;
import com.zalrerex.sdk.module.ModuleConfigHelper;
import com.zalrerex.sdk.module.UserLevelLabelConfig;

import java.util.Map;

/**
 * 直播模式（普通、RTC、混合）的sdk接口
 */
public interface LivePresenter extends ILiveSdk {

    /**
     * 直播未开始时显示的等待页
     */
    void setLiveWaitView(View view);

    /**
     * 直播结束后显示的页面
     */
    void setLiveOverView(View view);

    /**
     * 是否正在直播
     */
    boolean isLiving();

    /**
     * Deprecated; getModuleConfigHelper is the other accessor for module configuration.
     */
    @Deprecated
    ModuleConfig getModuleConfig();

    ModuleConfigHelper getModuleConfigHelper();

    /**
     * Deprecated overload of on that takes an HtMessageListener, where ILiveSdk's on takes a
     * socket Emitter.Listener.
     */
    @Deprecated
    void on(String event, HtMessageListener listener);

    /**
     * Paired with removeSocketConnectionListener, which takes a listener of the same type.
     */
    void addSocketConnectionListener(OnSocketConnectListener onSocketConnectListener);

    void removeSocketConnectionListener(OnSocketConnectListener onSocketConnectListener);

    UserLevelLabelConfig getUserLevelLabelConfig();

    /**
     * 打分
     */
    void sendScore(int scoreType, int value, int count, String tag, Callback callback);

    /**
     * Map form of sendScore, for callers that build the score fields themselves.
     */
    void sendScore(Map<String, Object> map, Callback callback);

    /**
     * 活动图片点击
     */
    void setPromotionalImageClick(String promotionId, int x, int y, String pagePath, String params, Callback<String> callback);

    void setVideoConnectListener(VideoConnectListener listener);
}
