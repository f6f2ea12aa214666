/*
 * Callbacks for one file download: start, progress with a byte count, success with the file, or
 * failure.
 */
package com.zalrerex.appupdater.listener;

import java.io.File;

/**
 * 文件下载接口
 */
public interface OnDownloadListener {
    void onFail(Exception e);

    void onProgress(int progress, int currentBytes);

    void onStart();

    void onSuccess(File file);
}
