/*
 * Integer codes 1004 to 1007 for flower events, starting right after the last chat code.
 */
package com.zalrerex.cloudlive.rtclive.consts;

public class FlowEventType {
    public static final int FLOWER_LEFT_TIME = 1005;
    public static final int FLOWER_NUM = 1004;
    public static final int SEND_FLOWER_FAIL = 1007;
    public static final int SEND_FLOWER_SUCCESS = 1006;
}
