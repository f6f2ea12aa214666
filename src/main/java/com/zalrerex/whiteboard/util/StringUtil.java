package com.zalrerex.whiteboard.util;

/**
 * 白板指令字段解析
 */
public class StringUtil {

    /**
     * A field that is empty or not an integer reads as 0.
     */
    public static int getInt(String str) {
        return com.zalrerex.utils.StringUtil.getInt(str, 0);
    }

    /**
     * A field that is empty or not a number reads as 0.
     */
    public static float getFloat(String str) {
        return com.zalrerex.utils.StringUtil.getFloat(str, 0f);
    }
}
