package com.zalrerex.cloudlive.util;

import android.content.Context;

import java.util.Locale;

/**
 * Dimension and size conversions.
 */
public class DimensionUtils {

    /**
     * dp to pixels for the screen's density, rounded.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * A byte count in the largest unit that keeps it at 1 or more, with up to two decimals:
     * 512 gives "512B", 1536 gives "1.5KB", 5242880 gives "5MB".
     */
    public static String formatBytes(long bytes) {
        if (bytes < 0) {
            bytes = 0;
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        String text = String.format(Locale.US, "%.2f", value);
        // Trailing zeros of the fraction are dropped: "1.50" -> "1.5", "5.00" -> "5".
        text = text.replaceAll("0+$", "").replaceAll("\\.$", "");
        return text + units[unit];
    }
}
