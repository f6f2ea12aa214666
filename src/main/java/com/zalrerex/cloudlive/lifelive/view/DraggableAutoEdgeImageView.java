/*
 * An image view the user can drag freely with one finger. A touch with no drag that lasts under
 * 200 ms counts as a click. After any other touch, the view animates to the right edge of its
 * parent.
 */
package com.zalrerex.cloudlive.lifelive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLImageView;

public class DraggableAutoEdgeImageView extends BLImageView {
    private int lastX, lastY;
    private boolean isDragging;
    private long lastDownTime;

    public DraggableAutoEdgeImageView(@NonNull Context context) {
        super(context);
    }

    public DraggableAutoEdgeImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DraggableAutoEdgeImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates keep the deltas correct while the view itself moves under
                // the finger.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                lastDownTime = System.currentTimeMillis();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = (int) event.getRawX() - lastX;
                int deltaY = (int) event.getRawY() - lastY;

                // Moves of 10 px or less change nothing, including the last position, so small
                // motions add up until a delta exceeds 10 px.
                if (Math.abs(deltaX) > 10 || Math.abs(deltaY) > 10) {
                    isDragging = true;
                    layout(getLeft() + deltaX, getTop() + deltaY, getRight() + deltaX, getBottom() + deltaY);
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                // A press with no drag that lasts 200 ms or more also goes to autoEdge instead of
                // clicking.
                if (!isDragging && System.currentTimeMillis() - lastDownTime < 200) {
                    performClick();
                } else {
                    autoEdge();
                }
                break;
        }
        return true;
    }

    private void autoEdge() {
        int parentWidth = ((ViewGroup) getParent()).getWidth();
        int imageViewWidth = getWidth();
        int top = getTop();
        // Example: in a 1080 px parent a 150 px wide view animates to x 930 over 300 ms, keeping
        // its current top.
        animate().x(parentWidth - imageViewWidth).y(top).setDuration(300).start();
    }
}
