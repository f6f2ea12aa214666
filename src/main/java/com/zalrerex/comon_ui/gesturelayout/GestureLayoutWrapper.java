/*
 * Installs a touch listener on the given layout that feeds each event to a GestureDetector and
 * turns its callbacks into GestureLayoutListener calls. scrollMode is the state shared by the
 * detector callbacks and the touch listener: onDown clears it, the first onScroll of a slide fixes
 * it to seek or volume, and endScroll on ACTION_UP or ACTION_CANCEL sends the matching stop call
 * and clears it. Offsets are measured from the down point, not from the previous move.
 */
package com.zalrerex.comon_ui.gesturelayout;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 给一个布局加上手势：单击、双击，水平滑动快进快退，竖直滑动调节音量。
 * 一次滑动只做一种调节，由开始滑动时的方向决定。
 */
public class GestureLayoutWrapper {
    private static final int MODE_NONE = 0;
    private static final int MODE_SEEK = 1;
    private static final int MODE_VOLUME = 2;

    private final ViewGroup gestureLayout;
    private final GestureDetector gestureDetector;
    private GestureLayoutListener gestureLayoutListener;
    /**
     * Stays MODE_NONE until the first scroll of a gesture, so endScroll sends a stop call only for
     * a slide that was started.
     */
    private int scrollMode = MODE_NONE;

    public GestureLayoutWrapper(Context context, ViewGroup gestureLayout) {
        this.gestureLayout = gestureLayout;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scrollMode = MODE_NONE;
                // With no listener the down is still claimed, so the detector keeps receiving the
                // rest of the gesture.
                return gestureLayoutListener == null || gestureLayoutListener.onDown();
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // onSingleTapConfirmed waits until a double tap is ruled out, so a double tap
                // yields only onDoubleClick.
                return gestureLayoutListener != null && gestureLayoutListener.onClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return gestureLayoutListener != null && gestureLayoutListener.onDoubleClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (gestureLayoutListener == null || e1 == null) {
                    return false;
                }
                float offsetX = e2.getX() - e1.getX();
                // The y difference is reversed because screen y grows downward, which makes an
                // upward slide positive.
                float offsetY = e1.getY() - e2.getY();
                if (scrollMode == MODE_NONE) {
                    // A tie goes to seeking: a first scroll of 30 px right and 30 px up picks
                    // MODE_SEEK, and the mode then holds until the gesture ends even if the slide
                    // turns vertical.
                    if (Math.abs(offsetX) >= Math.abs(offsetY)) {
                        scrollMode = MODE_SEEK;
                        gestureLayoutListener.onStartFastSeekOffset();
                    } else {
                        scrollMode = MODE_VOLUME;
                        gestureLayoutListener.onStartVolumeOffset();
                    }
                }
                if (scrollMode == MODE_SEEK) {
                    int width = GestureLayoutWrapper.this.gestureLayout.getWidth();
                    // For example, a 300 px slide to the right on a layout 1200 px wide sends
                    // 0.25; a layout not yet measured, with width 0, sends 0.
                    gestureLayoutListener.onFastSeekOffset(width > 0 ? offsetX / width : 0);
                } else {
                    int height = GestureLayoutWrapper.this.gestureLayout.getHeight();
                    gestureLayoutListener.onVolumeOffset(height > 0 ? offsetY / height : 0);
                }
                return true;
            }
        });
        gestureLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = gestureDetector.onTouchEvent(event);
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // Runs at the end of every gesture, taps included; endScroll sends no stop
                    // call when no slide began.
                    endScroll();
                }
                // Every action other than a down is consumed; a down is consumed only when the
                // detector handled it.
                return handled || action != MotionEvent.ACTION_DOWN;
            }
        });
    }

    private void endScroll() {
        if (gestureLayoutListener != null) {
            if (scrollMode == MODE_SEEK) {
                gestureLayoutListener.onStopFastSeekOffset();
            } else if (scrollMode == MODE_VOLUME) {
                gestureLayoutListener.onStopVolumeOffset();
            }
        }
        scrollMode = MODE_NONE;
    }

    public void setGestureLayoutListener(GestureLayoutListener gestureLayoutListener) {
        this.gestureLayoutListener = gestureLayoutListener;
    }
}
