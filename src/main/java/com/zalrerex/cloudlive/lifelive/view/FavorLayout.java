/*
 * Draws heart shapes that float from a shared start point toward an end point along random cubic
 * Bezier curves, fading as they rise. addFavor builds a FavorInfo for each heart with random
 * control points and a random color, and if the view is idle, start sets the running flag and
 * invalidates. Each onDraw then draws every live heart with one shared path and paint, advances
 * its curve parameter, drops hearts that have passed the end point's y, and invalidates again.
 * This repeats frame by frame until the list empties or stop, clear or release clears the flag.
 * Hearts must be added after layout, because Random.nextInt needs the positive measured size as
 * its bound.
 */
package com.zalrerex.cloudlive.lifelive.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class FavorLayout extends View {
    private Paint mPaint;
    private final Random mRandom = new Random();
    private List<FavorInfo> mFavorInfoList = new ArrayList<>();
    /**
     * Curve parameter step per frame; starting at 0 it reaches 1 after 125 frames (1 / 0.008).
     */
    private static final float mDuration = 0.008f;
    /**
     * Set lazily by createFavor and then shared by every heart as the curve's first point; release
     * resets it so it is recomputed from the current size.
     */
    private PointF mPtStart;
    private PointF mPtEnd;
    private boolean mIsRunning = false;
    private Path heartPath;
    private int heartWidth = 80;
    private int heartHeight = heartWidth;
    private
    @ColorInt
    int[] heartColorArray = new int[]{Color.RED, Color.YELLOW, Color.parseColor("#0097D5"), Color.parseColor("#993EA8")};

    public FavorLayout(Context context) {
        super(context);

        init();
    }

    public FavorLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public FavorLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Reused output of calculatePosition, so each returned point is overwritten by the next call;
     * onDraw copies x and y out at once.
     */
    PointF tempPointF = new PointF();

    /**
     * Computes a cubic Bezier point from Bernstein weights; at t = 0.5 the weights are 0.125,
     * 0.375, 0.375 and 0.125, so both control points pull equally.
     */
    private PointF calculatePosition(float t, PointF ptStart, PointF ptBreak1, PointF ptBreak2, PointF ptEnd) {
        float a = (1 - t) * (1 - t) * (1 - t);
        float b = 3 * (1 - t) * (1 - t) * t;
        float c = 3 * (1 - t) * t * t;
        float d = t * t * t;
        tempPointF.x = (a * ptStart.x + b * ptBreak1.x + c * ptBreak2.x + d * ptEnd.x);
        tempPointF.y = (a * ptStart.y + b * ptBreak1.y + c * ptBreak2.y + d * ptEnd.y);
        return tempPointF;
    }

    private FavorInfo createFavor() {
        PointF ptEnd = mPtEnd;
        if (ptEnd == null) {
            // Without a fixed end point, each heart gets its own random x on the top edge (y = 0).
            ptEnd = new PointF((float) mRandom.nextInt(getMeasuredWidth()), 0);
        }

        if (mPtStart == null) {
            // Centers the heart horizontally and places its top-left corner one heart height above
            // the bottom edge, since the path is drawn from its top-left.
            mPtStart = new PointF((getMeasuredWidth() - heartWidth) / 2, getMeasuredHeight() - heartHeight);
        }

        int color = Color.RED;
        // An empty color array falls back to red.
        if (heartColorArray.length > 0) {
            int i = mRandom.nextInt(heartColorArray.length);
            color = heartColorArray[i];
        }
        // The control point built with flag 2 is passed first, so its y lies in the upper half of
        // the range.
        return new FavorInfo(mPtStart.x, mPtStart.y, getBreakPointF(2), getBreakPointF(1), ptEnd, color);
    }

    private Path drawHeartPath() {
        //比例心型线
        int width = heartWidth;
        int height = heartHeight;
        // Built from integer fractions of the size in local coordinates from (0,0) to
        // (width,height); with width 80, width * 5 / 14 is 28. The curves run from the top notch
        // around the left lobe to the bottom tip and back up the right lobe.
        Path heartPath = new Path();
        heartPath.moveTo(width / 2, height / 5);
        heartPath.cubicTo(width * 5 / 14, 0, 0, height / 15, width / 28, height * 2 / 5);
        heartPath.cubicTo(width / 14, height * 2 / 3, width * 3 / 7, height * 5 / 6, width / 2, height);
        heartPath.cubicTo(width * 4 / 7, height * 5 / 6, width * 13 / 14, height * 2 / 3, width * 27 / 28, height * 2 / 5);
        heartPath.cubicTo(width, height / 15, width * 9 / 14, 0, width / 2, height / 5);
        return heartPath;
    }

    private PointF getBreakPointF(int flag) {
        PointF pointF = new PointF();
        pointF.x = mRandom.nextInt((int) (getMeasuredWidth() * 0.9f - getPaddingRight()))
                + getPaddingLeft();
        // x falls in [paddingLeft, paddingLeft + 0.9 * width - paddingRight) and y in [paddingTop,
        // paddingTop + height - paddingBottom); y is then divided by flag, so 1500 with flag 2
        // gives 750.
        pointF.y = mRandom.nextInt(getMeasuredHeight() - getPaddingBottom()) + getPaddingTop();
        // integer division
        pointF.y = (int) pointF.y / flag;
        return pointF;
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);

        heartPath = drawHeartPath();
    }

    /**
     * 添加一个点赞
     */
    public void addFavor() {
        mFavorInfoList.add(createFavor());
        // The loop is started only when idle; a running loop picks up new hearts on its next
        // frame.
        if (!mIsRunning) {
            start();
        }
    }

    /**
     * 添加多个点赞
     */
    public void addFavor(int num) {
        for (int i = 0; i < num; i++) {
            mFavorInfoList.add(createFavor());
        }
        if (!mIsRunning) {
            start();
        }
    }

    /**
     * 清除所有点赞
     */
    public void clear() {
        stop();
        mFavorInfoList.clear();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops the loop and drops all hearts once the view leaves the window.
        if (mIsRunning) {
            release();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!mIsRunning) {
            return;
        }

        // An empty list ends the loop without requesting another frame.
        if (mFavorInfoList == null || mFavorInfoList.isEmpty()) {
            mIsRunning = false;
            return;
        }

        Iterator<FavorInfo> it = mFavorInfoList.iterator();
        while (it.hasNext()) {
            FavorInfo tmp = it.next();
            // Hearts above the end point's y are finished and are removed through the iterator, so
            // the list can shrink during the loop.
            if (tmp.y < tmp.endPoint.y) {
                it.remove();
                continue;
            }
            mPaint.setColor(tmp.color);
            // Fades with height: a heart at y 500 with a start y of 1000 gets alpha 127.
            int alpha = (int) (255 * tmp.y / mPtStart.y);
            mPaint.setAlpha(alpha);
            canvas.save();
            canvas.translate(tmp.x, tmp.y);
            canvas.drawPath(heartPath, mPaint);
            canvas.restore();

            // Drawing comes before advancing, so a new heart appears at its start point on its
            // first frame.
            PointF pt = calculatePosition(tmp.duration, mPtStart,
                    tmp.breakPoint1, tmp.breakPoint2, tmp.endPoint);
            tmp.x = pt.x;
            tmp.y = pt.y;
            tmp.duration += mDuration;
        }

        // Requests the next frame only while running; after stop, the next onDraw returns early.
        if (mIsRunning) {
            invalidate();
        }
    }

    /**
     * 释放
     */
    public void release() {
        stop();

        // Clearing both points lets the next heart recompute its start from the current size and
        // pick a random end.
        mPtEnd = null;
        mPtStart = null;

        if (mFavorInfoList != null) {
            mFavorInfoList.clear();
        }
    }

    /**
     * 设置终点坐标
     *
     * @param ptEnd
     */
    public void setEndPoint(PointF ptEnd) {
        this.mPtEnd = ptEnd;
    }

    /**
     * 设置起点坐标
     *
     * @param ptStart
     */
    public void setStartPoint(PointF ptStart) {
        this.mPtStart = ptStart;
    }

    public static class FavorInfo {
        public float x;
        public float y;
        public PointF breakPoint1;
        public PointF breakPoint2;
        public PointF endPoint;
        public int color;
        public float duration = 0;

        public FavorInfo(float x, float y, PointF breakP1, PointF breakP2, PointF end, int color) {
            this.endPoint = end;
            this.x = x;
            this.y = y;
            breakPoint1 = breakP1;
            breakPoint2 = breakP2;
            this.color = color;
        }
    }

    public void start() {
        mIsRunning = true;
        invalidate();
    }

    public void stop() {
        // Hearts stay in the list, so start resumes them where they were.
        mIsRunning = false;
    }

    public void setHeartWidth(int heartWidth) {
        setHeartSize(heartWidth, this.heartHeight);
    }

    public void setHeartHeight(int heartHeight) {
        setHeartSize(this.heartWidth, heartHeight);
    }

    public void setHeartSize(int heartWidth, int heartHeight) {
        this.heartWidth = heartWidth;
        this.heartHeight = heartHeight;

        // Rebuilding the path changes the shape of hearts already in flight on their next frame.
        heartPath = drawHeartPath();
    }

    public void setHeartColorArray(int[] heartColorArray) {
        this.heartColorArray = heartColorArray;
    }
}
