package com.zalrerex.cloudlive.rtclive.play.live.rtc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.AppTestCase;
import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.common.entity.VideoStatusData;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel.BaseLiveRtcViewModel;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel.LiveOneToMultiViewModel;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel.LiveOneToOneViewModel;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The small-class (RTC) screens, entered by logging in to a seeded small-class room.
 */
public class RtcClassTest extends AppTestCase {

    /** The nicknames of the members whose pictures the screen shows, in their order. */
    private static List<String> pictures(BaseLiveRtcViewModel viewModel) {
        List<String> names = new ArrayList<>();
        for (VideoStatusData data : viewModel.getVideoList()) {
            names.add(data.getRtcUserEntity().getNickname());
        }
        return names;
    }

    /** The user taps a bar's button; taps closer than the screen's click interval count once. */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        idle();
    }

    @Test
    public void aOneToOneClassShowsTheTeachersAndTheUsersPicturesTheBarsTimerAndRoll() {
        LiveOneToOneNativeActivity screen = logInTo("400202", "5678", "Kim", LiveOneToOneNativeActivity.class);
        LiveOneToOneViewModel viewModel = ViewModelProviders.of(screen).get(LiveOneToOneViewModel.class);
        // the class runs: the user (auto up) joins the teacher on the stage, each with a picture
        waitFor("both pictures", () -> viewModel.getVideoList().size() == 2);
        assertEquals(List.of("Mr. Chen", "Kim"), pictures(viewModel));
        RecyclerView row = screen.findViewById(R.id.rv_video);
        waitFor("the picture row", () -> row.getChildCount() == 2);
        for (VideoStatusData data : viewModel.getVideoList()) {
            assertTrue(data.getVideoView().isAttachedToWindow());
        }
        assertEquals("Geometry 1v1", ((TextView) screen.findViewById(R.id.title_tv)).getText().toString());
        TextView timer = screen.findViewById(R.id.time_tv);
        waitFor("the live time", () -> timer.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        TextView roll = screen.findViewById(R.id.tv_roll_content);
        waitFor("the roll", () -> roll.getText().toString().equals("Homework: the triangles handout, page 2"));

        // a tap on the class hides the bars, another shows them
        tap(screen.findViewById(R.id.ml_multi_status));
        assertFalse(screen.toolBar().isShown());
        assertFalse(screen.bottomBar().isShown());
        tap(screen.findViewById(R.id.ml_multi_status));
        assertTrue(screen.toolBar().isShown() && screen.bottomBar().isShown());

        // the courseware full screen hides the pictures; the button takes it back
        View fullScreen = screen.findViewById(R.id.iv_full_screen);
        tap(fullScreen);
        assertTrue(fullScreen.isSelected());
        assertFalse(row.isShown());
        tap(fullScreen);
        assertTrue(row.isShown());

        // reload: the class loads anew with both pictures
        tap(screen.findViewById(R.id.refresh_iv));
        waitFor("both pictures again", () -> viewModel.getVideoList().size() == 2 && row.getChildCount() == 2);
    }

    @Test
    public void aOneToSixClassShowsEveryMemberOnStage() {
        LiveOneToMultiNativeActivity screen = logInTo("400501", "5501", "Kim", LiveOneToMultiNativeActivity.class);
        LiveOneToMultiViewModel viewModel = ViewModelProviders.of(screen).get(LiveOneToMultiViewModel.class);
        waitFor("the members' pictures", () -> viewModel.getVideoList().size() == 4);
        assertEquals(List.of("Mr. Chen", "Mia", "Noah", "Kim"), pictures(viewModel));
        assertTrue(viewModel.isUp());
        // the room is in gallery mode: the pictures fill the grid
        RecyclerView grid = screen.findViewById(R.id.rv_gallery_video);
        waitFor("the grid", () -> grid != null && grid.getChildCount() >= 4);
    }
}
