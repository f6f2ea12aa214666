/*
 * Reports socket state changes as a GET request to a statistics endpoint. Callers get the shared
 * object from getInstance and call reportStatus, reportWithReason or reportWithNumber. These store
 * their arguments in instance fields and post one shared task to the main-thread handler. That
 * task runs sendStatistical, which builds the query from those fields plus the global ids in
 * StatisticalConfig and hands it to UrlRequestUtil. Because the query is built when the task runs,
 * it uses whatever the fields hold at that moment; destroy drops pending posts and clears the
 * instance.
 */
package com.zalrerex.sdk.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.config.StatisticalConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Socket状态上报
 */
public class SocketStatistics {
    private static String TAG = "SocketStatistical";
    /**
     * Created lazily by getInstance and cleared by destroy, so the next getInstance builds a fresh
     * object.
     */
    private static SocketStatistics instance;
    private String uri;
    private String socketId;
    private String status;
    /**
     * Cleared to an empty string after it is sent; a null or empty reason adds no reason parameter
     * to the query.
     */
    private String reason;
    /**
     * Sent only when above 0 and then reset to 0, so a count goes out with one report only.
     */
    private int number;
    private String url = "https://log.stats.example/stats/socket.html";
    private boolean ignored = false;

    /**
     * Bound to the main looper, so posted reports run on the main thread whatever thread called
     * the report method.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable is reused for every post, which lets destroy remove it by identity with
     * removeCallbacks.
     */
    private Runnable task = new SocketStatisticsTask(this);

    private SocketStatistics() {

    }

    public static SocketStatistics getInstance() {
        if (instance == null) {
            instance = new SocketStatistics();
        }

        return instance;
    }

    /**
     * Builds a GET query from the current fields. uri and reason are URL-encoded; socketId and
     * status are appended as given.
     */
    final void sendStatistical() {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(url);
        urlBuilder.append("?");
        urlBuilder.append("uri=");
        // uri was already URL-encoded by the report methods, so it is appended here without
        // encoding it again.
        urlBuilder.append(uri);
        urlBuilder.append("&socket_id=");
        urlBuilder.append(socketId);
        urlBuilder.append("&status=");
        urlBuilder.append(status);
        urlBuilder.append("&xid=");
        urlBuilder.append(StatisticalConfig.xid);
        urlBuilder.append("&pid=");
        urlBuilder.append(StatisticalConfig.pid);
        urlBuilder.append("&rid=");
        urlBuilder.append(StatisticalConfig.rid);
        //添加版本号和包名。
        urlBuilder.append("&appVersion=");
        urlBuilder.append(StatisticalConfig.appVersion);
        urlBuilder.append("&appName=");
        urlBuilder.append(StatisticalConfig.packageName);

        //number是一个状态后附带的数字
        if (number > 0) {
            urlBuilder.append("&number=");
            urlBuilder.append(number);
            number = 0;
        }
        if (!TextUtils.isEmpty(reason)) {
            urlBuilder.append("&reason=");
            try {
                urlBuilder.append(URLEncoder.encode(reason, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                urlBuilder.append(reason);
            }
            reason = "";
        }

        if (urlBuilder.length() <= 0) return;
        ZalreRexLogger.i("sendStatistical:" + urlBuilder.toString());
        UrlRequestUtil.doRequest(urlBuilder.toString(), MtConfig.hostGroup, null);
    }

    /**
     * 上报状态
     *
     * @param uri
     * @param socketId
     * @param status
     */
    public void reportStatus(String uri, String socketId, String status) {
        reportWithReason(uri, socketId, status, "");
    }

    public void reportWithNumber(String uri, String socketId, String status, int number) {
        // Encodes the uri so it can sit inside the query string, for example a/b?c is stored as
        // a%2Fb%3Fc; a null or empty uri is stored as given.
        if (!TextUtils.isEmpty(uri)) {
            try {
                this.uri = URLEncoder.encode(uri, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                this.uri = uri;
            }
        } else {
            this.uri = uri;
        }
        this.socketId = socketId;
        this.status = status;
        this.number = number;
        if (handler == null) {
            return;
        }
        handler.post(task);
    }

    public void reportWithReason(String uri, String socketId, String status, String reason) {
        if (!TextUtils.isEmpty(uri)) {
            try {
                this.uri = URLEncoder.encode(uri, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                this.uri = uri;
            }
        } else {
            this.uri = uri;
        }
        this.socketId = socketId;
        this.status = status;
        this.reason = reason;
        if (handler == null) {
            return;
        }
        handler.post(task);
    }

    public void destroy() {
        if (handler == null) {
            return;
        }
        handler.removeCallbacks(task);
        // With the static reference cleared, the next getInstance builds a new object with its own
        // handler and task.
        instance = null;
    }

    public static class SocketEvent {
        public static final String CONNECT = "connect";
        public static final String DISCONNECT = "disconnect";
        public static final String CONNECT_ERROR = "connect_error";
        public static final String RECONNECTING = "reconnecting";
        public static final String ERROR = "error";
        public static final String TIMEOUT = "timeout";
    }
}
