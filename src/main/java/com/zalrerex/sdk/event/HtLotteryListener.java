package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.LotteryResult;

/**
 * Lottery started and stopped with its result.
 */
public interface HtLotteryListener {
    void lotteryStart();

    void lotteryStop(LotteryResult lotteryResult);
}
