/*
 * Static helpers that read a context's display metrics and configuration: converting dip to
 * pixels, detecting a large or extra-large screen, and reporting the screen width and height in
 * pixels.
 */
package com.zalrerex.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Screen size helpers.
 */
public class ScreenUtils {
    private ScreenUtils() {
    }

    public static int dip2px(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds non-negative values to the nearest pixel, e.g. 11 dip
        // at density 1.5 gives 16.5 + 0.5, cast to 17.
        return (int) (dip * density + 0.5f);
    }

    /**
     * True on a large or extra-large screen (a tablet).
     */
    public static boolean isPad(Context context) {
        // The mask keeps only the size bits of screenLayout, so other layout flags cannot change
        // the comparison.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
