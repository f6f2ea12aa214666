/*
 * Forwards the WebView's page-loading progress to the owner's event listener, and drops it while
 * no listener is set.
 */
package com.zalrerex.sdk.widget;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
    final MtWebView owner;

    ProgressChromeClient(MtWebView mtWebView) {
        owner = mtWebView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (owner.eventListener != null) {
            owner.eventListener.onLoadingProgress(newProgress);
        }
    }
}
