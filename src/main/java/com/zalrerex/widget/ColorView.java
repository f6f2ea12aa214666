/*
 * Draws a colour swatch as a checkable box: the check state comes from the checkbox, the look only
 * from onDraw, which paints a white ring under the colour while checked.
 */
package com.zalrerex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * A colour of the draw bar: a filled circle (shape 1) or square (shape 0) with a border while it
 * is checked.
 */
public class ColorView extends AppCompatCheckBox {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.RED;
    /**
     * 1 draws a circle; any other value draws a square.
     */
    private int shapeType = 1;
    private int borderWidth = 2;

    public ColorView(Context context) {
        this(context, null);
    }

    public ColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No check mark or background, so only the shape drawn in onDraw shows.
        setButtonDrawable(null);
        setBackground(null);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring is at least 3 px wide: borderWidth 2 gives inset 3, borderWidth 5 gives 5.
        float inset = isChecked() ? Math.max(borderWidth, 3) : 0;
        if (isChecked()) {
            paint.setColor(Color.WHITE);
            drawShape(canvas, 0);
        }
        paint.setColor(color);
        drawShape(canvas, inset);
    }

    private void drawShape(Canvas canvas, float inset) {
        if (shapeType == 1) {
            // E.g. a checked 40 x 40 view with inset 3: white circle radius 20, colour circle
            // radius 17.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f - inset, paint);
        } else {
            canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, paint);
        }
    }
}
