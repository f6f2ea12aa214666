/*
 * Pairs a lottery status, start or stop, with a LotteryResult. Both fields are final and set once
 * in a constructor.
 */
package com.zalrerex.cloudlive.newclassiclive.live.event;

import com.zalrerex.sdk.module.LotteryResult;

public class LotteryEvent {

    public static final int LOTTERY_START = 1;
    public static final int LOTTERY_STOP = 2;


    private final int status;
    private final LotteryResult lotteryResult;

    public LotteryEvent(int status, LotteryResult lotteryResult) {
        this.status = status;
        this.lotteryResult = lotteryResult;
    }

    /**
     * Shortcut for a finished lottery: the status is fixed to LOTTERY_STOP, so this form never
     * reports a start.
     */
    public LotteryEvent(LotteryResult lotteryResult) {
        this.status = LOTTERY_STOP;
        this.lotteryResult = lotteryResult;
    }

    public LotteryResult getLotteryResult() {
        return lotteryResult;
    }

    public int getStatus() {
        return status;
    }
}
