/*
 * Holds one integer code, 1031, for the lottery winning list event.
 */
package com.zalrerex.cloudlive.rtclive.consts;

public class LotteryEventType {
    public static final int LOTTERY_WINNING_LIST = 1031;
}
