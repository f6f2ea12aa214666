package com.zalrerex.http.subsciber;

import android.content.Context;

import com.zalrerex.http.callback.SimpleCallBack;
import com.zalrerex.http.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

/**
 * Passes an Observable's result to a SimpleCallBack: each item to onSuccess, a failure to onError
 * as an ApiException. It calls the callback on the thread the items arrive on; EasyHttp's
 * Observables deliver on the main thread.
 */
public class CallBackSubsciber<T> extends DisposableObserver<T> {
    private final SimpleCallBack<T> callBack;

    /**
     * The context is the app's (EasyHttp.getContext()); delivering needs nothing from it.
     */
    public CallBackSubsciber(Context context, SimpleCallBack<T> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onNext(T t) {
        callBack.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        callBack.onError(ApiException.handleException(e));
    }

    @Override
    public void onComplete() {
    }
}
