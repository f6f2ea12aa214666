package com.zalrerex.utils;

import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.event.OnLiveDurationListener;

/**
 * Where the SDK's helpers report what the app listens to: each report goes to the listener the
 * app set on HtSdk (setLiveDurationListener), if any.
 */
public class LiveCallBack {
    private static final LiveCallBack instance = new LiveCallBack();

    public static LiveCallBack getCallBackInstance() {
        return instance;
    }

    /**
     * The live has run this many ms.
     */
    public void onLiveDuration(long duration) {
        OnLiveDurationListener listener = ListenerManager.getInstance().getListener(4104, OnLiveDurationListener.class);
        if (listener != null) {
            listener.onLiveDuration(duration);
        }
    }
}
