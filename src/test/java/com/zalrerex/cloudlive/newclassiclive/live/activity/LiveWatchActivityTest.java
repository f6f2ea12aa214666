/*
 * Checks the large-class live screen against the teacher side of the test server: video,
 * whiteboard and watermark, turning the screen, the waiting countdown, chat and questions, links,
 * sign-in, line choice, reports, notices, votes and lotteries. Every test but the not-started one
 * begins with enterLive, which logs in to room 400201, stores the member's xid and waits until the
 * server has the member in the room. Server checks such as signedIn, reports and stopLottery
 * compare against that stored xid. Dialogs are found by fragment tag through shown, and tapMore
 * and tap pick a more panel entry by its exact shown text.
 */
package com.zalrerex.cloudlive.newclassiclive.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.AppTestCase;
import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.cloudlive.newclassiclive.live.fragment.LandMoreDialogFragment;
import com.zalrerex.cloudlive.newclassiclive.live.fragment.LandQuestionDialogFragment;
import com.zalrerex.cloudlive.newclassiclive.live.fragment.LiveChatFragment;
import com.zalrerex.cloudlive.newclassiclive.live.fragment.LiveSignDialogFragment;
import com.zalrerex.cloudlive.newclassiclive.live.fragment.NetWorkChoiceFragment;
import com.zalrerex.cloudlive.newclassiclive.live.fragment.NewClassicReportDialogFragment;
import com.zalrerex.comon_ui.lottery.LotteryFragment;
import com.zalrerex.comon_ui.lottery.LotteryWinningFragment;
import com.zalrerex.comon_ui.util.HyperLinkUtil;
import com.zalrerex.comon_ui.vote.VoteFragment;
import com.zalrerex.sdk.HtSdk;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The large-class live screen, entered by logging in to the seeded large-class room 400201 (live
 * started) or 400204 (not started yet).
 */
public class LiveWatchActivityTest extends AppTestCase {

    /**
     * Set by enterLive. It holds a usable value only in tests that called it.
     */
    private int xid;

    /** Logs in to the live room 400201 and waits until the app is in the room's socket. */
    private LiveWatchActivity enterLive() {
        LiveWatchActivity live = logInTo("400201", "", "Kim", LiveWatchActivity.class);
        waitFor("the class", () -> HtSdk.getInstance().getRoomInfo() != null && HtSdk.getInstance().getRoomInfo().getUser() != null);
        // The SDK's string xid is parsed to match the server's integer ids.
        xid = Integer.parseInt(HtSdk.getInstance().getRoomInfo().getUser().getXid());
        inTheRoom(server.teacher(400201), xid);
        return live;
    }

    @Test
    public void aLargeClassLiveShowsVideoWhiteboardAndWatermarkTurnsAndEnds() {
        LiveWatchActivity live = enterLive();
        ViewGroup video = live.findViewById(R.id.video_container);
        waitFor("the video", () -> video.getChildCount() > 0);
        ViewGroup board = live.findViewById(R.id.ppt_container);
        waitFor("the whiteboard", () -> board.getChildCount() > 0);
        View pptLayout = live.findViewById(R.id.ppt_layout);
        // The watermark text carries the login nickname.
        waitFor("the watermark", () -> shownTexts(pptLayout).contains("用户Kim正在观看"));
        assertEquals("Algebra live: lesson 3", ((TextView) live.findViewById(R.id.title_tv)).getText().toString());

        live.findViewById(R.id.iv_full_screen).performClick();
        // In landscape the wide layout is shown, the toolbar hidden, and the title copied into the
        // landscape bar.
        turnScreen();
        assertEquals(View.VISIBLE, live.findViewById(R.id.land_layout).getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.tool_bar).getVisibility());
        assertEquals("Algebra live: lesson 3", ((TextView) live.findViewById(R.id.tv_landscape_title)).getText().toString());
        live.findViewById(R.id.iv_landscape_back).performClick();
        // The back arrow returns to portrait, so the screen is turned again and the landscape
        // layout hides.
        turnScreen();
        assertEquals(View.GONE, live.findViewById(R.id.land_layout).getVisibility());

