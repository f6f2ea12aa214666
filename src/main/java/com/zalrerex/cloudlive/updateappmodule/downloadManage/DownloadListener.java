package com.zalrerex.cloudlive.updateappmodule.downloadManage;

/**
 * Progress of HtDownloadManager's APK download: percent, the local file, or the failure.
 */
public interface DownloadListener {
    void onProgress(int progress);

    void onSuccess(String filePath);

    void onFailure(String failInfo);
}
