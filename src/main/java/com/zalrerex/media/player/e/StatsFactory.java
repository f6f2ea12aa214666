package com.zalrerex.media.player.e;

import android.content.Context;
import android.os.Build;

/**
 * What every player's statistics name: the app and the device they come from.
 */
public class StatsFactory {
    public final String packageName;
    public final String device;

    StatsFactory(String packageName, String device) {
        this.packageName = packageName;
        this.device = device;
    }

    public static StatsFactory create(Context context) {
        return new StatsFactory(context.getPackageName(), Build.MANUFACTURER + " " + Build.MODEL);
    }
}
