/*
 * Builds playback quality heartbeats as GET query strings for a fixed stats endpoint.
 * sendStatistical(String,int) sets the source URL and play state and reports at once, while
 * startSendStatistical posts sendTask on a Handler and stopSendStatistical removes it. The report
 * reads identifiers and counters from StatisticalConfig and MtConfig, updates the buffer counters
 * and hands the URL to UrlRequestUtil. srcUrl and type stay set between calls, so a later
 * sendStatistical() reuses them.
 */
package com.zalrerex.sdk.http;

import android.os.Handler;
import android.text.TextUtils;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.config.StatisticalConfig;
import com.zalrerex.sdk.consts.MtConsts;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class QualityStatistical {
    private String srcUrl;
    private String statsUrl = "https://log.media.example/stats/play.html";
    private String type;
    private int playState;
    private boolean running = false;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that first
     * calls getInstance.
     */
    Handler handler = new Handler();
    /**
     * Created on the first getInstance call, without locking.
     */
    private static QualityStatistical instance;
    private static String TAG = QualityStatistical.class.getSimpleName();
    private static String typeStart = "start";
    private static String typeIdle = "idle";
    private static String typePause = "pause";
    private static String typeStop = "stop";
    private static String typePlay = "play";
    private static String typeConnect = "connect";
    private static String typePerformPlayError = "performPlayError";

    private static String typeTimeout = "timeout";
    private static String typeConnectFail = "connectFail";
    private static String typeStreamNotFound = "streamNotFound";

    private int ctypeSnapshot;
    private int rtcupSnapshot;

    public static class PlayTypes {
        public static final int idle = 0;
        public static final int play = 1;
        public static final int pause = 2;
        public static final int performPlayError = 3;
        public static final int stop = 4;
        public static final int connect = 5;
        public static final int start = 6;
    }

    private QualityStatistical() {
    }

    public static QualityStatistical getInstance() {
        if (null == instance) {
            instance = new QualityStatistical();
        }
        return instance;
    }

    /**
     * Maps a PlayTypes code to the report's type string; an unknown code gives null, which
     * StringBuffer writes as "null" in the query.
     */
    public String getType(int type) {
        String t = null;
        switch (type) {
            case PlayTypes.start:
                t = typeStart;
                break;
            case PlayTypes.idle:
                t = typeIdle;
                break;
            case PlayTypes.pause:
                t = typePause;
                break;
            case PlayTypes.performPlayError:
                t = typePerformPlayError;
                break;
            case PlayTypes.stop:
                t = typeStop;
                break;
            case PlayTypes.connect:
                t = typeConnect;
                break;
            case PlayTypes.play:
                t = typePlay;
                break;
        }
        return t;
    }

    /**
     * Runnable posted by startSendStatistical; it receives this instance.
     */
    private Runnable sendTask = new StatisticalHeartbeatTask(this);

    public void sendStatistical() {
        StringBuffer buffer = new StringBuffer();
        int living = MtConfig.isLiving ? 1 : 0;
        // pn counts reports sent, ba adds this interval's buffer count to the running total, and
        // bufferNum is reset after building. For example bufferNum 3 with bufferAll 5 sends bn=3
        // and ba=8, then bufferNum becomes 0.
        StatisticalConfig.sendNum = StatisticalConfig.sendNum + 1;
        StatisticalConfig.bufferAll += StatisticalConfig.bufferNum;
        buffer.append(statsUrl);

        // Values are appended as they are; only srcUrl is URL-encoded, and only when it was set by
        // the two send methods.
        buffer.append("?xid=").append(StatisticalConfig.xid);
        buffer.append("&uid=" + StatisticalConfig.uid);
        buffer.append("&rid=").append(StatisticalConfig.rid);
        buffer.append("&cid=").append(StatisticalConfig.cid);
        buffer.append("&pid=").append(StatisticalConfig.pid);
        buffer.append("&pf=").append("android-sdk");
        buffer.append("&pt=").append(MtConfig.playType);
        buffer.append("&pl=").append(living);
        buffer.append("&mt=0");
        buffer.append("&cbt=").append(StatisticalConfig.currentBuffertime);
        buffer.append("&bn=").append(StatisticalConfig.bufferNum);
        buffer.append("&ba=").append(StatisticalConfig.bufferAll);
        buffer.append("&pn=").append(StatisticalConfig.sendNum);
        buffer.append("&br=0");
        buffer.append("&fv=0");
        buffer.append("&srcUrl=").append(srcUrl);
        buffer.append("&host=").append(StatisticalConfig.host);
        buffer.append("&type=").append(type);
        buffer.append("&t=" + System.currentTimeMillis() / 1000);
        buffer.append("&appVersion=" + StatisticalConfig.appVersion);
        buffer.append("&appName=" + StatisticalConfig.packageName);
        buffer.append("&sdkVersion=4.1.2");
        buffer.append("&channel=" + MtConsts.CHANNEL);
        // Optional fields appear only when set: courseId and wh when non-empty, ctype and rtcup
        // above -1, small above 0, curTime at 0 or more.
        if (!TextUtils.isEmpty(StatisticalConfig.courseId)) {
            buffer.append("&courseId=").append(StatisticalConfig.courseId);
        }
        if (StatisticalConfig.ctype > -1) {
            buffer.append("&ctype=").append(StatisticalConfig.ctype);
        }
        if (StatisticalConfig.smallType > 0) {
            buffer.append("&small=").append(StatisticalConfig.smallType);
        }
        if (!TextUtils.isEmpty(StatisticalConfig.rtcWH)) {
            buffer.append("&wh=").append(StatisticalConfig.rtcWH);
        }

        if (StatisticalConfig.rtcup > -1) {
            buffer.append("&rtcup=").append(StatisticalConfig.rtcup);
        }
        if (StatisticalConfig.playbackCurTime >= 0) {
            buffer.append("&curTime=").append(StatisticalConfig.playbackCurTime);
        }
        // The extra query is joined with one '&', whether or not it already starts with one.
        if (!TextUtils.isEmpty(StatisticalConfig.statsQuery)) {
            char p = StatisticalConfig.statsQuery.charAt(0);
            if (p != '&') {
                buffer.append("&");
            }
            buffer.append(StatisticalConfig.statsQuery);
        }
        StatisticalConfig.bufferNum = 0;
        ZalreRexLogger.d("statistical:%s", buffer.toString());
        UrlRequestUtil.doRequest(buffer.toString(), MtConfig.hostGroup, null);
    }

    /**
     * One-off report: stores the encoded URL, type and snapshots, then sends immediately.
     */
    public void sendStatistical(String srcUrl, int state) {
        this.playState = state;
        try {
            if (!TextUtils.isEmpty(srcUrl))
                this.srcUrl = URLEncoder.encode(srcUrl, "UTF-8");
            else this.srcUrl = srcUrl;
        } catch (UnsupportedEncodingException e) {
            // Falls back to the raw URL if UTF-8 encoding is rejected.
            this.srcUrl = srcUrl;//编码失败
        }
        this.type = getType(playState);
        // ctype and rtcup are recorded as they were at this call.
        ctypeSnapshot = StatisticalConfig.ctype;
        rtcupSnapshot = StatisticalConfig.rtcup;
        if (TextUtils.isEmpty(srcUrl)) {
            // Without a source URL the last built host is cleared, so the report does not carry
            // it.
            StatisticalConfig.host = "";
        }
        sendStatistical();
    }

    /**
     * Stores the URL without encoding, unlike the send methods.
     */
    public void setSrcUrl(String srcUrl) {
        this.srcUrl = srcUrl;
    }

    public void startSendStatistical(String srcUrl, int state) {
        this.playState = state;
        try {
            if (!TextUtils.isEmpty(srcUrl))
                this.srcUrl = URLEncoder.encode(srcUrl, "UTF-8");
            else this.srcUrl = srcUrl;
        } catch (UnsupportedEncodingException e) {
            this.srcUrl = srcUrl;//编码失败
        }
        this.type = getType(playState);
        ctypeSnapshot = StatisticalConfig.ctype;
        rtcupSnapshot = StatisticalConfig.rtcup;
        if (TextUtils.isEmpty(srcUrl)) {
            StatisticalConfig.host = "";
        }
        // Removing queued copies first means repeated starts leave a single pending sendTask; the
        // task runs later on the handler's thread, not inside this call.
        handler.removeCallbacks(sendTask);
        running = true;
        handler.post(sendTask);
    }

    public void stopSendStatistical() {
        // Acts only after a start; removes any queued sendTask.
        if (running) {
            running = false;
            handler.removeCallbacks(sendTask);
        }
    }
}
