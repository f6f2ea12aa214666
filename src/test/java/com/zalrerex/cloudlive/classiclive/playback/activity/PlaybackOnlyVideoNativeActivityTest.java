package com.zalrerex.cloudlive.classiclive.playback.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalrerex.cloudlive.AppTestCase;
import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.extra.activity.LoginActivity;
import com.zalrerex.cloudlive.extra.activity.LoginJumpActivity;

import org.junit.Test;

import java.time.Duration;

/**
 * A recorded video (video type "2") plays on the video-only screen: its length, its time on the
 * player's clock, pause and seeking.
 */
public class PlaybackOnlyVideoNativeActivityTest extends AppTestCase {

    @Test
    public void aRecordedVideoPlaysPausesAndSeeksInSeconds() {
        startApp().findViewById(R.id.iv_add).performClick();
        LoginActivity login = open(LoginActivity.class);
        ((TextView) login.findViewById(R.id.ctv_account)).setText("500302");
        ((TextView) login.findViewById(R.id.ctv_nickname)).setText("Kim");
        login.findViewById(R.id.btn_login).performClick();
        waitFor("the login", () -> shadowOf(app()).peekNextStartedActivity() != null);
        open(LoginJumpActivity.class);
        PlaybackOnlyVideoNativeActivity video = open(PlaybackOnlyVideoNativeActivity.class);
        SeekBar seekBar = video.findViewById(R.id.seek_bar);
        TextView current = video.findViewById(R.id.current_duration);

        waitFor("the video's length", () -> seekBar.getMax() == 900);
        assertEquals("00:15:00", ((TextView) video.findViewById(R.id.total_duration)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor("ten seconds played", () -> seekBar.getProgress() >= 10 && seekBar.getProgress() < 60);
        assertTrue(current.getText().toString().startsWith("00:00:"));

        video.findViewById(R.id.iv_play).performClick();
        int paused = seekBar.getProgress();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(paused, seekBar.getProgress());
        video.findViewById(R.id.iv_play).performClick();

        drag(seekBar, 600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor("the video at ten minutes", () -> seekBar.getProgress() >= 600 && seekBar.getProgress() < 660);
        assertEquals("00:10:0", current.getText().toString().substring(0, 7));
    }
}
