/*
 * Extends NestedScrollView so that its height is limited by an optional maxHeight attribute, read
 * once when the view is built from XML.
 */
package com.zalrerex.comon_ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.zalrerex.comon_ui.R;

public class MaxHeightNestedScrollView  extends NestedScrollView {
    /**
     * Stays -1 when the view is built in code without attributes, and becomes 0 when the attribute
     * is absent. onMeasure applies only values above 0.
     */
    private int maxHeight = -1;
    public MaxHeightNestedScrollView(Context context) {
        super(context);
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
       init(context,attrs);
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private  void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray tta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightNestedScrollView);

            maxHeight = tta.getDimensionPixelSize(R.styleable.MaxHeightNestedScrollView_maxHeight, 0);

            tta.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec;

        if (this.maxHeight > 0) {
            // The parent's height spec is replaced, not combined with this one. With maxHeight
            // 500, the view may grow to 500 px even if the parent offered only 300.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        } else {
            heightSpec = heightMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
