/*
 * Stores the outcome of one ping: the target IP, minimum, average, maximum and mdev round-trip
 * times, packet loss, total time, and a status code. setResult derives the code from the IP.
 * isHadResult, isTimeout and isUnknown each compare that code with one constant. setCode can
 * override the code after setResult has run.
 */
package com.zalrerex.cloudlive.newclassiclive.live.bean;

import android.text.TextUtils;

/**
 * ping结果
 */
public class PingResult {

    public static final int CODE_OK = 0;
    /**
     * 未知错误
     */
    public static final int CODE_UNKNOWN = 1;
    /**
     * 超时
     */
    public static final int CODE_TIMEOUT = 2;

    /**
     * Starts at -1, which matches none of the three constants, so all three predicates return
     * false until setResult or setCode runs.
     */
    private int code = -1;
    private String ip;
    private int minRTT;
    private int avgRTT;
    private int maxRTT;
    private int mdevRTT;
    private float packetLoss;
    private int totalTime;

    public void setResult(String ip, float packetLoss, int minRTT, int avgRTT, int maxRTT, int mdevRTT) {
        setResult(ip, packetLoss, minRTT, avgRTT, maxRTT, mdevRTT, 0);
    }

    public void setResult(String ip, float packetLoss, int minRTT, int avgRTT, int maxRTT, int mdevRTT, float dup) {
        this.ip = ip;
        this.minRTT = minRTT;
        this.avgRTT = avgRTT;
        this.maxRTT = maxRTT;
        this.mdevRTT = mdevRTT;
        this.packetLoss = packetLoss;
        // A null or empty IP counts as a timeout, so setResult(null, 100f, 0, 0, 0, 0) leaves the
        // code at CODE_TIMEOUT. Any other IP gives CODE_OK.
        if (!TextUtils.isEmpty(ip)) {
            code = CODE_OK;
        } else {
            code = CODE_TIMEOUT;
        }
    }

    public String getIp() {
        return ip;
    }

    public int getMinRTT() {
        return minRTT;
    }

    public int getAvgRTT() {
        return avgRTT;
    }

    public int getMaxRTT() {
        return maxRTT;
    }

    public int getMdevRTT() {
        return mdevRTT;
    }

    public float getPacketLoss() {
        return packetLoss;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isHadResult() {
        return code == CODE_OK;
    }

    public boolean isTimeout() {
        return code == CODE_TIMEOUT;
    }

    public boolean isUnknown() {
        return code == CODE_UNKNOWN;
    }

    /**
     * setResult never touches the total time, so callers must set it with a separate call.
     */
    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getTotalTime() {
        return totalTime;
    }
}
