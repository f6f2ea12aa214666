/*
 * Small integer codes 1 to 6 for live states and for two member events, forced-out and kick.
 */
package com.zalrerex.cloudlive.rtclive.consts;

public class LiveStatusEventType {
    public static final int LIVE_FAIL = 4;
    public static final int LIVE_START = 2;
    public static final int LIVE_STOP = 3;
    public static final int LIVE_WAIT = 1;
    public static final int MEMBER_FORCEOUT = 5;
    public static final int MEMBER_KICK = 6;
}
