/*
 * Holds the root HTTPS address for server requests, with no trailing slash.
 */
package com.zalrerex.cloudlive.extra.consts;

public class HttpUrlConsts {
    public static final String BASE_URL = "https://open.talk-fun.com";
}
