/*
 * Integer codes 10000 and 10001 for error events.
 */
package com.zalrerex.cloudlive.rtclive.consts;

public class ErrorEventType {
    public static final int ERROR_MESSAGE = 10000;
    public static final int SOCKET_CONNNECT_FAIL = 10001;
}
