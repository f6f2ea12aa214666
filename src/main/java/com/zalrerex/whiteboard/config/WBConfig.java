package com.zalrerex.whiteboard.config;

import java.util.List;

/**
 * 白板全局配置
 */
public class WBConfig {
    /**
     * Offset of the visible page from the whiteboard origin. Encoded drawings add it back, so the
     * coordinates sent out are page coordinates.
     */
    public static float translate_x = 0;
    public static float translate_y = 0;
    /**
     * Next id for a locally built drawing message; each use increments it.
     */
    public static int DRAW_ID = 1;
    /**
     * Host groups from the init data. Each inner list holds alternative hosts of one resource
     * domain, tried in order when a page image fails to load.
     */
    public static List<List<String>> hostGroup;
}
