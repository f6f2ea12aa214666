package com.zalrerex.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public class NetMonitor {
    /**
     * The application context of the last call that passed one; the no-argument form uses it.
     */
    private static volatile Context appContext;

    private NetMonitor() {
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return isNetworkAvailable();
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Uses the context seen last. Before any call with a context the state is unknown, and true is
     * returned so the request is tried and its own failure is reported.
     */
    public static boolean isNetworkAvailable() {
        Context context = appContext;
        if (context == null) {
            return true;
        }
        return isNetworkAvailable(context);
    }
}
