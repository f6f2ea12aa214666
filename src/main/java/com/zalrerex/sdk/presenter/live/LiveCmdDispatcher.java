/*
 * Routes live-room commands to start and stop handling, to the video and whiteboard parsers, and
 * to an optional RTC desktop dispatcher. receiverCmd parses each message and either dispatches it
 * at once or, when syncing is on, timestamps it and queues it. A loop started by startCmdLoop
 * drains the queue every 500 ms. A command leaves the queue once LiveTimeHandler's play duration
 * reaches its st time, or once it has waited too long. dispatchCmd does its routing on the UI
 * thread. reset and release clear the queue, stop the loop and restore the sync and interception
 * defaults.
 */
package com.zalrerex.sdk.presenter.live;

import android.os.Handler;
import android.text.TextUtils;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.config.StatisticalConfig;
import com.zalrerex.sdk.consts.OptCmdType;
import com.zalrerex.sdk.event.LiveOperatorsDispatcher;
import com.zalrerex.sdk.module.RoomInfo;
import com.zalrerex.sdk.presenter.VideoCmdParser;
import com.zalrerex.sdk.presenter.WhiteboardCmdParser;
import com.zalrerex.sdk.rtc.desktop.RtcDesktopDispatcher;
import com.zalrerex.utils.HandlerUtil;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class LiveCmdDispatcher {
    /**
     * Seconds a queued command may wait before it is dispatched regardless of the play time.
     */
    private int maxDelayTime = 10;
    Handler handler;
    LiveOperatorsDispatcher operatorsDispatcher;
    WhiteboardCmdParser whiteboardCmdParser;
    VideoCmdParser videoCmdParser;
    /**
     * A concurrent queue, so receiverCmd can add commands while the loop peeks and polls.
     */
    private ConcurrentLinkedQueue<JSONObject> cmdQueue;
    private int cmdDelay = 1;
    private float initDuration = 0;
    /**
     * When false, every command skips the queue and the loop is stopped. reset sets it back to
     * true.
     */
    boolean cmdSync = true;
    AtomicBoolean interceptVideoCmd = new AtomicBoolean(false);
    private int modeType;

    private RtcDesktopDispatcher rtcDesktopDispatcher;

    public LiveCmdDispatcher(LiveOperatorsDispatcher operatorsDispatcher, VideoCmdParser videoCmdParser, WhiteboardCmdParser whiteboardCmdParser) {
        ZalreRexLogger.i("初始化LiveCmdDispatcher");
        this.videoCmdParser = videoCmdParser;
        this.whiteboardCmdParser = whiteboardCmdParser;
        cmdQueue = new ConcurrentLinkedQueue<JSONObject>();
        this.operatorsDispatcher = operatorsDispatcher;
    }

    final void startCmdLoop() {
        if (handler == null) {
            // The Handler binds to the looper of the thread that first starts the loop. When the
            // loop is started from dispatchCmd, that is the UI thread.
            handler = new Handler();
        }

        // Clearing every pending callback first keeps only one polling loop alive when this is
        // called again.
        stopCmdLoop();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateCmdByTime();
                // The runnable reposts itself, so polling continues every 500 ms until stopCmdLoop
                // removes it.
                handler.postDelayed(this, 500);
            }
        }, 500);
    }

    /**
     * 将插件指令转发给公共桌面
     */
    final boolean forwardToRtcDesktop(JSONObject cmd) {
        // Types 201 and 103 are cached as a string in MtConfig.videoCmd, and type 151 goes to the
        // desktop dispatcher when one is set. The method returns true in every case, so an
        // intercepted video command is never parsed locally.
        int videoCmdType = videoCmdParser.getCmdType(cmd);
        if (videoCmdType == 201 || videoCmdType == 103) {
            MtConfig.videoCmd = cmd.toString();
        }

        if (rtcDesktopDispatcher != null && videoCmdType == 151) { //指令分发
            rtcDesktopDispatcher.dispatch(cmd);
        }

        return true;
    }


    private void stopCmdLoop() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    final boolean checkWhiteboardCmd(JSONObject cmd) {
        if (whiteboardCmdParser != null && whiteboardCmdParser.isWhiteboardCmd(cmd)) {
            return true;
        }

        return false;
    }

    private boolean isSelfCmd(JSONObject cmd) {
        if (cmd == null) {
            return false;
        }

        // A command counts as this user's own only when its x field and MtConfig.xid are both
        // non-empty and equal.
        String x = cmd.optString("x", "");
        if (TextUtils.isEmpty(x) || TextUtils.isEmpty(MtConfig.xid)) {
            return false;
        }

        return x.equals(MtConfig.xid);
    }

    public void dispatchCmd(final JSONObject cmd) {
        if (cmd == null) {
            return;
        }

        // A command without a t field gives an empty type, which falls through to the video and
        // whiteboard checks.
        final String type = cmd.optString("t");
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ZalreRexLogger.i("cmd:" + cmd.toString());
                // The order of checks matters: start and stop come first, then video before
                // whiteboard, so a command both parsers match is handled only as video.
                if (type.equals("start")) {
                    String liveId = cmd.optString("liveid");
                    String courseId = cmd.optString("course_id");
                    if (!TextUtils.isEmpty(liveId)) {
                        StatisticalConfig.cid = liveId;
                    }

                    if (!TextUtils.isEmpty(courseId)) {
                        StatisticalConfig.courseId = courseId;
                    }

                    operatorsDispatcher.liveStart(cmd);
                    if (cmdSync) {
                        startCmdLoop();
                    }
                } else if (type.equals("stop")) {
                    int courseDurations = cmd.optInt("courseDuration");
                    RoomInfo roomInfoBean = MtConfig.roomInfoBean;
                    // The course duration is stored only when positive, so a stop without one
                    // keeps the earlier value.
                    if(roomInfoBean != null && courseDurations > 0){
                        roomInfoBean.setCourseDurations(courseDurations);
                    }
                    // reset runs before liveStop, so queued commands that were never played are
                    // discarded and the loop is stopped before listeners hear of the stop.
                    reset();
                    operatorsDispatcher.liveStop();
                    whiteboardCmdParser.resetWebView();
                } else if (videoCmdParser != null && videoCmdParser.isVideoCmd(cmd)) {
                    if (interceptVideoCmd.get() && forwardToRtcDesktop(cmd)) {
                        return;
                    }

                    videoCmdParser.parse(cmd);
                } else if (checkWhiteboardCmd(cmd)) {
                    whiteboardCmdParser.parse(cmd);
                }
            }
        });
    }

    public void receiverCmd(String msg, boolean cache) {
        receiverCmd(msg, cache, true);
    }

    public void receiverCmd(String msg, boolean cache, boolean ignoreOwnWhiteboardCmds) {
        try {
            if (TextUtils.isEmpty(msg)) {
                return;
            }

            JSONObject cmd = new JSONObject(msg);
            // The two-argument overload always passes true, so by default the user's own
            // whiteboard commands are neither dispatched nor queued.
            if (ignoreOwnWhiteboardCmds && checkWhiteboardCmd(cmd) && isSelfCmd(cmd)) {
                return;
            }

            //开始、结束、视频指令等不需要缓冲，直接分发
            String t = cmd.optString("t");
            if (!cmdSync || !cache || TextUtils.isEmpty(t) || t.equals("301") || t.equals("start")
                    || t.equals("stop") || OptCmdType.isVideoCmd(t)) {
                dispatchCmd(cmd);
                return;
            } else {
                // receiveTime records, in milliseconds, when the command was queued.
                // updateCmdByTime uses it to release the command after maxDelayTime seconds even
                // if the play time lags.
                cmd.put("receiveTime", System.currentTimeMillis());
                cmdQueue.add(cmd);
            }
        } catch (Exception e) {
            // A message that is not valid JSON, or a failed put, is logged and dropped.
            e.printStackTrace();
        }
    }

    /**
     * 彻底释放
     */
    public void release() {
        // release differs from reset only in setting modeType to 3 first.
        modeType = 3;
        reset();
    }

    /**
     * 重置时间与同步状态，并清空指令队列
     */
    public void reset() {
        // LiveTimeHandler is a shared singleton, so this also clears the play timing that the
        // queue loop compares against.
        LiveTimeHandler.getInstance().resetAll();
        initDuration = 0;
        interceptVideoCmd.set(false);
        cmdSync = true;
        if (cmdQueue != null) {
            cmdQueue.clear();
        }
        stopCmdLoop();
    }

    public void setCmdDelay(int cmdDelay) {
        this.cmdDelay = cmdDelay;
        LiveTimeHandler.getInstance().setCmdDelay(cmdDelay);
    }

    public void setInitAndMaxDelayTime(float initDuration, int maxDelayTime) {
        this.initDuration = initDuration;
        LiveTimeHandler.getInstance().setInitDuration(initDuration);
        this.maxDelayTime = maxDelayTime;
    }

    public void setIsCmdSync(boolean isSync) {
        cmdSync = isSync;
        if (cmdSync) {
            startCmdLoop();
        } else {
            stopCmdLoop();
        }
    }

    public void setIsInterceptVideoCmd(boolean intercept) {
        interceptVideoCmd.set(intercept);
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    public void setRtcDestopDispatcher(RtcDesktopDispatcher dispatcher) {
        rtcDesktopDispatcher = dispatcher;
    }

    public void updateCmdByTime() {
        while (!cmdQueue.isEmpty()) {
            JSONObject cmd = cmdQueue.peek();
            // The queue is drained in order and stops at the first command not yet due, so a later
            // command with an earlier st waits behind it. Example: with maxDelayTime 10, a command
            // queued 11 seconds ago is dispatched even if its st is ahead of the play duration,
            // since 11 > 10.
            double st = Double.parseDouble(cmd.optString("st", "0"));
            double receiveTime = cmd.optLong("receiveTime", 0);
            double currDuration = System.currentTimeMillis();
            if (st <= LiveTimeHandler.getInstance().getPlayDuration() || (currDuration - receiveTime) / 1000 > maxDelayTime) {
                dispatchCmd(cmd);
                cmdQueue.poll();
            } else {
                break;
            }
        }
    }
}
