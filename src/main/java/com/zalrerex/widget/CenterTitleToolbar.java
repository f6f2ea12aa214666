/*
 * Replaces the Toolbar's own title with a centred one-line TextView child; setTitle and getTitle
 * read and write that view.
 */
package com.zalrerex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * Toolbar whose title stands in the middle of the bar.
 */
public class CenterTitleToolbar extends Toolbar {
    private final TextView titleView;
    /**
     * Holds a title set before titleView exists; having no initializer, it keeps a value written
     * during super(...).
     */
    private CharSequence pendingTitle;

    public CenterTitleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        titleView.setSingleLine();
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(0xFF333333);
        // Applies a title given to setTitle while super(...) ran; null otherwise.
        titleView.setText(pendingTitle);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void setTitle(CharSequence title) {
        // Only true during super(...).
        if (titleView == null) {
            pendingTitle = title;
            return;
        }
        titleView.setText(title);
    }

    @Override
    public CharSequence getTitle() {
        return titleView.getText();
    }
}
