/*
 * One report call that sends text content and answers through an untyped Callback.
 */
package com.zalrerex.sdk.presenter.live;

import com.zalrerex.sdk.event.Callback;

/**
 * 点到上报
 */
public interface IReportPresenter extends IPresenter {
    void sendReport(String content, Callback callback);
}
