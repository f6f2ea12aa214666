package com.zalrerex.cloudlive.report;

import com.zalrerex.liblog.ZalreRexLogger;

/**
 * Usage reports of the screens (which screen opened, in which version). No statistics service
 * is named in the app: the reports go to the app's log.
 */
public class Reporter {

    public static void report(String report) {
        ZalreRexLogger.i("report: " + report);
    }
}
