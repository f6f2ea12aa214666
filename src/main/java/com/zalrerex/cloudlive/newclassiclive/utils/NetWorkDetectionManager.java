/*
 * Process-wide singleton that pings a host on a single background scheduler thread and tells a
 * listener when the network stays poor. Each ping result goes to a main-looper Handler tagged with
 * a generation number. handleMessage drops stale generations, folds the loss into a running
 * average, rates the reading, and reports once poor readings persist. startDetection calls cancle
 * first, which bumps the generation, clears pending messages and zeroes the counters, before
 * scheduling the new run.
 */
package com.zalrerex.cloudlive.newclassiclive.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.zalrerex.cloudlive.newclassiclive.live.bean.PingBean;
import com.zalrerex.cloudlive.newclassiclive.live.bean.PingResult;
import com.zalrerex.cloudlive.newclassiclive.live.interfaces.OnDelayAndPacketLossListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 网络质量监测管理类
 */
public class NetWorkDetectionManager implements Handler.Callback {
    private int count;
    private int delayCount;
    private float packetLoss = 0;
    private float lastPacketLoss = 0;
    private static final int sendCount = 4;
    private static final int timeout = 2;
    private static NetWorkDetectionManager instance = null;
    private ScheduledExecutorService scheduledExecutorService;
    private ScheduledFuture future;
    private static Object synchObj = new Object();
    private static final int delay = 3;
    private Handler handler = new Handler(Looper.getMainLooper(), this);
    private String host;
    private OnDelayAndPacketLossListener pingListener;
    /**
     * Bumped by cancle; each scheduled run captures its value, so messages and error resets from
     * an earlier run are ignored.
     */
    private volatile int generation;

    private NetWorkDetectionManager() {
        // Default target, used until setHost replaces it.
        host = "live-pull.example";
        count = 0;
        delayCount = 0;
    }

    public static NetWorkDetectionManager getInstance() {
        if (instance == null) {
            synchronized (synchObj) {
                if (instance == null) {
                    instance = new NetWorkDetectionManager();
                }
            }
        }
        return instance;
    }

    private void reset() {
        packetLoss = 0;
        lastPacketLoss = 0;
        count = 0;
        delayCount = 0;
    }

    /**
     * Returns 0 when delay ≤ 50 and loss ≤ 10. It returns 1 when delay is in (50, 150] or loss is
     * in (10, 20), and 2 otherwise. Delay 40 with loss 15 gives 1; delay 200 with loss 5 gives 2;
     * loss of exactly 20 gives 2.
     */
    private int status(int delay, float package_loss_rate) {
        if (delay <= 50 && package_loss_rate <= 10) {
            //网络良好
            return 0;
        } else {
            //1：网络一般，2：网络较差
            return (delay > 50 && delay <= 150 || (package_loss_rate > 10 && package_loss_rate < 20)) ? 1 : 2;
        }
    }

    /**
     * Also removes any queued results, so nothing from the old run is counted after the reset.
     */
    public void cancle() {
        generation++;
        if (future != null) {
            future.cancel(true);
            future = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        reset();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // arg1 carries the generation of the run that produced this message.
        if (msg.arg1 != generation) {
            return true;
        }
        Object obj = msg.obj;
        //ping结果
        PingResult pingResult = null;
        if (obj != null) {
            pingResult = (PingResult) obj;
        }
        if (pingListener != null && pingResult != null) {
            // A ping with no result counts as 100% loss.
            //超出10次初始化参数
            if (count > 10) {
                count = 0;
                packetLoss = 0;
            }
            packetLoss += pingResult.isHadResult() ? pingResult.getPacketLoss() : 100;
            // Running mean of the losses: samples of 0 and 100 sum to 100 over a count of 2,
            // giving 50; the mean is clipped to 100.
            lastPacketLoss = packetLoss / ++count;
            if (lastPacketLoss > 100) {
                lastPacketLoss = 100;
            }
            //累计网络较差的连续次数
            if (status(pingResult.getAvgRTT(), (int) lastPacketLoss) == 2) {
                delayCount += 1;
            } else {
                delayCount = 0;
            }
            // Fires on the fourth poor reading in a row and on every later one, until a non-poor
            // reading sets delayCount back to 0.
            if (delayCount > 3) {//延时超过3次
                pingListener.onDelayAndPacketLoss(new PingBean(pingResult.getAvgRTT(), (int) lastPacketLoss));
            }
        }
        return true;
    }


    public void setHost(String host) {
        this.host = host;
    }


    public void setPingListener(OnDelayAndPacketLossListener pingListener) {
        this.pingListener = pingListener;
    }

    public void startDetection() {
        startDetection(delay);
    }

    public void startDetection(final int delay) {
        // Any previous schedule is cancelled and the counters zeroed, so runs never overlap.
        cancle();
        if (scheduledExecutorService == null) {
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }
        // Captured on the calling thread and stamped on every message from this schedule.
        final int gen = generation;
        // With a fixed delay, each ping starts delay seconds after the previous one finishes, and
        // the first starts immediately; a slow ping therefore spaces readings further apart.
        future = scheduledExecutorService.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                PingResult result;
                try {
                    // An empty host skips this round, but the schedule keeps running.
                    if (TextUtils.isEmpty(host)) {
                        return;
                    }
                    result = new PingTask(sendCount, timeout).exec(host);
                    if (null == handler) {
                        return;
                    }
                    // what is 1 and arg1 is the generation; the result object travels in obj.
                    handler.sendMessage(handler.obtainMessage(1, gen, 0, result));
                } catch (Exception e) {
                    // On error the counters are reset on the main thread, but only if this run is
                    // still the current generation.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (gen == generation) {
                                reset();
                            }
                        }
                    });
                    e.printStackTrace();
                }
            }
        }, 0, delay, TimeUnit.SECONDS);
    }
}
