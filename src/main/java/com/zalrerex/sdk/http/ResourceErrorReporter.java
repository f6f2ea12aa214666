/*
 * Builds a report for a resource that failed to load and sends it to a fixed stats URL, subject to
 * one shared static limiter. The short overload derives the resource type from the URL suffix and
 * classifies the error, then delegates to the full overload. That overload checks the limiter,
 * assembles the query and sends it through UrlRequestUtil with the given host group and no
 * listener. The short overload passes an empty realUrl, so its host value is always taken from
 * url.
 */
package com.zalrerex.sdk.http;

import android.text.TextUtils;

import com.zalrerex.utils.Limiter;
import com.zalrerex.utils.StringUtil;
import com.zalrerex.utils.UrlUtil;

import java.net.URLEncoder;
import java.util.Date;
import java.util.List;

/**
 * 数据资源加载失败上报工具
 */
public class ResourceErrorReporter {
    public static final String TIMEOUT = "timeout";
    public static final String NOT_FOUND = "404";

    private static String reportUrl = "https://log.stats-service.example/stats/res.html";

    /**
     * @param url              请求url
     * @param resType          资源类型
     * @param performPlayError 错误类型
     */
    public static void reportResourceError(String url, String resType, String performPlayError,
                                           String cid, String type, String pid, String roomId, String xid, List<List<String>> hostGroup, String realUrl) {
        // A report the limiter refuses is dropped, with no retry.
        if (!limiter.canAction()) {
            return;
        }
        // Only url is URL-encoded; t is the current time in whole seconds, e.g. 12345 ms gives 12.
        String errorUrl = reportUrl
                + "?cid=" + cid
                + "&type=" + type
                + "&pid=" + pid
                + "&roomid=" + roomId
                + "&xid=" + xid
                + "&url=" + URLEncoder.encode(url)
                + "&restype=" + resType
                + "&performPlayError=" + performPlayError
                + "&host=" + (TextUtils.isEmpty(realUrl) ? StringUtil.getHost(url) : realUrl)
                + "&t=" + (new Date().getTime() / 1000);

        UrlRequestUtil.doRequest(errorUrl, hostGroup, null);
    }


    private static Limiter limiter = new Limiter(60 * 1000, 30);

    public static void reportResourceError(String url, String errorMsg,
                                           String cid, String type, String pid, String roomId, String xid, List<List<String>> hostGroup) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String resType = UrlUtil.parseSuffix(url);
        String performPlayError = NOT_FOUND;
        if (!TextUtils.isEmpty(errorMsg)) {
            // The check is case-sensitive: "connect timeout" gives timeout, while "Timeout" or an
            // empty message keeps 404.
            if (errorMsg.contains("timeout")) {
                performPlayError = TIMEOUT;
            }
        }
        reportResourceError(url, resType, performPlayError, cid, type, pid, roomId, xid, hostGroup, "");
    }
}
