/*
 * Builds a whiteboard image from an image command. create() parses the url, the optional affine
 * values and the id into a 3x3 matrix and a pair of placement flags, then hands them with a new
 * CBitmap to ImageLoader. When the bitmap arrives, the inner ImageLoadListener sizes it in page
 * units against the 800 x 600 page, and only then passes the CBitmap to the caller. draw() later
 * maps that width x height box to view pixels through scaleRatio, and draws nothing before a
 * bitmap is set.
 */
package com.zalrerex.whiteboard.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.request.target.Target;
import com.zalrerex.whiteboard.presenter.watch.ImageLoader;
import com.zalrerex.utils.StringUtil;

/**
 * 白板上的图片
 * <p>
 * Image command: url|page|deal|a,b,c,d,e,f|color|index, where a..f is the affine matrix
 * (scale x, skew y, skew x, scale y, translate x, translate y) in page units. A command that is
 * only a url is placed fitted and centred on the page.
 */
public class CBitmap extends CDrawable {
    /**
     * The page every image is placed on is 800 x 600 page units.
     */
    public static final float PAGE_WIDTH = 800F;
    public static final float PAGE_HEIGHT = 600F;

    private Bitmap bitmap;
    private int width;
    private int height;
    /**
     * 3x3 row-major matrix in Android Matrix order: [0] scale x, [1] skew x, [2] translate x, [3]
     * skew y, [4] scale y, [5] translate y; draw() reads only the two translations.
     */
    private float[] matrixValue;
    private float bitmapScaleRadio = 1.0F;
    private float translateX;
    private float translateY;
    private String url;

    public CBitmap() {
        setDrawType(6);
    }

    /**
     * Offsets that centre a width x height image on the page.
     */
    public static float[] getCenterTranslate(int width, int height) {
        // Example: an 800 x 300 image gets (0, 150); an image larger than the page gets negative
        // offsets.
        return new float[]{(PAGE_WIDTH - width) / 2F, (PAGE_HEIGHT - height) / 2F};
    }

    /**
     * The scale that fits a width x height image inside the page, keeping its aspect ratio.
     */
    public static float getFitScale(int width, int height) {
        // Example: 1600 x 600 gives min(0.5, 1.333) = 0.5; onLoadSuccess calls it only after
        // checking that both sides are positive.
        return Math.min(PAGE_WIDTH / width, PAGE_HEIGHT / height);
    }

