/*
 * Callbacks for the whole update flow, from the check result through download progress to install;
 * UpdateController implements them all.
 */
package com.zalrerex.appupdater.listener;

import java.io.File;

/**
 * 版本更新监听
 */
public interface OnUpdateCheckListener {

    void onCancel();

    void onDownloadProgress(int progress);

    void onDownloadStart();

    void onDownloadSuccess(File file);

    /**
     * 版本更新异常
     */
    void onError(Throwable throwable);

    void onInstalled();

    /**
     * 当前已是最新版本
     */
    void onNoNewVersion();
}
