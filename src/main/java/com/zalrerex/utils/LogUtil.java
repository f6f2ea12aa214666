package com.zalrerex.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log for the SDK's debug output.
 */
public class LogUtil {
    public static final String TAG = "ZalrerexSDK";

    private LogUtil() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
