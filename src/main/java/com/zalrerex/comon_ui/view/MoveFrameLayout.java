/*
 * Extends FrameLayout and listens to its own touches, so the user can drag it with one finger,
 * pinch it larger or smaller with two, and double-tap it. onTouch counts pointers in pointNum and
 * picks the gesture from that count. Dragging and scaling write ConstraintLayout margins and size,
 * so the parent must be a ConstraintLayout. Sizes measured before the first touch become the
 * minimum size for pinching, and the screen bounds are refreshed each time the first finger goes
 * down.
 */
package com.zalrerex.comon_ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrerex.comon_ui.util.ScreenSwitchUtils;
import com.zalrerex.widget.util.DensityUtil;

public class MoveFrameLayout extends FrameLayout implements View.OnTouchListener {
    private static final int SCALE_NUM = 2;
    /**
     * Holds the finger distance when the latest extra pointer went down; scaleView divides the
     * current distance by it.
     */
    private float oldDis;
    private float downX;
    private float downY;
    private long lastClick = 0;
    // 缩放开始时的初始宽高
    private int initWidth;
    private int initHeight;
    //记录放大的时候的初始坐标
    private float originX;
    private float originY;
    private int screenWidth;
    private int screenHeight;
    private int smallestWidth;
    private int smallestHeight;
    private OnDoubleClickListener onDoubleClickListener;
    /**
     * Counts the fingers since the first one went down. A count of 1 drags and 2 scales; any other
     * count ignores moves.
     */
    private int pointNum = 0;
    private boolean isInit = true;

    public MoveFrameLayout(Context context) {
        this(context, null);
    }

    public MoveFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoveFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
    }

    private float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private void scaleView(MotionEvent event) {
        //放大倍数
        float ratio = distance(event) / oldDis;
        // With fingers 200 px apart at the start and 300 px now, the ratio is 1.5, so an initial
        // 200 px width becomes 300. The size never drops below the one recorded before the first
        // touch.
        int width = (int) (initWidth * ratio);
        int height = (int) (initHeight * ratio);
        width = width > smallestWidth ? width : smallestWidth;
        height = height > smallestHeight ? height : smallestHeight;

        //设置放大后的布局参数
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getLayoutParams();
        //左偏移量，上偏移量
        float leftMargin = 0;
        float topMargin = 0;
        if (width < screenWidth) {
            //根据放大倍数计算View位置
            leftMargin = originX - (width - initWidth) / 2;
            topMargin = originY - (height - initHeight) / 2;
            //左，上的偏移量需要重新设定
            leftMargin = leftMargin > 0 ? (int) leftMargin : 0;
            leftMargin = (leftMargin + width) > screenWidth ? screenWidth - width : leftMargin;
            topMargin = topMargin > 0 ? (int) topMargin : 0;
            topMargin = (topMargin + height) > screenHeight ? screenHeight - height : topMargin;
            params.width = width;
            params.height = height;
        } else {//宽度放大到屏幕宽度，高度按4:3比例
            // Once the width reaches the screen width, the view snaps to full width with a 4:3
            // height, for example 1080 by 810, and both margins stay 0.
            params.width = screenWidth;
            params.height = (int) ((double) 3 / (double) 4 * screenWidth);
        }

        params.leftMargin = (int) leftMargin;
        params.topMargin = (int) topMargin;
        setLayoutParams(params);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isInit) {
            //记录初始数据
            smallestWidth = getMeasuredWidth();
            smallestHeight = getMeasuredHeight();
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        isInit = false;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                screenWidth = DensityUtil.getScreenWidth(getContext());
                // In portrait, the status bar height is taken off the usable screen height.
                screenHeight = DensityUtil.getScreenHeight(getContext()) - (ScreenSwitchUtils.getInstance(getContext()).isPortrait() ? DensityUtil.getStatusBarHeight(getContext()) : 0);
                pointNum = 1;
                downX = event.getX();
                downY = event.getY();
                initWidth = getWidth();
                initHeight = getHeight();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                pointNum++;
                oldDis = distance(event);
                if (pointNum == SCALE_NUM) {
                    // The view's position when the second finger lands is the anchor for centred
                    // scaling.
                    originX = getX();
                    originY = getY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger during a multi-finger gesture sets the count to 0, so the
                // remaining finger neither drags nor scales until a new first touch.
                pointNum = 0;
                lastClick = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                //只有滑动才执行移动操作
                if (pointNum == 1) {
                    float offX = event.getX() - downX;//偏移x
                    float offY = event.getY() - downY;//偏移y
                    // Movement of 10 px or less in both directions is ignored, so a tap does not
                    // nudge the view.
                    if (Math.abs(offX) > 10 || Math.abs(offY) > 10) {//有进行移动
                        int top = (int) (getTop() + offY);
                        int left = (int) (getLeft() + offX);
                        int bottom = getHeight() + top;
                        int right = getWidth() + left;
                        // Keeps the dragged box on screen. A negative top becomes 0, and a bottom
                        // past screenHeight pulls top up to screenHeight minus the height.
                        if (top < 0) {//上越上界,重新设置上下界
                            top = 0;
                            bottom = getHeight() + top;
                        } else if (bottom > screenHeight) {//下越下界,重新设置上下界
                            bottom = screenHeight;
                            top = screenHeight - getHeight();
                        }

                        if (left < 0) {
                            left = 0;
                            right = getWidth() + left;
                        } else if (right > screenWidth) {
                            right = screenWidth;
                            left = screenWidth - getWidth();
                        }
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getLayoutParams();
                        params.setMargins(left, top, right, bottom);
                        setLayoutParams(params);
                    }
                } else if (pointNum == SCALE_NUM) {
                    //两个点进行放大操作
                    scaleView(event);
                    //缩放后不再把随后的点击计为双击
                    lastClick = 0;
                }
                break;

            case MotionEvent.ACTION_UP:
                if (pointNum == 1) {
                    v.performClick();
                    //500毫秒内连续点击两次视为双击
                    long previousClick = lastClick;
                    // lastClick is reset to 0 after a double tap or a pinch, so the next tap is
                    // compared against 0 and cannot count as a second click. Two taps 300 ms apart
                    // fire the listener.
                    if ((lastClick = System.currentTimeMillis()) - previousClick < 500) {
                        if (onDoubleClickListener != null) {
                            onDoubleClickListener.onDoubleClick();
                            lastClick = 0;
                        }
                    }
                }
                pointNum = 0;
                break;
        }
        // Returning true for every event keeps the later move and up events of the gesture coming
        // to this listener.
        return true;
    }

    public void setOnDoubleClickListener(OnDoubleClickListener onDoubleClickListener) {
        this.onDoubleClickListener = onDoubleClickListener;
    }

    public interface OnDoubleClickListener {
        void onDoubleClick();
    }
}
