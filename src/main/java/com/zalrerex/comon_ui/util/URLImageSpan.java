/*
 * An ImageSpan that shows a loading drawable and then replaces it with an image fetched from a URL
 * by Glide, sized to width by height and center-cropped. Loading starts lazily the first time
 * getDrawable is called, which happens when the span is first measured or drawn. mLoaded keeps
 * later calls from issuing more requests. When Glide delivers the image, or fails,
 * replaceRealDrawable sizes it, writes it into the span's inherited drawable fields by reflection,
 * and re-sets the TextView's text so the span is laid out again.
 */
package com.zalrerex.comon_ui.util;

import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class URLImageSpan extends ImageSpan {

    private final String url;
    private final int width;
    private final int height;
    private final WeakReference<TextView> viewRef;
    private final TextView textView;
    /**
     * Becomes true as soon as the request is queued, not when it completes, so getDrawable keeps
     * returning the loading drawable until a Glide callback swaps it.
     */
    private Boolean mLoaded = false;
    private final Drawable mErrorDrawable;

    public URLImageSpan(TextView textView, String url, int width, int height, Drawable mLoadingDrawable, Drawable mErrorDrawable) {
        super(mLoadingDrawable);
        this.url = url;
        this.width = width;
        this.height = height;
        this.mErrorDrawable = mErrorDrawable;

        viewRef = new WeakReference<>(textView);
        this.textView = viewRef.get();
    }

    private void loadUrlDrawable() {
        // Without a view there is no context for Glide. mLoaded stays false, so each later
        // getDrawable call comes back here.
        if (textView == null) {
            return;
        }

        CustomTarget<Drawable> t = new CustomTarget<Drawable>() {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // The span's own error drawable is used, and the one Glide passes in is ignored.
                replaceRealDrawable(mErrorDrawable);
            }

            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                replaceRealDrawable(drawable);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        };

        ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(textView.getContext()).
                load(url)
                .override(width, height))
                .transform(new CenterCrop())).into(t);
        mLoaded = true;

    }

    private void replaceRealDrawable(@NonNull Drawable resource) {
        // The bounds are forced to the requested size, so a 200x100 span occupies exactly 200 by
        // 100 pixels whatever the image's intrinsic size.
        resource.setBounds(0, 0, width, height);

        try {
            // Swap the span's drawable via reflection and drop the cached reference so the new one is drawn
            Field mDrawableField = ImageSpan.class.getDeclaredField("mDrawable");
            mDrawableField.setAccessible(true);
            mDrawableField.set(this, resource);

            Field mDrawableRefField = DynamicDrawableSpan.class.getDeclaredField("mDrawableRef");
            mDrawableRefField.setAccessible(true);
            mDrawableRefField.set(this, null);

            // Re-set the text to force the TextView to redraw the span
            if (textView != null) {
                textView.setText(textView.getText());
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public Drawable getDrawable() {
        // The first call starts the load. Every call returns the drawable currently held by the
        // superclass.
        if (!mLoaded) {
            loadUrlDrawable();
        }
        return super.getDrawable();
    }
}
