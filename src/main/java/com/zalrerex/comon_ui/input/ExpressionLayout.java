package com.zalrerex.comon_ui.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 输入栏下方的表情面板容器
 */
public class ExpressionLayout extends FrameLayout {

    public ExpressionLayout(Context context) {
        this(context, null);
    }

    public ExpressionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
