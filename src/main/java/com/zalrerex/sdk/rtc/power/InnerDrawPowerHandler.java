/*
 * Tracks the current user's whiteboard draw permission. On a real change it first switches drawing
 * on the whiteboard presenter, then tells the listener. Both the presenter and the listener may be
 * null.
 */
package com.zalrerex.sdk.rtc.power;

import com.zalrerex.sdk.presenter.WhiteboardPresenterImpl;
import com.zalrerex.sdk.rtc.RtcPresenter;
import com.zalrerex.sdk.rtc.interfaces.OnWhiteboardPowerListener;

/**
 * 当前用户的白板画笔权限：授予后白板可画（笔迹经webcloud.php发出），收回后不可画
 */
public class InnerDrawPowerHandler {
    private final RtcPresenter rtcPresenter;
    private final WhiteboardPresenterImpl whiteboardPresenter;
    private final OnWhiteboardPowerListener whiteboardPowerListener;
    private boolean drawPower;

    public InnerDrawPowerHandler(RtcPresenter rtcPresenter, WhiteboardPresenterImpl whiteboardPresenter, OnWhiteboardPowerListener whiteboardPowerListener) {
        this.rtcPresenter = rtcPresenter;
        this.whiteboardPresenter = whiteboardPresenter;
        this.whiteboardPowerListener = whiteboardPowerListener;
    }

    /**
     * @param granted 1 granted; anything else takes it back
     */
    public void onDrawPowerChange(boolean granted) {
        // Repeating the current value does nothing, so listeners hear only real changes. Because
        // the flag starts false, a first call with false sends nothing.
        if (granted == drawPower) {
            return;
        }
        drawPower = granted;
        if (whiteboardPresenter != null) {
            whiteboardPresenter.setIsDraw(granted);
        }
        if (whiteboardPowerListener != null) {
            whiteboardPowerListener.onWhiteboardPowerChange(granted);
        }
    }

    public boolean hasDrawPower() {
        return drawPower;
    }
}
