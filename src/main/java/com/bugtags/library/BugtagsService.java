/*
 * Runs a started-only service whose configuration changes and start commands are both forwarded to
 * a ct delegate created in onCreate, which the platform calls before either callback; onBind
 * returns null, so clients cannot bind.
 */
package com.bugtags.library;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

import com.bugtags.library.obfuscated.ct;

public class BugtagsService extends Service {
    private ct serviceDelegate;

    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.serviceDelegate.a(newConfig);
    }

    public void onCreate() {
        super.onCreate();
        this.serviceDelegate = new ct(this);
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        return this.serviceDelegate.a(intent, flags, startId);
    }
}
