/*
 * Reports image load progress as a percent, completion, and any Glide failure.
 */
package com.zalrerex.cloudlive.imageload;

import com.bumptech.glide.load.engine.GlideException;

public interface OnGlideImageViewListener {
    void onProgress(int percent, boolean isDone, GlideException dataSource);
}
