// Stand-in for BackgroundLibrary (com.noober.background, not served): the library's BLLinearLayout is a
// LinearLayout whose background the library builds from bl_* layout attributes; the project's layouts
// give their backgrounds directly, so this is a plain LinearLayout.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

public class BLLinearLayout extends LinearLayout {
    public BLLinearLayout(Context context) {
        super(context);
    }

    public BLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
