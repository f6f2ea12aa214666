/*
 * Lazily creates two process-wide TaskExecutor instances, each guarded by a double null check on
 * the class lock. Both use a maximum of 5 threads and a 60-second keep-alive.
 */
package com.zalrerex.sdk.offline.http;

import java.util.concurrent.TimeUnit;

/**
 * 线程管理器（任务队列为FIFO无界队列）
 *
 */
public class ThreadPoolManager {
    private static TaskExecutor defaultPool;
    private static TaskExecutor customPool;

    private ThreadPoolManager() {

    }

    /**
     * 获取默认线程池
     */
    public static TaskExecutor getDefaultPool() {
        if (defaultPool == null) {
            synchronized (ThreadPoolManager.class) {
                if (defaultPool == null) {
                    defaultPool = new TaskExecutor(3, 5, 60, TimeUnit.SECONDS);
                }
            }
        }
        return defaultPool;
    }

    /**
     * maxtonum counts only on the first call; later calls return the existing pool whatever they
     * pass. A value above 5 makes core exceed max, and the ThreadPoolExecutor constructor throws
     * IllegalArgumentException.
     */
    public static TaskExecutor getPool(int maxtonum) {
        if (customPool == null) {
            synchronized (ThreadPoolManager.class) {
                if (customPool == null) {
                    customPool = new TaskExecutor(maxtonum, 5, 60, TimeUnit.SECONDS);
                }
            }
        }
        return customPool;
    }
}
