package com.zalrerex.cloudlive.imageload;

import com.bumptech.glide.load.engine.GlideException;

/**
 * 图片加载进度接口
 */
public interface OnProgressListener {
    /**
     * 加载进度的监听
     */
    void onProgress(String url, long bytesRead, long totalBytes, boolean isDone, GlideException exception);
}
