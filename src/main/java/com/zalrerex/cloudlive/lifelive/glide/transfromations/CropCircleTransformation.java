/*
 * Crops a bitmap to its centered square and draws it as an anti-aliased circle, optionally ringed
 * by a solid border, as a Glide transformation. transform takes the shorter side as the square
 * size, takes a bitmap from the pool when one is available, and shifts the shader so the center of
 * the source lands in that square. equals, hashCode and the disk cache key are all built only from
 * border size and color, so instances with the same border are treated as the same transformation.
 */
package com.zalrerex.cloudlive.lifelive.glide.transfromations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

/**
 * glide圆形图片
 */
public class CropCircleTransformation implements Transformation<Bitmap> {

    /**
     * Supplies the output bitmap in transform and is handed to the returned resource.
     */
    private BitmapPool mBitmapPool;
    /**
     * Border width in output pixels; a negative value is clamped to 0 the next time transform
     * runs.
     */
    private int borderSize = 0;
    /**
     * Opaque black, since the top byte is the alpha channel.
     */
    private int borderColor = 0xff000000;

    public CropCircleTransformation(Context context) {
        this(Glide.get(context).getBitmapPool());
    }

    public CropCircleTransformation(Context context, int borderSize, @ColorInt int borderColor) {
        this(Glide.get(context).getBitmapPool());
        this.borderSize = borderSize;
        this.borderColor = borderColor;
    }

    public CropCircleTransformation(BitmapPool pool) {
        this.mBitmapPool = pool;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CropCircleTransformation)) {
            return false;
        }

        CropCircleTransformation that = (CropCircleTransformation) o;
        // The pool is not compared, so two instances with the same border but different pools are
        // equal.
        return that.borderColor == borderColor && that.borderSize == borderSize;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderSize() {
        return borderSize;
    }

    public String getId() {
        // Color and size are appended as decimal numbers with no separator; this string also feeds
        // hashCode and the disk cache key.
        return "CropCircleTransformation()" + borderColor + borderSize;
    }

    @Override
    public int hashCode() {
        return getId().hashCode() + borderSize * 100 + borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderSize(int size) {
        this.borderSize = size;
    }

    @Override
    @NonNull
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource,
                                      int outWidth, int outHeight) {
        Bitmap source = resource.get();

        // The clamp is written back to the field, so a negative size set earlier stays at 0
        // afterwards.
        borderSize = Math.max(0, borderSize);

        // For a 300x200 source, size is 200, the horizontal offset is 50 and the vertical offset
        // is 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        int width = (source.getWidth() - size) / 2;
        int height = (source.getHeight() - size) / 2;


        // The pool may return null when it has no matching bitmap, and a new one is then created.
        Bitmap bitmap = mBitmapPool.get(size, size, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }


        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader =
                new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Shifting the shader by the negative offsets makes the circle sample the centered square;
        // CLAMP repeats edge pixels if sampling ever goes outside the source.
        if (width != 0 || height != 0) {
            // source isn't square, move viewport to center
            Matrix matrix = new Matrix();
            matrix.setTranslate(-width, -height);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = size / 2f;

        // The border is a full circle in borderColor with the image circle drawn over it, leaving
        // a ring; for size 200 and border 4 the radius is 100 and the image radius is 96.
        if (borderSize > 0) {
            Paint paintBorder = new Paint();
            paintBorder.setColor(borderColor);
            canvas.drawCircle(r, r, r, paintBorder);// 画边框
            canvas.drawCircle(r, r, r - borderSize, paint);// 画内圆形

        } else {
            canvas.drawCircle(r, r, r, paint);
        }


        // The pool is passed so Glide can recycle the bitmap when the resource is released.
        return BitmapResource.obtain(bitmap, mBitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(getId().getBytes(Key.CHARSET));
    }
}
