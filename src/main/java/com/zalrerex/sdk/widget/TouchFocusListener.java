/*
 * Gives the touched WebView focus on press and on release, if it lacks focus, so it can take key
 * input, and never consumes the touch.
 */
package com.zalrerex.sdk.widget;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class TouchFocusListener implements View.OnTouchListener {
    final MtWebView owner;

    TouchFocusListener(MtWebView mtWebView) {
        this.owner = mtWebView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                break;
        }
        // Returning false leaves the event to the WebView's own handling.
        return false;
    }
}
