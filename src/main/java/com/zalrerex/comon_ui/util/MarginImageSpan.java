/*
 * An ImageSpan built from a resource that reserves extra horizontal space on both sides and
 * centres the drawable on the middle of the text's ascent and descent. getSize widens the line
 * metrics so a tall image fits in the line. draw uses the same centre formula, so the picture
 * lands in the space getSize reserved.
 */
package com.zalrerex.comon_ui.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 左右带间距、与文字竖直居中的图片，图片按原尺寸绘制
 */
public class MarginImageSpan extends ImageSpan {
    private final int marginLeft;
    private final int marginRight;

    public MarginImageSpan(Context context, int resourceId, int marginLeft, int marginRight) {
        super(context, resourceId);
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        int height = drawable.getBounds().height();
        if (fm != null) {
            Paint.FontMetricsInt textFm = paint.getFontMetricsInt();
            // Ascent is negative, so the centre sits above the baseline. For example, ascent -30
            // and descent 10 give a centre of -10, and a 40px image then spans -30 to 10.
            int textCenter = (textFm.descent + textFm.ascent) / 2;
            int top = textCenter - height / 2;
            int bottom = top + height;
            // Taking the min and max keeps the line at least as tall as the text and grows it only
            // when the image sticks out.
            fm.ascent = Math.min(textFm.ascent, top);
            fm.descent = Math.max(textFm.descent, bottom);
            fm.top = Math.min(textFm.top, top);
            fm.bottom = Math.max(textFm.bottom, bottom);
        }
        // The drawable's bounds width plus both margins; for example 8 + 40 + 8 = 56.
        return marginLeft + drawable.getBounds().width() + marginRight;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline, and this is the same centre formula getSize used, so the image falls
        // inside the reserved height. The top and bottom arguments are not used.
        int transY = y + (fm.descent + fm.ascent) / 2 - drawable.getBounds().height() / 2;
        canvas.save();
        // Shifting by marginLeft leaves the left gap empty. The right margin exists only as width
        // counted in getSize.
        canvas.translate(x + marginLeft, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
