/*
 * A base activity that locks the screen to portrait and keeps a connectivity broadcast receiver
 * for its whole lifetime, registered in onCreate and unregistered in onDestroy. It adds itself as
 * a network-change observer in onResume and removes itself in onPause, so it is registered as an
 * observer only while resumed.
 */
package com.zalrerex.cloudlive.newclassiclive.live.activity;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zalrerex.sdk.broadcast.NetworkConnectChangedReceiver;
import com.zalrerex.sdk.broadcast.interfaces.NetworkChangeObserver;

public class BaseActivity extends AppCompatActivity implements NetworkChangeObserver {
    /**
     * 网络监听器
     */
    NetworkConnectChangedReceiver netChangeReceiver;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //注册网络监听的广播
        netChangeReceiver = new NetworkConnectChangedReceiver();
        // This call is paired with the unregisterReceiver call in onDestroy. A subclass that
        // overrides either method must call super to keep them paired.
        registerReceiver(netChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        //取消注册网络监听的广播
        unregisterReceiver(netChangeReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        NetworkConnectChangedReceiver.removeNetworkChangeObserver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetworkConnectChangedReceiver.addNetworkChangeObserver(this);
    }

    @Override
    public void onNetworkChange(int networkType) {

    }
}
