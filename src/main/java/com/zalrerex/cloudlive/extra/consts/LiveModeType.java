/*
 * Integer codes for a room's live mode; the three values are not contiguous.
 */
package com.zalrerex.cloudlive.extra.consts;

/**
 * 房间直播模式
 */

public class LiveModeType {
    public static final int SMALL_CLASS = 5; //小班课
    public static final int LARGE_CLASS_NORMAL = 3; //大班课-直播模式
    public static final int LARGE_CLASS_INTERACTION = 6; //大班课-互动模式
}
