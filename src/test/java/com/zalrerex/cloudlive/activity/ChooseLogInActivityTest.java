/*
 * Drives the mode-one login activity through Robolectric against the test server from AppTestCase.
 * Each test starts ChooseLogInActivity with a mode extra, fills in the first ViewPager page and
 * presses log-in, then opens whichever activity the login started. The live test reads the user's
 * xid from HtSdk's room info. It then asks the server's teacher which line that user is on, both
 * before and after the second line is picked in the network-choice fragment.
 */
package com.zalrerex.cloudlive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.zalrerex.cloudlive.AppTestCase;
import com.zalrerex.cloudlive.R;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.event.MtEventListener;
import com.zalrerex.sdk.frame.MtFragment;
import com.zalrerex.sdk.frame.NetworkChoiceFragment;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import server.Teacher;

/**
 * The older mode-one screens, started by Android with the extra mode: the user logs in
 * on the first page and the class opens in MtFragment, whose line choice switches the line.
 */
public class ChooseLogInActivityTest extends AppTestCase {

    @Test
    public void aLiveLoginOnPageOneOpensModeOneWhoseLineChoiceSwitchesTheLine() {
        // The teacher handle lets the test read, for each user xid, which line the server has that
        // user on.
        Teacher teacher = server.teacher(400301);
        // Mode 1 is the live entry and mode 2 the playback entry, as the tab titles asserted after
        // each start show.
        ChooseLogInActivity choose = start(1);
        assertEquals("直播模式一", choose.tvTabLive.getText().toString());
        logIn(choose, "400301", "3001");
        // The login answers asynchronously, and peek leaves the started intent queued rather than
        // taking it off the queue.
        waitFor("the login", () -> shadowOf(app()).peekNextStartedActivity() != null);
        ModeOneActivity mode = open(ModeOneActivity.class);
        MtFragment fragment = (MtFragment) mode.getSupportFragmentManager().findFragmentByTag("livein");
        // The xid can only be read once the SDK has both room info and its user, so the wait
        // checks both before the parse below.
        waitFor("the class", () -> HtSdk.getInstance().getRoomInfo() != null
                && HtSdk.getInstance().getRoomInfo().getUser() != null);
        // getXid returns a string, while the teacher's line lookup takes an int, hence the parse.
        int xid = Integer.parseInt(HtSdk.getInstance().getRoomInfo().getUser().getXid());
        assertEquals("line1", teacher.line(xid));

        // the main board asks for the lines
        ((MtEventListener) ReflectionHelpers.getField(fragment, "eventListener")).call("getOperators", null);
        // The fragment's listener is private, so ReflectionHelpers reads it to fire getOperators
        // directly. That event is what brings up the fragment tagged network_choice.
        NetworkChoiceFragment choice = shown(mode, "network_choice", NetworkChoiceFragment.class);
        GridView lines = choice.getView().findViewById(R.id.grid_view);
        // The grid fills in later, so its two children are waited for before child 1 is read.
        waitFor("the lines", () -> lines.getChildCount() == 2);
        assertEquals("line2", ((TextView) lines.getChildAt(1).findViewById(R.id.name_tv)).getText().toString());
        // Position 1 is the second line. The server's record for the same xid is polled rather
        // than asserted at once, because the switch does not happen immediately.
        lines.performItemClick(lines.getChildAt(1), 1, 1);
        waitFor("the second line", () -> "line2".equals(teacher.line(xid)));
    }

    @Test
    public void aPlaybackLoginOnPageOneOpensThePlaybackInModeOne() {
        // Mode 2 turns the same first page into the playback login, and these credentials open
        // PlaybackModeOne.
        ChooseLogInActivity choose = start(2);
        assertEquals("点播模式一", choose.tvTabLive.getText().toString());
        logIn(choose, "500301", "2468");
        waitFor("the login", () -> shadowOf(app()).peekNextStartedActivity() != null);
        PlaybackModeOne mode = open(PlaybackModeOne.class);
        // A current time above zero shows that the video is advancing, not just that the screen
        // opened.
        waitFor("the video", () -> HtSdk.getInstance().getVideoCurrentTime() > 0);
        assertTrue(HtSdk.getInstance().isPlayback());
    }

    @Test
    public void aWrongPasswordIsShownOnThePage() {
        ChooseLogInActivity choose = start(1);
        // The right ID with a wrong password. The refusal appears in the first page's own error
        // view.
        logIn(choose, "400301", "0000");
        TextView error = choose.viewPager.getChildAt(0).findViewById(R.id.tv_log_in_error);
        // The error text arrives only after the login is answered, so its length is waited for
        // first.
        waitFor("the error", () -> error.length() > 0);
        assertEquals("密码错误", error.getText().toString());
    }

    private ChooseLogInActivity start(int mode) {
        // The application context, not an activity, starts it, hence FLAG_ACTIVITY_NEW_TASK. The
        // mode extra picks the tab title and login flow.
        app().startActivity(new Intent(app(), ChooseLogInActivity.class).putExtra("mode", mode)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return open(ChooseLogInActivity.class);
    }

    private static void logIn(ChooseLogInActivity choose, String id, String password) {
        // The ViewPager creates its pages after start, so page 0 may not exist yet.
        waitFor("the first page", () -> choose.viewPager.getChildCount() > 0);
        View page = choose.viewPager.getChildAt(0);
        ((TextView) page.findViewById(R.id.et_room_id)).setText(id);
        ((TextView) page.findViewById(R.id.et_password)).setText(password);
        ((TextView) page.findViewById(R.id.et_nickname)).setText("Kim");
        // Every login here uses the same nickname; only the ID and password differ between tests.
        page.findViewById(R.id.btn_log_in).performClick();
    }
}
