package com.zalrerex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A stroke width of the draw bar: a dot whose diameter is the given part of the view's size,
 * white, or blue while selected.
 */
public class DotView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float dotPercent = 0.5f;

    public DotView(Context context) {
        this(context, null);
    }

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDotPerent(Float percent) {
        dotPercent = percent == null ? 0.5f : percent;
        invalidate();
    }

    public float getDotPercent() {
        return dotPercent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(isSelected() ? Color.rgb(0x2F, 0x80, 0xED) : Color.WHITE);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) * dotPercent / 2f, paint);
    }
}
