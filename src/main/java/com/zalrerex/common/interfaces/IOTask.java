package com.zalrerex.common.interfaces;

/**
 * Work to run on an IO thread.
 *
 * @param <T> the task's value type
 */
public interface IOTask<T> {
    void doOnIOThread();
}
