/*
 * Integer codes 1050 to 1053 for vote start, stop, all and delete events.
 */
package com.zalrerex.cloudlive.rtclive.consts;

public class VoteEventType {
    public static final int LIVE_VOTE_ALL = 1052;
    public static final int LIVE_VOTE_DEL = 1053;
    public static final int LIVE_VOTE_START = 1050;
    public static final int LIVE_VOTE_STOP = 1051;
}
