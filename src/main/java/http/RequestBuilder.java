/*
 * Builds GET requests lazily. get creates a builder for a URL, addParam collects query parameters,
 * and execute returns an Observable that makes the call on RxJava's io scheduler only when
 * subscribed. Each subscription sends its own request through one OkHttpClient, created on first
 * use and shared by all builders. The body is returned as text or parsed with a shared Gson.
 */
package http;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 简单的HTTP请求构建：GET url + 参数，响应体按给定类型用Gson解析，在io线程执行
 */
public class RequestBuilder {

    private static OkHttpClient client;
    private static final Gson GSON = new Gson();

    private final String url;
    /**
     * Parameters keep the order they were added in; adding a key again replaces its value but
     * keeps its first place.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    private RequestBuilder(String url) {
        this.url = url;
    }

    public static RequestBuilder get(String url) {
        return new RequestBuilder(url);
    }

    public RequestBuilder addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    /**
     * 订阅时发出请求；HTTP状态非2xx或响应无法解析为type时以onError结束
     */
    public <T> Observable<T> execute(final Type type) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                // A malformed URL makes HttpUrl.get throw; inside fromCallable that reaches the
                // subscriber as onError.
                HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
                Request request = new Request.Builder().url(urlBuilder.build()).get().build();
                // try-with-resources closes the Response on every path, including the thrown
                // errors.
                try (Response response = getClient().newCall(request).execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " " + url);
                    }
                    String text = body.string();
                    // Asking for String.class returns the raw body without going through Gson.
                    if (type == String.class) {
                        return (T) text;
                    }
                    T result = GSON.fromJson(text, type);
                    if (result == null) {
                        throw new IOException("empty response " + url);
                    }
                    return result;
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Synchronized so that concurrent first calls from io threads create only one client.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
