/*
 * Posted by SocketStatistics to its main-thread handler; each run sends one report from the
 * current field values.
 */
package com.zalrerex.sdk.http;

class SocketStatisticsTask implements Runnable {
    final SocketStatistics socketStatistical;

    SocketStatisticsTask(SocketStatistics socketStatistical) {
        this.socketStatistical = socketStatistical;
    }

    @Override
    public void run() {
        socketStatistical.sendStatistical();
    }
}
