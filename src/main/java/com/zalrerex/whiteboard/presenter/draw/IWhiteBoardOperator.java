package com.zalrerex.whiteboard.presenter.draw;

/**
 * 白板画笔操作
 */
public interface IWhiteBoardOperator {
    /**
     * 恢复上一次撤销的图形
     */
    void redoDrawable();

    /**
     * 设置绘制类型
     */
    void setDrawType(int drawType);

    /**
     * 设置画笔颜色
     */
    void setPaintColor(int color);

    /**
     * 设置画笔粗细
     */
    void setStrokeWidth(int strokeWidth);

    /**
     * 设置文字大小
     */
    void setTextSize(int fontSize);

    /**
     * 撤销上一个图形
     */
    void undoDrawable();
}
