package com.zalrerex.whiteboard.listener;

import android.graphics.Rect;

/**
 * 白板页面显示区域变化监听
 */
public interface OnWhiteboardPageFrameListener {
    /**
     * @param frame the area the page takes inside the whiteboard view, in view pixels
     */
    void onWhiteboardPageFrame(Rect frame);
}
