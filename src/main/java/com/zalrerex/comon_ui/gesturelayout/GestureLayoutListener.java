/*
 * Callbacks from the gesture layer; each slide gets a start call, offset calls while it moves and
 * a stop call, and the boolean methods report whether the event was handled.
 */
package com.zalrerex.comon_ui.gesturelayout;

/**
 * 手势层回调：单击、双击、水平滑动快进快退、竖直滑动调节音量
 */
public interface GestureLayoutListener {
    boolean onDown();

    boolean onClick();

    boolean onDoubleClick();

    void onStopFastSeekOffset();

    void onStartFastSeekOffset();

    /**
     * @param offset 自按下起的水平移动距离占手势层宽度的比例，向右为正
     */
    void onFastSeekOffset(float offset);

    void onStopVolumeOffset();

    void onStartVolumeOffset();

    /**
     * @param offset 自按下起的竖直移动距离占手势层高度的比例，向上为正
     */
    void onVolumeOffset(float offset);
}
