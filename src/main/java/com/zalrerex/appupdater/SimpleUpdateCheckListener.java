/*
 * Implements OnUpdateCheckListener with empty methods, so callers can subclass it and override
 * only the events they need, such as progress or errors.
 */
package com.zalrerex.appupdater;

import com.zalrerex.appupdater.listener.OnUpdateCheckListener;

import java.io.File;

public class SimpleUpdateCheckListener implements OnUpdateCheckListener {

    @Override
    public void onCancel() {

    }

    @Override
    public void onDownloadProgress(int progress) {

    }

    @Override
    public void onDownloadStart() {

    }

    @Override
    public void onDownloadSuccess(File apk) {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onInstalled() {

    }

    @Override
    public void onNoNewVersion() {

    }
}
