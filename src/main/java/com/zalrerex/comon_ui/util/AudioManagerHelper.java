/*
 * Adjusts music volume for a slide in three steps: startVolumeOffset records the starting level,
 * volumeOffset sets a new level from it, and stopVolumeOffset clears it. Offsets take effect only
 * between start and stop.
 */
package com.zalrerex.comon_ui.util;

import android.content.Context;
import android.media.AudioManager;

/**
 * 手势调节媒体音量：开始时记下当前音量，偏移量是手势层高度的比例，
 * 滑过整个高度即从静音到最大音量。
 */
public class AudioManagerHelper {
    private final AudioManager audioManager;
    /**
     * -1 means no slide is in progress.
     */
    private int startVolume = -1;

    public AudioManagerHelper(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public void startVolumeOffset() {
        if (audioManager == null) return;
        startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * @param offset 自开始滑动的竖直偏移，占手势层高度的比例，向上为正
     */
    public void volumeOffset(float offset) {
        if (audioManager == null || startVolume < 0) return;
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Example: start 5, max 15, offset 0.2 gives round(5 + 3) = 8; the next line clamps the
        // result to 0..max.
        int volume = Math.round(startVolume + offset * max);
        volume = Math.max(0, Math.min(max, volume));
        // The volume is set only when it changes, so small moves do not repeat the same change.
        if (volume != audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI);
        }
    }

    public void stopVolumeOffset() {
        startVolume = -1;
    }
}
