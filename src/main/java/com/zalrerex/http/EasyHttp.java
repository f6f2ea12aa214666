package com.zalrerex.http;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HTTP client of the class platform's login API (TFApiService: partners/courses, login,
 * QR codes), on OkHttp, RxJava2 and Gson.
 *
 * Wire format expected of that API:
 * - Every answer is a JSON object {"code":0,"msg":"…","data":…}.
 * - code 0 is success: data is parsed with Gson into the type the caller asks for (the Class given
 *   to execute(Class), or the type argument of the SimpleCallBack given to execute(SimpleCallBack)).
 *   A String type gets data's JSON text (a JSON string gives its value; absent or null data gives
 *   ""). Any other type needs data: absent or null data is a parse error.
 * - Any other code is a failure: ApiException with that code and msg as its message (the screens
 *   show getMessage() to the user, for example a wrong password at login).
 * - A non-2xx HTTP status gives ApiException with that status as code; an IO failure (no network,
 *   refused, timed out) ApiException.NETWORK_ERROR; an answer that is not such a JSON object
 *   ApiException.PARSE_ERROR.
 * POST sends the params as a form (application/x-www-form-urlencoded, encoded here). GET puts the
 * params into the query string as they are given: the caller encodes them (decodeScanUrl does).
 * A null param value is sent as an empty one.
 *
 * The call runs on Schedulers.io(); Observables from execute(Class) and SimpleCallBacks deliver on
 * the Android main thread.
 */
public final class EasyHttp {
    private static volatile EasyHttp instance;
    private static Context context;

    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    private OkHttpClient client;
    final Gson gson = new Gson();

    private EasyHttp() {
    }

    /**
     * Keeps the application context for getContext(); call once at start.
     */
    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    /**
     * The application context given to init(), null before it.
     */
    public static Context getContext() {
        return context;
    }

    public static EasyHttp getInstance() {
        if (instance == null) {
            synchronized (EasyHttp.class) {
                if (instance == null) {
                    instance = new EasyHttp();
                }
            }
        }
        return instance;
    }

    public static HttpRequest post(String url) {
        return new HttpRequest("POST", url);
    }

    public static HttpRequest get(String url) {
        return new HttpRequest("GET", url);
    }

    /**
     * Logs each request's method and URL, and its HTTP status or failure, under the tag. Bodies
     * are not logged (the login form carries the password).
     */
    public EasyHttp debug(final String tag) {
        return addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Log.d(tag, "--> " + request.method() + " " + request.url());
                long start = System.nanoTime();
                Response response;
                try {
                    response = chain.proceed(request);
                } catch (IOException e) {
                    Log.d(tag, "<-- failed " + request.url() + ": " + e);
                    throw e;
                }
                Log.d(tag, "<-- " + response.code() + " " + request.url()
                        + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
                return response;
            }
        });
    }

    /**
     * Applies to every request made after this call.
     */
    public synchronized EasyHttp addInterceptor(Interceptor interceptor) {
        builder.addInterceptor(interceptor);
        client = null;
        return this;
    }

    synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = builder.build();
        }
        return client;
    }
}
