/*
 * Holds the settings shared by the offline playback server: the loopback address and port of the
 * local proxy, its root and index paths, a timeout, file extensions paired with MIME types, a
 * broadcast action, and a preload address template whose %s takes an access token.
 */
package com.zalrerex.sdk.offline;

public class OfflineConstants {
    //域名
    public static String DOMAIN = "liveclass.example";
    // 本地ip
    public static String LOCAL_HOST = "127.0.0.1";
    // 本地基础地址
    public static String LOCAL_BASE_URL = "https://" + LOCAL_HOST;
    // 端口号
    public static int LOCAL_PORT = 8088;
    // 本地代理地址
    public static String LOCAL_ADDRESS = LOCAL_BASE_URL + ":" + LOCAL_PORT;
    // 本地根路径
    public static String ZALREREX_DIR = "/zalrerex";
    // 本地首页
    public static String INDEX_PATH = "/zalrerex/index.html";
    public static String EMPTY_VALUE_ONE = "";
    public static String EMPTY_VALUE_TWO = "";
    public static String EMPTY_VALUE_THREE = "";
    // http
    public static int HTTP_PORT = 80;
    // 响应头
    public static String CONTENT_TYPE_HEADER = "Content-Type";
    // 代理超时时间
    public static int TIMEOUT_MS = 60000;

    // js
    public static String JS_EXT = ".js";
    public static String JS_MIME = "application/x-javascript";
    // json
    public static String JSON_MIME = "application/json";
    // css
    public static String CSS_EXT = ".css";
    public static String CSS_MIME = "text/css";
    // html
    public static String HTML_EXT = ".html";
    public static String HTML_MIME = "text/html";
    // png
    public static String PNG_EXT = ".png";
    public static String PNG_MIME = "image/png";
    // jpg
    public static String JPG_EXT = ".jpg";
    public static String JPEG_MIME = "image/jpeg";
    // php
    public static String PHP_EXT = ".php";
    public static String PHP_MIME = "application/x-httpd-php";
    // xml
    public static String XML_EXT = ".xml";
    public static String XML_MIME = "text/xml";
    // json
    public static String JSON_EXT = ".json";
    /**
     * Paired with JSON_EXT; JSON_MIME is a different type that CommandFileHandler applies to files
     * whose names contain playback, questions, heartbeat or commands.
     */
    public static String JSON_TEXT_MIME = "text/json";
    // MP4
    public static String MP4_EXT = ".mp4";
    public static String MP4_MIME = "video/mp4";

    // 广播 server push
    public static String ACTION_SERVER_PUSH = "com.talk_fun.server_push_event";

    // 预加载地址
    public static final String PRE_LOAD_URL = "https://open.liveclass.example/live/preLoad.php?access_token=%s";
}
