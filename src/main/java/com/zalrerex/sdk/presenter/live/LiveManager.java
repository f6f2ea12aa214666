/*
 * Adds CDN line queries and switching to the base live manager, plus the steps run once
 * initialisation completes. onInitComplete runs three hooks in a fixed order. First it reads the
 * initial live status and pushes timing settings to the command dispatcher. Then it notifies the
 * operators dispatcher, and last it dispatches step commands. The CDN calls delegate to a
 * CdnSwitchModel that init creates, so before init they return without calling their listener.
 */
package com.zalrerex.sdk.presenter.live;

import android.content.Context;

import com.zalrerex.sdk.event.LiveOperatorsDispatcher;
import com.zalrerex.sdk.model.CdnSwitchModel;
import com.zalrerex.sdk.presenter.BaseLiveManager;
import com.zalrerex.sdk.presenter.VideoDispatcher;
import com.zalrerex.sdk.presenter.WhiteboardDispatcher;

/**
 * 直播管理，提供CDN线路的获取与切换
 */

public class LiveManager extends BaseLiveManager {
    protected CdnSwitchModel cdnSwitchModel;

    public LiveManager(Context context) {
        super(context);
    }

    @Override
    protected void onInitComplete() throws IllegalAccessException {
        dispatchInitialEvents();
        applyMtConfig();
        applyStatisticalConfig();
    }

    //初始化直播状态
    protected void dispatchInitialEvents() {
        if (roomInfo != null) {
            // When roomInfo is null, initLiveStatus keeps whatever value it already had.
            initLiveStatus = roomInfo.getAction();
        }
        if (liveCmdDispatcher != null) {
            // Duration and maximum command delay are set together, then the per-command delay;
            // liveInitInfo is read without a null check here.
            liveCmdDispatcher.setInitAndMaxDelayTime(liveInitInfo.getDuration(), liveInitInfo.getCmdTimeDelayMax());
            liveCmdDispatcher.setCmdDelay(liveInitInfo.getCmdDelay());
        }
    }

    protected void applyMtConfig() {
        if (liveOperatorsDispatcher != null) {
            liveOperatorsDispatcher.onInitSuccess();
        }
    }

    /**
     * LiveManagerV2 overrides this hook to load pseudo-live playback instead.
     */
    protected void applyStatisticalConfig() throws IllegalAccessException {
        dispatchStepCommands();
    }

    public void getOperators(String id, String userId, final CdnSwitchModel.OnGetOperatorsListener onGetOperatorsListener) {
        // Stays null until init runs, so calls made earlier are dropped silently and the listener
        // never fires.
        if (cdnSwitchModel == null) {
            return;
        }
        cdnSwitchModel.getOperators(context.getApplicationContext(), id, userId, onGetOperatorsListener);
    }

    @Override
    public void init(WhiteboardDispatcher whiteboardDispatcher, VideoDispatcher videoDispatcher, LiveOperatorsDispatcher liveOperatorsDispatcher) {
        cdnSwitchModel = new CdnSwitchModel();
        super.init(whiteboardDispatcher, videoDispatcher, liveOperatorsDispatcher);
    }

    @Override
    public void resetDurationTime() {
        // Zeroes the stored duration; does nothing when no init info has been loaded.
        if (liveInitInfo != null) {
            liveInitInfo.setDuration(0L);
        }
    }

    public void setOperator(String id, int type, String userId, final CdnSwitchModel.OnSetOperatorListener onSetOperatorListener) {
        if (cdnSwitchModel == null) {
            return;
        }
        // The model takes userId before type, the reverse of this method's parameter order.
        cdnSwitchModel.setOperator(id, userId, type, onSetOperatorListener);
    }
}
