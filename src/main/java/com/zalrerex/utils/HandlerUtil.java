package com.zalrerex.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread through one shared main-looper Handler.
 */
public class HandlerUtil {
    private static volatile Handler mainHandler;

    private HandlerUtil() {
    }

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (HandlerUtil.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    /**
     * Runs the task at once when called on the main thread, otherwise posts it there.
     */
    public static void runOnUiThread(Runnable task) {
        if (task == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            getMainHandler().post(task);
        }
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        if (task == null) {
            return;
        }
        getMainHandler().postDelayed(task, delayMillis);
    }

    public static void removeCallbacks(Runnable task) {
        if (task == null) {
            return;
        }
        getMainHandler().removeCallbacks(task);
    }
}
