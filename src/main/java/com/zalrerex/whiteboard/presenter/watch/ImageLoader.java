package com.zalrerex.whiteboard.presenter.watch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.zalrerex.whiteboard.config.WBConfig;

import java.util.List;

/**
 * 白板图片加载
 * <p>
 * Loads a page or image bitmap. When a remote load fails and WBConfig.hostGroup holds another host
 * of the same group, the url is retried on that host; each such switch is reported through
 * onLoadItemFail. When every host has failed, onLoadFail reports the original url.
 */
public class ImageLoader {

    private ImageLoader() {
    }

    public static void load(Context context, String url, OnImageLoaderListener listener) {
        if (context == null || TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onLoadFail(url, "url is empty", null);
            }
            return;
        }
        load(context.getApplicationContext(), url, url, listener);
    }

    private static void load(final Context context, final String originalUrl, final String url, final OnImageLoaderListener listener) {
        Target<Bitmap> target = Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (listener != null) {
                    listener.onLoadSuccess(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                String nextUrl = nextHostUrl(url);
                if (nextUrl != null) {
                    if (listener != null) {
                        listener.onLoadItemFail(url, nextUrl);
                    }
                    load(context, originalUrl, nextUrl, listener);
                    return;
                }
                if (listener != null) {
                    listener.onLoadFail(originalUrl, "load image failed", errorDrawable);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        if (listener != null) {
            listener.onLoad(target);
        }
    }

    /**
     * The url on the host that follows url's host in its group, or null when url is local, its
     * host is in no group, or it is already on the group's last host.
     */
    static String nextHostUrl(String url) {
        List<List<String>> hostGroup = WBConfig.hostGroup;
        if (hostGroup == null || url == null || !url.startsWith("http")) {
            return null;
        }
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        for (List<String> hosts : hostGroup) {
            if (hosts == null) {
                continue;
            }
            int index = hosts.indexOf(host);
            if (index > -1 && index < hosts.size() - 1) {
                return url.replaceFirst(host, hosts.get(index + 1));
            }
        }
        return null;
    }

    public interface OnImageLoaderListener {
        /**
         * 开始加载
         */
        void onLoad(Target target);

        /**
         * 加载失败
         */
        void onLoadFail(String url, String msg, Drawable errorDrawable);

        /**
         * 某个地址加载失败，改用另一个地址
         */
        void onLoadItemFail(String origenalUrl, String extraUrl);

        /**
         * 加载成功
         */
        void onLoadSuccess(Bitmap bitmap);
    }
}
