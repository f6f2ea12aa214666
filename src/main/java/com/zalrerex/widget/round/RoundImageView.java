/*
 * Rounds the image by clipping the view to an outline, not by masking the bitmap. A
 * ViewOutlineProvider supplies a rounded rectangle covering the whole view, and setClipToOutline
 * makes drawing follow it. The radius comes from riv_cornerRadius, or from half the shorter side
 * when riv_isCircle is set. Both setters change the field and then ask for a new outline.
 */
package com.zalrerex.widget.round;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalrerex.widget.R;

/**
 * An ImageView clipped to a rounded rectangle (riv_cornerRadius) or to a circle
 * (riv_isCircle).
 */
public class RoundImageView extends AppCompatImageView {
    private int cornerRadius;
    private boolean isCircle;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundImageView_riv_cornerRadius, 0);
        isCircle = ta.getBoolean(R.styleable.RoundImageView_riv_isCircle, false);
        ta.recycle();
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int width = view.getWidth();
                int height = view.getHeight();
                // For a 100×60 view in circle mode the radius is 30, which gives round ends; the
                // shape is a true circle only when width equals height.
                float radius = isCircle ? Math.min(width, height) / 2f : cornerRadius;
                outline.setRoundRect(0, 0, width, height, radius);
            }
        });
        setClipToOutline(true);
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidateOutline();
    }

    public void setCircle(boolean circle) {
        this.isCircle = circle;
        invalidateOutline();
    }
}
