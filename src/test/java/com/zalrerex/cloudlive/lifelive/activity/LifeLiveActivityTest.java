/*
 * Drives the life live screens by logging in to seeded rooms, then acting through the teacher side
 * of the test server, and checks the views and the view model's live status. Each test gets the
 * opened activity from logInTo. The status, xid and memberOut helpers sit between the tests and
 * the SDK, the server and Robolectric's dialog shadow. xid has to run before the teacher sends
 * anything aimed at this member: it reads the member's id from the SDK's room info and waits,
 * through inTheRoom, until the server has that id in the room.
 */
package com.zalrerex.cloudlive.lifelive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.zalrerex.cloudlive.AppTestCase;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.bean.LiveStatus;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;
import com.zalrerex.sdk.HtLifeLiveSdk;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import server.Teacher;

/**
 * Watching a life live in its page modes and the half-mode screen, entered by logging in
 * to a seeded life live room; the teacher's side of the server replacement starts and stops the
 * live, posts the room's news and puts members out.
 */
public class LifeLiveActivityTest extends AppTestCase {

    @Test
    public void aLifeLiveLoginOpensTheLiveScreenWhichLoadsTheRoom() {
        LifeLiveActivity live = logInTo("400301", "3001", "Kim", LifeLiveActivity.class);
        // The waits treat status 2 as a running live. The start test below sees the status move
        // from 1 to 2 after startLive and then to 3 after stopLive.
        waitFor("the live", () -> status(live) == 2);
        TextView teacher = live.findViewById(R.id.tvZhuboName);
        // The teacher's name comes with the room data after the screen opens, so the test waits
        // for text before comparing it.
        waitFor("the teacher", () -> teacher.length() > 0);
        assertEquals("Chef Rossi", teacher.getText().toString());
        ViewGroup video = live.findViewById(R.id.videoContainer);
        waitFor("the video", () -> video.getVisibility() == View.VISIBLE && video.getChildCount() > 0);
        // page mode 1: the video alone
        assertEquals(View.GONE, live.findViewById(R.id.whiteboard_container).getVisibility());

        // The forced-out notice goes to the xid read back from the SDK. memberOut then checks the
        // dialog's wording and confirms it.
        server.teacher(400301).forceOut(xid(400301));
        memberOut(live, "您的账号已在其他地方登录，您被迫下线");
    }

    /** The roll announcement that the room holds when the user comes in: its HTML entities read as text. */
    @Test
    public void theRoomsRollAnnouncementWithAQuotedWordShowsWhenTheRoomLoads() {
        // The roll is set before the login, so the text has to come from the room's state when it
        // loads, not from a later push. The expected string shows the &quot; entities turned into
        // quote marks.
        server.teacher(400301).roll("Try the &quot;cacio e pepe&quot; kit", "");
        LifeLiveActivity live = logInTo("400301", "3001", "Kim", LifeLiveActivity.class);
        View news = live.findViewById(R.id.llNotice);
        waitFor("the roll announcement", () -> shownTexts(news).contains("Try the \"cacio e pepe\" kit"));
    }

    @Test
    public void aWaitingLiveStartsAndEndsWithTheRoomsNewsOnTheScreen() {
        Teacher teacher = server.teacher(400303);
        LifeLiveActivity live = logInTo("400303", "3003", "Kim", LifeLiveActivity.class);
        View screen = live.getWindow().getDecorView();
        // Room 400303 starts at status 1 with the 直播未开始 text. Its whiteboard container is visible
        // even before the start.
        waitFor("the wait", () -> status(live) == 1 && shownTexts(screen).contains("直播未开始"));
        assertEquals(View.VISIBLE, live.findViewById(R.id.whiteboard_container).getVisibility());
        // The returned id is not needed here. The call is made for its wait, which ensures the
        // server has this member in the room before the count, the join, the notice and the
        // broadcast are sent.
        xid(400303);
        TextView members = live.findViewById(R.id.tvMembers);
        // The count text is the server's total followed by 人在线, so a total of 5 must read "5人在线".
        waitFor("the member count", () -> members.getText().toString().equals(teacher.memberTotal() + "人在线"));

        teacher.startLive();
        ViewGroup video = live.findViewById(R.id.videoContainer);
        // The status alone is not enough. The video container must also be shown and hold a player
        // view before the layout is measured.
        waitFor("the start", () -> status(live) == 2 && video.isShown() && video.getChildCount() > 0);
        ViewGroup whiteboard = live.findViewById(R.id.whiteboard_container);
        waitFor("the whiteboard", () -> whiteboard.getChildCount() > 0);
        // three rows: the whiteboard over the video, both as wide as the screen, then the chat
        assertEquals(video.getWidth(), whiteboard.getWidth());
        // Equal edges mean the video starts exactly where the whiteboard ends, with no gap between
        // the rows.
        assertEquals(whiteboard.getBottom(), video.getTop());
        assertTrue(!shownTexts(screen).contains("直播未开始"));

        // The total is read before the join so the new count can be checked as exactly one more.
        int total = teacher.memberTotal();
        teacher.join("Nina");
        View tips = live.findViewById(R.id.llEnterTips);
        // In these checks each shown text is followed by '|', so this prefix means the tip's first
        // text is exactly the joining member's name.
        waitFor("the join", () -> tips.isShown() && shownTexts(tips).startsWith("Nina|"));
        waitFor("the new count", () -> members.getText().toString().equals((total + 1) + "人在线"));

        View news = live.findViewById(R.id.llNotice);
        teacher.notice("Aprons on, please!");
        waitFor("the notice", () -> shownTexts(news).contains("Aprons on, please!"));
        teacher.roll("Free delivery tonight", "");
        waitFor("the roll announcement", () -> shownTexts(news).contains("Free delivery tonight"));
        teacher.broadcast("Lily bought the pasta maker");
        View chat = live.findViewById(R.id.recyclerView);
        waitFor("the broadcast", () -> shownTexts(chat).contains("Lily bought the pasta maker"));

        teacher.stopLive();
        // Ending moves the status to 3 and brings the 直播已结束 text. The video container is then no
        // longer shown.
        waitFor("the end", () -> status(live) == 3 && shownTexts(screen).contains("直播已结束"));
        assertTrue(!video.isShown());
    }

