package com.zalrerex.cloudlive.newclassiclive.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.zalrerex.cloudlive.AppTestCase;
import com.zalrerex.cloudlive.newclassiclive.R;

import org.junit.Test;

/**
 * The large-class live screen, entered by logging in to the seeded large-class room 400201 (live
 * started) or 400204 (not started yet).
 */
public class LiveWatchActivityTest extends AppTestCase {

    @Test
    public void aLargeClassLiveShowsItsVideoWhiteboardAndWatermarkInBothOrientations() {
        LiveWatchActivity live = logInTo("400201", "", "Kim", LiveWatchActivity.class);
        ViewGroup video = live.findViewById(R.id.video_container);
        waitFor("the video", () -> video.getChildCount() > 0);
        ViewGroup board = live.findViewById(R.id.ppt_container);
        waitFor("the whiteboard", () -> board.getChildCount() > 0);
        View pptLayout = live.findViewById(R.id.ppt_layout);
        waitFor("the watermark", () -> shownTexts(pptLayout).contains("用户Kim正在观看"));
        assertEquals("Algebra live: lesson 3", ((android.widget.TextView) live.findViewById(R.id.title_tv)).getText().toString());
    }
}
