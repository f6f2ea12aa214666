// Stand-in for BackgroundLibrary (com.noober.background, not served): the library's BLTextView is a
// AppCompatTextView whose background the library builds from bl_* layout attributes; the project's layouts
// give their backgrounds directly, so this is a plain AppCompatTextView.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BLTextView extends AppCompatTextView {
    public BLTextView(Context context) {
        super(context);
    }

    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
