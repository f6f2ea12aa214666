package com.zalrerex.sdk.event;

/**
 * Passes SDK errors (for example 10001 local file missing, 10006 request failed, 10007 bad data)
 * to the one listener the app sets. Without a listener an error is dropped.
 */
public class ErrorEvent {
    private static volatile OnErrorListener onErrorListener;

    public static void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public static void sendError(int code, String msg) {
        OnErrorListener listener = onErrorListener;
        if (listener != null) {
            listener.onError(code, msg);
        }
    }

    public interface OnErrorListener {
        void onError(int code, String msg);
    }
}
