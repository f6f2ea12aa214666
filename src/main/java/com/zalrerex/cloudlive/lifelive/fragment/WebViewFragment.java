/*
 * Fragment whose whole view is a WebView built in code, showing either a URL or an HTML snippet
 * passed in arguments by one of two factories. When both are set, a non-empty URL wins over the
 * content. JavaScript is enabled, and InnerWebViewClient keeps followed links inside the same
 * view. A new WebView is made on each onCreateView, destroyed in onDestroyView, and paused and
 * resumed with the fragment.
 */
package com.zalrerex.cloudlive.lifelive.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class WebViewFragment extends Fragment {
    public static final String EXTRA_URL_KEY = "extra_url";
    public static final String EXTRA_CONTENT_KEY = "extra_content";
    private WebView mWebView;
    private boolean mIsWebViewAvailable;
    private String mUrl = null;
    private String mContent = null;

    public static WebViewFragment newInstanceWithContent(String content) {
        WebViewFragment webViewFragment = new WebViewFragment();
        Bundle extra = new Bundle();
        extra.putString(EXTRA_CONTENT_KEY, content);
        webViewFragment.setArguments(extra);
        return webViewFragment;
    }

    public static WebViewFragment newInstanceWithUrl(String url) {
        WebViewFragment webViewFragment = new WebViewFragment();
        Bundle extra = new Bundle();
        extra.putString(EXTRA_URL_KEY, url);
        webViewFragment.setArguments(extra);
        return webViewFragment;
    }


    public WebViewFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        mUrl = args.getString(EXTRA_URL_KEY);
        mContent = args.getString(EXTRA_CONTENT_KEY);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Destroys any WebView left from an earlier view before replacing it.
        if (mWebView != null) {
            mWebView.destroy();
        }

        mWebView = new WebView(getActivity());
        mWebView.setWebViewClient(new InnerWebViewClient());
        mIsWebViewAvailable = true;
        final WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // false lets network images load.
        webSettings.setBlockNetworkImage(false);
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        } else {
            if (!TextUtils.isEmpty(mContent)) {
                final String mimeType = "text/html";
                final String encoding = "UTF-8";
                // Wraps the snippet in a zero-margin body, e.g. "<p>Hi</p>" becomes "<html><body
                // style='margin:0;padding:0'><p>Hi</p></body></html>".
                String html = "<html>" +
                        "<body" +
                        " style='margin:0;padding:0'" +
                        ">" + mContent
                        + "</body>";
                html += "</html>";
                // With a null base URL, relative paths in the content have no site to resolve
                // against.
                mWebView.loadDataWithBaseURL(null, html, mimeType, encoding, null);
            }
        }
        return mWebView;
    }

    @Override
    public void onDestroyView() {
        mIsWebViewAvailable = false;
        if (mWebView != null) {
            // Destroying before super.onDestroyView releases the WebView while the view hierarchy
            // still exists, and nulling it lets onCreateView start fresh.
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        // The WebView resumes before the fragment's super call and pauses after it, so it is
        // active only between those two steps.
        mWebView.onResume();
        super.onResume();
    }

    private static class InnerWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps every link inside this WebView instead
            // of handing it to another app.
            view.loadUrl(url);
            return true;
        }
    }
}
