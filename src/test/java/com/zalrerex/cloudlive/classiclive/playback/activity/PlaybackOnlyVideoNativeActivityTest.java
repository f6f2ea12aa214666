/*
 * Checks the video-only playback activity against a recorded video 900 seconds long. The seek
 * bar's max and the total label give the length, and advancing the main looper's clock moves
 * playback forward. Each stage plays, pauses or seeks, advances the clock, then reads the seek
 * bar's progress in seconds and the current-time label.
 */
package com.zalrerex.cloudlive.classiclive.playback.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalrerex.cloudlive.AppTestCase;
import com.zalrerex.cloudlive.R;

import org.junit.Test;

import java.time.Duration;

/**
 * A recorded video (video type "2") plays on the video-only screen: its length, its time on the
 * player's clock, pause and seeking.
 */
public class PlaybackOnlyVideoNativeActivityTest extends AppTestCase {

    @Test
    public void aRecordedVideoPlaysPausesAndSeeksInSeconds() {
        PlaybackOnlyVideoNativeActivity video = logInTo("500302", "", "Kim", PlaybackOnlyVideoNativeActivity.class);
        SeekBar seekBar = video.findViewById(R.id.seek_bar);
        TextView current = video.findViewById(R.id.current_duration);

        // The seek bar counts seconds: a max of 900 is fifteen minutes, which matches the 00:15:00
        // label.
        waitFor("the video's length", () -> seekBar.getMax() == 900);
        assertEquals("00:15:00", ((TextView) video.findViewById(R.id.total_duration)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // A window of 10 to 59 seconds, rather than exactly 10, allows for time passing while
        // waiting, yet stays in the first minute, so the label starts with 00:00:.
        waitFor("ten seconds played", () -> seekBar.getProgress() >= 10 && seekBar.getProgress() < 60);
        assertTrue(current.getText().toString().startsWith("00:00:"));

        // The first click pauses: progress read right after it must be unchanged after five more
        // idle seconds. The second click resumes before the seek.
        video.findViewById(R.id.iv_play).performClick();
        int paused = seekBar.getProgress();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(paused, seekBar.getProgress());
        video.findViewById(R.id.iv_play).performClick();

        // Dragging to 600 seeks to second 600, ten minutes in. The label is checked only up to
        // 00:10:0 because the seconds after the seek depend on how long it played.
        drag(seekBar, 600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor("the video at ten minutes", () -> seekBar.getProgress() >= 600 && seekBar.getProgress() < 660);
        assertEquals("00:10:0", current.getText().toString().substring(0, 7));
    }
}
