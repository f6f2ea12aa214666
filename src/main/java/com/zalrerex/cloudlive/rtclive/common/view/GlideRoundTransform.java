/*
 * Glide transformation that first center-crops the image to the requested size, then draws it
 * through a shader into a round rectangle, which leaves the corners transparent. The corner radius
 * is given in dp and converted to pixels once, at construction. The class id and that pixel radius
 * form the disk-cache key and drive equals and hashCode, so transformations with the same radius
 * share cached results.
 */
package com.zalrerex.cloudlive.rtclive.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: the picture cropped to fill, with rounded corners of the given radius
 * (dp).
 */
public class GlideRoundTransform extends BitmapTransformation {
    /**
     * Fixed class identifier combined with the radius in the cache key.
     */
    private static final String ID = "com.zalrerex.cloudlive.rtclive.common.view.GlideRoundTransform";
    private final float radius;

    public GlideRoundTransform(Context context, int radiusDp) {
        // Stored in pixels; for example, 8 dp at density 3 becomes a radius of 24 px.
        this.radius = context.getResources().getDisplayMetrics().density * radiusDp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Crops first, so the rounded corners fall on the final output edges and not on the
        // uncropped source.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // ARGB_8888 keeps an alpha channel, which the transparent corners need.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the cropped bitmap into whatever shape is drawn, here the round
        // rectangle covering the whole output.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Including the radius makes images rounded by different amounts cache under different
        // keys.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        // Equality by radius alone matches the cache key, as Glide requires for transformations.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return (ID + radius).hashCode();
    }
}
