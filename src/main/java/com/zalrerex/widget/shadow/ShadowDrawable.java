package com.zalrerex.widget.shadow;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A rounded shape with a blurred shadow. The shape is inset from the bounds by the blur radius
 * (less the offset on the offset's side), so the shadow is drawn inside the view. It needs a
 * software layer, as Paint.setShadowLayer draws nothing on a hardware layer for shapes.
 */
public class ShadowDrawable extends Drawable {
    private final ShadowConfig config;
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ShadowDrawable(ShadowConfig config) {
        this.config = config;
        shadowPaint.setColor(config.color);
        shadowPaint.setShadowLayer(config.shadowRadius, config.offsetX, config.offsetY, config.shadowColor);
        bgPaint.setColor(config.color);
    }

    public ShadowConfig getConfig() {
        return config;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int blur = config.shadowRadius;
        rect.set(bounds.left + blur - config.offsetX, bounds.top + blur - config.offsetY,
                bounds.right - blur - config.offsetX, bounds.bottom - blur - config.offsetY);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(rect, config.radius, config.radius, shadowPaint);
        canvas.drawRoundRect(rect, config.radius, config.radius, bgPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        shadowPaint.setAlpha(alpha);
        bgPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
        bgPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
