/*
 * Broadcast receiver that passes every broadcast it receives to one optional callback without
 * reading the intent; whoever registers it decides which broadcasts arrive.
 */
package com.zalrerex.sdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 网络监听
 */

public class NetStateReceiver extends BroadcastReceiver {
    private static String TAG = "NetStateReceiver";
    /**
     * Set by both constructors through setOnNetStateChange; while it is null, onReceive does
     * nothing.
     */
    private OnNetStateChange listener;

    public NetStateReceiver(){
        this(null);
    }

    public NetStateReceiver(OnNetStateChange listener){
        setOnNetStateChange(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null){
            listener.onChange();
        }
    }

    public void setOnNetStateChange(OnNetStateChange listener){
        this.listener = listener;
    }

    public interface OnNetStateChange{
        void onChange();
    }
}
