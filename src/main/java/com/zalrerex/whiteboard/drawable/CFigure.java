/*
 * Holds a figure set by two points, a start from moveTo and an end from lineTo, which come from
 * touch or from a command read by decode. draw scales both points by scaleRatio and picks a
 * rectangle, an oval or a line by draw type. transfer copies the points into pointList, which
 * encode writes.
 */
package com.zalrerex.whiteboard.drawable;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.zalrerex.utils.CommonUtil;
import com.zalrerex.utils.StringUtil;
import com.zalrerex.whiteboard.config.WBConfig;

import java.util.ArrayList;

/**
 * 直线、矩形、圆与虚线
 * <p>
 * The draw types of the draw bar: 1 line, 2 rectangle, 3 circle (the oval in the box the two
 * points span), 6 dotted line. The command layout is the arrow's.
 */
public class CFigure extends CShape {
    public static final int LINE = 1;
    public static final int RECTANGLE = 2;
    public static final int CIRCLE = 3;
    public static final int DOTTED_LINE = 6;

    /**
     * Start and end points in page units. draw scales them, while encode reads pointList instead.
     */
    private float startX;
    private float startY;
    private float endX;
    private float endY;

    public CFigure(int drawType) {
        setDrawType(drawType);
    }

    public CFigure(int drawType, Paint mPaint) {
        this(drawType);
        this.mPaint = mPaint;
    }

    @Override
    public void decode(String[] args) throws IllegalArgumentException {
        super.decode(args);
        // args[2] and args[3] are the start point and args[4] and args[5] the end; super.decode
        // has already thrown for fewer than nine fields.
        moveTo(StringUtil.getFloat(args[2]), StringUtil.getFloat(args[3]));
        lineTo(StringUtil.getFloat(args[4]), StringUtil.getFloat(args[5]));
    }

    @Override
    public void draw(Canvas canvas) {
        // Starting the box at one point and joining the other sorts the edges whatever the drag
        // direction: start (100,50) and end (20,80) at scaleRatio 2 give left 40, top 100, right
        // 200, bottom 160.
        RectF box = new RectF(startX * scaleRatio, startY * scaleRatio, startX * scaleRatio, startY * scaleRatio);
        box.union(endX * scaleRatio, endY * scaleRatio);
        if (getDrawType() == RECTANGLE) {
            canvas.drawRect(box, mPaint);
        } else if (getDrawType() == CIRCLE) {
            canvas.drawOval(box, mPaint);
        } else {
            if (getDrawType() == DOTTED_LINE) {
                // Round caps lengthen each dash by the width, so the gaps show one width wide.
                float dash = mPaint.getStrokeWidth() * 2;
                mPaint.setPathEffect(new DashPathEffect(new float[]{dash, dash}, 0));
            }
            canvas.drawLine(startX * scaleRatio, startY * scaleRatio, endX * scaleRatio, endY * scaleRatio, mPaint);
        }
    }

    @Override
    public String encode() {
        StringBuilder builder = new StringBuilder();
        // Reads pointList, not the start and end fields, so transfer() must run after the last
        // lineTo; the WBConfig translate offsets are added and the coordinates cut to int.
        builder.append(id).append("|").append(isShow ? 1 : 0).append("|")
                .append((int) (pointList.get(0).x + WBConfig.translate_x)).append("|")
                .append((int) (pointList.get(0).y + WBConfig.translate_y)).append("|")
                .append((int) (pointList.get(1).x + WBConfig.translate_x)).append("|")
                .append((int) (pointList.get(1).y + WBConfig.translate_y)).append("|")
                .append(Math.round(strokeWidth)).append("|").append(CommonUtil.toWebColor(mPaint.getColor())).append("|")
                .append(mPaint.getAlpha() / 255);
        return builder.toString();
    }

    @Override
    public void moveTo(float x, float y) {
        startX = x;
        startY = y;
    }

    @Override
    public void lineTo(float x, float y) {
        endX = x;
        endY = y;
    }

    @Override
    public void transfer() {
        pointList = new ArrayList<>();
        pointList.add(new PointF(startX, startY));
        pointList.add(new PointF(endX, endY));
    }
}
