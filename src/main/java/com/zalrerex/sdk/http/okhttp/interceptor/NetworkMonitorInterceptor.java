/*
 * OkHttp interceptor that stops a request before it is sent when the device has no network, unless
 * allowOffline is set.
 */
package com.zalrerex.sdk.http.okhttp.interceptor;

import android.content.Context;

import com.zalrerex.sdk.exception.NetworkUnavailableException;
import com.zalrerex.utils.NetMonitor;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 网络监测拦截器
 */
public class NetworkMonitorInterceptor implements Interceptor {
    private WeakReference<Context> contextRef;
    private boolean allowOffline;

    public NetworkMonitorInterceptor(Context context, boolean allowOffline) {
        this.allowOffline = allowOffline;
        // Held weakly so the interceptor does not keep the Context alive; getContext returns null
        // once the Context has been collected.
        contextRef = new WeakReference<>(context);
    }

    private Context getContext() {
        return contextRef.get();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // When allowOffline is true, the network check is skipped entirely.
        if (!allowOffline && !NetMonitor.isNetworkAvailable(getContext())) {
            //网络不可用时抛出异常
            throw new NetworkUnavailableException();
        }

        return chain.proceed(chain.request());
    }
}
