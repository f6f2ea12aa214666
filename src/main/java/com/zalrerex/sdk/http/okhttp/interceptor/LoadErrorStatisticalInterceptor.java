/*
 * OkHttp interceptor that reports failed requests to ResourceErrorReporter. intercept decides
 * whether a request counts from its send_log header, or from the URL suffix when there is no such
 * header. It then forwards the request. When the forward throws or the response is not 2xx, it
 * posts a report to the main thread through reportError. A thrown exception is turned into a
 * synthetic 500 response instead of being rethrown.
 */
package com.zalrerex.sdk.http.okhttp.interceptor;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.config.StatisticalConfig;
import com.zalrerex.sdk.http.ResourceErrorReporter;
import com.zalrerex.utils.UrlUtil;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 加载错误统计拦截器
 */
public class LoadErrorStatisticalInterceptor implements Interceptor {
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 上报加载错误
     */
    private void reportError(final String url, final String code) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread; the suffix is parsed again from the full URL, and the
                // type argument is 4 when MtConfig.playType is 1 and 5 otherwise.
                String suffix = UrlUtil.parseSuffix(url);
                ResourceErrorReporter.reportResourceError(url,
                        suffix, code, StatisticalConfig.cid,
                        MtConfig.playType == 1 ? "4" : "5"
                        , StatisticalConfig.pid, StatisticalConfig.rid,
                        StatisticalConfig.xid, MtConfig.hostGroup, "");
            }
        });
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        List<String> values = request.headers("send_log");
        URL url = request.url().url();
        Response response;
        /*
         * 存在 send_log 时移除该请求头, 其值为 request_error 才上报加载错误
         * 不存在 send_log 则根据Url的后缀匹配是否需要上报加载错误
         */
        boolean needReport = false;
        String urlString = url.toString();

        // Only the first send_log value matters, and the header is removed from the request that
        // is forwarded.
        if (values != null && values.size() > 0) {
            builder.removeHeader("send_log");
            request = builder.build();
            needReport = "request_error".equals(values.get(0));
        } else {
            // Without the header, only URLs whose parsed suffix is php or json are reported.
            String fileType = UrlUtil.parseSuffix(urlString);

            if (!TextUtils.isEmpty(fileType)) {
                if (fileType.equals("php") ||
                        fileType.equals("json")) {
                    needReport = true;
                }
            }
        }

        try {
            response = chain.proceed(request);
        } catch (Exception e){
            if (needReport) {
                reportError(url.toString(), "timeout");
            }

            // Any exception from later interceptors or the network ends here, a timeout included.
            // It is reported as timeout, and the caller gets a 500 text/plain response with body
            // Request failed.
            return new Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(500)
                    .body(ResponseBody.create(MediaType.parse("text/plain"), "Request failed"))
                    .build();
        }

        // isSuccessful is false outside 200..299, so a 404 on a reported URL sends code 404.
        if (needReport && (response == null || !response.isSuccessful())) {
            if (response == null) {
                //timeout
                reportError(url.toString(), "timeout");

            } else {
                reportError(url.toString(), String.valueOf(response.code()));
            }
        }

        if (response == null) {
            // 创建一个提示信息的 Response 对象
            return new Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(403)
                    .body(ResponseBody.create(MediaType.parse("text/plain"), "Request failed"))
                    .build();
        }

        return response;
    }
}
