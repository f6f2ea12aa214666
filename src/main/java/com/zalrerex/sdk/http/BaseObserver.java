package com.zalrerex.sdk.http;

import request.RequestManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Passes its Disposable to requestManager.add on subscribe, and to requestManager.remove on error,
 * completion or dispose(). When getRequestManager() returns null nothing is kept, so dispose()
 * does nothing.
 */
public abstract class BaseObserver<T> implements Observer<T> {
    private static final String TAG = "BaseObserver";
    private Disposable disposable;

    public void dispose() {
        if (disposable == null) return;
        RequestManager requestManager = HttpRequests.getRequestManager();
        if (requestManager != null) {
            requestManager.remove(disposable);
            disposable = null;
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        RequestManager requestManager = HttpRequests.getRequestManager();
        if (requestManager != null) {
            disposable = d;
            requestManager.add(d);
        }
    }

    @Override
    public void onNext(T t) { }
    @Override
    public void onError(Throwable e) {
        dispose();
    }
    @Override
    public void onComplete() {
        dispose();
    }
}
