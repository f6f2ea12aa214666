/*
 * Integer small-class mode codes set when creating a video service: 0 for none, then 1v1, 1v6 and
 * 1vN.
 */
package com.zalrerex.cloudlive.extra.consts;

/**
 * 创建视频服务时，设置小班课模式
 */
public class SmallClassType {
    public static final int NON = 0; //非小班课
    public static final int ONE_V_ONE = 1; //1v1
    public static final int ONE_V_SIX = 2; //1v6
    public static final int ONE_V_N = 3; //1vN
}
