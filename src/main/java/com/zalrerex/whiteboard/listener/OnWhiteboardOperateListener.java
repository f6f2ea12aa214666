package com.zalrerex.whiteboard.listener;

import com.zalrerex.whiteboard.drawable.CDrawable;
import com.zalrerex.whiteboard.model.PageBean;

/**
 * 白板本地操作监听：本地绘制、翻页、加页与清除
 */
public interface OnWhiteboardOperateListener {
    /**
     * 本地绘制完成一个图形
     */
    void addDrawData(int pageIndex, CDrawable drawable);

    /**
     * 新增白板页
     */
    void addWhiteBoard(int pageIndex, int subPageIndex);

    /**
     * 助教翻页
     */
    void assistantGotoPage(PageBean bean, int pageIndex, boolean isComplete, float left, float top);

    /**
     * 清除页面上的PPT
     */
    void clearPPT(int pageIndex, int subPageIndex);

    /**
     * 清除页面上的绘制
     */
    void clearPage(int pageIndex);

    /**
     * 翻页
     */
    void gotoPage(PageBean bean, int pageIndex, boolean isComplete, float left, float top);
}
