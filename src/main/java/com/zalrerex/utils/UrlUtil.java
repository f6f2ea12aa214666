package com.zalrerex.utils;

import android.text.TextUtils;

/**
 * URL helpers for the resource error reports.
 */
public class UrlUtil {
    private UrlUtil() {
    }

    /**
     * The file suffix of the url's path without the dot, e.g. "json" for
     * "https://h/a/b.json?x=1"; "" when the path has none.
     */
    public static String parseSuffix(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url;
        int end = path.length();
        int query = path.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = path.indexOf('#');
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        path = path.substring(0, end);
        int scheme = path.indexOf("://");
        if (scheme >= 0) {
            int slash = path.indexOf('/', scheme + 3);
            path = slash >= 0 ? path.substring(slash) : "";
        }
        int lastSlash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot < lastSlash || dot == path.length() - 1) {
            return "";
        }
        return path.substring(dot + 1);
    }
}
