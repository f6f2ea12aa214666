// Stand-in for BackgroundLibrary (com.noober.background, not served): the library's BLImageView is a
// AppCompatImageView whose background the library builds from bl_* layout attributes; the project's layouts
// give their backgrounds directly, so this is a plain AppCompatImageView.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BLImageView extends AppCompatImageView {
    public BLImageView(Context context) {
        super(context);
    }

    public BLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
