package com.zalrerex.comon_ui.util;

import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.j_2;
import com.bumptech.glide.load.resource.bitmap.m_2;
import com.bumptech.glide.request.target.c_2;

import d0.b_2;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class URLImageSpan extends ImageSpan {

    private final String url;
    private final int width;
    private final int height;
    private final WeakReference<TextView> viewRef;
    private final TextView textView;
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
        if (textView == null) {
            return;
        }

        c_2<Drawable> t = new c_2<Drawable>() {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                replaceRealDrawable(mErrorDrawable);
            }

            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable b_2<? super Drawable> transition) {
                replaceRealDrawable(drawable);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        };

        ((j_2) ((j_2) com.bumptech.glide.b_2.t(textView.getContext()).
                n(url)
                .U(width, height))
                .f0(new m_2())).s0(t);
        // Set once the request is issued, not when it finishes, so repeated layout passes never
        // queue duplicate requests.
        mLoaded = true;

    }

    private void replaceRealDrawable(@NonNull Drawable resource) {
        // Forces the loaded image into the requested size whatever the source dimensions are.
        resource.setBounds(0, 0, width, height);

        // If either field lookup fails, the loading drawable simply stays in place.
        try {
            // Swap the span's drawable via reflection and drop the cached reference so the new one is drawn
            Field mDrawableField = ImageSpan.class.getDeclaredField("mDrawable");
            mDrawableField.setAccessible(true);
            mDrawableField.set(this, resource);

            // DynamicDrawableSpan caches its drawable in mDrawableRef; clearing it makes the next
            // draw call getDrawable and pick up the new one.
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
        // Only the first call starts a download; later calls return whatever drawable is currently
        // installed.
        if (!mLoaded) {
            loadUrlDrawable();
        }
        return super.getDrawable();
    }
}