        server.teacher(400201).stopLive();
        // On stop, the ended text is expected inside the video container.
        waitFor("the ended view", () -> shownTexts(video).contains("直播已结束"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aViewerWhoJoinsARunningLiveSeesThePageShownAndTheTeachersPageTurns() {
        // The page is turned before the login, so the page shown on entry must come from the
        // room's state rather than a live push.
        server.teacher(400201).page(2);
        LiveWatchActivity live = enterLive();
        ViewGroup board = live.findViewById(R.id.ppt_container);
        // A width above 0 holds the wait off until the board is laid out, before the page it shows
        // is read.
        waitFor("the page turned before the join", () -> board.getWidth() > 0 && shownPage(board) == 2);
        server.teacher(400201).page(3);
        // A page turned after the join must arrive live.
        waitFor("the teacher's page", () -> shownPage(board) == 3);
    }

    @Test
    public void aLiveNotStartedShowsTheWaitingViewWithTheTimeLeft() {
        LiveWatchActivity live = logInTo("400204", "", "Kim", LiveWatchActivity.class);
        View video = live.findViewById(R.id.video_container);
        waitFor("the waiting view", () -> shownTexts(video).contains("直播未开始"));
        // the seed's start time, 2027-01-04 19:00 on this machine's clock
        long left = LocalDateTime.of(2027, 1, 4, 19, 0).atZone(ZoneId.systemDefault()).toEpochSecond()
                - System.currentTimeMillis() / 1000;
        // (?s) lets the match run across line breaks. Hours have two or more digits, so "直播未开始
        // 123:04:05|" still matches and gives 123·3600 + 4·60 + 5 = 443045 s.
        Matcher shown = Pattern.compile("(?s)直播未开始\\s+(\\d{2,}):(\\d{2}):(\\d{2})\\|").matcher(shownTexts(video));
        assertTrue(shownTexts(video), shown.matches());
        long seconds = Long.parseLong(shown.group(1)) * 3600 + Long.parseLong(shown.group(2)) * 60 + Long.parseLong(shown.group(3));
        // A negative time left counts as 0. The shown time may differ by under a minute to cover
        // the gap between the screen's reading of the clock and this one.
        assertTrue(seconds + " s shown, " + left + " s left", Math.abs(Math.max(left, 0) - seconds) < 60);
    }

    @Test
    public void chatAndQuestionsAreSentFromTheInputPanelAndFollowTheTeacher() {
        LiveWatchActivity live = enterLive();
        View interaction = live.findViewById(R.id.interaction_layout);
        waitFor("the seeded chat", () -> shownTexts(interaction).contains("Ana Hello, Ms. Lin!"));
        // The record count before sending, so the send can be checked as exactly one more.
        int sent = server.teacher(400201).chatMessages().size();

        // a message typed with an emoji from the expression panel, sent from that panel
        EditText input = live.findViewById(R.id.et_content);
        input.setText("well done");
        // The caret goes to the end so the emoji is inserted after the typed words.
        input.setSelection(input.length());
        live.findViewById(R.id.btn_expression).performClick();
        GridView emotions = live.findViewById(R.id.emotionView);
        waitFor("the expression panel", emotions::isShown);
        // Item 1 of the expression grid is the one expected to insert "[laugh]" at the caret.
        emotions.performItemClick(emotions.getChildAt(1), 1, 1);
        assertEquals("well done[laugh]", input.getText().toString());
        live.findViewById(R.id.iv_send).performClick();
        waitFor("the message sent", () -> server.teacher(400201).chatMessages().size() == sent + 1);
        List<JsonObject> messages = server.teacher(400201).chatMessages();
        assertEquals("well done[laugh]", messages.get(messages.size() - 1).get("msg").getAsString());
        // A sent message clears the input.
        assertEquals("", input.getText().toString());

        // an empty message is not sent
        input.setText("   ");
        // Blank text sent from the keyboard action must not reach the server. idle() runs the
        // pending work before the count is checked.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle();
        assertEquals(sent + 1, server.teacher(400201).chatMessages().size());

        // a question, in the question mode of the input panel
        live.findViewById(R.id.btn_chat).performClick();
        input.setText("Why is x squared?");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor("the question shown", () -> shownTexts(interaction).contains("Why is x squared?"));
        assertEquals("Why is x squared?", server.teacher(400201).questions().get(0).get("content").getAsString());

        // another member's question shows once audited
        String qid = server.teacher(400201).ask(2102, "Is the vertex a minimum?");
        server.teacher(400201).auditQuestion(qid);
        waitFor("the audited question", () -> shownTexts(interaction).contains("Is the vertex a minimum?"));

        // the teacher deletes a message
        server.teacher(400201).deleteChat(messages.get(0).get("uuid").getAsString());
        waitFor("the message gone", () -> !shownTexts(interaction).contains("Hello, Ms. Lin!"));
    }

    @Test
    public void aChatLinkThatNoAppOpensClosesItsDialog() {
        LiveWatchActivity live = enterLive();
        // The link has no scheme, which is the case the confirm dialog is tested with.
        server.teacher(400201).chat(2102, "Slides at www.example.com");
        waitFor("the link's line", () -> textViewWith(live.findViewById(R.id.interaction_layout), "www.example.com") != null);
        TextView line = textViewWith(live.findViewById(R.id.interaction_layout), "www.example.com");
        ((Spanned) line.getText()).getSpans(0, line.length(), HyperLinkUtil.UrlSpan.class)[0].onClick(line);
        // Finds the fragment whose view holds the line, since the dialog lives in that fragment's
        // child manager.
        LiveChatFragment chat = FragmentManager.findFragment(line);
        waitFor("the link's dialog", () -> chat.getChildFragmentManager().findFragmentByTag("VisitChatUrlDialogFragment") != null);
        // no app on this device opens a link with no scheme
        shadowOf(app()).checkActivities(true);
        onTop(R.id.tv_confirm).performClick();
        // Confirming closes the dialog even though no activity can open the link.
        waitFor("the dialog closed", () -> chat.getChildFragmentManager().findFragmentByTag("VisitChatUrlDialogFragment") == null);
    }

    /** The first text view under root whose text holds the text, or null. */
    private static TextView textViewWith(View root, String text) {
        // Searches depth first and returns the first TextView whose text contains the wanted text,
        // checking the view itself before its children.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = textViewWith(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aSignInStartedByTheTeacherIsSignedFromItsDialog() {
        LiveWatchActivity live = enterLive();
        // Starting the sign-in opens the sign dialog without any tap and shows the sign button.
        String signId = server.teacher(400201).sign(60);
        LiveSignDialogFragment sign = shown(live, "signDialog", LiveSignDialogFragment.class);
        assertEquals(View.VISIBLE, live.findViewById(R.id.btnSign).getVisibility());
        // The tap on the timer view is what signs the member in.
        sign.getView().findViewById(R.id.timer_view).performClick();
        waitFor("the sign-in", () -> server.teacher(400201).signedIn(signId).contains(xid));
        waitFor("the success", () -> shownTexts(sign.getView()).contains("签到成功"));
        // After success the dialog closes without any further tap.
        waitFor("the sign-in to close", () -> live.getSupportFragmentManager().findFragmentByTag("signDialog") == null);
    }

    /** Opens the input panel's "more" panel and taps its entry of that name. */
    private static void tapMore(LiveWatchActivity live, String entry) {
        live.findViewById(R.id.btn_more).performClick();
        // The entries sit in the recycler view inside the more panel that btn_more opens.
        tap(live.findViewById(R.id.more_panel).findViewById(R.id.recyclerview), entry);
    }

    /** Taps the entry of a more panel by its name. */
    private static void tap(RecyclerView entries, String entry) {
        // Waits until the panel is shown and its laid-out rows contain the entry's name.
        waitFor("the more panel", () -> entries.isShown() && shownTexts(entries).contains(entry));
        for (int i = 0; i < entries.getAdapter().getItemCount(); i++) {
            // Matching entry + "|" means the row shows that one text alone. Only the first match
            // is tapped, and if no row matches, nothing is tapped.
            if (shownTexts(row(entries, i).itemView).equals(entry + "|")) {
                row(entries, i).itemView.performClick();
                return;
            }
        }
    }

    @Test
    public void aSwitchedLineThatPingCannotReachBringsThePoorNetworkTip() {
        LiveWatchActivity live = enterLive();
        tapMore(live, "网络选择");
        NetWorkChoiceFragment lines = shown(live, "NetWorkChoiceLandDialogFragment", NetWorkChoiceFragment.class);
        RecyclerView list = lines.getView().findViewById(R.id.recyclerView);
        waitFor("the lines", () -> list.getAdapter().getItemCount() == 2);
        // Two lines are offered, the first is selected, and the poor-network tip is hidden before
        // any switch.
        assertTrue(row(list, 0).itemView.isSelected());
        assertEquals(View.GONE, live.findViewById(R.id.ll_network).getVisibility());

        row(list, 1).itemView.performClick();
        waitFor("the switch", () -> "line2".equals(server.teacher(400201).line(xid)));
        waitFor("the lines to close", () -> live.getSupportFragmentManager().findFragmentByTag("NetWorkChoiceLandDialogFragment") == null);
        View tip = live.findViewById(R.id.ll_network);
        // After switching to the second line, the poor-network tip is expected to show.
        waitFor("the poor network tip", tip::isShown);
        assertEquals("当前网络较差，点击切换线路|", shownTexts(tip));
        tip.performClick();
        shown(live, "NetWorkChoiceLandDialogFragment", NetWorkChoiceFragment.class);
        // Tapping the tip reopens the line choice and hides the tip.
        assertEquals(View.GONE, tip.getVisibility());
    }

    @Test
    public void aReportWithItsOwnReasonReachesTheServer() {
        LiveWatchActivity live = enterLive();
        tapMore(live, "举报");
        NewClassicReportDialogFragment report = shown(live, "NewClassicReportDialogFragment", NewClassicReportDialogFragment.class);
        View sheet = report.getView();
        // Confirm stays disabled until a reason is given.
        assertTrue(!sheet.findViewById(R.id.btnConfirm).isEnabled());
        sheet.findViewById(R.id.tvOtherReasons).performClick();
        ((EditText) sheet.findViewById(R.id.editOtherReasons)).setText("Links to a betting site");
        // The counter shows the typed length against the limit: "Links to a betting site" has 23
        // characters, so it reads 23/25.
        assertEquals("23/25", ((TextView) sheet.findViewById(R.id.tvInputNum)).getText().toString());
        sheet.findViewById(R.id.btnConfirm).performClick();
        waitFor("the report", () -> !server.teacher(400201).reports().isEmpty());
        JsonObject sent = server.teacher(400201).reports().get(0);
        assertEquals("Links to a betting site", sent.get("content").getAsString());
        assertEquals(xid, sent.get("xid").getAsInt());
        waitFor("the report to close", () -> live.getSupportFragmentManager().findFragmentByTag("NewClassicReportDialogFragment") == null);
        // The 举报成功 toast is checked after the sheet has closed.
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNoticeTabAndTheLandscapeMorePanel() {
        LiveWatchActivity live = enterLive();
        tapMore(live, "公告");
        View notice = live.findViewById(R.id.tv_notice);
        // The notice tab opens showing the room's seeded notice as its only text.
        waitFor("the notice", () -> notice.isShown() && shownTexts(notice).equals("Bring your graph paper to lesson 4.|"));
        server.teacher(400201).notice("Quiz on Friday.");
        // A notice from the teacher replaces the shown one.
        waitFor("the new notice", () -> shownTexts(notice).equals("Quiz on Friday.|"));
        live.findViewById(R.id.iv_close).performClick();
        idle();
        // The close button hides the notice.
        assertTrue(!notice.isShown());

        live.findViewById(R.id.iv_full_screen).performClick();
        turnScreen();
        live.findViewById(R.id.iv_landscape_more).performClick();
        LandMoreDialogFragment more = shown(live, "LandMoreDialogFragment", LandMoreDialogFragment.class);
        // 提问记录 in the landscape panel opens the question dialog.
        tap(more.getView().findViewById(R.id.recyclerview), "提问记录");
        shown(live, "LandQuestionDialogFragment", LandQuestionDialogFragment.class);
        tap(more.getView().findViewById(R.id.recyclerview), "公告");
        // 公告 closes the landscape panel.
        waitFor("the more panel to close", () -> live.getSupportFragmentManager().findFragmentByTag("LandMoreDialogFragment") == null);
        turnScreen();
        // Back in portrait, the notice opened from the landscape panel is shown again.
        waitFor("the notice again", notice::isShown);
        assertEquals(View.GONE, live.findViewById(R.id.land_layout).getVisibility());
    }

    @Test
    public void aVoteIsTakenFromTheChatAndTheLotteryShowsItsWinner() {
        LiveWatchActivity live = enterLive();
        View interaction = live.findViewById(R.id.interaction_layout);
        // The vote's id is kept so its counts can be read from the server.
        String vid = server.teacher(400201).vote("Is 7 a prime?", 1, "0", "Yes", "No");
        waitFor("the vote in the chat", () -> shownTexts(interaction).contains("老师发起了投票，点击参与"));
        ((View) interaction.findViewById(R.id.vote_root).getParent()).performClick();
        VoteFragment vote = shown(live, "voteListDialog", VoteFragment.class);
        RecyclerView options = vote.getView().findViewById(R.id.recycler_view);
        row(options, 1).itemView.findViewById(R.id.tv_option).performClick();
        vote.getView().findViewById(R.id.btn_send).performClick();
        // The server's counts must equal [1, 0] after the single ballot.
        waitFor("the ballot", () -> server.teacher(400201).voteCounts(vid).equals(Arrays.asList(1, 0)));
        // Sending the ballot closes the vote dialog.
        waitFor("the vote to close", () -> live.getSupportFragmentManager().findFragmentByTag("voteListDialog") == null);

        server.teacher(400201).startLottery("Graph paper");
        shown(live, "lotteryDialog", LotteryFragment.class);
        // Starting the lottery opens its dialog and shows the lottery button.
        assertEquals(View.VISIBLE, live.findViewById(R.id.btnLottery).getVisibility());
        // stopLottery returns the winners' xids, which here must be just this member.
        assertEquals(Arrays.asList(xid), server.teacher(400201).stopLottery(1, xid));
        // The winning view is expected under the same dialog tag, and the lottery button is hidden
        // after the draw.
        shown(live, "lotteryDialog", LotteryWinningFragment.class);
        assertEquals(View.GONE, live.findViewById(R.id.btnLottery).getVisibility());
        // The chat announces the winner by nickname followed by 中奖!.
        waitFor("the winner in the chat", () -> shownTexts(interaction).contains("Kim中奖!"));
    }
}
