/*
 * Sends quality statistics and re-posts itself every heartbeatInterval seconds, e.g. 30 gives
 * 30000 ms; exceptions from sending are swallowed so the heartbeat keeps running.
 */
package com.zalrerex.sdk.http;

import com.zalrerex.sdk.config.StatisticalConfig;

class StatisticalHeartbeatTask implements Runnable {
    final QualityStatistical statistical;

    StatisticalHeartbeatTask(QualityStatistical statistical) {
        this.statistical = statistical;
    }

    @Override
    public void run() {
        try {
            statistical.sendStatistical();
        } catch (Exception e) { }
        statistical.handler.postDelayed(this, StatisticalConfig.heartbeatInterval * 1000);
    }
}
