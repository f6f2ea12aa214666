/*
 * Checks the geometry course's pre-roll ad and the algebra course's choice of video line. Each
 * test enters from the course list through startApp("1001") with a password and the nickname Kim.
 * The ad and the playback each hold an MtVideoView in their own container. player() returns null
 * for an empty container, which lets a test assert that the playback has not started while the ad
 * shows. The server's ad setting is changed only inside try/finally.
 */
package com.zalrerex.cloudlive.newclassiclive.playback.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.AppTestCase;
import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.extra.activity.CourseListActivity;
import com.zalrerex.comon_ui.consts.Consts;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.widget.MtVideoView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/**
 * The playback screen's pre-roll ad (shown before the video, skipped, full screen) and the choice
 * of the video's line in the landscape "more" panel.
 */
public class PlaybackAdLineTest extends AppTestCase {
    private static final String AD = "https://vod.liveclass.example/ad/500303.mp4";
    /**
     * The two lines of the first segment differ only in scheme, https against http, so
     * getVideoPath tells which line plays.
     */
    private static final String LINE_1 = "https://vod.liveclass.example/playback/500301/1.mp4";
    private static final String LINE_2 = "http://vod.liveclass.example/playback/500301/1.mp4";

    @Test
    public void theAdPlaysBeforeThePlaybackFullScreenUntilItIsSkipped() {
        PlaybackActivity playback = watch("Geometry playback: angles", "1357");
        View ad = playback.findViewById(R.id.activity_playback_ad_layout);
        // Both the ad layout and a player inside fl_ad are awaited before the ad is checked.
        waitFor("the ad", () -> ad.isShown() && player(playback, R.id.fl_ad) != null);
        assertEquals(AD, player(playback, R.id.fl_ad).getVideoPath());
        assertNotNull(server.platform().file(AD));
        // The countdown starts at 05 for a five-second ad.
        assertEquals("05", text(ad, R.id.tv_count_down));
        assertEquals(" S | 跳过片头", text(ad, R.id.tv_skip_ad));
        // the playback waits for the ad
        assertNull(player(playback, R.id.video_container));

        // Full screen on the ad requests landscape and selects its own button, while the ad stays
        // shown.
        ad.findViewById(R.id.iv_ad_full_screen).performClick();
        turnScreen();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, playback.getRequestedOrientation());
        assertTrue(ad.findViewById(R.id.iv_ad_full_screen).isSelected());
        assertTrue(ad.isShown());

