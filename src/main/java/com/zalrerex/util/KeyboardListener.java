package com.zalrerex.util;

/**
 * Told when the soft keyboard comes up (with its height in pixels) or goes down.
 */
public interface KeyboardListener {
    void onKeyboardChange(boolean shown, int height);
}
