/*
 * Logs in to room 400211 through the app and binds LiveMixActivity's content view to its
 * data-binding class. Before each test, the server's Teacher starts the live, so every test begins
 * with LiveMixViewModel reporting a live class. The tests then drive the screen by clicks and
 * synthetic touches. They check the result on the views, the view model or the teacher's
 * server-side record of the line chosen, the scores and the flowers. Helpers reach the latest
 * PopupWindow through Robolectric's shadow of the application and search a pop-up's view tree for
 * its list.
 */
package com.zalrerex.cloudlive.rtclive.play.live.mix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.AppTestCase;
import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.databinding.RtcActivityLiveOtmBinding;
import com.zalrerex.sdk.config.VideoModeManager;
import com.zalrerex.sdk.module.VideoModeType;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Teacher;

/**
 * The mix class (a large class in interactive mode, modetype 6) as the app opens it after
 * a login to such a room: video and whiteboard swapped, the camera view dragged and made full
 * screen, the CDN line chosen, and the class rated when it ends.
 */
public class LiveMixActivityTest extends AppTestCase {
    /**
     * This is the server-side teacher of the room; it starts and stops the live and records what
     * the app sends.
     */
    private Teacher teacher;
    private LiveMixActivity mix;
    private RtcActivityLiveOtmBinding screen;
    /**
     * The platform's id for this login's session, looked up from the token the activity was
     * started with; teacher calls about this user take it.
     */
    private int xid;

    @Before
    public void enterTheClass() {
        teacher = server.teacher(400211);
        mix = logInTo("400211", "", "Tester", LiveMixActivity.class);
        xid = server.platform().session(mix.getIntent().getStringExtra("token")).xid;
        // The first child of android.R.id.content is the layout's root, so binding it gives typed
        // access to the tool bar, the bottom bar and the video frames.
        screen = DataBindingUtil.bind(((ViewGroup) mix.findViewById(android.R.id.content)).getChildAt(0));
        // The wait for the user's socket comes before startLive, so the live event goes to a room
        // the screen is already in.
        inTheRoom(teacher, xid);
        teacher.startLive();
        // mixModel returns Object, so each use casts it back to LiveMixViewModel.
        waitFor("the live", () -> ((LiveMixViewModel) mixModel()).isLiving());
    }

