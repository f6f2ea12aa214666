/*
 * Callbacks for a request's loading, its success with a typed result, and its failure with a code
 * and message.
 */
package com.zalrerex.cloudlive.rtclive.base.interfaces;

public interface OnRequestListener<T> {
    void onLoading();

    void onSuccess(T t);

    void onError(int errCode,String errMsg);
}
