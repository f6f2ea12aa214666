/*
 * Holds a text drawing whose top-left corner, size, colour and text are read from and written to a
 * pipe-separated command. draw scales the size and corner by scaleRatio and draws each
 * newline-separated line one font spacing below the last. getBounds measures the same lines at the
 * unscaled size, so its box is in page units like x and y.
 */
package com.zalrerex.whiteboard.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.zalrerex.utils.CommonUtil;
import com.zalrerex.whiteboard.config.WBConfig;
import com.zalrerex.utils.StringUtil;

/**
 * 文字
 * <p>
 * Command layout: id|show|x|y|fontSize|color|alpha|text, with x and y the text's top-left corner
 * in page units. The text is last, so it may itself contain "|".
 */
public class CText extends CDrawable {
    private float x;
    private float y;
    /**
     * Used until decode or setTextSize replaces it.
     */
    private float textSize = 16;
    private String text = "";

    public CText() {
        setDrawType(5);
        // FILL fills the glyphs instead of outlining them.
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void decode(String content) throws IllegalArgumentException {
        // The limit of 8 keeps everything after the seventh pipe in the last field:
        // a|1|10|20|16|255|1|x|y gives the text x|y.
        String[] values = content == null ? null : content.split("\\|", 8);
        if (values == null || values.length < 8) {
            throw new IllegalArgumentException();
        }
        setId(values[0]);
        setIsShow(StringUtil.getInt(values[1]) == 1);
        x = StringUtil.getFloat(values[2]);
        y = StringUtil.getFloat(values[3]);
        setTextSize(StringUtil.getFloat(values[4]));
        setColor(CommonUtil.getAndroidColorValue(StringUtil.getInt(values[5])));
        setAlpha(convertAlpha(values[6]));
        text = values[7];
    }

    @Override
    public String encode() {
        StringBuilder builder = new StringBuilder();
        builder.append(id).append("|").append(isShow ? 1 : 0).append("|")
                .append((int) (x + WBConfig.translate_x)).append("|")
                .append((int) (y + WBConfig.translate_y)).append("|")
                .append(Math.round(textSize)).append("|")
                .append(CommonUtil.toWebColor(mPaint.getColor())).append("|")
                .append(mPaint.getAlpha() / 255).append("|")
                .append(text);
        return builder.toString();
    }

    @Override
    public void draw(Canvas canvas) {
        // Text hidden through setIsShow(false) draws nothing.
        if (!isShow || text == null) {
            return;
        }
        mPaint.setTextSize(textSize * scaleRatio);
        // drawText takes the baseline, so the top-left corner is moved down by the ascent.
        float baseline = y * scaleRatio - mPaint.ascent();
        String[] lines = text.split("\n");
        // Lines step by the font spacing at the scaled size, so the gap grows with scaleRatio.
        float lineHeight = mPaint.getFontSpacing();
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], x * scaleRatio, baseline + i * lineHeight, mPaint);
        }
    }

    @Override
    public void transfer() {
    }

    /**
     * The box the text's lines take, in page units.
     */
    @Override
    public RectF getBounds() {
        if (text == null) {
            return null;
        }
        // A copy, so setting the unscaled size here leaves the paint that draw() sizes untouched.
        Paint paint = new Paint(mPaint);
        paint.setTextSize(textSize);
        String[] lines = text.split("\n");
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        // Empty text still counts as one line, giving a box of zero width and one font spacing
        // high; three lines at spacing 20 give a height of 60.
        return new RectF(x, y, x + width, y + lines.length * paint.getFontSpacing());
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