        // Skipping hides the ad at once. The playback's player then plays the first file of
        // 500303, and fl_ad holds no player.
        ad.findViewById(R.id.tv_skip_ad).performClick();
        assertFalse(ad.isShown());
        waitFor("the playback", () -> player(playback, R.id.video_container) != null
                && player(playback, R.id.video_container).isVideoPlaying());
        assertEquals("https://vod.liveclass.example/playback/500303/1.mp4", player(playback, R.id.video_container).getVideoPath());
        assertNull(player(playback, R.id.fl_ad));
        SharedPreferences preferences = app().getSharedPreferences(Consts.TF_SP_NAME, 0);
        // The key defaults to true, so reading false proves that the skip stored false for 500303.
        assertFalse(preferences.getBoolean("PALYBACK_SKIP_AD500303", true));
    }

    @Test
    public void anAdThatMayNotBeSkippedEndsWithItsCountDown() {
        // The ad of 500303 is made unskippable, and finally restores it so the setting does not
        // outlive this test even when an assertion fails.
        server.platform().skippableAd(500303, false);
        try {
            PlaybackActivity playback = watch("Geometry playback: angles", "1357");
            View ad = playback.findViewById(R.id.activity_playback_ad_layout);
            waitFor("the ad", () -> ad.isShown() && player(playback, R.id.fl_ad) != null);
            // Without the skip text the label reads only S and is not clickable, so the click
            // below leaves the ad shown.
            assertEquals("S", text(ad, R.id.tv_skip_ad));
            assertFalse(ad.findViewById(R.id.tv_skip_ad).isClickable());
            ad.findViewById(R.id.tv_skip_ad).performClick();
            assertTrue(ad.isShown());

            // the user watches the ad's 5 seconds
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // After 2 of the 5 seconds the countdown reads 03, and three more seconds end it.
            assertEquals("03", text(ad, R.id.tv_count_down));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            waitFor("the playback", () -> !ad.isShown() && player(playback, R.id.video_container) != null
                    && player(playback, R.id.video_container).isVideoPlaying());
        } finally {
            server.platform().skippableAd(500303, true);
        }
    }

    @Test
    public void theLineChosenInTheLandscapeMorePanelPlaysFromTheSameTime() {
        PlaybackActivity playback = watch("Algebra playback: lesson 2", "2468");
        waitFor("the video", () -> player(playback, R.id.video_container) != null
                && player(playback, R.id.video_container).isVideoPlaying());
        assertEquals(LINE_1, player(playback, R.id.video_container).getVideoPath());
        // the user goes to 10:00 and watches on
        SeekBar bar = playback.findViewById(R.id.bottom_layout).findViewById(R.id.seekbar);
        // The listener is called directly, in start, setProgress(600), stop order, as a drag to
        // 10:00 would call it.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(600);
        drag.onStopTrackingTouch(bar);
        // getVideoCurrentTime is in milliseconds, so 603_000 is three seconds past 600 s.
        waitFor("three seconds on", () -> HtSdk.getInstance().getVideoCurrentTime() >= 603_000);

        playback.findViewById(R.id.bottom_layout).findViewById(R.id.iv_full_screen).performClick();
        turnScreen();
        playback.findViewById(R.id.iv_landscape_more).performClick();
        idle();
        // The row of the more panel is found by its label, and tapping it opens the list of lines.
        item(onTop(R.id.recyclerview), "网络选择").performClick();
        idle();
        RecyclerView lines = onTop(R.id.recyclerView);
        assertEquals(2, lines.getAdapter().getItemCount());
        lines.getChildAt(1).findViewById(R.id.tv_network).performClick();
        idle();

        // The switch is confirmed by a toast, and the line list closes.
        assertEquals("已切换到 线路2", ShadowToast.getTextOfLatestToast());
        assertNull(onTop(R.id.recyclerView));
        MtVideoView video = player(playback, R.id.video_container);
        assertEquals(LINE_2, video.getVideoPath());
        assertNotNull(server.platform().file(LINE_2));
        long time = HtSdk.getInstance().getVideoCurrentTime();
        // The SDK's time and the new player's position must agree within 1000 ms; the message
        // shows both values.
        assertTrue(time + " / " + video.getCurrentPosition(), Math.abs(video.getCurrentPosition() - time) < 1000);
    }

    @Test
    public void theLinesAreTheAddressesOfTheSegmentPlayingAndAreChosenByKey() {
        PlaybackActivity playback = watch("Algebra playback: lesson 2", "2468");
        waitFor("the video", () -> player(playback, R.id.video_container) != null
                && player(playback, R.id.video_container).isVideoPlaying());
        // The keys come in order: 10000 plays LINE_1 and 10001 plays LINE_2, as the asserts below
        // show.
        assertEquals(Arrays.asList("10000", "10001"), HtSdk.getInstance().getPlaybackNetworkLines());

        HtSdk.getInstance().setPlaybackNetworkLine("10001");
        assertEquals(LINE_2, player(playback, R.id.video_container).getVideoPath());
        // an unknown key keeps the line
        HtSdk.getInstance().setPlaybackNetworkLine("10002");
        assertEquals(LINE_2, player(playback, R.id.video_container).getVideoPath());
        HtSdk.getInstance().switchPlaybackVideoLine("10000");
        assertEquals(LINE_1, player(playback, R.id.video_container).getVideoPath());
    }

    /** From the start to the playback screen of the course. */
    private PlaybackActivity watch(String course, String password) {
        CourseListActivity list = startApp("1001");
        enter(list, course, password, "Kim");
        // No wait for loading happens here, so each test polls for what it needs.
        return open(PlaybackActivity.class);
    }

    /** The player in the container (the ad's or the video's), null when none is there. */
    private static MtVideoView player(PlaybackActivity playback, int container) {
        // Only direct children are searched, and the first MtVideoView is returned.
        ViewGroup parent = playback.findViewById(container);
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof MtVideoView) {
                return (MtVideoView) parent.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(View parent, int id) {
        // Any view can be the parent, so the same helper reads the ad layout's texts and the panel
        // rows' names.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The row of the panel that shows the text. */
    private static View item(RecyclerView panel, String name) {
        // Only the rows laid out as children are searched, and a missing label fails the test.
        for (int i = 0; i < panel.getChildCount(); i++) {
            if (name.equals(text(panel.getChildAt(i), R.id.tv_name))) {
                return panel.getChildAt(i);
            }
        }
        throw new AssertionError("no " + name + " in the panel");
    }
}
