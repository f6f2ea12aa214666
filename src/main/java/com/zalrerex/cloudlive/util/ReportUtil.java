package com.zalrerex.cloudlive.util;

import android.app.Activity;

public class ReportUtil {

    /**
     * The report of a screen that opened: its name and the app's version.
     */
    public static String build(Activity activity) {
        return activity.getClass().getSimpleName() + " opened, V" + AppUtil.getVersionName(activity.getApplicationContext());
    }
}
