/*
 * Shared string constants giving the route path of each login and live screen. Every value sits
 * under the /extra/ prefix and is a compile-time constant, so Java inlines it into each class that
 * uses it.
 */
package com.zalrerex.cloudlive.route;

public class RoutePath {
    /** ----------------------------以下是登录模块路由------------------------ */
    /** 登录 */
    public static final String ACTIVITY_LOGIN = "/extra/login";
    /** 扫码登录 */
    public static final String ACTIVITY_SCAN_QR_LOGIN = "/extra/sanQRLogin";
    /** 关于我们 */
    public static final String ACTIVITY_ABOUT_US = "/extra/aboutUs";
    /** -----------------------------直播模块路由---------------------------- */
    /** 扫码 */
    public static final String ACTIVITY_SCAN_QR = "/extra/sanQR";
    /** 直播 */
    public static final String ACTIVITY_COURSE_LIST = "/extra/courseList";
}
