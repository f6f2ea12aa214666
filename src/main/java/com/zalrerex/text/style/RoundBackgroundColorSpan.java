/*
 * Replaces a run of text with the same text drawn over a filled rounded rectangle. getSize reports
 * the measured text width plus horizontalSpan on each side, and draw fills a rectangle of that
 * width with bgColor and then draws the text inset by horizontalSpan, centred vertically between
 * the line's top and bottom. Both use one TextPaint copied from the first Paint the framework
 * passes in, with fontSize applied when above zero. That paint is built once and then reused, so
 * fontSize is read only at that moment.
 */
package com.zalrerex.text.style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/**
 * 圆角矩形背景色span
 * <p/>
 * 自定义属性：horizontalSpan（文字左右边距），radius（圆角半径），bgColor（背景色），
 * textColor（文字颜色，为0时沿用原画笔颜色），fontSize（字号，大于0时生效）
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {

    private int bgColor;
    private Paint paint;
    private int textColor = 0;
    private int radius;
    private int horizontalSpan;
    private int fontSize = 0;

    public RoundBackgroundColorSpan(int bgColor, int radius, int horizontalSpan) {
        this.bgColor = bgColor;
        this.radius = radius;
        this.horizontalSpan = horizontalSpan;
    }

    public RoundBackgroundColorSpan(int bgColor, int radius, int horizontalSpan, int pTextColor, int pFontSize) {
        this.bgColor = bgColor;
        this.radius = radius;
        this.horizontalSpan = horizontalSpan;
        this.textColor = pTextColor;
        this.fontSize = pFontSize;
    }

    private TextPaint getCustomTextPaint(Paint srcPaint) {
        TextPaint textPaint = new TextPaint(srcPaint);
        if (fontSize > 0) {
            textPaint.setTextSize(fontSize);
        }
        return textPaint;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        CharSequence sequence = text.subSequence(start, end);
        // The shared paint is created here or in getSize, whichever runs first, so width and
        // drawing use the same text size.
        if (this.paint == null) {
            this.paint = getCustomTextPaint(paint);
        }
        this.paint.setColor(bgColor);
        int rectWidth = (int) this.paint.measureText(sequence, 0, sequence.length());
        // For text measuring 40 px with horizontalSpan 6, the rectangle runs from x to x + 52, the
        // width getSize returns.
        RectF rectF = new RectF(x, top, x + rectWidth + horizontalSpan * 2, bottom);
        canvas.drawRoundRect(rectF, radius, radius, this.paint);
        // A textColor of 0 means the text keeps the colour of the paint passed in, so 0 itself
        // cannot be chosen as a text colour.
        if (textColor == 0) {
            this.paint.setColor(paint.getColor());
        } else {
            this.paint.setColor(textColor);
        }
        Paint.FontMetricsInt fm = this.paint.getFontMetricsInt();
        // Moves the baseline so the text's middle, y + (ascent + descent) / 2, lands on the line's
        // middle. Example: top 0, bottom 40, y 30, ascent -24, descent 6 gives (6 + 60 - 24) / 2 =
        // 21 against 20, so the baseline becomes 29.
        int baseLineY = y - ((fm.descent + y + y + fm.ascent) / 2 - (bottom + top) / 2);
        canvas.drawText(sequence.toString(), x + horizontalSpan, baseLineY, this.paint);

    }


    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (this.paint == null) {
            this.paint = getCustomTextPaint(paint);
        }
        // The font metrics argument is not changed here, so the line height comes from the
        // surrounding text.
        return (int) this.paint.measureText(text, start, end) + horizontalSpan * 2;
    }

    /**
     * Each setter returns this so calls can be chained after construction.
     */
    public RoundBackgroundColorSpan setFontSize(int pFontSize) {
        this.fontSize = pFontSize;
        return this;
    }

    public RoundBackgroundColorSpan setHorizontalSpan(int horizontalSpan) {
        this.horizontalSpan = horizontalSpan;
        return this;
    }

    public RoundBackgroundColorSpan setTextColor(int pTextColor) {
        this.textColor = pTextColor;
        return this;
    }
}
