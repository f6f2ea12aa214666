/*
 * Extends RecyclerView to remove the bottom fading edge while keeping the top one, and caps its
 * measured size at an optional maximum width and height read from XML attributes. The constructors
 * read the limits once through init, and onMeasure applies them after the normal measurement pass.
 */
package com.zalrerex.comon_ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.comon_ui.R;

public class FadingEdgeRecyclerView extends RecyclerView {
    private int maxWidth;
    private int maxHeight;

    public FadingEdgeRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public FadingEdgeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public FadingEdgeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FadingEdgeRecyclerView, defStyleAttr, 0);
        // A value of -1 marks a limit as unset, and onMeasure applies no cap for it. An explicit 0
        // caps that side to zero.
        maxWidth = typedArray.getDimensionPixelSize(R.styleable.FadingEdgeRecyclerView_recyclerview_maxWidth, -1);
        maxHeight = typedArray.getDimensionPixelSize(R.styleable.FadingEdgeRecyclerView_recyclerview_maxHeight, -1);
        typedArray.recycle();
    }

    /**
     * Returning 0 means the bottom edge never fades, whatever the scroll position.
     */
    @Override
    protected float getBottomFadingEdgeStrength() {
        return 0;
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        return super.getTopFadingEdgeStrength();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (maxWidth >= 0 || maxHeight >= 0) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            if (getMeasuredWidth() > maxWidth && maxWidth != -1) {
                width = this.maxWidth;
            }
            // The limits can only shrink the size. A measured height of 800 with maxHeight 600
            // reports 600, but a measured 400 stays 400.
            if (getMeasuredHeight() > maxHeight && maxHeight != -1) {
                height = maxHeight;
            }
            setMeasuredDimension(width, height);
        }
    }
}
