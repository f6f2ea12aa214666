/*
 * Intercepts every navigation of the SDK's WebView and turns bridge URLs from the page into Java
 * calls. A URL is first decoded, then sorted by BridgeProtocol into four kinds: invalid (blocked),
 * ordinary web pages (loaded in place), other non-bridge URLs (handed to the system) and bridge
 * commands. Each command's payload is parsed to JSON and routed to the owning MtWebView. Most go
 * to its eventListener; broadcasts also reach per-command listeners registered with on(),
 * callbacks resolve pending acks, and live:start/live:stop flip the isLive flag that emit()
 * checks. Load errors blank the view and are reported to the listener.
 */
package com.zalrerex.sdk.widget;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalrerex.sdk.bridge.BridgeProtocol;
import com.zalrerex.sdk.event.HtMessageListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BridgeWebViewClient extends WebViewClient {
    /**
     * The view whose listeners, ack table and isLive flag this client reads and updates; set once
     * at construction.
     */
    final MtWebView owner;

    BridgeWebViewClient(MtWebView mtWebView) {
        owner = mtWebView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            // Plus signs become %2B first so decoding keeps them as a literal '+' instead of
            // turning them into spaces: a+b becomes a%2Bb, which decodes back to a+b, while %20
            // still becomes a space.
            url = URLDecoder.decode(url.replace("+", "%2B"), "utf-8");
        } catch (UnsupportedEncodingException ex) {
            ;
        } catch (IllegalArgumentException ex) {
            // A malformed % escape throws here before the assignment, so url keeps its raw,
            // undecoded value and routing continues with it.
            ex.printStackTrace();
        }

        // Returning true cancels the navigation, so URLs BridgeProtocol rejects are never loaded.
        if (!BridgeProtocol.isValid(url)) {
            return true;
        } else if (!BridgeProtocol.isBridgeCall(url)) {
            // Non-bridge URLs that isWebUrl rejects go to openExternalUrl, and returning true
            // keeps the WebView from loading them itself.
            if (!BridgeProtocol.isWebUrl(url)) {
                owner.openExternalUrl(url);
                return true;
            } else {
                // false lets the WebView load ordinary web URLs itself.
                return false;
            }
        } else {
            // Commands are tested in order and the first isCommand match wins; an unknown command
            // matches nothing but its URL is still consumed.
            if (BridgeProtocol.isCommand(url, "broadcast")) {
                try {
                    JSONObject json = BridgeProtocol.parseObject(url);
                    String cmd = json.optString("cmd");
                    // The whole broadcast goes to the main listener first, then to the one
                    // listener registered under its cmd via MtWebView.on, if any; an empty or
                    // missing cmd reaches only the main listener.
                    owner.eventListener.dispatchMessage(json);
                    if (!TextUtils.isEmpty(cmd)) {
                        if (owner.messageListeners.containsKey(cmd) && owner.messageListeners.get(cmd) != null) {
                            ((HtMessageListener) owner.messageListeners.get(cmd)).receiveBroadcast(json);
                        }
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            } else if (BridgeProtocol.isCommand(url, "flower:total")) {
                try {
                    JSONObject json = BridgeProtocol.parseObject(url);
                    // The parsed payload is dispatched in place with cmd stamped on it,
                    // overwriting any cmd the page sent; the flower:get:init and flower:time:left
                    // branches below do the same.
                    json.put("cmd", "flower:total");
                    owner.eventListener.dispatchMessage(json);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            } else if (BridgeProtocol.isCommand(url, "flower:get:init")) {
                try {
                    JSONObject json = BridgeProtocol.parseObject(url);
                    json.put("cmd", "flower:get:init");
                    owner.eventListener.dispatchMessage(json);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            } else if (BridgeProtocol.isCommand(url, "flower:time:left")) {
                try {
                    JSONObject json = BridgeProtocol.parseObject(url);
                    json.put("cmd", "flower:time:left");
                    owner.eventListener.dispatchMessage(json);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            } else if (BridgeProtocol.isCommand(url, "callback")) {
                try {
                    JSONObject json = BridgeProtocol.parseObject(url);
                    // Replies to messages sent with an ack id; handleAck matches the payload's
                    // acks field to a stored Callback.
                    owner.handleAck(json);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            } else {
                JSONObject json;
                // Several commands from here on wrap the parsed payload as {cmd, args} instead of
                // stamping cmd into it, so listeners read their data from args.
                if (BridgeProtocol.isCommand(url, "live:start")) {
                    try {
                        json = new JSONObject();
                        JSONObject args = BridgeProtocol.parseObject(url);
                        json.put("cmd", "live:start");
                        json.put("args", args);
                        // isLive is set before dispatch, so a listener reacting to live:start can
                        // already emit() with a callback without being refused.
                        owner.isLive = true;
                        owner.eventListener.dispatchMessage(json);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                } else if (BridgeProtocol.isCommand(url, "live:stop")) {
                    try {
                        // live:stop ignores the URL payload and sends a fixed args object whose
                        // msg is the command name.
                        json = new JSONObject();
                        json.put("cmd", "live:stop");
                        JSONObject args = new JSONObject();
                        args.put("msg", "live:stop");
                        json.put("args", args);
                        // From here until the next live:start, emit() calls that pass a callback
                        // fail at once.
                        owner.isLive = false;
                        owner.eventListener.dispatchMessage(json);
                    } catch (JSONException ex) {
                        ;
                    }
                } else if (BridgeProtocol.isCommand(url, "fullScreen")) {
                    try {
                        json = BridgeProtocol.parseObject(url);
                        // Only on == 1 selects full screen; any other integer restores, and a
                        // missing or non-numeric on throws so neither is called.
                        boolean on = json.getInt("on") == 1;
                        if (owner.eventListener != null) {
                            if (on) {
                                owner.eventListener.onFullScreen();
                            } else {
                                owner.eventListener.onRestorScreen();
                            }
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                } else if (BridgeProtocol.isCommand(url, "goback")) {
                    if (owner.eventListener != null) {
                        owner.eventListener.goback();
                    }
                } else if (BridgeProtocol.isCommand(url, "mediaStop")) {
                    if (owner.eventListener != null) {
                        owner.eventListener.mediaStop();
                    }
                } else if (BridgeProtocol.isCommand(url, "audioStart")) {
                    if (owner.eventListener != null) {
                        try {
                            json = BridgeProtocol.parseObject(url);
                            // Both server and path are required; if either is missing getString
                            // throws and audioStart is not called.
                            owner.eventListener.audioStart(json.getString("server"), json.getString("path"));
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                } else if (BridgeProtocol.isCommand(url, "audioStop")) {
                    if (owner.eventListener != null) {
                        owner.eventListener.audioStop();
                    }
                } else if (BridgeProtocol.isCommand(url, "cameraStart")) {
                    if (owner.eventListener != null) {
                        try {
                            json = BridgeProtocol.parseObject(url);
                            // Same rule as audioStart: a missing server or path skips the call.
                            owner.eventListener.cameraStart(json.getString("server"), json.getString("path"));
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                } else if (BridgeProtocol.isCommand(url, "cameraStop")) {
                    if (owner.eventListener != null) {
                        owner.eventListener.cameraStop();
                    }
                } else if (BridgeProtocol.isCommand(url, "seek")) {
                    if (owner.eventListener != null) {
                        try {
                            json = BridgeProtocol.parseObject(url);
                            // The page's duration is scaled by 1000 before seekTo, so 12 becomes
                            // 12000; a non-numeric value throws and skips the seek.
                            owner.eventListener.seekTo(json.getLong("duration") * 1000L);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                } else if (BridgeProtocol.isCommand(url, "pause")) {
                    if (owner.eventListener != null) {
                        owner.eventListener.pause();
                    }
                } else if (BridgeProtocol.isCommand(url, "play")) {
                    if (owner.eventListener != null) {
                        owner.eventListener.play();
                    }
                } else if (BridgeProtocol.isCommand(url, "config")) {
                    if (owner.eventListener != null) {
                        try {
                            json = BridgeProtocol.parseObject(url);
                            // Only videoWidth and videoHeight are required; the rest default: a
                            // 200 by 150 camera box at 0,0, empty strings for action and the ids,
                            // and heartbeatInterval 60, scaled by 1000 to 60000.
                            owner.eventListener
                                    .config(json.getInt("videoWidth"), json.getInt("videoHeight"), json.optInt("cameraWidth", 200), json.optInt("cameraHeight", 150), json.optInt("cameraLeft"), json.optInt("cameraTop"), json.optString("action"), json.optString("xid"), json.optString("uid"), json.optString("rid"), json.optString("pid"), json.optInt("heartbeatInterval", 60) * 1000);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                } else if (BridgeProtocol.isCommand(url, "cameraShow")) {
                    if (owner.eventListener != null) {
                        owner.eventListener.cameraShow();
                    }
                } else if (BridgeProtocol.isCommand(url, "cameraHide")) {
                    if (owner.eventListener != null) {
                        owner.eventListener.cameraHide();
                    }
                } else if (BridgeProtocol.isCommand(url, "room:init")) {
                    try {
                        json = BridgeProtocol.parseObject(url);
                        // The parsed payload goes to onInit unchanged, without a cmd field.
                        owner.eventListener.onInit(json);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                } else if (BridgeProtocol.isCommand(url, "member:total")) {
                    try {
                        json = new JSONObject();
                        // member:total and question:list wrap their payload like live:start but
                        // leave isLive alone.
                        JSONObject args = BridgeProtocol.parseObject(url);
                        json.put("cmd", "member:total");
                        json.put("args", args);
                        owner.eventListener.dispatchMessage(json);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                } else if (BridgeProtocol.isCommand(url, "question:list")) {
                    try {
                        json = new JSONObject();
                        JSONObject args = BridgeProtocol.parseObject(url);
                        json.put("cmd", "question:list");
                        json.put("args", args);
                        owner.eventListener.dispatchMessage(json);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                } else if (BridgeProtocol.isCommand(url, "live:questions:append")) {
                    try {
                        JSONObject args = BridgeProtocol.parseObject(url);
                        JSONObject message = new JSONObject();
                        message.put("cmd", "live:questions:append");
                        message.put("args", args);
                        owner.eventListener.dispatchMessage(message);
                    } catch (JSONException ex) {
                        Log.d(MtWebView.TAG, ex.getMessage());
                    }
                } else if (BridgeProtocol.isCommand(url, "live:message:append")) {
                    try {
                        // This command and live:chapter:list carry a JSON array rather than an
                        // object, so parseArray is used and the array goes under args.
                        JSONArray args = BridgeProtocol.parseArray(url);
                        JSONObject message = new JSONObject();
                        message.put("cmd", "live:message:append");
                        message.put("args", args);
                        owner.eventListener.dispatchMessage(message);
                    } catch (JSONException ex) {
                        Log.d(MtWebView.TAG, ex.getMessage());
                    }
                } else if (BridgeProtocol.isCommand(url, "live:chapter:list")) {
                    try {
                        JSONArray args = BridgeProtocol.parseArray(url);
                        JSONObject message = new JSONObject();
                        message.put("cmd", "live:chapter:list");
                        message.put("args", args);
                        owner.eventListener.dispatchMessage(message);
                    } catch (JSONException ex) {
                        Log.d(MtWebView.TAG, ex.getMessage());
                    }
                } else if (BridgeProtocol.isCommand(url, "live:info")) {
                    try {
                        JSONObject args = BridgeProtocol.parseObject(url);
                        Log.d(MtWebView.TAG, "live : info " + args.toString());
                        JSONObject message = new JSONObject();
                        message.put("cmd", "live:info");
                        message.put("args", args);
                        owner.eventListener.dispatchMessage(message);
                    } catch (JSONException ex) {
                        Log.d(MtWebView.TAG, ex.getMessage());
                    }
                } else if (BridgeProtocol.isCommand(url, "errorPop")) {
                    try {
                        json = BridgeProtocol.parseObject(url);
                        // errorPop is only logged; nothing is dispatched to listeners.
                        Log.d(MtWebView.TAG, json.toString());
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                } else if (BridgeProtocol.isCommand(url, "getOperators")) {
                    try {
                        json = BridgeProtocol.parseObject(url);
                        // Operator requests are forwarded by name through the listener's generic
                        // call entry, with the parsed payload.
                        owner.eventListener.call("getOperators", json);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                } else if (BridgeProtocol.isCommand(url, "setOperator")) {
                    try {
                        json = BridgeProtocol.parseObject(url);
                        owner.eventListener.call("setOperator", json);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            }

            // Every bridge URL is consumed, whether or not its command matched or parsed, so the
            // WebView never navigates to it.
            return true;
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.d(MtWebView.TAG, description);
        // The failed page is cleared first, which loads about:blank; the listener then gets the
        // original error code, description and URL.
        owner.clear();
        if (owner.eventListener != null) {
            owner.eventListener.onReceivedError(errorCode, description, failingUrl);
        }
    }
}
