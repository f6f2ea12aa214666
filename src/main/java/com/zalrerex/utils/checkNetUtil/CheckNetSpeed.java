/*
 * Measures download speed by polling the device-wide received byte counter once a second on a
 * Handler and reporting each sample, with a GOOD/MODERATE/POOR rating, to one listener. One shared
 * instance holds the sampling state: startCheckNetSpeed stores the listener and, only while type
 * is 3, posts a repeating sampler that rates a sliding window of samples against thresholds chosen
 * by setSpeedMode. setRtcNetWorkQuality instead reports a rating from an external quality number,
 * and it advances the same timestamp and byte count that the sampler uses.
 */
package com.zalrerex.utils.checkNetUtil;

import android.net.TrafficStats;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;

public class CheckNetSpeed {
    private static CheckNetSpeed instance;
    /**
     * 一般模式，差模式，极差模式
     */
    public static final int NOMAL = 0, HEIGHT = 1, LOW = 2;
    /**
     * 好，中，差
     */
    public static final String GOOD_STATE = "GOOD", MODERATE_STATE = "MODERATE", POOR_STATE = "POOR";

    private int currentSpeedMode = NOMAL;//当前测速模式
    /**
     * Both thresholds are in KB/s, matching the kilobyte counter from getTotalRxBytes.
     */
    private int POOR_SPEED = 18;//小于当前水平为差
    private int MODERATE_SPEED = 25;//小于当前水平为中

    long lastTotalRxBytes = 0;
    long lastTimeStamp = 0;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the instance, so
     * sampling runs on that thread.
     */
    Handler handler = new Handler();

    int totalSpeed = 0;//当前计算的时间段内的速度
    int totalNum = 15;//计算平均值的采样个数，每秒采样一次

    String oldState = GOOD_STATE;//记录旧的状态，用于和新计算，如果没有变化则不执行相关变化
    private Runnable CheckNetSpeedRunnable = null;
    ArrayList<Integer> speedList = new ArrayList<>();
    private int type = 3;//为 3 时自动测速
    private int rxQuality = -1;//rtc 设置

    private void autoCount() {
        if (CheckNetSpeedRunnable == null) {
            CheckNetSpeedRunnable = new Runnable() {
                @Override
                public void run() {
                    long nowTimeStamp = System.currentTimeMillis();
                    // Skips a sample when no millisecond has passed, which avoids a division by
                    // zero below.
                    if (lastTimeStamp == nowTimeStamp) {
                        handler.postDelayed(this, 1000);
                        return;
                    }
                    long nowTotalRxBytes = getTotalRxBytes();
                    // For example, 50 KB received over 2000 ms gives 50 * 1000 / 2000 = 25 KB/s.
                    int speed = (int) ((nowTotalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp));//毫秒转换
                    if (netSpeedListener != null) {
                        // Each sample is reported with the last settled state, not with a rating
                        // of the sample itself.
                        netSpeedListener.getNetSpeedAndState(speed, oldState);
                    }

                    //计算是否需要回调上层状态变化
                    totalSpeed += speed;//当前的总速率
                    speedList.add(speed);
                    // For example, 15 samples summing to 300 average 20, which in NOMAL mode falls
                    // in the range 18 to 24 and rates MODERATE.
                    if (speedList.size() == totalNum) {
                        int avgSpeed = totalSpeed / totalNum;//平均值
                        String state = getSpeedState(avgSpeed);
                        if (!state.equals(oldState)) {
                            if (netSpeedListener != null) {
                                netSpeedListener.getNetSpeedAndState(speed, state);
                            }
                            oldState = state;
                        }

                        // totalNum / 2 is 7, so 8 samples remain and the next rating comes 7
                        // seconds later over an overlapping window.
                        for (int i = 0; i < totalNum / 2; i++) {//移除最早的一半采样
                            totalSpeed -= speedList.get(0);
                            speedList.remove(0);
                        }
                    }

                    lastTimeStamp = nowTimeStamp;
                    lastTotalRxBytes = nowTotalRxBytes;
                    handler.postDelayed(this, 1000);
                }
            };

        }
        if (handler == null) {
            return;
        }
        handler.post(CheckNetSpeedRunnable);
    }

