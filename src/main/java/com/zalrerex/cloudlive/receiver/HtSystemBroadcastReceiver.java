/*
 * Forwards each received system broadcast intent to the listener given at construction, and drops
 * broadcasts when that listener is null.
 */
package com.zalrerex.cloudlive.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HtSystemBroadcastReceiver extends BroadcastReceiver {
    private SystemBroadcastListener listener;

    public HtSystemBroadcastReceiver(SystemBroadcastListener listener){
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(listener != null) listener.onSystemBroadcast(intent);
    }
}