    @Test
    public void swapsDragsChoosesALineAndRatesTheClass() {
        // the class's time runs in the tool bar
        waitFor("the class's time", () -> screen.toolBar.timeTv.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        // The empty-whiteboard view is kept by identity: after the swap, this same view object
        // must be the child of the video frame.
        View emptyBoard = screen.whiboardOprator.rlEmptyWhiteboard.getRoot();
        screen.bottomBar.ivExchangeVideoPpt.performClick();
        waitFor("the board in the video's place", () -> emptyBoard.getParent() == screen.flRmtpVideo);
        assertTrue(screen.bottomBar.ivExchangeVideoPpt.isSelected());

        View camera = screen.flRmtpVideoParent;
        // The drag moves the finger 50 right and 40 down from 10,10. The view only has to end up
        // at positive x and y, not at an exact spot.
        touch(camera, MotionEvent.ACTION_DOWN, 10, 10);
        touch(camera, MotionEvent.ACTION_MOVE, 60, 50);
        touch(camera, MotionEvent.ACTION_UP, 60, 50);
        waitFor("the camera view moved", () -> camera.getX() > 0 && camera.getY() > 0);
        // The position after the first drag is the reference for the drag attempted in full
        // screen.
        float left = camera.getX();
        // Two taps in quick succession on the video frame, each followed by 100 ms of simulated
        // time, after which the view model must report the camera as full screen.
        tap(screen.flRmtpVideo);
        tap(screen.flRmtpVideo);
        waitFor("the camera full screen", () -> ((LiveMixViewModel) mixModel()).getCamereVideoFullscreen());
        touch(camera, MotionEvent.ACTION_DOWN, 10, 10);
        touch(camera, MotionEvent.ACTION_MOVE, 90, 90);
        touch(camera, MotionEvent.ACTION_UP, 90, 90);
        idle();
        // An 80 by 80 drag in full screen must leave x within half a pixel of where the first drag
        // put it.
        assertEquals("no drag while full screen", left, camera.getX(), 0.5f);

        screen.toolBar.ivLineSelect.performClick();
        waitFor("the line pop-up", () -> latestPopup() != null && findList(latestPopup().getContentView()) != null);
        RecyclerView lines = findList(latestPopup().getContentView());
        // Both the adapter count and the laid-out children must reach 2 before a row is read.
        waitFor("the two lines", () -> lines.getAdapter().getItemCount() == 2 && lines.getChildCount() == 2);
        // The second row's texts must read as the line label followed by the line-two label,
        // closed by the | the expected value ends with.
        assertEquals(mix.getString(R.string.line) + mix.getString(R.string.line_two) + "|", shownTexts(row(lines, 1).itemView));
        row(lines, 1).itemView.performClick();
        // The switch is checked at the server: the teacher's record for this xid must become
        // line2.
        waitFor("the switch", () -> "line2".equals(teacher.line(xid)));

        teacher.stopLive();
        // Stopping the live brings up the rating form in a pop-up; row then reads the rating rows
        // out of its ll_content.
        View form = waitForPopup(R.id.ll_content);
        ((RatingBar) row(form, 0).findViewById(R.id.rating_bar)).setRating(4);
        ((RatingBar) row(form, 1).findViewById(R.id.rating_bar)).setRating(5);
        ((TextView) form.findViewById(R.id.edt_content)).setText("Lovely scales");
        form.findViewById(R.id.tv_commit).performClick();
        // There must be exactly one score record, so a double submit would fail the wait's check
        // as well.
        waitFor("the rating", () -> teacher.scores().size() == 1);
        // The teaching and pace fields carry the first and second rows' ratings, and msg carries
        // the text, in form order.
        assertEquals(4, teacher.scores().get(0).get("teaching").getAsInt());
        assertEquals(5, teacher.scores().get(0).get("pace").getAsInt());
        assertEquals("Lovely scales", teacher.scores().get(0).get("msg").getAsString());
        View result = waitForPopup(R.id.tv_tips);
        waitFor("the thanks", () -> mix.getString(R.string.score_commit_success)
                .equals(((TextView) result.findViewById(R.id.tv_tips)).getText().toString()));
    }

    @Test
    public void aRatingWithoutStarsIsRefused() {
        // The live ends at once, so the form comes without any other use of the screen.
        teacher.stopLive();
        View form = waitForPopup(R.id.ll_content);
        ((RatingBar) row(form, 0).findViewById(R.id.rating_bar)).setRating(3);
        // Only the first of the form's rows was rated before this commit.
        form.findViewById(R.id.tv_commit).performClick();
        View result = waitForPopup(R.id.tv_tips);
        // The failure text must show in the result pop-up.
        waitFor("the failure", () -> mix.getString(R.string.score_commit_failed)
                .equals(((TextView) result.findViewById(R.id.tv_tips)).getText().toString()));
        // The server must hold no score at all, so the refusal happens before any record is sent.
        assertTrue(teacher.scores().isEmpty());
    }

    /**
     * A class entered after an RTC class, whose mode the process still holds: once the teacher's
     * camera plays, the screen changes to the camera layout, not the RTC one.
     */
    @Test
    public void theTeachersCameraBringsTheCameraLayoutAfterAnRtcClass() {
        // The first live must end before the mode is forced, so that the second start is a fresh
        // entry that meets the leftover RTC mode.
        teacher.stopLive();
        waitFor("the end", () -> !((LiveMixViewModel) mixModel()).isLiving());
        // VideoModeManager is process-wide state, so setting it here stands in for a class that
        // ran before in the same process.
        VideoModeManager.setCurrentMode(VideoModeType.RTC_MODE);
        TextView tip = screen.includeFlSwitchMode.modeTextTv;
        // The tip is cleared so that the wait below sees only text the screen sets after the new
        // start.
        tip.setText("");
        teacher.startLive();
        waitFor("the mode tip", () -> tip.getText().length() > 0);
        assertEquals(mix.getString(R.string.enter_to_audience_mode_tips), tip.getText().toString());
        // The swap button shows, which belongs to the camera layout these tests use above.
        assertEquals(View.VISIBLE, screen.bottomBar.ivExchangeVideoPpt.getVisibility());
    }

    /**
     * The mix class's chat input shows the user's flowers and sends them (live/flower.php);
     * the count starts again from none, and a send before the next flower shows the wait.
     */
    @Test
    public void theChatInputShowsTheUsersFlowersAndSendsThem() {
        // The chat input opens from a tap with the clock moved on, like the other taps of this
        // class.
        tap(screen.bottomBar.tvChat);
        TextView flowers = onTop(R.id.tv_flower_num);
        // The user starts with 3 flowers, and the field must be on screen, not only filled.
        waitFor("the user's flowers", () -> flowers.isShown() && "3".equals(flowers.getText().toString()));
        onTop(R.id.iv_send_flower).performClick();
        // One send gives all three at once: the server's count goes to 3 and the shown count to 0.
        waitFor("the flowers at the server", () -> teacher.flowers() == 3);
        waitFor("none left", () -> "0".equals(flowers.getText().toString()));
        onTop(R.id.iv_send_flower).performClick();
        // A send with none left is refused with a toast whose text matches the wait pattern, and
        // the server count must stay at 3.
        waitFor("the wait", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("\\d+秒后可以送花"));
        assertEquals(3, teacher.flowers());
    }

    /** A tap, then the clock moves on as a finger's next tap would be apart from it. */
    private static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 5, 5);
        touch(view, MotionEvent.ACTION_UP, 5, 5);
        // Moving the main looper's clock 100 ms after the up event spaces consecutive taps apart
        // in simulated time.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    private Object mixModel() {
        // The activity scope gives back the activity's own LiveMixViewModel instance, the one the
        // screen updates.
        return androidx.lifecycle.ViewModelProviders.of(mix).get(LiveMixViewModel.class);
    }

    private static PopupWindow latestPopup() {
        // Robolectric records the last PopupWindow shown in the application; the value is null
        // until one has popped up.
        return org.robolectric.Shadows.shadowOf(app()).getLatestPopupWindow();
    }

    /** The content of the latest pop-up once it shows the view with this id. */
    private static View waitForPopup(int id) {
        // All three checks are needed: a pop-up may exist but already be dismissed, or be an
        // earlier one without the wanted view.
        waitFor("the pop-up", () -> latestPopup() != null && latestPopup().isShowing()
                && latestPopup().getContentView().findViewById(id) != null);
        return latestPopup().getContentView();
    }

    /** A rating row of the form. */
    private static View row(View form, int index) {
        // The rows are the children of ll_content in order. findViewById also matches the view it
        // is called on, so the form passed in may be ll_content itself.
        return ((android.view.ViewGroup) form.findViewById(R.id.ll_content)).getChildAt(index);
    }

    /**
     * Searches depth-first with children in order, so the first RecyclerView found wins; a leaf or
     * an empty tree gives null.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
