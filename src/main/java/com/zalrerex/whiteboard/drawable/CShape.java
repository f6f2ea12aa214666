package com.zalrerex.whiteboard.drawable;

import android.graphics.PointF;
import android.graphics.RectF;

import com.zalrerex.utils.CommonUtil;
import com.zalrerex.utils.StringUtil;

import java.util.List;

/**
 * 由两个点确定的图形（箭头等）的基类
 * <p>
 * Command layout: id|show|x1|y1|x2|y2|width|color|alpha, the same layout encode() of a shape
 * writes.
 */
public abstract class CShape extends CDrawable {
    /**
     * The shape's points in page units, filled by transfer() for encoding.
     */
    protected List<PointF> pointList;

    /**
     * 设置起点
     */
    public abstract void moveTo(float x, float y);

    /**
     * 设置终点
     */
    public abstract void lineTo(float x, float y);

    /**
     * The box spanned by the two points, once transfer() has set them.
     */
    @Override
    public RectF getBounds() {
        if (pointList == null || pointList.size() < 2) {
            return null;
        }
        RectF bounds = new RectF(pointList.get(0).x, pointList.get(0).y, pointList.get(0).x, pointList.get(0).y);
        bounds.union(pointList.get(1).x, pointList.get(1).y);
        return bounds;
    }

    @Override
    public void decode(String content) throws IllegalArgumentException {
        if (content == null) {
            throw new IllegalArgumentException();
        }
        decode(content.split("\\|"));
    }

    /**
     * Reads the common fields; subclasses read their coordinates from args[2] to args[5].
     */
    public void decode(String[] args) throws IllegalArgumentException {
        if (args == null || args.length < 9) {
            throw new IllegalArgumentException();
        }
        setId(args[0]);
        setIsShow(StringUtil.getInt(args[1]) == 1);
        setStrokeWidth(StringUtil.getFloat(args[6]));
        setColor(CommonUtil.getAndroidColorValue(StringUtil.getInt(args[7])));
        setAlpha(convertAlpha(args[8]));
    }
}
