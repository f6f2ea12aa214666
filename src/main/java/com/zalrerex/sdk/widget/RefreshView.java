/*
 * Builds a full-size overlay with a centred text button for a failed connection. A click on the
 * button calls the listener set through setOnRefreshListener.
 */
package com.zalrerex.sdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Covers the class when its connection failed, with a button that loads it again.
 */
public class RefreshView extends FrameLayout {
    private final TextView button;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public RefreshView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.parseColor("#F4F6F9"));
        // Makes the overlay take touches itself, so taps do not reach the views underneath it.
        setClickable(true);
        button = new TextView(context);
        button.setText("网络连接失败，点击刷新");
        button.setTextColor(Color.parseColor("#1791FB"));
        button.setPadding(32, 24, 32, 24);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        // Each call replaces the button's previous click handler. With a null listener, clicks do
        // nothing.
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
    }
}