    public static CheckNetSpeed getInstance() {
        if (instance == null) {
            instance = new CheckNetSpeed();
        }
        return instance;
    }

    final String getSpeedState(int speed) {
        if (speed < POOR_SPEED) {
            return POOR_STATE;
        } else if (speed >= POOR_SPEED && speed < MODERATE_SPEED) {
            return MODERATE_STATE;
        } else {
            return GOOD_STATE;
        }
    }

    /**
     * 质量值转换为状态：不大于2为好，不大于4为中，其余为差
     *
     * @param quality
     * @return
     */
    private String transState(int quality) {

        if (quality <= 2) {
            return GOOD_STATE;
        } else if (quality <= 4) {
            return MODERATE_STATE;
        } else {
            return POOR_STATE;
        }
    }

    /**
     * 获取当前总接受字节 全部网络
     *
     * @return
     */
    final long getTotalRxBytes() {
        // Returns 0 when the counter is unsupported; otherwise returns whole kilobytes by integer
        // division.
        return TrafficStats.getTotalRxBytes() == TrafficStats.UNSUPPORTED ?
                0 : (TrafficStats.getTotalRxBytes() / 1024);
    }

    OnNetSpeedChangeListener netSpeedListener;

    public interface OnNetSpeedChangeListener {
        public void getNetSpeedAndState(int speed, String state);
    }

    public void release() {
        type = 3;
        stopCheckNetSpeed();
        // Clearing instance makes the next getInstance call build a fresh object with default
        // thresholds and no samples.
        instance = null;
        netSpeedListener = null;
        rxQuality = -1;
    }

    /**
     * 5 差，3 中，1 好
     *
     * @param quality
     */
    public void setRtcNetWorkQuality(int quality) {
        rxQuality = quality;
        long nowTimeStamp = System.currentTimeMillis();
        int speed = 0;
        // Moves the shared timestamp and byte count forward, so the sampler's next interval starts
        // from this call; speed stays 0 if no millisecond has passed.
        if (lastTimeStamp != nowTimeStamp) {
            long nowTotalRxBytes = getTotalRxBytes();
            speed = (int) ((nowTotalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp));//毫秒转换

            lastTimeStamp = nowTimeStamp;
            lastTotalRxBytes = nowTotalRxBytes;
        }
        Log.i("quality", "quality=" + transState(quality) + ",rxQuality=" + quality);
        if (netSpeedListener != null) {
            // The rating comes only from quality, not from the measured speed; for example,
            // quality 3 reports MODERATE whatever the speed.
            netSpeedListener.getNetSpeedAndState(speed, transState(quality));
        }

    }

    /**
     * @param speedMode 0，1 ,2
     */
    public void setSpeedMode(int speedMode) {
        // A mode outside 0 to 2 is recorded but leaves the thresholds unchanged.
        if (currentSpeedMode == speedMode) {
            return;
        }
        currentSpeedMode = speedMode;
        switch (speedMode) {
            case NOMAL:
                POOR_SPEED = 18;
                MODERATE_SPEED = 25;
                break;
            case HEIGHT:
                POOR_SPEED = 45;
                MODERATE_SPEED = 60;
                break;
            case LOW:
                POOR_SPEED = 3;
                MODERATE_SPEED = 5;
                break;
        }
    }

    /**
     * @param type 3有效，否则则手动设置即可
     */
    public void setType(int type) {
        this.type = type;
        // Setting type back to 3 does not restart sampling until startCheckNetSpeed runs.
        if (type != 3) {
            stopCheckNetSpeed();
        }

    }

    /**
     * 开始测速
     */
    public void startCheckNetSpeed(OnNetSpeedChangeListener listener) {
        netSpeedListener = listener;
        // The listener is stored whatever the type, so setRtcNetWorkQuality can still report
        // through it; stopping first keeps two sampler loops from running at once.
        if (type == 3) {
            if (CheckNetSpeedRunnable != null && handler != null) {
                stopCheckNetSpeed();
            }
            autoCount();
        }
    }

    public void stopCheckNetSpeed() {
        // speedList and totalSpeed are not cleared, so old samples carry over into the next start.
        handler.removeCallbacks(CheckNetSpeedRunnable);
        CheckNetSpeedRunnable = null;
    }

}
