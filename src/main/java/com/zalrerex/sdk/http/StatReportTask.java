/*
 * Repeating main-thread job: each run sends one play report, then re-posts itself after
 * StatisticalConfig.sendDelay milliseconds until PlayStatReporter removes its callbacks.
 */
package com.zalrerex.sdk.http;

import com.zalrerex.sdk.config.StatisticalConfig;
import com.zalrerex.sdk.offline.mode.DownloadInfoMode;

class StatReportTask implements Runnable {
    final PlayStatReporter owner;
    final DownloadInfoMode mode;

    StatReportTask(PlayStatReporter owner, DownloadInfoMode mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void run() {
        owner.reportPlay(mode);
        owner.handler.postDelayed(this, StatisticalConfig.sendDelay);
    }
}
