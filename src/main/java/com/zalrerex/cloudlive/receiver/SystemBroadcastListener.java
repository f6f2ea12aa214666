package com.zalrerex.cloudlive.receiver;

import android.content.Intent;

/**
 * Told of each system broadcast that HtSystemBroadcastReceiver receives.
 */
public interface SystemBroadcastListener {
    void onSystemBroadcast(Intent intent);
}
