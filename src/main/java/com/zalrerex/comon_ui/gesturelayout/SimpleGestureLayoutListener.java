package com.zalrerex.comon_ui.gesturelayout;

/**
 * 手势回调的空实现，按需覆盖
 */
public class SimpleGestureLayoutListener implements GestureLayoutListener {
    /**
     * onDown returns true so later events keep arriving; the click callbacks return false. A subclass overrides only the ones it needs.
     */
    @Override
    public boolean onDown() {
        return true;
    }

    @Override
    public boolean onClick() {
        return false;
    }

    @Override
    public boolean onDoubleClick() {
        return false;
    }

    /**
     * Seek and volume callbacks are empty, so offsets are ignored unless overridden.
     */
    @Override
    public void onStopFastSeekOffset() {

    }

    @Override
    public void onStartFastSeekOffset() {

    }

    @Override
    public void onFastSeekOffset(float offset) {

    }

    @Override
    public void onStopVolumeOffset() {

    }

    @Override
    public void onStartVolumeOffset() {

    }

    @Override
    public void onVolumeOffset(float offset) {

    }
}
