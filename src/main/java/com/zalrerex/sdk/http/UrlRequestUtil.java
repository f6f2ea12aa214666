/*
 * Requests a URL, taking the reply as Response<Void>, and tries alternative hosts in turn until
 * one succeeds. doRequest expands the URL into a candidate list from the first host group that
 * contains its host, then appends the URL itself. tryRequest requests one candidate at a time and
 * moves on only from the failure callback, so attempts run one after another and the listener
 * hears at most one outcome per chain.
 */
package com.zalrerex.sdk.http;

import android.text.TextUtils;

import com.zalrerex.utils.NetMonitor;
import com.zalrerex.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;

/**
 * 支持重试机制的请求
 */
public class UrlRequestUtil {
    //通过重试机制来检测请求是否成功
    static void tryRequest(final List<String> urls, final int index, final OnRequestListener onRequestListener) {
        if (urls == null || urls.size() == 0) {
            return;
        }
        // An out-of-range index ends the chain silently, with no listener call.
        if (index > urls.size() - 1) return;
        String requestUrl = urls.get(index);

        if (TextUtils.isEmpty(requestUrl)) {
            // Empty candidates are skipped; an empty one at the end of the list reports 11000.
            if (index >= urls.size() - 1) {
                if (onRequestListener != null) {
                    onRequestListener.onRequestFail(11000, "加载失败");
                }
            } else {
                tryRequest(urls, index + 1, onRequestListener);
            }
            return;
        }
        // With no network the whole chain stops here and the failure is reported with code 10006.
        if (!NetMonitor.isNetworkAvailable()) {
            if (onRequestListener != null) {
                onRequestListener.onRequestFail(10006, "网络不可用");
            }
            return;
        }
        HttpRequests.getRxRequestNoBody2(requestUrl, new Observer<Response<Void>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<Void> o) {
                if (o != null && o.isSuccessful()) {
                    if (onRequestListener != null) {
                        onRequestListener.onRequestSuccess("");
                    }
                } else {
                    // A non-2xx reply is handled like a transport error, so it moves on to the
                    // next candidate.
                    onError(new Exception(o == null ? "empty response" : "HTTP " + o.code()));
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Only the last candidate's failure reaches the listener, with code 10006 and that
                // error's message, e.g. HTTP 503.
                if (index >= urls.size() - 1) {
                    if (onRequestListener != null) {
                        onRequestListener.onRequestFail(10006, e.getMessage());
                    }
                } else {
                    tryRequest(urls, index + 1, onRequestListener);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * @param url          请求url
     * @param hostGroup    易主数据
     * @param requestListener 监听
     */
    public static void doRequest(String url,  List<List<String>> hostGroup,final OnRequestListener requestListener) {
        if (TextUtils.isEmpty(url)) {
            if (requestListener != null) {
                requestListener.onRequestFail(11000, "url不能为null");
            }
            return;
        }
        List<String> urls = new ArrayList<>();

        // hostGroup 不为空，截取域名做判断
        if (hostGroup != null) {
            String host = StringUtil.getHost(url);
            for (int i = 0; i < hostGroup.size(); i++) {
                List<String> group = hostGroup.get(i);
                if (group != null && group.contains(host)) {
                    for (String str : group) {
                        // String.replace swaps every occurrence of the host. For host a and group
                        // [a, b] the list becomes url-with-a, url-with-b, then url itself, so the
                        // original URL can be tried twice.
                        urls.add(url.replace(host, str));
                    }
                    // Only the first matching group is used.
                    break;
                }
            }
        }

        // The original URL always ends the list, so with no matching group it is the only
        // candidate.
        urls.add(url);

        tryRequest(urls, 0, requestListener);
    }

    public interface OnRequestListener {
        void onRequestSuccess(String jsonStr);

        void onRequestFail(int errorCode, String errorMsg);
    }

}
