/*
 * Keeps a running live-class clock in seconds for the player. Time strings from the video view
 * come in through setDisposeTime. They are parsed, shifted by the course's SEI offset table and
 * stored in liveTime. The first accepted value starts a single-thread scheduler that adds 0.2 s
 * every 200 ms. getPlayDuration turns that clock into a play position, or falls back to the
 * player's own position while no time has arrived. Every write to liveTime goes through lock.
 * reset and resetAll stop the ticking and clear the clock, and release also shuts the executor
 * down and drops the singleton.
 */
package com.zalrerex.sdk.presenter.live;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.module.CourseInfo;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 直播计算时间工具類
 */
public class LiveTimeHandler {
    private static final String TAG = LiveTimeHandler.class.getName();
    /**
     * Created lazily by getInstance and set back to null by release, so the next getInstance
     * builds a fresh handler.
     */
    private static LiveTimeHandler instance;
    private double startTime = 0; //开课时间
    private int cmdDelay; //指令延时
    private double initDuration; //初始持续时间

    /**
     * A value of -1 means no time has been received; getPlayDuration treats anything not above 0
     * as unset and uses the fallback formula.
     */
    private volatile double liveTime = -1; //实际上课时间，单位s

    private ScheduledExecutorService executor; //直播计时器
    private ScheduledFuture<?> timingFuture;

    private Object lock = new Object();
    /**
     * Set by the first accepted setDisposeTime and cleared by reset; a tick that fires after reset
     * sees false and leaves liveTime at -1.
     */
    private AtomicBoolean isTiming = new AtomicBoolean();
    /**
     * Makes a repeated identical time string a no-op, so it cannot pull the clock back over ticks
     * already added. For example, the same 40.0 arriving again after three ticks would otherwise
     * reset 40.6 to 40.0.
     */
    double lastDisposeTime = -1;
    /**
     * Once a "sei"-prefixed value arrives, getPlayDuration returns liveTime as is, without the
     * startTime and cmdDelay adjustment.
     */
    private boolean fromSei = false;

    private LiveTimeHandler() {
    }

    /**
     * Starts from the first pair, then takes the last pair in list order whose first is below the
     * current play position. It then checks the next pair and keeps whichever result lands closer
     * to that position. Example: pairs (0,5),(100,8), position 50, sei 40: the first pair gives
     * 45, the next gives 48, and |50-48| < |50-45|, so 48 is returned.
     */
    private double applySeiOffset(double sei) {
        CourseInfo courseInfo = MtConfig.courseInfo;
        if (courseInfo == null) return sei;
        List<Pair<Double, Double>> offsetList = courseInfo.getSeiOffsetList();
        if (offsetList == null || offsetList.isEmpty()) return sei;

        double playDuration = getPlayDuration();
        Pair<Double, Double> minPair = null;
        int i1 = 0;
        for (int i = 0, size = offsetList.size(); i < size; i++) {
            if (i == 0 || playDuration > offsetList.get(i).first) {
                minPair = offsetList.get(i);
                i1 = i;
            }
        }
        if (minPair == null) return sei;
        double result1 = sei + minPair.second;
        Log.i("checkTimeOffset1", "当前时间=" + playDuration + ",修正时间1=" + result1 + ",sei=" + sei + ",offset.first=" + minPair.first + ",offset.second=" + minPair.second);
        if (i1 < offsetList.size() - 1) {
            Pair<Double, Double> minPair2 = offsetList.get(i1 + 1);
            if (minPair2 != null) {
                double result2 = sei + minPair2.second;
                if (Math.abs(playDuration - result2) < Math.abs(playDuration - result1)) {
                    minPair = minPair2;
                    result1 = result2;
                }
            }
        }
        Log.i("checkTimeOffset2", "当前时间=" + playDuration + ",修正时间2=" + result1 + ",sei=" + sei + ",offset.first=" + minPair.first + ",offset.second=" + minPair.second);
        return result1;
    }

    private class ScheduledRunnable implements Runnable {

        @Override
        public void run() {
            advanceLiveTime();
        }
    }

    private void cancelTiming() {
        if (timingFuture != null) {
            timingFuture.cancel(true);
        }
        timingFuture = null;
    }

    private void handleDisposeTime(float disposeTime) {
        ZalreRexLogger.i(TAG + "disposeTime：" + disposeTime);
        checkTime(disposeTime);
    }

    /**
     * Reads and writes under lock, so a tick cannot overwrite a value that setDisposeTime or reset
     * stores between the read and the write.
     */
    private void advanceLiveTime() {
        synchronized (lock) {
            if (isTiming.get()) {
                setLiveTime(liveTime + 0.2);
            }
        }
    }

