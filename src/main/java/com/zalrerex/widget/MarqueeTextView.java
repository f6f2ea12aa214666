package com.zalrerex.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that scrolls sideways (the platform marquee, repeated without end) between
 * start() and stop().
 */
public class MarqueeTextView extends AppCompatTextView {
    private boolean running = false;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
    }

    public void start() {
        running = true;
        setSelected(true);
    }

    public void stop() {
        running = false;
        setSelected(false);
    }

    /**
     * The platform scrolls a marquee only in a focused or selected view; while running this one
     * counts as focused without taking the focus.
     */
    @Override
    public boolean isFocused() {
        return running || super.isFocused();
    }
}
