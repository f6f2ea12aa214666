/*
 * Exposes the owner's play duration to page scripts, reading it under the same lock
 * setPlayDuration writes with.
 */
package com.zalrerex.sdk.widget;

import android.webkit.JavascriptInterface;

public class JSInterface {
    final MtWebView owner;

    public JSInterface(MtWebView mtWebView) {
        owner = mtWebView;
    }

    @JavascriptInterface
    public float getPlayDuration() {
        synchronized (owner.lock) {
            return owner.playDuration;
        }
    }
}
