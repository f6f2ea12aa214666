/*
 * Reads the mobile and Wi-Fi states from ConnectivityManager on each connectivity broadcast and
 * reports a loss, a mobile connection or a Wi-Fi connection to one listener. Each decision depends
 * on what the previous broadcast recorded, so the receiver keeps that state in its own fields
 * between calls.
 */
package com.zalrerex.sdk.offline;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalrerex.utils.ScreenUtils;

/**
 * Turns connectivity broadcasts into three callbacks. A connect callback fires only when the
 * recorded network type changes.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * May be null or replaced at any time. Each callback sits behind a null check, so a null
     * listener only suppresses callbacks while network state is still recorded.
     */
    public NetworkChangeListener listener;
    private boolean firstReceive = true;
    /**
     * Holds the network seen connected on the last broadcast and is set to null on loss. After a
     * loss, the next connection of either type is therefore reported.
     */
    private NetworkInfo lastNetworkInfo;

    public NetworkChangeReceiver(NetworkChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);


        // On a pad only Wi-Fi counts: with Wi-Fi down the loss callback fires even if mobile data
        // is connected.
        if (ScreenUtils.isPad(context)) {
            if (wifiNetInfo.isConnected()) {
                // The first broadcast only records the current network, so registering fires no
                // connect callback. The comparison is by network type, not by reference.
                if ((lastNetworkInfo == null || lastNetworkInfo.getType() != wifiNetInfo.getType()) && !firstReceive) {
                    if (listener != null) {
                        listener.onWifiConnected();
                    }
                }
                lastNetworkInfo = wifiNetInfo;
            } else {
                // Loss is reported on every broadcast without a connection, including the first
                // one and repeats, since neither firstReceive nor lastNetworkInfo is checked here.
                if (listener != null) {
                    listener.onNetworkLost();
                }
                lastNetworkInfo = null;
            }
        } else {
            if (mobNetInfo.isConnected() || wifiNetInfo.isConnected()) {
                // When mobile and Wi-Fi are both connected, neither inner branch runs, so no
                // callback fires and lastNetworkInfo keeps its old value.
                if (mobNetInfo.isConnected()) {
                    if (!wifiNetInfo.isConnected()) {
                        if ((lastNetworkInfo == null || lastNetworkInfo.getType() != mobNetInfo.getType()) && !firstReceive) {
                            if (listener != null) {
                                listener.onMobileConnected();
                            }
                        }
                        lastNetworkInfo = mobNetInfo;
                    }
                } else {
                    if (!mobNetInfo.isConnected() && wifiNetInfo.isConnected()) {
                        if ((lastNetworkInfo == null || lastNetworkInfo.getType() != wifiNetInfo.getType()) && !firstReceive) {
                            if (listener != null) {
                                listener.onWifiConnected();
                            }
                        }
                        lastNetworkInfo = wifiNetInfo;
                    }
                }
            } else {
                if (listener != null) {
                    listener.onNetworkLost();
                }
                lastNetworkInfo = null;
            }
        }

        // Cleared after the first broadcast whichever branch ran, so only that broadcast's connect
        // callback is suppressed.
        firstReceive = false;
    }

    public interface NetworkChangeListener {
        void onNetworkLost();

        void onMobileConnected();

        void onWifiConnected();
    }
}
