package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.LuckyBagInfo;
import com.zalrerex.sdk.module.LuckyBagWinningInfo;

/**
 * Lucky bag: published, won (isWinner tells whether the current user won), winner notice and
 * cancel.
 */
public interface LuckyBagListener {
    void onLuckyBagPush(LuckyBagInfo luckyBagInfo);

    void onLuckyBagWinning(LuckyBagWinningInfo winningInfo, boolean isWinner);

    void onLuckyBagNotice(LuckyBagWinningInfo winningInfo);

    void onLuckyBagCancel();
}
