/*
 * Sends repeated play-count reports on the main thread. startReport posts one StatReportTask per
 * item id on a main-looper Handler; the task calls reportPlay and reschedules itself, and
 * cancelReport removes it by key. reportPlay bumps the item's pn counter and passes the built URL
 * to UrlRequestUtil.doRequest with MtConfig.hostGroup and no listener, so the outcome is ignored.
 */
package com.zalrerex.sdk.http;

import android.os.Handler;
import android.os.Looper;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.offline.mode.DownloadInfoMode;

import java.util.HashMap;

/**
 * 回放播放数量统计
 */
public class PlayStatReporter {

    private static PlayStatReporter instance;
    Handler handler;
    public String playType = "playing";//播放状态

    public String playPlatform = "0"; //播放平台

    public String playTerminal = "2"; //终端类型

    private String statUrl = "https://log.stats-service.example/stats/play.html";

    /**
     * Keys are item ids; an entry lives from startReport until cancelReport, and while present it
     * blocks a second task for the same id.
     */
    private HashMap<String, Runnable> pendingReports = new HashMap<>();

    public static PlayStatReporter getInstance() {
        if (instance == null) {
            instance = new PlayStatReporter();
        }
        return instance;
    }

    private PlayStatReporter() {
        handler = new Handler(Looper.getMainLooper());
    }

    public void reportPlay(DownloadInfoMode downloadInfoMode) {

        // pn is incremented before the URL is built, so a counter starting at 0 is sent as pn=1 on
        // the first report and pn=2 on the next.
        downloadInfoMode.pn += 1;

        String url = statUrl
                + "?cid=" + downloadInfoMode.cid
                + "&xid=" + downloadInfoMode.xid
                + "&rid=" + downloadInfoMode.rid
                + "&uid=" + downloadInfoMode.uid
                + "&pid=" + downloadInfoMode.pid
                + "&pf=android-sdk"
                + "&type=" + playType
                + "&pl=" + playPlatform
                + "&pt=" + playTerminal
                + "&pn=" + downloadInfoMode.pn
                + "&ctype=" + downloadInfoMode.ctype;

        UrlRequestUtil.doRequest(url, MtConfig.hostGroup, null);
    }

    public void cancelReport(String vid) {
        if (pendingReports.containsKey(vid)) {
            handler.removeCallbacks(pendingReports.get(vid));
            pendingReports.remove(vid);
        }
    }

    public void startReport(DownloadInfoMode downloadInfoMode) {
        if (downloadInfoMode == null) {
            return;
        }
        if (!pendingReports.containsKey(downloadInfoMode.id)) {
            StatReportTask task = new StatReportTask(this, downloadInfoMode);
            pendingReports.put(downloadInfoMode.id, task);
            handler.post(task);
        }
    }
}
