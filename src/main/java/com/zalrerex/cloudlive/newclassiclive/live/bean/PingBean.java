/*
 * Holds one ping measurement as two ints, an average round-trip time and a packet loss figure; the
 * constructor sets both and the setters can replace either.
 */
package com.zalrerex.cloudlive.newclassiclive.live.bean;

public class PingBean {

    private int avgRTT;
    private int packetLoss;

    public PingBean(int avgRTT, int packetLoss) {
        this.avgRTT = avgRTT;
        this.packetLoss = packetLoss;
    }

    public int getAvgRTT() {
        return avgRTT;
    }

    public int getPacketLoss() {
        return packetLoss == 0 ? 0 : packetLoss;
    }

    public void setAvgRTT(int avgRTT) {
        this.avgRTT = avgRTT;
    }

    public void setPacketLoss(int packetLoss) {
        this.packetLoss = packetLoss;
    }
}
