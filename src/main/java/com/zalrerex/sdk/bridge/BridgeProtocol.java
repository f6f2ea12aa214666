package com.zalrerex.sdk.bridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The URLs by which the main board's page (MtWebView) calls the app: mtsdk://COMMAND?JSON, the
 * JSON (an object or an array) being the command's arguments. Any other http(s) URL is a page of
 * the board; another scheme is left to the system.
 */
public class BridgeProtocol {
    private static final String SCHEME = "mtsdk://";

    public static boolean isValid(String url) {
        return url != null && url.indexOf(':') > 0;
    }

    public static boolean isBridgeCall(String url) {
        return url.startsWith(SCHEME);
    }

    public static boolean isWebUrl(String url) {
        return url.startsWith("http://") || url.startsWith("https://");
    }

    public static boolean isCommand(String url, String command) {
        return isBridgeCall(url) && command.equals(command(url));
    }

    public static JSONObject parseObject(String url) throws JSONException {
        String arguments = arguments(url);
        return arguments.isEmpty() ? new JSONObject() : new JSONObject(arguments);
    }

    public static JSONArray parseArray(String url) throws JSONException {
        String arguments = arguments(url);
        return arguments.isEmpty() ? new JSONArray() : new JSONArray(arguments);
    }

    private static String command(String url) {
        int query = url.indexOf('?');
        return url.substring(SCHEME.length(), query < 0 ? url.length() : query);
    }

    private static String arguments(String url) {
        int query = url.indexOf('?');
        return query < 0 ? "" : url.substring(query + 1);
    }
}