    @Test
    public void pageModeTwoShowsTheWhiteboardOverTheVideoAndAKickedMemberLeaves() {
        LifeLiveActivity live = logInTo("400302", "3002", "Kim", LifeLiveActivity.class);
        ViewGroup whiteboard = live.findViewById(R.id.whiteboard_container);
        ViewGroup video = live.findViewById(R.id.videoContainer);
        waitFor("the whiteboard", () -> status(live) == 2 && whiteboard.isShown() && whiteboard.getChildCount() > 0);
        waitFor("the video", () -> video.isShown() && video.getChildCount() > 0);
        int[] board = new int[2];
        int[] camera = new int[2];
        whiteboard.getLocationOnScreen(board);
        video.getLocationOnScreen(camera);
        // These are screen y coordinates: the board's top plus its height must not pass the
        // video's top, so the board lies wholly above the video.
        assertTrue(board[1] + whiteboard.getHeight() <= camera[1]);

        server.teacher(400302).kick(xid(400302));
        memberOut(live, "您已被请出直播间");
    }

    @Test
    public void theHalfModeScreenShowsTheLiveWithItsMemberCount() {
        LifeLiveHalfModeActivity live = logInTo("400304", "3004", "Kim", LifeLiveHalfModeActivity.class);
        // The half-mode screen keeps its status in the same view model class. It is read here
        // directly because status() only takes a LifeLiveActivity.
        LifeLiveViewModel viewModel = ViewModelProviders.of(live).get(LifeLiveViewModel.class);
        waitFor("the live", () -> viewModel.liveStatus.getValue() != null && viewModel.liveStatus.getValue().getCurrentStatus() == 2);
        ViewGroup small = live.findViewById(R.id.small_content_container);
        waitFor("the video beside the whiteboard", () -> small.isShown() && small.getChildCount() > 0);
        TextView members = live.findViewById(R.id.tv_member);
        waitFor("the member count", () -> members.getText().toString().equals(server.teacher(400304).memberTotal() + "人在线"));
    }

    private static int status(LifeLiveActivity live) {
        LiveStatus status = ViewModelProviders.of(live).get(LifeLiveViewModel.class).liveStatus.getValue();
        // -1 means no status has been posted yet. Waits comparing against 1, 2 or 3 therefore keep
        // polling until one arrives.
        return status == null ? -1 : status.getCurrentStatus();
    }

    /** The user's xid, once its app is in the room's socket. */
    private static int xid(int room) {
        waitFor("the user", () -> HtLifeLiveSdk.getInstance().getRoomInfo() != null
                && HtLifeLiveSdk.getInstance().getRoomInfo().getUser() != null);
        // The SDK holds the xid as a string. It is parsed so it can be matched against the
        // server's integer ids.
        int xid = Integer.parseInt(HtLifeLiveSdk.getInstance().getRoomInfo().getUser().getXid());
        inTheRoom(server.teacher(room), xid);
        return xid;
    }

    /** The screen tells the member it is out; its confirm closes the screen. */
    private static void memberOut(LifeLiveActivity live, String message) {
        waitFor("the message", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the confirm the screen is expected to begin finishing, which is what this wait
        // checks.
        waitFor("the screen to close", live::isFinishing);
    }
}
