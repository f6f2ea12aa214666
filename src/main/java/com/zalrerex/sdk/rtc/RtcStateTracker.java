/*
 * Process-wide flags for whether the current user is on stage and whether desktop sharing is on.
 * The fields are static and volatile, so any thread reads the last write; RtcPresenter.clear
 * resets both.
 */
package com.zalrerex.sdk.rtc;

/**
 * 当前用户的互动状态：是否在台上，是否处于桌面共享中
 */
public class RtcStateTracker {
    private static volatile boolean userUp;
    private static volatile boolean desktop;

    public static void onUserUp() {
        userUp = true;
    }

    public static void onUserDown() {
        userUp = false;
    }

    public static void onDesktopStart() {
        desktop = true;
    }

    public static void onDesktopStop() {
        desktop = false;
    }

    public static boolean isUserUp() {
        return userUp;
    }

    public static boolean isDesktop() {
        return desktop;
    }

    public static void reset() {
        userUp = false;
        desktop = false;
    }
}
