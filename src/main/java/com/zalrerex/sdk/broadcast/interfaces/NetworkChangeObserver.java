package com.zalrerex.sdk.broadcast.interfaces;

/**
 * Told when the device's connection changes. networkType is the active network's
 * ConnectivityManager type (TYPE_WIFI, TYPE_MOBILE ...) or NetworkConnectChangedReceiver.NETWORK_NONE.
 */
public interface NetworkChangeObserver {
    void onNetworkChange(int networkType);
}
