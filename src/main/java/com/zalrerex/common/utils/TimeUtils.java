package com.zalrerex.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats play times, durations and timestamps for display.
 */
public class TimeUtils {

    /**
     * Seconds as "HH:MM:SS", e.g. 3725 gives "01:02:05". Negative values count as 0.
     */
    public static String displayHHMMSS(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * Seconds given as text (a fraction is dropped), as "HH:MM:SS"; text that is not a number
     * counts as 0.
     */
    public static String displayHHMMSS(String seconds) {
        int value = 0;
        if (!TextUtils.isEmpty(seconds)) {
            try {
                value = (int) Double.parseDouble(seconds.trim());
            } catch (NumberFormatException e) {
                value = 0;
            }
        }
        return displayHHMMSS(value);
    }

    /**
     * A count of seconds as "MM:SS", or "HH:MM:SS" from one hour on.
     */
    public static String displayDuration(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        if (seconds >= 3600) {
            return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The clock time ("HH:MM") of a Unix timestamp in seconds.
     */
    public static String displayDurationHHMM(int timestamp) {
        return format(timestamp * 1000L, "HH:mm");
    }

    /**
     * The clock time ("HH:MM") of a Unix timestamp given as text (seconds, or milliseconds when
     * it has 13 digits); text that is not a number is returned as it is.
     */
    public static String displayDurationHHMM(String timestamp) {
        Long millis = toMillis(timestamp);
        return millis == null ? (timestamp == null ? "" : timestamp) : format(millis, "HH:mm");
    }

    /**
     * The date and time ("yyyy-MM-dd HH:mm") of a Unix timestamp given as text (seconds, or
     * milliseconds when it has 13 digits); text that is not a number (a date already) is returned
     * as it is.
     */
    public static String displayTime(String timestamp) {
        Long millis = toMillis(timestamp);
        return millis == null ? (timestamp == null ? "" : timestamp) : format(millis, "yyyy-MM-dd HH:mm");
    }

    /**
     * Parses a date text in the given pattern to a Unix timestamp in seconds; 0 when it does not
     * parse.
     */
    public static long date2TimeStamp(String date, String pattern) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        try {
            Date parsed = new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
            return parsed == null ? 0 : parsed.getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    private static Long toMillis(String timestamp) {
        if (TextUtils.isEmpty(timestamp)) {
            return null;
        }
        String value = timestamp.trim();
        if (!value.matches("\\d{1,13}")) {
            return null;
        }
        long number = Long.parseLong(value);
        return value.length() >= 13 ? number : number * 1000L;
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
