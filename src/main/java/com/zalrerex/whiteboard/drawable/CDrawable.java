package com.zalrerex.whiteboard.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

/**
 * 白板上可绘制图形的基类
 * <p>
 * Coordinates are kept in page units (an 800 wide page) and multiplied by scaleRatio when drawn,
 * so one drawing fits any view width.
 */
public abstract class CDrawable {
    protected Paint mPaint;
    protected String id;
    protected float strokeWidth = 1;
    protected boolean isShow = true;
    protected float scaleRatio = 1.0f;
    /**
     * Set when scaleRatio changes, so cached geometry is rebuilt on the next draw.
     */
    protected boolean ratioChange = false;
    /**
     * The drawing's data tokens as decoded from a command.
     */
    protected List<String> drawList;
    private int drawType;

    public CDrawable() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * 从指令内容解析图形
     */
    public abstract void decode(String content) throws IllegalArgumentException;

    /**
     * 编码为指令内容
     */
    public abstract String encode();

    /**
     * 绘制到画布
     */
    public abstract void draw(Canvas canvas);

    /**
     * 将解析得到的数据转为本地编辑使用的数据
     */
    public abstract void transfer();

    /**
     * The drawing's bounds in page units, null when it has none. The eraser takes the drawings
     * whose bounds lie under the finger.
     */
    public RectF getBounds() {
        return null;
    }

    /**
     * Alpha flag of a command: "1" is opaque, any other value draws at half opacity.
     */
    protected int convertAlpha(String value) {
        return "1".equals(value) ? 255 : 128;
    }

    public void setDrawType(int drawType) {
        this.drawType = drawType;
    }

    public int getDrawType() {
        return drawType;
    }

    public void setColor(int color) {
        // The alpha set by setAlpha is kept when the colour changes.
        int alpha = mPaint.getAlpha();
        mPaint.setColor(color);
        mPaint.setAlpha(alpha);
    }

    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        mPaint.setStrokeWidth(strokeWidth * scaleRatio);
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setDrawList(List<String> drawList) {
        this.drawList = drawList;
        ratioChange = true;
    }

    public void setPaint(Paint paint) {
        this.mPaint = paint;
    }

    public Paint getPaint() {
        return mPaint;
    }

    /**
     * 设置缩放比例（视图宽度 / 页面宽度）
     */
    public void setScaleRatio(float scaleRatio) {
        if (this.scaleRatio == scaleRatio) {
            return;
        }
        this.scaleRatio = scaleRatio;
        ratioChange = true;
        mPaint.setStrokeWidth(strokeWidth * scaleRatio);
    }
}
