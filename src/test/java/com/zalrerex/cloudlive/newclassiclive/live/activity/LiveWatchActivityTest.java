package com.zalrerex.cloudlive.newclassiclive.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrerex.cloudlive.AppTestCase;
import com.zalrerex.cloudlive.newclassiclive.R;

import org.junit.Test;

/**
 * The large-class live screen, entered by logging in to the seeded large-class room 400201 (live
 * started) or 400204 (not started yet).
 */
public class LiveWatchActivityTest extends AppTestCase {

    private LiveWatchActivity enterLive() {
        return logInTo("400201", "", "Kim", LiveWatchActivity.class);
    }

    @Test
    public void aLargeClassLiveShowsVideoWhiteboardAndWatermarkTurnsAndEnds() {
        LiveWatchActivity live = enterLive();
        ViewGroup video = live.findViewById(R.id.video_container);
        waitFor("the video", () -> video.getChildCount() > 0);
        ViewGroup board = live.findViewById(R.id.ppt_container);
        waitFor("the whiteboard", () -> board.getChildCount() > 0);
        View pptLayout = live.findViewById(R.id.ppt_layout);
        waitFor("the watermark", () -> shownTexts(pptLayout).contains("用户Kim正在观看"));
        assertEquals("Algebra live: lesson 3", ((TextView) live.findViewById(R.id.title_tv)).getText().toString());

        live.findViewById(R.id.iv_full_screen).performClick();
        turnScreen();
        assertEquals(View.VISIBLE, live.findViewById(R.id.land_layout).getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.tool_bar).getVisibility());
        assertEquals("Algebra live: lesson 3", ((TextView) live.findViewById(R.id.tv_landscape_title)).getText().toString());
        live.findViewById(R.id.iv_landscape_back).performClick();
        turnScreen();
        assertEquals(View.GONE, live.findViewById(R.id.land_layout).getVisibility());

        server.teacher(400201).stopLive();
        waitFor("the ended view", () -> shownTexts(video).contains("直播已结束"));
    }

    @Test
    public void aLiveNotStartedShowsTheWaitingViewWithTheTimeLeft() {
        LiveWatchActivity live = logInTo("400204", "", "Kim", LiveWatchActivity.class);
        View video = live.findViewById(R.id.video_container);
        waitFor("the waiting view", () -> shownTexts(video).contains("直播未开始"));
        assertTrue(shownTexts(video), shownTexts(video).matches("(?s)直播未开始\\s+\\d{2,}:\\d{2}:\\d{2}\\|"));
    }
}
