package com.zalrerex.sdk.presenter.live;

/**
 * Answer of a model's request for one object.
 */
public interface BaseModelLoadingCallback<T> {
    void onDataLoaded(T result);

    void onError(String msg);
}
