package com.zalrerex.sdk.draw;

/**
 * 白板指令的类型（"t"）与页面处理方式（页面段中的处理号）
 * <p>
 * Drawing types are TYPE_DRAW_BASE plus the drawable's draw type (0 path, 1 line, 2 rectangle,
 * 3 circle, 4 arrow, 5 text, 6 dotted line), so one table serves both sending (typeOf) and
 * receiving (drawTypeOf).
 */
public class MessageType {
    /**
     * 页面处理号：普通页
     */
    public static final int MODE_DEFAULT = 0;
    /**
     * 页面处理号：图片页
     */
    public static final int MODE_IMAGE = 1;
    /**
     * 页面处理号：空白页
     */
    public static final int MODE_BLANK_PAGE = 2;

    /**
     * 翻页 / 上墙图片
     */
    public static final int TYPE_IMAGE = 51;
    /**
     * 预加载页面（空白页）
     */
    public static final int TYPE_BLANK_PAGE = 1111;

    /**
     * 绘制类型的起始值
     */
    public static final int TYPE_DRAW_BASE = 2;
    /**
     * 画笔
     */
    public static final int TYPE_PATH = TYPE_DRAW_BASE;
    /**
     * 矩形框
     */
    public static final int TYPE_RECT = TYPE_DRAW_BASE + 2;
    /**
     * 箭头
     */
    public static final int TYPE_ARROW = TYPE_DRAW_BASE + 4;
    /**
     * 文字
     */
    public static final int TYPE_TEXT = TYPE_DRAW_BASE + 5;

    /**
     * 多媒体
     */
    public static final int TYPE_MEDIA = 301;
    /**
     * PPT中的多媒体
     */
    public static final int TYPE_PPT_MEDIA = 302;
    /**
     * 多媒体播放
     */
    public static final int TYPE_PLAY = 303;
    /**
     * 多媒体暂停
     */
    public static final int TYPE_PAUSE = 304;

    private MessageType() {
    }

    /**
     * The command type for a drawable's draw type.
     */
    public static int typeOf(int drawType) {
        return TYPE_DRAW_BASE + drawType;
    }

    /**
     * The draw type a drawing command type carries, or -1 for a type that is no drawing.
     */
    public static int drawTypeOf(int type) {
        int drawType = type - TYPE_DRAW_BASE;
        return drawType >= 0 && drawType <= 8 ? drawType : -1;
    }
}
