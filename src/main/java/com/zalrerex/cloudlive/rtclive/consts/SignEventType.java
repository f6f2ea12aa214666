/*
 * Integer codes 1040 and 1041 for new and ended sign events.
 */
package com.zalrerex.cloudlive.rtclive.consts;

public class SignEventType {
    public static final int LIVE_SIGN_END = 1041;
    public static final int LIVE_SIGN_NEW = 1040;
}
