/*
 * Paints a green level bar: setTotal and setProgress store the range and value and redraw, and
 * onDraw turns their ratio into a filled height.
 */
package com.zalrerex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A level bar (a member's microphone volume): the part progress / total of its height is filled
 * from the bottom.
 */
public class ProcessView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int total = 100;
    private int progress;

    public ProcessView(Context context) {
        this(context, null);
    }

    public ProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x4C, 0xD9, 0x64));
    }

    public void setTotal(int total) {
        this.total = total;
        invalidate();
    }

    public int getTotal() {
        return total;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero or negative total draws nothing, which also avoids dividing by zero.
        if (total <= 0) {
            return;
        }
        // E.g. height 100, progress 30 of 100 fills 30 px, from y 70 down to 100; progress above
        // total is capped at the full height.
        float filled = getHeight() * Math.min(1f, progress / (float) total);
        canvas.drawRect(0, getHeight() - filled, getWidth(), getHeight(), paint);
    }
}
