/*
 * Builds one OkHttp request from the method, the url, an optional base url and ordered params. It
 * runs the request inside an Observable on the io scheduler and turns the answer into data of the
 * requested type or an ApiException. execute(Class) returns an Observable that makes the call on
 * each subscription. execute(SimpleCallBack) reads the callback's type argument by reflection and
 * subscribes a CallBackSubsciber at once. Every thrown error passes through
 * ApiException.handleException before a subscriber sees it.
 */
package com.zalrerex.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.zalrerex.http.callback.SimpleCallBack;
import com.zalrerex.http.exception.ApiException;
import com.zalrerex.http.subsciber.CallBackSubsciber;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One GET or POST made by EasyHttp.get/post; see EasyHttp for the wire format.
 */
public final class HttpRequest {
    private final String method;
    private final String url;
    private String baseUrl;
    /**
     * Insertion order is kept in the query or form, and a repeated key replaces the earlier value.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    HttpRequest(String method, String url) {
        this.method = method;
        this.url = url;
    }

    /**
     * The url is resolved against it; without one the url must be absolute.
     */
    public HttpRequest baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public HttpRequest params(Map<String, String> params) {
        // putAll throws NullPointerException on a null map.
        this.params.putAll(params);
        return this;
    }

    public HttpRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    /**
     * Each subscription makes the request once and emits the data parsed into clazz.
     */
    public <T> Observable<T> execute(Class<T> clazz) {
        return execute((Type) clazz);
    }

    /**
     * Makes the request and delivers the data, parsed into the callback's type argument.
     */
    public <T> Disposable execute(SimpleCallBack<T> callBack) {
        Observable<T> observable = execute(typeOf(callBack));
        // Disposing the returned Disposable cancels the call that is running, through
        // setCancellable.
        return observable.subscribeWith(new CallBackSubsciber<>(EasyHttp.getContext(), callBack));
    }

    private <T> Observable<T> execute(final Type type) {
        return Observable.<T>create(emitter -> {
            try {
                // Built inside create so each subscription gets a fresh Call on the client that
                // includes the latest addInterceptor.
                Call call = EasyHttp.getInstance().getOkHttpClient().newCall(build());
                // Cancelling makes execute throw. tryOnError then drops that error, because the
                // emitter is already disposed.
                emitter.setCancellable(call::cancel);
                T data;
                // try-with-resources closes the response even when parse throws.
                try (Response response = call.execute()) {
                    data = parse(response, type);
                }
                emitter.onNext(data);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.tryOnError(ApiException.handleException(e));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private Request build() {
        HttpUrl httpUrl = baseUrl == null ? HttpUrl.get(url) : HttpUrl.get(baseUrl).resolve(url);
        if ("GET".equals(method)) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Values go into the query as already encoded, so callers pass percent-encoded
                // text.
                urlBuilder.addEncodedQueryParameter(param.getKey(), valueOf(param));
            }
            return new Request.Builder().url(urlBuilder.build()).get().build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // FormBody.Builder.add encodes each key and value itself.
            form.add(param.getKey(), valueOf(param));
        }
        return new Request.Builder().url(httpUrl).post(form.build()).build();
    }

    private static String valueOf(Map.Entry<String, String> param) {
        return param.getValue() == null ? "" : param.getValue();
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(Response response, Type type) throws IOException, ApiException {
        // A non-2xx status becomes the error code, for example 404.
        if (!response.isSuccessful()) {
            throw new ApiException(new IOException("HTTP " + response.code() + " " + response.message()),
                    response.code());
        }
        String body = response.body().string();
        JsonObject root;
        int code;
        String msg;
        try {
            // A body that is not a JSON object, or has no "code" field, throws a RuntimeException
            // here and ends as PARSE_ERROR.
            root = JsonParser.parseString(body).getAsJsonObject();
            code = root.get("code").getAsInt();
            JsonElement msgElement = root.get("msg");
            msg = msgElement == null || msgElement.isJsonNull() ? null : msgElement.getAsString();
        } catch (RuntimeException e) {
            throw new ApiException(e, ApiException.PARSE_ERROR);
        }
        if (code != 0) {
            // The server's msg travels as the message of the cause, so {"code":1001,"msg":"wrong
            // password"} gives code 1001 with that text.
            throw new ApiException(new Throwable(msg), code);
        }
        JsonElement data = root.get("data");
        if (type == String.class) {
            if (data == null || data.isJsonNull()) {
                return (T) "";
            }
            // {"data":"abc"} gives abc, {"data":5} gives 5, and {"data":{"a":1}} gives the text
            // {"a":1}.
            return (T) (data.isJsonPrimitive() && data.getAsJsonPrimitive().isString()
                    ? data.getAsString() : data.toString());
        }
        // For any type other than String, missing or null data is a parse error rather than a null
        // emission.
        if (data == null || data.isJsonNull()) {
            throw new ApiException(new JsonParseException("no data in the answer"), ApiException.PARSE_ERROR);
        }
        try {
            return EasyHttp.getInstance().gson.fromJson(data, type);
        } catch (RuntimeException e) {
            throw new ApiException(e, ApiException.PARSE_ERROR);
        }
    }

    /**
     * T of the anonymous SimpleCallBack<T> subclass the caller wrote.
     */
    private static Type typeOf(SimpleCallBack<?> callBack) {
        Class<?> c = callBack.getClass();
        // Climbs from the runtime class to the direct subclass of SimpleCallBack. That subclass
        // must name T, as new SimpleCallBack<User>() {} does, for the ParameterizedType cast below
        // to hold.
        while (c.getSuperclass() != SimpleCallBack.class) {
            c = c.getSuperclass();
        }
        return ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
