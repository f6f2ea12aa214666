package com.zalrerex.sdk.presenter.live;

/**
 * Answer of a model's request for one page of a list.
 */
public interface PageModelLoadingCallback<T> {
    void onDataLoaded(ResultPage<T> result);

    void onError(String msg);
}
