package com.zalrerex.sdk.presenter;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.draw.MessageType;
import com.zalrerex.whiteboard.drawable.CArrow;
import com.zalrerex.whiteboard.drawable.CDrawable;
import com.zalrerex.whiteboard.drawable.CFigure;
import com.zalrerex.whiteboard.drawable.CPath;
import com.zalrerex.whiteboard.drawable.CText;

/**
 * 根据绘制指令创建白板图形
 */
public class DrawFactory {

    private DrawFactory() {
    }

    /**
     * Builds the drawable of a drawing command, or null when the type has no drawable or the
     * content does not decode.
     *
     * @param type 指令类型
     * @param cmd  指令内容
     */
    public static CDrawable createPageDrawable(int type, String cmd) {
        CDrawable drawable;
        switch (MessageType.drawTypeOf(type)) {
            case 0:
                drawable = new CPath();
                break;
            case CFigure.LINE:
            case CFigure.RECTANGLE:
            case CFigure.CIRCLE:
            case CFigure.DOTTED_LINE:
                drawable = new CFigure(MessageType.drawTypeOf(type));
                break;
            case 4:
                drawable = new CArrow();
                break;
            case 5:
                drawable = new CText();
                break;
            default:
                return null;
        }

        try {
            drawable.decode(cmd);
        } catch (IllegalArgumentException e) {
            ZalreRexLogger.d("绘制指令解析失败:" + cmd);
            return null;
        }
        return drawable;
    }
}