    /**
     * Parses the command and loads its image; the listener receives the finished CBitmap, or the
     * failure.
     */
    public static void create(Context context, String cmd, OnBitmapLoadListener listener) {
        CBitmap cBitmap = new CBitmap();
        // Starts as the identity, so a command without the six matrix values leaves scale 1 and no
        // skew.
        float[] matrixValue = new float[]{1F, 0F, 0F, 0F, 1F, 0F, 0F, 0F, 1F};
        // -2, -2 marks fit-and-centre for ImageLoadListener and stays unless the command has a
        // matrix field with at least six values, so a url-only command is fitted; a command
        // translation of -1, -1 means original size centred.
        float translateX = -2F;
        float translateY = -2F;
        String url = cmd;
        if (!TextUtils.isEmpty(cmd) && cmd.contains("|")) {
            String[] fields = cmd.split("\\|");
            url = fields[0];
            if (fields.length > 3) {
                String[] values = fields[3].split(",");
                if (values.length >= 6) {
                    // The command lists the values column by column (a, b, c, d), so b lands in
                    // the skew-y slot [3] and c in the skew-x slot [1].
                    matrixValue[0] = StringUtil.getFloat(values[0]);
                    matrixValue[3] = StringUtil.getFloat(values[1]);
                    matrixValue[1] = StringUtil.getFloat(values[2]);
                    matrixValue[4] = StringUtil.getFloat(values[3]);
                    // The translation is kept twice: in the fields, where it carries the placement
                    // flags to the listener, and in the matrix, which draw() reads.
                    translateX = StringUtil.getFloat(values[4]);
                    translateY = StringUtil.getFloat(values[5]);
                    matrixValue[2] = translateX;
                    matrixValue[5] = translateY;
                }
            }
            if (fields.length > 5) {
                cBitmap.setId(fields[5]);
            }
        }
        // The url, id and flag translation are set before loading, so only the bitmap and its size
        // are missing when the listener takes over.
        cBitmap.url = url;
        cBitmap.setTranslateX(translateX);
        cBitmap.setTranslateY(translateY);
        ImageLoader.load(context, url, new ImageLoadListener(translateX, translateY, matrixValue, cBitmap, listener));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMatrixValue(float[] matrixValue) {
        this.matrixValue = matrixValue;
    }

    public void setBitmapScaleRadio(float bitmapScaleRadio) {
        this.bitmapScaleRadio = bitmapScaleRadio;
    }

    public void setTranslateX(float translateX) {
        this.translateX = translateX;
    }

    public void setTranslateY(float translateY) {
        this.translateY = translateY;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void decode(String content) throws IllegalArgumentException {
        // Images are built by create(), which loads the bitmap; a bare decode only keeps the url.
        if (TextUtils.isEmpty(content)) {
            throw new IllegalArgumentException();
        }
        // Only the url field is read; id and matrix stay unset, so once a bitmap is set draw()
        // falls back to translateX/Y.
        url = content.split("\\|")[0];
    }

    @Override
    public String encode() {
        StringBuilder builder = new StringBuilder();
        // Writes url|id|x,y with the stored translation: for a fitted image this is the centring
        // offset set in onLoadSuccess, for an image at original size it stays -1, -1, otherwise it
        // is the command's value.
        builder.append(url).append("|").append(id).append("|").append(translateX).append(",").append(translateY);
        return builder.toString();
    }

    @Override
    public void draw(Canvas canvas) {
        // Canvas cannot draw a recycled bitmap, so it is skipped along with the unloaded and
        // hidden cases.
        if (bitmap == null || bitmap.isRecycled() || !isShow) {
            return;
        }
        // The image is drawn into its width x height box placed by the matrix translation, all in
        // page units multiplied by scaleRatio.
        float left = matrixValue != null ? matrixValue[2] : translateX;
        float top = matrixValue != null ? matrixValue[5] : translateY;
        // Example: left 0, top 150, width 800, height 300 at scaleRatio 1.35 (a 1080 px wide view)
        // gives 0, 202.5, 1080, 607.5.
        RectF dst = new RectF(left * scaleRatio, top * scaleRatio,
                (left + width) * scaleRatio, (top + height) * scaleRatio);
        // The whole source bitmap is stretched into dst, so width and height, not the bitmap's
        // pixel size, set its drawn size.
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), dst, mPaint);
    }

    @Override
    public void transfer() {
    }

    public interface OnBitmapLoadListener {
        void complete(CBitmap cBitmap);

        void failure(String url, String msg);
    }

    /**
     * 图片加载完成后设置 CBitmap 的尺寸与矩阵
     */
    static class ImageLoadListener implements ImageLoader.OnImageLoaderListener {
        /**
         * Values from create(): translateX/Y are the placement flags, and matrixValue is the same
         * array that becomes the CBitmap's matrix.
         */
        final float translateX;
        final float translateY;
        final float[] matrixValue;
        final CBitmap cBitmap;
        final CBitmap.OnBitmapLoadListener listener;

        ImageLoadListener(float translateX, float translateY, float[] matrixValue, CBitmap cBitmap,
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

            // A bitmap with a zero side reaches neither complete() nor failure().
            if (bitmapWidth > 0 && bitmapHeight > 0) {

                // Original size centred: width and height stay the bitmap's pixels and only the
                // matrix translation moves; a 400 x 300 image is placed at (200, 150).
                if (translateX == -1F && translateY == -1F) {// 原始尺寸居中
                    float[] commonParams = CBitmap.getCenterTranslate(bitmapWidth, bitmapHeight);
                    matrixValue[2] = commonParams[0];
                    matrixValue[5] = commonParams[1];

                } else if (translateX == -2F && translateY == -2F) {// 等比缩放后居中

                    // Example: 1600 x 600 scales by 0.5 to 800 x 300 and is centred at (0, 150);
                    // unlike the -1 case, the fields translateX/Y are updated too, so encode()
                    // writes the offset.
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
                    // Command placement keeps the command's translation; only an image larger than
                    // the page is shrunk to fit, and its matrix scale is reset to 1.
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
                        matrixValue[0] = 1F;
                        matrixValue[4] = 1F;
                    }
                }

                // The CBitmap is filled only here, after sizing, so the caller never receives it
                // without its bitmap and size.
                cBitmap.setBitmap(bitmap);
                cBitmap.setWidth(bitmapWidth);// 设置图片宽度
                cBitmap.setHeight(bitmapHeight); // 设置图片高度
                cBitmap.setMatrixValue(matrixValue);
                cBitmap.setPaint(new Paint());

                if (listener != null) {
                    listener.complete(cBitmap);
                }
            }
        }
    }
}
