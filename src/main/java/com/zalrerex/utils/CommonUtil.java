package com.zalrerex.utils;

import android.content.Context;
import android.webkit.WebSettings;

/**
 * Colour conversions between the whiteboard's web colours and Android colours, and the device's
 * user agent.
 */
public class CommonUtil {

    private CommonUtil() {
    }

    /**
     * A web colour 0xRRGGBB as an opaque Android colour 0xFFRRGGBB.
     */
    public static int getAndroidColorValue(int webColor) {
        return 0xFF000000 | (webColor & 0xFFFFFF);
    }

    /**
     * An Android colour 0xAARRGGBB as a web colour 0xRRGGBB; the alpha is dropped.
     */
    public static int toWebColor(int androidColor) {
        return androidColor & 0xFFFFFF;
    }

    /**
     * The default user agent of the device's web view.
     */
    public static String getUserAgent(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }
}
