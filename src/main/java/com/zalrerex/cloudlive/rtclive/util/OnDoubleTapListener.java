/*
 * Turns raw touches on a view into tap, double-tap and scroll callbacks by feeding each event to a
 * GestureDetector whose inner listener forwards to the empty hook methods, which callers override.
 * onTouch records the touched view before the detector runs, so the double-tap hook receives that
 * view.
 */
package com.zalrerex.cloudlive.rtclive.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class OnDoubleTapListener implements View.OnTouchListener {

    private GestureDetector mGestureDetector;
    /**
     * Set on every onTouch call, so it always holds the view that last received an event.
     */
    private View mView;

    public OnDoubleTapListener(Context context) {
        mGestureDetector = new GestureDetector(context, new GestureListener());
    }

    public void onDoubleTap(View view, MotionEvent e) {
    }

    public void onSingleTapUp() {
    }

    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mView = v;
        return mGestureDetector.onTouchEvent(event);
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the down event makes onTouch return true on ACTION_DOWN, so the view keeps
            // delivering the rest of the gesture and a second tap can be recognised.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            OnDoubleTapListener.this.onDoubleTap(mView, e);
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            OnDoubleTapListener.this.onScroll(e1, e2, distanceX, distanceY);
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            OnDoubleTapListener.this.onSingleTapUp();
            return super.onSingleTapUp(e);
        }
    }
}
