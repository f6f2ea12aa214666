/*
 * Provides lenient string-to-number parsing that falls back to a default, and helpers that show a
 * short toast from a string or a string resource.
 */
package com.zalrerex.comon_ui.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class StringUtils {
    public static int getInt(String str, int defaultValue) {
        if (TextUtils.isEmpty(str)) return defaultValue;

        // Everything from the first dot on is cut off, so "12.9" becomes 12 and "-3.7" becomes -3,
        // with no rounding.
        if (str.contains(".")) {
            str = str.substring(0, str.indexOf("."));
        }
        // Text that still fails to parse, such as "abc", ".5" (empty after the cut) or a value
        // outside int range, returns defaultValue.
        try {
            return Integer.parseInt(str);
        } catch (Exception ignored) {
        }
        return defaultValue;
    }

    public static long getLong(String str, long defaultValue) {
        if (TextUtils.isEmpty(str)) return defaultValue;

        if (str.contains(".")) {
            str = str.substring(0, str.indexOf("."));
        }
        try {
            return Long.parseLong(str);
        } catch (Exception ignored) {
        }
        return defaultValue;
    }

    private static String getString(Context context, @StringRes int resId) {
        return context.getResources().getString(resId);
    }

    public static void tip(Context context, @StringRes int resId) {
        Toast.makeText(context, getString(context, resId), Toast.LENGTH_SHORT).show();
    }

    public static void tip(Context context, String str) {
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }
}
