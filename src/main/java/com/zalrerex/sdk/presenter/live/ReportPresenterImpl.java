/*
 * Sends reports through a ReportModel that is created on first use, always with the token fixed at
 * construction.
 */
package com.zalrerex.sdk.presenter.live;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.model.ReportModel;

/**
 * 点到上报，使用直播间的token
 */
public class ReportPresenterImpl implements IReportPresenter {
    private final String token;
    /**
     * Null until the first sendReport and set back to null by destroy(), so a send after destroy()
     * creates a new model.
     */
    private ReportModel reportModel;

    public ReportPresenterImpl(String token) {
        this.token = token;
    }

    @Override
    public void sendReport(String content, Callback callback) {
        // A new request replaces a pending one.
        if (reportModel == null) {
            reportModel = new ReportModel();
        } else {
            reportModel.release();
        }
        reportModel.sendReport(token, content, callback);
    }

    @Override
    public void destroy() {
        if (reportModel != null) {
            reportModel.release();
            reportModel = null;
        }
    }
}
