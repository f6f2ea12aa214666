package com.zalrerex.cloudlive.imageload;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.lang.ref.WeakReference;

/**
 * Loads images into one ImageView with Glide. The view is held weakly, so a loader kept after
 * its view is gone loads nothing.
 */
public class GlideImageLoader {
    private final WeakReference<ImageView> imageViewWeakReference;

    private GlideImageLoader(ImageView imageView) {
        imageViewWeakReference = new WeakReference<>(imageView);
    }

    public static GlideImageLoader create(ImageView imageView) {
        return new GlideImageLoader(imageView);
    }

    public ImageView getImageView() {
        return imageViewWeakReference.get();
    }

    /**
     * Loads a drawable resource (a GIF plays) with the given options.
     */
    public void load(int resId, RequestOptions options) {
        ImageView imageView = getImageView();
        if (imageView == null) {
            return;
        }
        Glide.with(imageView.getContext()).load(resId).apply(options).into(imageView);
    }
}
