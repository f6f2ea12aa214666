package com.zalrerex.common.utils;

import com.zalrerex.common.interfaces.IOTask;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava helpers.
 */
public class RxUtils {

    /**
     * Runs the task once on the IO scheduler. An exception thrown by the task is passed to the
     * error handler and printed.
     */
    public static <T> Disposable doOnIOThread(final IOTask<T> task) {
        return Observable.just(task)
                .observeOn(Schedulers.io())
                .subscribe(t -> t.doOnIOThread(), Throwable::printStackTrace);
    }
}
