/*
 * Turns each connectivity broadcast into one network type and hands it to every observer in a
 * process-wide list. The type is the active network's type, or NETWORK_NONE when nothing is
 * connected. Observers join and leave the list through the static methods.
 */
package com.zalrerex.sdk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalrerex.sdk.broadcast.interfaces.NetworkChangeObserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Receives the connectivity broadcast and tells every registered observer the type of the network
 * now connected. The observer list is process-wide; screens add themselves while resumed.
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    public static final int NETWORK_NONE = -1;

    /**
     * Copy-on-write, so observers may add or remove themselves while onReceive is iterating. Each
     * pass sees the list as it was when the loop began.
     */
    private static final List<NetworkChangeObserver> observers = new CopyOnWriteArrayList<>();

    public static void addNetworkChangeObserver(NetworkChangeObserver observer) {
        // Null and duplicate observers are ignored, so an observer is told once per broadcast.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public static void removeNetworkChangeObserver(NetworkChangeObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored.
        if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        int networkType = getNetworkType(context);
        for (NetworkChangeObserver observer : observers) {
            observer.onNetworkChange(networkType);
        }
    }

    private static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return NETWORK_NONE;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        return info.getType();
    }
}
