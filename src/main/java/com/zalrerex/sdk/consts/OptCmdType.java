package com.zalrerex.sdk.consts;

import android.text.TextUtils;

/**
 * Types ("t") of the live commands. Whiteboard: 1 clears the page, 11 adds a background image,
 * 31 carries a list of drawings, 2 to 10 are single drawings, 51 goes to a page and 1111
 * preloads one (1113 and 161 are checked by the parser itself). Video: 101 to 104 camera,
 * 201 to 204 desktop share, 151 mode switch.
 */
public class OptCmdType {
    public static final int CLEAR_PAGE = 1;
    public static final int DRAW_MIN = 2;
    public static final int DRAW_MAX = 10;
    public static final int DRAW_IMAGE = 11;
    public static final int DRAW_LIST = 31;
    public static final int GOTO_PAGE = 51;
    public static final int PRELOAD_PAGE = 1111;

    public static boolean isSliderOptType(int type) {
        return type == GOTO_PAGE || type == PRELOAD_PAGE;
    }

    public static boolean isDrawboardType(int type) {
        return (type >= DRAW_MIN && type <= DRAW_MAX) || type == DRAW_IMAGE || type == DRAW_LIST;
    }

    public static boolean isClearType(int type) {
        return type == CLEAR_PAGE;
    }

    public static boolean isVideoCmd(String type) {
        if (TextUtils.isEmpty(type) || !TextUtils.isDigitsOnly(type)) {
            return false;
        }
        int code = Integer.parseInt(type);
        return (code >= 101 && code <= 104) || (code >= 201 && code <= 204) || code == 151;
    }
}
