package com.zalrerex.sdk.config;

import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.event.OnVideoChangeListener;
import com.zalrerex.utils.HandlerUtil;

/**
 * Current video mode of the room as a set of feature bits: 0 is the camera alone, bit 1 the
 * desktop share, bit 2 the RTC video. A mode change is announced to the OnVideoChangeListener the
 * app registered under key 4116.
 */
public class VideoModeManager {
    public static final int KEY_VIDEO_CHANGE_LISTENER = 4116;

    private static volatile int currentMode = 0;

    public static int getCurrentMode() {
        return currentMode;
    }

    public static void setCurrentMode(int mode) {
        currentMode = mode;
    }

    /**
     * Sets the feature bits and returns the new mode.
     */
    public static synchronized int orModeFeature(int feature) {
        currentMode |= feature;
        return currentMode;
    }

    /**
     * Flips the feature bits (clears bits set by orModeFeature) and returns the new mode.
     */
    public static synchronized int xorModeFeature(int feature) {
        currentMode ^= feature;
        return currentMode;
    }

    /**
     * Tells the registered listener, on the main thread, that the mode changes from lastMode to
     * newMode.
     */
    public static void sendVideoModeChangeEvent(final int lastMode, final int newMode) {
        final Object listener = ListenerManager.getInstance().getListener(KEY_VIDEO_CHANGE_LISTENER);
        if (!(listener instanceof OnVideoChangeListener)) {
            return;
        }
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((OnVideoChangeListener) listener).onVideoModeChanging(lastMode, newMode);
            }
        });
    }
}
