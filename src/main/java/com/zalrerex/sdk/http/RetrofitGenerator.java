package com.zalrerex.sdk.http;

import android.content.Context;
import android.text.TextUtils;

import com.zalrerex.sdk.config.MtConfig;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instances behind ZalrerexApi: OkHttp, Gson bodies and RxJava2 Observables.
 */
public class RetrofitGenerator {
    /**
     * Groups of interchangeable hosts from the init data (hostGroup). A request that fails with an
     * I/O error on one host of a group is tried again on the other hosts of that group, in list
     * order.
     */
    private static volatile List<List<String>> hostList;

    /**
     * With a host and a port above 0 every request goes through the HTTP proxy at host:port, as
     * the offline playback server on 127.0.0.1:8088 expects: it receives the full request URL and
     * answers from the downloaded files. An empty host or a port of 0 or less connects directly.
     */
    public static Retrofit createRetrofit(Context context, String baseUrl, String hostToken, int port) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (!TextUtils.isEmpty(hostToken) && port > 0) {
            builder.proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(hostToken, port)));
        }
        builder.addInterceptor(new UserAgentInterceptor());
        builder.addInterceptor(new HostGroupInterceptor());

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Replaces the host groups. Clients already built use the new list from their next request.
     */
    public static void setHostList(List<List<String>> list) {
        hostList = list;
    }

    /**
     * Sends MtConfig.userAgent, read per request, like the SDK's other connections.
     */
    private static class UserAgentInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (TextUtils.isEmpty(MtConfig.userAgent)) {
                return chain.proceed(request);
            }
            return chain.proceed(request.newBuilder().header("User-Agent", MtConfig.userAgent).build());
        }
    }

    private static class HostGroupInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            try {
                return chain.proceed(request);
            } catch (IOException e) {
                List<String> group = findGroup(request.url().host());
                if (group == null) {
                    throw e;
                }
                IOException last = e;
                for (String host : group) {
                    if (TextUtils.isEmpty(host) || host.equals(request.url().host())) continue;
                    HttpUrl url = request.url().newBuilder().host(host).build();
                    try {
                        return chain.proceed(request.newBuilder().url(url).build());
                    } catch (IOException retryError) {
                        last = retryError;
                    }
                }
                throw last;
            }
        }

        private static List<String> findGroup(String host) {
            List<List<String>> groups = hostList;
            if (groups == null) return null;
            for (List<String> group : groups) {
                if (group != null && group.contains(host)) {
                    return group;
                }
            }
            return null;
        }
    }
}
