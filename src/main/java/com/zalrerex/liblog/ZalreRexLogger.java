package com.zalrerex.liblog;

import android.content.Context;
import android.util.Log;

/**
 * The SDK's logger, written to android.util.Log under one tag. Nothing is printed unless the
 * console is enabled (setConsoleEnable(true)); the messages are otherwise dropped. A null message
 * prints as "null".
 */
public class ZalreRexLogger {
    private static final String TAG = "ZalreRexLogger";

    private static volatile boolean consoleEnable = false;
    private static volatile Context appContext;
    /**
     * Access token of the course the server log belongs to. Only the console is written, so it is
     * kept and never printed.
     */
    private static volatile String serverLogToken;

    private ZalreRexLogger() {
    }

    /**
     * Keeps the application context. A later call replaces it.
     */
    public static void init(Context context) {
        if (context == null) return;
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    public static void initServerLog(String token) {
        serverLogToken = token;
    }

    /**
     * Drops the context and the token; the console setting stays.
     */
    public static void release() {
        appContext = null;
        serverLogToken = null;
    }

    public static void setConsoleEnable(boolean enable) {
        consoleEnable = enable;
    }

    public static void d(String msg) {
        if (!consoleEnable) return;
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * msg is a String.format pattern filled with args.
     */
    public static void d(String msg, Object... args) {
        if (!consoleEnable) return;
        Log.d(TAG, String.format(msg, args));
    }

    public static void d(Throwable throwable) {
        if (!consoleEnable) return;
        Log.d(TAG, String.valueOf(throwable), throwable);
    }

    public static void i(String msg) {
        if (!consoleEnable) return;
        Log.i(TAG, String.valueOf(msg));
    }

    /**
     * A line about a course, marked with the caller's type and the course ids.
     */
    public static void i(int type, CourseInfo courseInfo, String msg) {
        if (!consoleEnable) return;
        Log.i(TAG, "[" + type + "][" + courseInfo + "] " + msg);
    }

    public static void e(String msg) {
        if (!consoleEnable) return;
        Log.e(TAG, String.valueOf(msg));
    }
}
