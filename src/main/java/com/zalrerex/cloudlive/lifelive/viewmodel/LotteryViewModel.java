/*
 * Relays lottery start and stop callbacks from the live SDK to the UI as LotteryEvent values on
 * lotteryEvent. init stores the SDK and registers the one listener, while onCleared unregisters it
 * by setting a null listener and drops the SDK reference. A start event carries no result, and a
 * stop event carries the result the SDK passed in.
 */
package com.zalrerex.cloudlive.lifelive.viewmodel;

import androidx.lifecycle.ViewModel;

import com.zalrerex.comon_ui.common.SingleLiveEvent;
import com.zalrerex.sdk.HtLifeLiveSdk;
import com.zalrerex.sdk.event.HtLotteryListener;
import com.zalrerex.sdk.module.LotteryResult;

public class LotteryViewModel extends ViewModel {
    public SingleLiveEvent<LotteryEvent> lotteryEvent = new SingleLiveEvent<>();
    private HtLifeLiveSdk mLiveSdk;
    private HtLotteryListener onLotteryListener = new HtLotteryListener() {
        @Override
        public void lotteryStart() {
            // setValue must run on the main thread, so this callback relies on the SDK calling it
            // there.
            lotteryEvent.setValue(new LotteryEvent(LotteryEvent.LOTTERY_START, null));
        }

        @Override
        public void lotteryStop(LotteryResult result) {
            lotteryEvent.setValue(new LotteryEvent(result));
        }
    };

    private void addListener() {
        mLiveSdk.setHtLotteryListener(onLotteryListener);
    }

    private void removeListener() {
        mLiveSdk.setHtLotteryListener(null);
    }

    public void init(HtLifeLiveSdk liveSdk) {
        this.mLiveSdk = liveSdk;
        addListener();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        removeListener();
        mLiveSdk = null;
    }

    public static class LotteryEvent {
        public static final int LOTTERY_START = 1;
        public static final int LOTTERY_STOP = 2;
        private LotteryResult lotteryResult;
        private int status;

        public LotteryEvent(int status, LotteryResult lotteryResult) {
            this.status = status;
            this.lotteryResult = lotteryResult;
        }

        /**
         * Used for stop callbacks: the status is fixed to LOTTERY_STOP (2), so callers can test
         * getStatus() against the constants whichever constructor was used.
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
}
