/*
 * Holds two process-wide ThreadPoolHelper pools, each created lazily with double-checked locking
 * on the class.
 */
package com.zalrerex.sdk.http;

public class ThreadPoolManager {
    private static volatile ThreadPoolHelper defaultPool;
    private static ThreadPoolHelper sizedPool;

    private ThreadPoolManager() {

    }

    public static ThreadPoolHelper getDefaultInstance() {
        if (defaultPool == null) {
            synchronized (ThreadPoolManager.class) {
                if (defaultPool == null) {
                    // 3 core threads, at most 5, with idle threads kept for 3 seconds.
                    defaultPool = new ThreadPoolHelper(3, 5, 3);
                }
            }
        }
        return defaultPool;
    }

    public static ThreadPoolHelper getSizedInstance(int corePoolSize) {
        if (sizedPool == null) {
            synchronized (ThreadPoolManager.class) {
                if (sizedPool == null) {
                    // Only the first call's corePoolSize is used and later values are ignored; a
                    // value above 5 makes the constructor throw IllegalArgumentException.
                    sizedPool = new ThreadPoolHelper(corePoolSize, 5, 3);
                }
            }
        }
        return sizedPool;
    }

}
