/*
 * Drives the playback screen through the helpers of AppTestCase. Every test calls startApp with
 * "1001" and enters the algebra lesson with password 2468 and nickname Kim. Time moves only when
 * Robolectric's main looper is idled, so conditions are polled with waitFor rather than asserted
 * at once. The seek bar counts seconds and the player's position counts milliseconds, and the
 * tests convert between the two. Only the failure test opens the playback without waiting for it
 * to load.
 */
package com.zalrerex.cloudlive.newclassiclive.playback.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.AppTestCase;
import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.extra.activity.CourseListActivity;
import com.zalrerex.cloudlive.extra.activity.LoginJumpActivity;
import com.zalrerex.cloudlive.newclassiclive.playback.widget.SpeedAttachPopup;
import com.zalrerex.noncoresdk.bean.LoginBean;
import com.zalrerex.sdk.widget.MtVideoView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The playback screen as a user reaches it (course list, password, nickname): the video on the
 * player's clock, the whiteboard page of the current time, pause, seeking, speed, full screen,
 * the resume point, and a playback that the server refuses.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlaybackActivityTest extends AppTestCase {

    @Test
    public void aPlaybackLoadsAndPlaysAndPausesOnThePlayersClock() {
        // watch returns once the seek bar's maximum exceeds 100, so the title and the length below
        // are already filled in.
        PlaybackActivity playback = watch();
        SeekBar seekBar = playback.findViewById(R.id.seekbar);
        assertEquals("Algebra playback: lesson 2", text(playback, R.id.tv_title));
        // 2820 seconds is 47 minutes, so the duration text and the seek bar's maximum both give
        // the length in seconds.
        assertEquals("00:47:00", text(playback, R.id.tv_total_duration));
        assertEquals(2820, seekBar.getMax());
        waitFor("the first page", () -> shownPage(playback) == 1);
        waitFor("the video playing", () -> seekBar.getProgress() >= 2);
        // At the start the playback plays the first segment's file.
        assertTrue(video(playback).getVideoPath().endsWith("/500301/1.mp4"));

        playback.findViewById(R.id.iv_play).performClick();
        // The position is read right after the pause, and three idled seconds must leave it
        // unchanged.
        int paused = video(playback).getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(paused, video(playback).getCurrentPosition());

        playback.findViewById(R.id.iv_play).performClick();
        // The position is in milliseconds, so being more than 1000 past the paused value shows
        // that playback went on.
        waitFor("the video going on", () -> video(playback).getCurrentPosition() > paused + 1000);

        // ten minutes on, the second page (from 564 s) shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        waitFor("the second page", () -> seekBar.getProgress() >= 600 && shownPage(playback) == 2);
    }

    @Test
    public void theSeekBarAndASwipeMoveTheVideoAndThePageFollows() {
        PlaybackActivity playback = watch();
        SeekBar seekBar = playback.findViewById(R.id.seekbar);
        // The drag goes to 1400 s, and the player's position may lag up to 50 s behind 1,400,000
        // ms.
        drag(seekBar, 1400);
        waitFor("the third page", () -> shownPage(playback) == 3);
        assertTrue(video(playback).getCurrentPosition() >= 1_350_000);

        // half the slide's width across is half the playback's length further
        View slides = playback.findViewById(R.id.ppt_Layout);
        // Half the width is half of 2820, about 1410 s, taking the video from about 1400 s to
        // about 2810 s. That is past 2700, on the fifth page, and in the second file.
        swipe(slides, slides.getWidth() / 4f, slides.getWidth() * 3 / 4f);
        waitFor("the fifth page", () -> shownPage(playback) == 5);
        assertTrue(video(playback).getVideoPath().endsWith("/500301/2.mp4"));
        assertTrue(seekBar.getProgress() >= 2700);

        // Three quarters of the width is about 2115 s back, from about 2810 s to about 695 s. That
        // is past the second page's start and back in the first file.
        swipe(slides, slides.getWidth() * 3 / 4f, 0);
        waitFor("the second page", () -> shownPage(playback) == 2);
        assertTrue(video(playback).getVideoPath().endsWith("/500301/1.mp4"));
    }

    @Test
    public void theSpeedPopUpSetsThePlayersSpeedWhichAlsoHoldsForTheNextVideo() {
        PlaybackActivity playback = watch();
        playback.findViewById(R.id.tv_speed).performClick();
        ViewGroup decor = (ViewGroup) playback.getWindow().getDecorView();
        // The speed popup is found as the last child of the window's decor view.
        SpeedAttachPopup popup = (SpeedAttachPopup) decor.getChildAt(decor.getChildCount() - 1);
        RecyclerView speeds = (RecyclerView) popup.getPopupImplView();
        // The rows are polled until all five are laid out, and the top one must read 2x.
        waitFor("the speeds", () -> speeds.getChildCount() == 5);
        assertEquals("2x", ((TextView) speeds.getChildAt(0)).getText().toString());
        speeds.getChildAt(0).performClick();
        assertFalse(popup.isShow());
        assertEquals("2x", text(playback, R.id.tv_speed));
        assertEquals(2f, video(playback).getSpeed(), 0);

        // Dragging to 2000 s moves into the second file, and the chosen speed must still be 2.
        drag(playback.findViewById(R.id.seekbar), 2000);
        waitFor("the second video", () -> video(playback).getVideoPath().endsWith("/500301/2.mp4"));
        assertEquals(2f, video(playback).getSpeed(), 0);
    }

    @Test
    public void fullScreenTurnsTheScreenToTheSlidesAndBackTurnsItBack() {
        PlaybackActivity playback = watch();
        // The click only requests landscape; turnScreen applies the change so the layout can be
        // checked.
        playback.findViewById(R.id.iv_full_screen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, playback.getRequestedOrientation());
        turnScreen();
        View content = playback.findViewById(android.R.id.content);
        assertTrue(playback.findViewById(R.id.land_layout).isShown());
        assertFalse(playback.findViewById(R.id.bottom_layout).isShown());
        assertFalse(playback.findViewById(R.id.interaction_layout).isShown());
        // In landscape the slides must fill the content view's height.
        waitFor("the slides over the whole screen", () -> playback.findViewById(R.id.ppt_Layout).getHeight() == content.getHeight());
        SeekBar landSeekBar = playback.findViewById(R.id.land_seekbar);
        int now = landSeekBar.getProgress();
        // The landscape seek bar is a separate SeekBar, and it must keep advancing with playback.
        waitFor("the landscape seek bar going on", () -> landSeekBar.getProgress() > now);

        // In landscape, back requests portrait instead of finishing the activity.
        playback.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, playback.getRequestedOrientation());
        turnScreen();
        assertFalse(playback.isFinishing());
        assertFalse(playback.findViewById(R.id.land_layout).isShown());
        assertTrue(playback.findViewById(R.id.bottom_layout).isShown());
        assertTrue(playback.findViewById(R.id.interaction_layout).isShown());
        View slides = playback.findViewById(R.id.ppt_Layout);
        // In portrait the slides span the full width at 4:3, so a width of 1080 gives a height of
        // 810.
        waitFor("the 4:3 slides above the tabs", () -> slides.getHeight() == slides.getWidth() * 3 / 4 && slides.getWidth() == content.getWidth());
    }

    @Test
    public void leavingAtATimeAndComingBackStartsThere() {
        // The list is kept so that the same course row can be tapped again after leaving.
        CourseListActivity list = startApp("1001");
        PlaybackActivity playback = watch(list);
        drag(playback.findViewById(R.id.seekbar), 1400);
        waitFor("the third page", () -> shownPage(playback) == 3);
        playback.findViewById(R.id.iv_back).performClick();
        // Leaving asks for confirmation, and the confirm button on the top view finishes the
        // activity.
        onTop(R.id.tv_confirm).performClick();
        assertTrue(playback.isFinishing());
        back();

        courseRow(list, "Algebra playback: lesson 2").performClick();
        // peekNextStartedActivity turns non-null once the row's click has started an activity.
        waitFor("the course entered again", () -> shadowOf(app()).peekNextStartedActivity() != null);
        open(LoginJumpActivity.class);
        PlaybackActivity again = open(PlaybackActivity.class);
        waitFor("the playback loaded", () -> ((SeekBar) again.findViewById(R.id.seekbar)).getMax() > 100);
        waitFor("the third page", () -> shownPage(again) == 3);
        // The reopened playback starts near 1400 s, within the same 50 s slack as before.
        assertTrue(video(again).getCurrentPosition() >= 1_350_000);
    }

    @Test
    public void aPlaybackWhoseLoginTheServerNoLongerKnowsShowsWhy() {
        CourseListActivity list = startApp("1001");
        LoginJumpActivity jump = enter(list, "Algebra playback: lesson 2", "2468", "Kim");
        // The access token comes from the jump activity's LoginBean, and it is ended on the server
        // before the playback opens.
        server.platform().endSession(((LoginBean) jump.getIntent().getParcelableExtra("loginInfo")).getAccess_token());
        PlaybackActivity playback = open(PlaybackActivity.class);
        // The failure view sits on top of the activity, so it is found with onTop, and it shows
        // the server's message unchanged.
        waitFor("the failure", () -> onTop(R.id.load_fail_tv) != null && onTop(R.id.load_fail_tv).isShown()
                && "access_token无效".equals(((TextView) onTop(R.id.load_fail_tv)).getText().toString()));
        // No title is set when loading fails.
        assertEquals("", text(playback, R.id.tv_title));
    }

    private PlaybackActivity watch() {
        return watch(startApp("1001"));
    }

    /**
     * Callers that must come back to the same course list use this overload.
     */
    private PlaybackActivity watch(CourseListActivity list) {
        enter(list, "Algebra playback: lesson 2", "2468", "Kim");
        PlaybackActivity playback = open(PlaybackActivity.class);
        waitFor("the playback loaded", () -> ((SeekBar) playback.findViewById(R.id.seekbar)).getMax() > 100);
        return playback;
    }

    private static String text(PlaybackActivity playback, int id) {
        return ((TextView) playback.findViewById(id)).getText().toString();
    }

    /** The player in the video window. */
    private static MtVideoView video(PlaybackActivity playback) {
        // Only the container's direct children are searched, the first MtVideoView is returned,
        // and finding none fails the test.
        ViewGroup container = playback.findViewById(R.id.video_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof MtVideoView) {
                return (MtVideoView) container.getChildAt(i);
            }
        }
        throw new AssertionError("no video");
    }

    private static int shownPage(PlaybackActivity playback) {
        // The shown page is read from the slide container, not the touch layout that swipe uses.
        return shownPage((ViewGroup) playback.findViewById(R.id.ppt_container));
    }

    /** A finger across the view from x to x at half its height. */
    private static void swipe(View view, float from, float to) {
        // The finger stays at mid height and moves in four equal steps. For example, 100 to 300
        // passes 150, 200, 250 and 300 before ACTION_UP, and idle then lets the queued work run.
        float y = view.getHeight() / 2f;
        touch(view, MotionEvent.ACTION_DOWN, from, y);
        for (int i = 1; i <= 4; i++) {
            touch(view, MotionEvent.ACTION_MOVE, from + (to - from) * i / 4, y);
        }
        touch(view, MotionEvent.ACTION_UP, to, y);
        idle();
    }
}
