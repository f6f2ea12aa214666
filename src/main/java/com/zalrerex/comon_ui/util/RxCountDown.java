/*
 * Counts down on the Android main thread from seconds to 0, one value per second, with the first
 * value sent at once.
 */
package com.zalrerex.comon_ui.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 倒计时：立即发出 seconds，之后每秒减一，到 0 结束；在主线程发出
 */
public class RxCountDown {

    public static Observable<Integer> countdown(int seconds) {
        // A negative input is clamped to 0, so only 0 is sent.
        final int start = Math.max(seconds, 0);
        return Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .map(tick -> start - tick.intValue())
                .take(start + 1);
    }
}
