/*
 * Hosts one WebView running a page-side SDK and carries messages both ways. Outgoing JSON is
 * injected as javascript:SDK.emit('...'). A message sent with a Callback gets a fresh acks id,
 * kept in ackCallbacks until the page's callback command, routed by BridgeWebViewClient to
 * handleAck, resolves and removes it. Page events reach the IMtEventListener and listeners
 * registered with on(), and the page reads the play duration through JSInterface under lock. Set
 * the listener before loadMainBoard, since several bridge commands call it directly; MtConfig's
 * mode drives layout and touch handling.
 */
package com.zalrerex.sdk.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtMessageListener;
import com.zalrerex.sdk.event.IMtEventListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MtWebView extends RelativeLayout {

    private static final String userAgentTag;
    static String TAG = "MtWebView";

    static {
        // The config singleton is obtained before its version is read; the resulting tag is
        // appended to the WebView's default user agent in initWebView.
        MtConfig.getInstance();
        userAgentTag = "MT-ANDROID-SDK-V" + MtConfig.getVersion();
    }

    IMtEventListener eventListener;
    /**
     * Set and cleared only by live:start and live:stop from the page; emit(cmd, ...) with a
     * callback fails while it is false.
     */
    boolean isLive = false;
    /**
     * Written by setPlayDuration and read by page scripts through JSInterface, which run on
     * another thread, so both sides hold lock.
     */
    float playDuration = 0f;
    /**
     * At most one HtMessageListener per cmd string: on() replaces, off() removes, and broadcasts
     * look it up by cmd.
     */
    Map messageListeners = new HashMap();
    final Object lock = new Object();
    /**
     * Cleared by sendFlower and restored by PollTimer after 3000 ms, limiting flowers to one per 3
     * seconds.
     */
    boolean canSendFlower = true;
    private WebView webView;
    private WebSettings webSettings;
    private WebViewClient webViewClient = new BridgeWebViewClient(this);
    private WebChromeClient chromeClient = new ProgressChromeClient(this);
    /**
     * Last ack id handed out; it is incremented before use, so the first acked message carries 1,
     * while 0 marks messages with no callback.
     */
    private int ackCounter = 0;
    /**
     * Pending callbacks keyed by Integer ack id, each removed after its reply.
     */
    private Map ackCallbacks = new HashMap();
    private CountDownTimer flowerTimer = new PollTimer(this, 3000, 3000);

    public MtWebView(Context context) {
        this(context, null);
    }

    public MtWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MtWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    // Escapes the JSON text so it stays inside the single-quoted JS string literal.
    private static String escapeJs(String json) {
        // Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
        // not doubled again: it's becomes it\'s and a\b becomes a\\b.
        return json.replace("\\", "\\\\").replace("'", "\\'");
    }

    void openExternalUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // BROWSABLE and a null component leave the choice of handling app to the system.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        getContext().startActivity(intent);
    }

    void handleAck(JSONObject jsoObj) {
        try {
            // A payload without acks throws here and is dropped by the catch; a reply with no
            // response object is ignored and its callback stays pending.
            int acks = jsoObj.getInt("acks");
            JSONObject responseObj = jsoObj.optJSONObject("response");
            if (responseObj != null) {
                // A response code of 0 means success; any other code fails the callback with the
                // URL-decoded msg.
                boolean code = responseObj.getInt("code") == 0;

                if (this.ackCallbacks.containsKey(acks)) {
                    if (code) {
                        // Missing data becomes an empty object so success never receives null.
                        JSONObject data = responseObj.optJSONObject("data");
                        ((Callback) this.ackCallbacks.get(acks)).success(data != null ? data : new JSONObject());
                    } else {
                        String msg = URLDecoder.decode(responseObj.getString("msg"), "utf-8");
                        ((Callback) this.ackCallbacks.get(acks)).failed(msg);
                    }

                    // The entry is removed only after the callback runs, so a repeated reply for
                    // the same id finds nothing and is ignored.
                    this.ackCallbacks.remove(acks);
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        } catch (UnsupportedEncodingException ex) {
            ;
        }

    }

    private void sendWithAck(JSONObject jso, Callback cb) {
        ++this.ackCounter;
        // An ack id of 0 means no callback, so a counter that lands on 0 is not registered.
        if (this.ackCounter != 0) {
            this.ackCallbacks.put(this.ackCounter, cb);
        }

        try {
            jso.put("acks", this.ackCounter);
            // The page receives the JSON, with acks added, as a single-quoted string argument to
            // SDK.emit.
            this.webView.loadUrl("javascript:SDK.emit(\'" + escapeJs(jso.toString()) + "\')");
        } catch (JSONException ex) {
            ;
        }

    }

    private void initWebView() {
        // Cookies from earlier sessions are removed and the cache cleared before any page loads.
        CookieSyncManager.createInstance(this.getContext());
        CookieManager cm = CookieManager.getInstance();
        cm.removeAllCookie();
        this.webView = new WebView(this.getContext());
        this.webView.setBackgroundColor(0);
        this.addView(this.webView);
        this.webView.setWebViewClient(this.webViewClient);
        this.webView.setWebChromeClient(this.chromeClient);
        this.webView.clearCache(true);
        JSInterface jsi = new JSInterface(this);
        // Page scripts reach getPlayDuration through the global name JSInterface.
        this.webView.addJavascriptInterface(jsi, "JSInterface");
        this.webView.setOnTouchListener(new TouchFocusListener(this));
        this.webSettings = this.webView.getSettings();
        this.webSettings.setJavaScriptEnabled(true);
        this.webSettings.setDomStorageEnabled(true);
        this.webSettings.setDefaultTextEncodingName("utf-8");
        this.webSettings.setSupportZoom(true);
        // 2 is WebSettings.LOAD_NO_CACHE, so resources are fetched from the network, in line with
        // the disabled app cache below.
        this.webSettings.setCacheMode(2);
        this.webSettings.setAppCacheEnabled(false);
        this.webSettings.setAppCacheMaxSize(1L);
        String userAgent = this.webSettings.getUserAgentString();
        this.webSettings.setUserAgentString(userAgent + " " + userAgentTag);
    }

    private void sendWithoutAck(JSONObject jso) {
        try {
            jso.put("acks", 0);
            this.webView.loadUrl("javascript:SDK.emit(\'" + escapeJs(jso.toString()) + "\')");
        } catch (JSONException ex) {
            ;
        }

    }

    public void clear() {
        if (this.webView != null) {
            this.webView.clearCache(true);
            this.webView.clearView();
            // Loading about:blank replaces the current page; BridgeWebViewClient calls this on
            // load errors.
            this.webView.loadUrl("about:blank");
        }
    }

    public void destroy() {
        if (this.webView != null) {
            // Clients are detached before destroy so no callbacks reach this view during teardown;
            // webView is then nulled, which clear() and requestLayout() check for.
            this.webView.setWebChromeClient((WebChromeClient) null);
            this.webView.setWebViewClient((WebViewClient) null);
            this.webView.stopLoading();
            this.webView.removeAllViews();
            this.webView.destroy();
            this.webView = null;
        }
    }

    public void emit(String cmd, String msg, Callback cb) {
        // When not live, a callback fails at once with a fixed message; with no callback the
        // message is sent whatever isLive is.
        if (!this.isLive && cb != null) {
            cb.failed("\u8fd8\u6ca1\u4e0a\u8bfe\u54e6!");
        } else {
            JSONObject jso = new JSONObject();

            try {
                jso.put("cmd", cmd);
                JSONObject args = new JSONObject();
                args.put("msg", msg);
                jso.put("args", args);
                if (cb == null) {
                    this.sendWithoutAck(jso);
                } else {
                    this.sendWithAck(jso, cb);
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

        }
    }

    public void emit(String cmd, String gid, String msg, Callback cb) {
        if (!this.isLive && cb != null) {
            cb.failed("\u8fd8\u6ca1\u4e0a\u8bfe\u54e6!");
        } else {
            JSONObject jso = new JSONObject();

            try {
                // This overload sends chat:group:send, with groupid and msg in args.
                jso.put("cmd", "chat:group:send");
                JSONObject args = new JSONObject();
                args.put("groupid", gid);
                args.put("msg", msg);
                jso.put("args", args);
                if (cb == null) {
                    this.sendWithoutAck(jso);
                } else {
                    this.sendWithAck(jso, cb);
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

        }
    }

    public void emit(JSONObject jso, Callback cb) {
        // Without a callback the object is sent exactly as given, with no acks field; with one it
        // follows the sendWithAck id scheme. No isLive check applies here.
        if (cb == null) {
            this.webView.loadUrl("javascript:SDK.emit(\'" + escapeJs(jso.toString()) + "\')");
        } else {
            ++this.ackCounter;
            if (this.ackCounter != 0) {
                this.ackCallbacks.put(this.ackCounter, cb);
            }

            try {
                jso.put("acks", this.ackCounter);
                Log.d("mtdev", "send flower params: " + jso.toString());
                this.webView.loadUrl("javascript:SDK.emit(\'" + escapeJs(jso.toString()) + "\')");
            } catch (JSONException ex) {
                ;
            }

        }
    }

    public void getOperators() {
        this.webView.loadUrl("javascript:MT.network.getOperators()");
    }

    public void getVote(String vid, Callback cb) {
        try {
            JSONObject json = new JSONObject();
            json.put("cmd", "vote:get:data");
            JSONObject args = new JSONObject();
            args.put("vid", vid);
            json.put("args", args);
            // Votes go through emit(JSONObject, Callback), so they are sent even while isLive is
            // false.
            this.emit(json, cb);
        } catch (JSONException ex) {
            ;
        }

    }

    public void loadMainBoard(String url) {
        this.webView.requestFocus();
        this.webView.loadUrl(url);
    }

    public void off(String cmd) {
        if (this.messageListeners.containsKey(cmd)) {
            this.messageListeners.remove(cmd);
        }

    }

    public void on(String cmd, HtMessageListener l) {
        this.messageListeners.put(cmd, l);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // In mode 2 every touch is intercepted here and onTouchEvent then declines it, so the
        // WebView receives no touches.
        return MtConfig.getInstance().mode == 2 ? true : super.onInterceptTouchEvent(ev);
    }

    public void onReconnect() {
        this.webView.loadUrl("javascript:SDK.onReconnect()");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return MtConfig.getInstance().mode == 2 ? false : super.onTouchEvent(event);
    }

    public void pauseCameraPlay(long time) {
        this.webView.loadUrl("javascript:MT.jsCall.do(\'pause\')");
    }

    public void playbackSeek(long time) {
        this.webView.loadUrl("javascript:MT.seek(\'" + time + "\')");
    }

    public void reload() {
        this.webView.reload();
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        // webView is null until initWebView assigns it and again after destroy(), so this check
        // covers calls made in either window.
        if (this.webView != null) {
            // Mode 1 sizes the WebView to the full display in pixels, mode 2 to MATCH_PARENT (-1);
            // other modes leave its layout params unchanged.
            if (MtConfig.getInstance().mode == 1) {
                int width = this.getResources().getDisplayMetrics().widthPixels;
                int height = this.getResources().getDisplayMetrics().heightPixels;
                this.webView.setLayoutParams(new LayoutParams(width, height));
                this.webView.requestLayout();
            } else if (MtConfig.getInstance().mode == 2) {
                this.webView.setLayoutParams(new LayoutParams(-1, -1));
                this.webView.requestLayout();
            }
        }

    }

    public void resumeCameraPlay(long time) {
        this.playbackSeek(time);
    }

    public void sendFlower() {
        try {
            // While the 3 s timer runs, further calls do nothing; the flag returns to true in
            // PollTimer.onFinish.
            if (this.canSendFlower) {
                JSONObject json = new JSONObject();
                json.put("cmd", "flower:post:send");
                json.put("args", new JSONObject());
                this.emit(json, (Callback) null);
                this.canSendFlower = false;
                this.flowerTimer.start();
            }
        } catch (JSONException ex) {
            ;
        }

    }

    public void sendVote(String vid, String options, Callback cb) {
        try {
            JSONObject json = new JSONObject();
            JSONObject args = new JSONObject();
            args.put("vid", vid);
            args.put("options", options);
            json.put("cmd", "vote:post:data");
            json.put("args", args);
            this.emit(json, cb);
        } catch (JSONException ex) {
            ;
        }

    }

    public void setMtEventListener(IMtEventListener l) {
        this.eventListener = l;
    }

    @Override
    public void setOnKeyListener(View.OnKeyListener l) {
        super.setOnKeyListener(l);
        // Set on the inner WebView too, since key events go to the focused view and
        // TouchFocusListener gives the WebView focus on touch.
        this.webView.setOnKeyListener(l);
    }

    public void setOperator(String op) {
        this.webView.loadUrl("javascript:MT.network.setOperator(\'" + op + "\')");
    }

    public void setPlayDuration(int duration) {
        synchronized (this.lock) {
            // Divides by 1000 as a float, so 1500 becomes 1.5.
            this.playDuration = (float) duration / 1000.0F;
        }
    }

    public void startPollPlayTime() {
        this.webView.loadUrl("javascript:SDK.playInit()");
    }

    public void stopPollPlayTime() {
        this.webView.loadUrl("javascript:SDK.stopDurationcall()");
    }
}