    private void setLiveTime(double liveTime) {
        synchronized (lock) {
            // Rounding half-up to two decimals stops repeated 0.2 additions from building up
            // binary error, e.g. 0.30000000000000004 is stored as 0.3.
            BigDecimal b = new BigDecimal(liveTime);
            this.liveTime = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(); //保留2位小数点
        }
    }

    private void checkTime(float disposeTime) {
        // Corrects the clock only when it has drifted more than 1 s from the given time; smaller
        // gaps are left to the ticker.
        if (Math.abs(disposeTime - this.liveTime) > 1) { //时间差约大，校正
            ZalreRexLogger.i(TAG + "  this.liveTime:" + liveTime + ",checkTime：" + disposeTime);
            setLiveTime(disposeTime);
        }
    }

    public static LiveTimeHandler getInstance() {
        if (instance == null) {
            synchronized (LiveTimeHandler.class) {
                if (instance == null) {
                    instance = new LiveTimeHandler();
                }
            }
        }
        return instance;
    }

    /**
     * 获取当前的播放时间
     *
     * @return
     */
    public double getPlayDuration() {
        double duration;
        //优先显示接口返回的直播时间，获取直播时间的线程没有返回时使用初始化时间
        if (liveTime > 0) {
            // Example without SEI: liveTime 30, startTime 100, cmdDelay 2 gives 128.
            duration = fromSei ? liveTime : liveTime + (startTime - cmdDelay);
        } else {
            // Fallback while no live time is set: player position plus the initial duration, minus
            // the command delay.
            duration = HtSdk.getInstance().getVideoFloatCurrentTime() + initDuration - cmdDelay;
        }

        return duration;
    }

    public void release() {
        resetAll();
        if (executor != null) {
            // shutdownNow interrupts a running tick; the executor is then rebuilt by the next
            // startTiming.
            executor.shutdownNow();
            executor = null;
        }
        instance = null;
    }

    /**
     * Keeps startTime, cmdDelay, initDuration and the executor, so a new time source can resume
     * against the same course settings.
     */
    public void reset(){
        synchronized (lock) {
            isTiming.set(false);
            liveTime = -1;
            lastDisposeTime = -1;
            fromSei = false;
        }
        //停止计时
        cancelTiming();
    }
    /**
     * 重制所有數據，除单例之外
     */
    public void resetAll() {
        reset();
        initDuration = 0;
        cmdDelay = 0;
        startTime = 0;
    }

    public void setCmdDelay(int cmdDelay) {
        this.cmdDelay = cmdDelay;
    }

    /**
     * 接收SEI同步時間差
     *
     * @param disposeTime
     */
    public void setDisposeTime(String disposeTime) {
        // Expects "prefix:seconds". Only the text after the first colon is parsed, e.g. "sei:12.5"
        // gives 12.5 and sets fromSei.
        if (TextUtils.isEmpty(disposeTime) || !disposeTime.contains(":")) {
            return;
        }
        String time = disposeTime.replace("\r", "");
        time = time.substring(time.indexOf(":") + 1);
        if (TextUtils.isEmpty(time)) return;
        double dTime = 0d;
        try {
            dTime = Double.parseDouble(time);
            if (disposeTime.startsWith("sei")) {
                fromSei = true;
            }
            // The offset table is applied whatever the prefix. If parsing throws, the error is
            // logged and dTime keeps 0, which then goes through the same steps as any other value.
            dTime = applySeiOffset(dTime);
        } catch (Exception e) {
            ZalreRexLogger.e(e.getMessage());
        }
        if (dTime == lastDisposeTime) {
            return;
        }
        lastDisposeTime = dTime;
        setLiveTime(dTime);
        // Only the first accepted value starts the ticker; later values just overwrite liveTime
        // while ticks continue.
        if (!isTiming.get()) {
            isTiming.set(true);
            //开启计时
            startTiming();
        }
    }

    /**
     * 初次设置时长
     *
     * @param duration
     */
    public void setInitDuration(float duration) {
        this.initDuration = duration;
        fromSei = false;
    }

    public void setStartTime(double startTime) {
        this.startTime = startTime;
    }

    public void startTiming() {
        cancelTiming();
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }

        // Zero initial delay, so the first tick adds 0.2 s right after the value setDisposeTime
        // just stored.
        timingFuture = executor.scheduleAtFixedRate(new ScheduledRunnable(),
                0, 200, TimeUnit.MILLISECONDS);
    }
}
