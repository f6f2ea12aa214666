package com.zalrerex.http.callback;

import com.zalrerex.http.exception.ApiException;

/**
 * The answer of one request, delivered on the Android main thread: onSuccess with the parsed data,
 * or onError once with the failure. T is read from the subclass's type argument
 * (new SimpleCallBack<LoginBean>() {...}), so the data is parsed into that type.
 */
public abstract class SimpleCallBack<T> {

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
