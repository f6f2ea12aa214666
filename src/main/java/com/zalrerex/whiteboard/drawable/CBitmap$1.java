package com.zalrerex.whiteboard.drawable;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;
import com.zalrerex.whiteboard.presenter.watch.ImageLoader;

/**
 * 图片加载完成后设置 CBitmap 的尺寸与矩阵
 */
class CBitmap$1 implements ImageLoader.OnImageLoaderListener {
    /**
     * matrixValue is modified in place and then handed to the CBitmap.
     */
    final float translateX;
    final float translateY;
    final float[] matrixValue;
    final CBitmap cBitmap;
    final CBitmap.OnBitmapLoadListener listener;

    CBitmap$1(float translateX, float translateY, float[] matrixValue, CBitmap cBitmap,
              CBitmap.OnBitmapLoadListener listener) {
        this.translateX = translateX;
        this.translateY = translateY;
        this.matrixValue = matrixValue;
        this.cBitmap = cBitmap;
        this.listener = listener;
    }

    @Override
    public void onLoad(Target target) {
    }

    @Override
    public void onLoadFail(String url, String msg, Drawable errorDrawable) {
        if (listener != null) {
            // The message comes first and the url second.
            listener.failure(msg, url);
        }
    }

    @Override
    public void onLoadItemFail(String origenalUrl, String extraUrl) {

    }

    @Override
    public void onLoadSuccess(Bitmap bitmap) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        // A bitmap with zero width or height is dropped without any callback.
        if (bitmapWidth > 0 && bitmapHeight > 0) {

            // -1/-1 keeps the original size. Indices 2 and 5 of the matrix values are the X and Y
            // translation.
            if (translateX == -1F && translateY == -1F) {// 原始尺寸居中
                float[] commonParams = CBitmap.getCenterTranslate(bitmapWidth, bitmapHeight);
                matrixValue[2] = commonParams[0];
                matrixValue[5] = commonParams[1];

            } else if (translateX == -2F && translateY == -2F) {// 等比缩放后居中

                // -2/-2 shrinks the size by the fit scale and stores both the scale and the
                // centring offset on the CBitmap.
                float scale = CBitmap.getFitScale(bitmapWidth, bitmapHeight);
                bitmapWidth = (int) (bitmapWidth * scale);
                bitmapHeight = (int) (bitmapHeight * scale);

                cBitmap.setBitmapScaleRadio(scale);

                float[] commonParams = CBitmap.getCenterTranslate(bitmapWidth, bitmapHeight);
                if (commonParams != null && commonParams.length == 2) {

                    cBitmap.setTranslateX(commonParams[0]);
                    cBitmap.setTranslateY(commonParams[1]);

                    matrixValue[2] = commonParams[0];
                    matrixValue[5] = commonParams[1];
                }

            } else {
                // Other translations fit oversized images into 800×600. For 1600×900 the height at
                // width 800 is 450, giving 800×450. For 1000×1200 it would be 960, so the image
                // becomes 500×600.
                float newWidth = 800F;
                float newHeight = 600F;
                if (bitmapWidth > 800F || bitmapHeight > 600F) {
                    // 先按宽度 800 等比计算高度，超出 600 时改按高度适配
                    float scaledHeight = (int) (bitmapHeight * 800F / bitmapWidth);

                    if (scaledHeight > 600F) {
                        newWidth = (int) (bitmapWidth * 600F / bitmapHeight);
                    } else {
                        newHeight = scaledHeight;
                    }
                    bitmapWidth = (int) newWidth;
                    bitmapHeight = (int) newHeight;
                    // The scale entries become 1 because the fitted size is now in width and
                    // height. Images inside the box keep their size and matrix.
                    matrixValue[0] = 1F;
                    matrixValue[4] = 1F;
                }
            }

            cBitmap.setBitmap(bitmap);
            cBitmap.setWidth(bitmapWidth);// 设置图片宽度
            cBitmap.setHeight(bitmapHeight); // 设置图片高度
            cBitmap.setMatrixValue(matrixValue);
            cBitmap.setPaint(new Paint());

            // The listener fires only after bitmap, size, matrix and paint are all set.
            if (listener != null) {
                listener.complete(cBitmap);
            }
        }
    }
}
