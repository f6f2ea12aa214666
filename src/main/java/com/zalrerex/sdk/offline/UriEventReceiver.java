/*
 * Receives broadcasts whose extras carry an integer event and a uri string, and passes the uri to
 * the UriListener given at construction.
 */
package com.zalrerex.sdk.offline;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class UriEventReceiver extends BroadcastReceiver {
    private UriListener listener;

    public UriEventReceiver(UriListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        // A missing event extra reads as 0 and matches no case; only EVENT_URI with a non-empty
        // uri and a listener reaches onUri.
        switch (bundle.getInt("event")) {
            case UriListener.EVENT_URI:
                String uri = bundle.getString("uri");
                if (!TextUtils.isEmpty(uri) && listener != null) {
                    listener.onUri(uri);
                }
                break;
        }
    }

    public interface UriListener {
        public static final int EVENT_URI = 1;

        void onUri(String uri);
    }
}
