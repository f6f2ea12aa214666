package com.zalrerex.utils;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Guards against repeated actions, each kind under its own key: quick repeated clicks, and chat or
 * question sends within the interval the room configures.
 */
public class PreventRepeatedUtil {
    /**
     * Minimum time between two clicks under one key.
     */
    public static final long CLICK_INTERVAL_MILLIS = 1000;

    private static final Map<String, Long> lastActionTimes = new ConcurrentHashMap<>();

    private PreventRepeatedUtil() {
    }

    /**
     * True, and the click is recorded, when the last accepted click under key was at least
     * CLICK_INTERVAL_MILLIS ago.
     */
    public static boolean canClickable(String key) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastActionTimes.get(key);
        if (last != null && now - last < CLICK_INTERVAL_MILLIS) {
            return false;
        }
        lastActionTimes.put(key, now);
        return true;
    }

    /**
     * -1 when a chat message may be sent now (it is then recorded); otherwise the seconds still to
     * wait. An interval of 0 or less means no limit.
     */
    public static int chatInterval(String key, int intervalSeconds) {
        return checkInterval(key, intervalSeconds);
    }

    /**
     * Same rule as chatInterval, for questions.
     */
    public static int questionInterval(String key, int intervalSeconds) {
        return checkInterval(key, intervalSeconds);
    }

    private static synchronized int checkInterval(String key, int intervalSeconds) {
        if (intervalSeconds <= 0) {
            return -1;
        }
        long now = SystemClock.elapsedRealtime();
        Long last = lastActionTimes.get(key);
        long intervalMillis = intervalSeconds * 1000L;
        if (last != null && now - last < intervalMillis) {
            return (int) ((intervalMillis - (now - last) + 999) / 1000);
        }
        lastActionTimes.put(key, now);
        return -1;
    }
}
