/*
 * A frame layout that lets the user drag one chosen child, set with setClearView, horizontally off
 * screen and back, using ViewDragHelper. slideOrientation picks the range: for 0 the child's left
 * edge moves between 0 and the layout width; for 1 it moves between minus the child's width and 0.
 * onInterceptTouchEvent and onTouchEvent record the down point and feed events to the helper.
 * onTouchEvent starts dragging only once the finger moves in a direction the child can still
 * travel, and captures the child if the helper has not. Each position change is stored in
 * clearViewCurrentLeft and applied in onLayout. On release the child settles to one of two end
 * positions, driven frame by frame through computeScroll.
 */
package com.zalrerex.cloudlive.lifelive.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ClearScreenLayout extends FrameLayout {
    private static final String TAG = ClearScreenLayout.class.getName();
    float mDownX;
    float mDownY;

    //控制滑动方向，0向右，1向左
    @SlideOrientation
    private int slideOrientation = 0;
    private View mClearView;
    /**
     * Mirrors the helper's drag state through onViewDragStateChanged.
     */
    private int mDragState;
    private ViewDragHelper mViewDragHelper;
    /**
     * Given in dp per second; init multiplies it by screen density, so at density 3 the helper
     * gets 1800 px/s, and slower release speeds are reported to onViewReleased as 0.
     */
    private static final int SLIDING_VELOCITY = 600;
    /**
     * Left edge of the clear view kept across layout passes; it starts at 0.
     */
    private int clearViewCurrentLeft = 0;
    /**
     * Reset on every ACTION_DOWN; it tells whether the current gesture has begun dragging.
     */
    private boolean isStartSliding = false;

    public ClearScreenLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public ClearScreenLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearScreenLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        float minVel = SLIDING_VELOCITY * density;
        mViewDragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelperCallBack());
        // Tracking both edges lets onEdgeDragStarted capture the clear view even when the touch
        // begins away from it.
        mViewDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT | ViewDragHelper.EDGE_RIGHT);
        mViewDragHelper.setMinVelocity(minVel);
    }

    @Override
    public void computeScroll() {
        // Advances the settle animation one step and asks for another frame until the helper
        // reports it is done.
        if (mViewDragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch(ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                // Actions other than down, move and up go to the default handling and skip the
                // helper.
                return super.onInterceptTouchEvent(ev);
        }
        return mViewDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if(mClearView == null) {
            return;
        }
        MarginLayoutParams lp = (MarginLayoutParams) mClearView.getLayoutParams();
        // Replaces the parent's placement of the clear view with the stored left and its top
        // margin, so every requestLayout repositions it; the child must use margin layout params.
        mClearView.layout(clearViewCurrentLeft, lp.topMargin, clearViewCurrentLeft + mClearView.getWidth(), lp.topMargin + mClearView.getHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Takes the spec sizes whatever the measure mode, then measures the children.
        setMeasuredDimension(width, height);

        this.measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    private class ViewDragHelperCallBack extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return mClearView != null ? mClearView == child : false;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            if(mClearView == null) {
                return super.clampViewPositionHorizontal(child, left, dx);
            }
            switch (slideOrientation) {
                case 0:
                    // Example for orientation 0 with a 1080 px layout: left stays between 0 and
                    // 1080, so the child can slide fully past the right edge.
                    left = Math.min(Math.max(0, left), getWidth());
                    break;
                case 1:
                    left = Math.min(Math.max(left, -child.getWidth()), 0);
                    break;
            }
            Log.d(TAG, "clampViewPositionHorizontal:left=" + left + ",dx=" + dx);

            return left;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range lets the helper treat horizontal drags as able to capture this
            // child.
            return mClearView == child ? child.getWidth() : 0;
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            if(mClearView == null) {
                return;
            }
            if(mDragState == ViewDragHelper.STATE_IDLE) {//在静止状态下才捕获
                // Edge drags capture the clear view only when no drag or settle is in progress.
                mViewDragHelper.captureChildView(mClearView, pointerId);
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            int width = releasedChild.getWidth();
            int dragLength = width;
            switch (slideOrientation) {
                case 0:
                    // Example with parent and child both 1080 px wide: left 300 gives about 0.28,
                    // so a release with speed 0 settles back at 0; left 700 gives about 0.65 and
                    // settles at 1080. Any leftward speed returns the child to the parent width
                    // minus the child width.
                    float threeFifthsScrolledRight = (releasedChild.getLeft() - (getWidth() - dragLength)) / (float) dragLength;
                    if (xvel < 0 || xvel == 0 && threeFifthsScrolledRight < 0.5f) {
                        mViewDragHelper.settleCapturedViewAt(getWidth() - dragLength, releasedChild.getTop());
                    } else {
                        mViewDragHelper.settleCapturedViewAt(getWidth(), releasedChild.getTop());
                    }
                    break;
                case 1:
                    // Example with a 1080 px child: left -400 gives about 0.37, so a release with
                    // speed 0 settles back at 0. Any rightward speed also returns the child;
                    // otherwise it settles at -1080.
                    float threeFifthsScrolledLeft = (float) -releasedChild.getLeft() / dragLength;

                    if (xvel > 0 || xvel == 0 && threeFifthsScrolledLeft < 0.5f) {
                        mViewDragHelper.settleCapturedViewAt(0, releasedChild.getTop());
                    } else {
                        mViewDragHelper.settleCapturedViewAt(-dragLength, releasedChild.getTop());
                    }
                    break;
            }

            // Starts the computeScroll loop that runs the settle animation.
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            mDragState = state;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Storing left matters: otherwise the next layout pass would snap the child back to
            // the old position.
            clearViewCurrentLeft = left;
            requestLayout();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                isStartSliding = false;
                // Breaks instead of returning, so the down event still reaches the helper below.
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mDownX;

                if(!isStartSliding) {
                    if(mClearView != null) {
                        Log.d(TAG, "onTouchEvent:left=" + mClearView.getLeft() + ",width=" + getWidth() + ",distanceX=" + dx);
                        switch (slideOrientation) {
                            case 0:
                                // Orientation 0 starts a drag when the child is not fully to the
                                // right and the finger moves right, or when it is not at 0 and the
                                // finger moves left.
                                if(mClearView.getLeft() < getWidth() && dx > 0 || mClearView.getLeft() > 0 && dx < 0) {
                                    isStartSliding = true;
                                }
                                break;
                            case 1:
                                // Orientation 1 mirrors this: moving left while the child is not
                                // fully off to the left, or moving right while it is not back at
                                // 0.
                                if(mClearView.getLeft() > -mClearView.getWidth() && dx < 0 || mClearView.getLeft() < 0 && dx > 0) {
                                    isStartSliding = true;
                                }
                                break;
                        }
                    }
                }
                if(isStartSliding) {
                    mViewDragHelper.processTouchEvent(event);
                    if(mViewDragHelper.getCapturedView() != mClearView && mDragState == ViewDragHelper.STATE_IDLE) {
                        //需要换一个跟踪的手指id
                        int pointerId = 0;
                        // Uses the first value from 0 up to the pointer count minus one that the
                        // helper reports as down, falling back to 0.
                        for (int i = 0, size = event.getPointerCount(); i < size; i++) {
                            if(mViewDragHelper.isPointerDown(i)) {
                                pointerId = i;
                                break;
                            }
                        }
                        mViewDragHelper.captureChildView(mClearView, pointerId);
                    }
                }
                // Move events are always consumed; before sliding starts, they are not passed to
                // the helper.
                return true;
        }

        // Down, up and other actions reach the helper here; an up with the child captured leads to
        // onViewReleased.
        mViewDragHelper.processTouchEvent(event);
        return true;
    }

    /**
     * Restricts orientation values to 0 and 1, which SLIDE_TO_RIGHT and SLIDE_TO_LEFT name.
     */
    @IntDef({0, 1})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SlideOrientation {
    }

    public static final int SLIDE_TO_RIGHT = 0;
    public static final int SLIDE_TO_LEFT = 1;

    public ClearScreenLayout setSlideOrientation(@SlideOrientation int slideOrientation) {
        // Changes only the clamp and settle rules; the child's current position is left as it is.
        this.slideOrientation = slideOrientation;
        return this;
    }

    public ClearScreenLayout setClearView(View clearView) {
        // Must be a direct child of this layout, because ViewDragHelper.captureChildView rejects
        // any other view.
        mClearView = clearView;
        return this;
    }
}
