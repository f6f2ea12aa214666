/*
 * Runs the teacher's class activities against the logged-in life live screen: a vote, a sign-in,
 * two lotteries, a lucky bag, an anti-cheat sign-in, quick answer sheets and a questionnaire. The
 * setup logs in, waits for the room's user, keeps that user's numeric id and puts the teacher in
 * the room with it. Each test then starts an activity from the teacher's side and checks both the
 * dialog the app shows under its tag and what the server recorded for that id. The questionnaire
 * form is set once for the whole class, in a class-level hook that runs before any login.
 */
package com.zalrerex.cloudlive.lifelive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.AppTestCase;
import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.lifelive.fragment.QuestionnaireDialogFragment;
import com.zalrerex.comon_ui.fragment.LuckyBagContactInfoFragment;
import com.zalrerex.comon_ui.fragment.LuckyBagDetailsDialogFragment;
import com.zalrerex.comon_ui.fragment.LuckyBagWinnerDialogFragment;
import com.zalrerex.comon_ui.fragment.LuckyBagWinnerListFragment;
import com.zalrerex.comon_ui.fragment.PreventCheatingSignDialogFragment;
import com.zalrerex.comon_ui.fragment.PreventCheatingSignSuccessDialogFragment;
import com.zalrerex.comon_ui.fragment.QuickAnswerSheetDialogFragment;
import com.zalrerex.comon_ui.fragment.QuickAnswerSheetSuccessDialogFragment;
import com.zalrerex.comon_ui.fragment.SignDialogFragment;
import com.zalrerex.comon_ui.lottery.LotteryFragment;
import com.zalrerex.comon_ui.lottery.LotteryNotWinningFragment;
import com.zalrerex.comon_ui.lottery.LotteryWinningFragment;
import com.zalrerex.comon_ui.lottery.LotteryWinningListFragment;
import com.zalrerex.comon_ui.vote.VoteFragment;
import com.zalrerex.comon_ui.vote.VoteListFragment;
import com.zalrerex.sdk.HtLifeLiveSdk;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.Teacher;

/**
 * Jobs 28-34: the teacher's class activities in the life live screen, as the app opens it after a
 * login to a life live room, each started from the teacher's side of the server replacement.
 */
public class ClassActivitiesTest extends AppTestCase {
    /**
     * The teacher of room 400301; together with the screen and the user id below, it is set again
     * before each test.
     */
    private Teacher teacher;
    private LifeLiveActivity live;
    /**
     * The logged-in user's id as a number, the key under which the server records ballots,
     * sign-ins, winners, answers and the questionnaire.
     */
    private int xid;

    @BeforeClass
    public static void setTheQuestionnaire() {
        // Two items, titled Name and Phone, the phone one with check set; the questionnaire test
        // meets them as a name field and, at the second place, a phone field with an SMS code
        // button.
        server.teacher(400301).questionnaire("{\"title\": {\"theme\": \"Your cooking\", \"content\": \"Tell us about it\"},"
                + " \"items\": [{\"type\": 1, \"title\": \"Name\", \"checked\": true},"
                + " {\"type\": 2, \"title\": \"Phone\", \"checked\": true, \"check\": true}]}");
    }

    @Before
    public void enterTheClass() {
        teacher = server.teacher(400301);
        live = logInTo("400301", "3001", "Tester", LifeLiveActivity.class);
        // The room info and its user arrive after the login, so they are waited for before the id
        // is parsed.
        waitFor("the class", () -> HtLifeLiveSdk.getInstance().getRoomInfo() != null
                && HtLifeLiveSdk.getInstance().getRoomInfo().getUser() != null);
        xid = Integer.parseInt(HtLifeLiveSdk.getInstance().getRoomInfo().getUser().getXid());
        // The teacher's side is given the user's id so that its later calls can address this user.
        inTheRoom(teacher, xid);
    }

    @Test
    public void aPublishedVoteIsVotedCountedAndListed() {
        // vote returns the vote's id, which the counts and the end call below need.
        String vid = teacher.vote("Which pasta tonight?", 1, "1", "Penne", "Fusilli", "Spaghetti");
        VoteFragment vote = shown(live, "voteListDialog", VoteFragment.class);
        RecyclerView options = vote.getView().findViewById(R.id.recycler_view);
        // Row index 2 of the option list holds option B, the one that gets clicked.
        assertEquals("B.Fusilli|", shownTexts(row(options, 2).itemView));
        row(options, 2).itemView.findViewById(R.id.tv_option).performClick();
        vote.getView().findViewById(R.id.btn_send).performClick();
        // Counts come back one per option in order, so [0, 1, 0] is a single ballot for the second
        // option.
        waitFor("the ballot", () -> teacher.voteCounts(vid).equals(Arrays.asList(0, 1, 0)));
        // The vote dialog must close after sending, so that the next dialog found under the same
        // tag is the result.
        waitFor("the vote to close", () -> live.getSupportFragmentManager().findFragmentByTag("voteListDialog") == null);

        teacher.endVote(vid, true);
        // Ending the vote reopens a dialog under the same tag, showing the counts, the chosen mark
        // and the right answer.
        VoteFragment result = shown(live, "voteListDialog", VoteFragment.class);
        RecyclerView counts = result.getView().findViewById(R.id.recycler_view);
        // One ballot out of one gives 1 vote and 100% on the chosen row.
        waitFor("the counts", () -> shownTexts(row(counts, 2).itemView).equals("B.Fusilli(已选)|1票 100%|"));
        assertEquals("正确答案：B", ((TextView) result.getView().findViewById(R.id.tv_answer)).getText().toString());
        result.getView().findViewById(R.id.iv_close).performClick();
        waitFor("the result to close", () -> live.getSupportFragmentManager().findFragmentByTag("voteListDialog") == null);

        // The vote list button opens a list of past votes under the same tag, with this vote's
        // title first.
        live.findViewById(R.id.btnVoteList).performClick();
        VoteListFragment list = shown(live, "voteListDialog", VoteListFragment.class);
        RecyclerView votes = list.getView().findViewById(R.id.recycler_view);
        assertTrue(shownTexts(row(votes, 0).itemView).startsWith("Which pasta tonight?|"));
    }

    @Test
    public void aSignInStartedByTheTeacherReachesTheServer() {
        // sign returns the sign-in's id, under which the server keeps the ids of those who signed
        // in.
        String signId = teacher.sign(60);
        SignDialogFragment sign = shown(live, "signDialog", SignDialogFragment.class);
        // Tapping the timer view is what signs the user in.
        sign.getView().findViewById(R.id.timerView).performClick();
        waitFor("the sign-in", () -> teacher.signedIn(signId).contains(xid));
        waitFor("the success", () -> shownTexts(sign.getView()).contains("签到成功"));
        waitFor("the sign-in to close", () -> live.getSupportFragmentManager().findFragmentByTag("signDialog") == null);
    }

    @Test
    public void aLotteryShowsWinningOrNotAndItsWinners() {
        teacher.startLottery("Cookbook");
        shown(live, "lotteryDialog", LotteryFragment.class);
        // stopLottery returns the winners it drew; with this user as the single winner, the app
        // must switch to the winning dialog.
        assertEquals(Arrays.asList(xid), teacher.stopLottery(1, xid));
        LotteryWinningFragment won = shown(live, "lotteryDialog", LotteryWinningFragment.class);
        won.getView().findViewById(R.id.tv_lottery_view_winning).performClick();
        LotteryWinningListFragment winners = shown(live, "lotteryDialog", LotteryWinningListFragment.class);
        RecyclerView rows = winners.getView().findViewById(R.id.rv_lottery_winning_list);
        assertTrue(shownTexts(row(rows, 0).itemView).contains("Tester"));
        winners.getView().findViewById(R.id.iv_lottery_winning_list_close).performClick();

        teacher.startLottery("Apron");
        shown(live, "lotteryDialog", LotteryFragment.class);
        // The winner here is another member, so this user loses, and the list opened from the
        // not-winning dialog shows the other member.
        teacher.stopLottery(1, 2001);
        LotteryNotWinningFragment lost = shown(live, "lotteryDialog", LotteryNotWinningFragment.class);
        lost.getView().findViewById(R.id.tv_lottery_view_not_winning).performClick();
        RecyclerView others = shown(live, "lotteryDialog", LotteryWinningListFragment.class).getView().findViewById(R.id.rv_lottery_winning_list);
        assertTrue(shownTexts(row(others, 0).itemView).contains("Lily"));
    }

    @Test
    public void aLuckyBagIsJoinedWonAndItsPrizeClaimed() {
        // The returned bag id keys the participants, draw and contact calls below; the phrase is
        // the text that joining must post to the chat.
        int bag = teacher.luckyBag("Pasta maker", 1, "I want the pasta maker", 3);
        waitFor("the lucky bag", () -> live.findViewById(R.id.luckyBagView).isShown());
        live.findViewById(R.id.luckyBagView).performClick();
        LuckyBagDetailsDialogFragment details = shown(live, "LuckyBagDetailsDialogFragment", LuckyBagDetailsDialogFragment.class);
        waitFor("the details", () -> shownTexts(details.getView()).contains("Pasta maker"));
        details.getView().findViewById(R.id.tv_btn).performClick();
        waitFor("the participation", () -> teacher.luckyBagParticipants(bag).contains(xid));
        waitFor("the participate text in the chat", () -> teacher.chatMessages().stream()
                .anyMatch(m -> m.get("msg").getAsString().equals("I want the pasta maker")));
        // The completion marker shows once the user has joined, and later opens the winners list.
        waitFor("the draw's countdown", () -> live.findViewById(R.id.tvLuckyBagComplete).isShown());

        assertEquals(Arrays.asList(xid), teacher.drawLuckyBag(bag));
        LuckyBagWinnerDialogFragment won = shown(live, "LuckyBagWinnerDialogFragment", LuckyBagWinnerDialogFragment.class);
        waitFor("the prize", () -> shownTexts(won.getView()).contains("Pasta maker"));
        won.getView().findViewById(R.id.tv_btn).performClick();
        LuckyBagContactInfoFragment contact = shown(live, "LuckyBagWinnerDialogFragment", LuckyBagContactInfoFragment.class);
        ViewGroup fields = contact.getView().findViewById(R.id.content_layout);
        ((TextView) fields.getChildAt(0).findViewById(R.id.edt_input)).setText("Tester");
        ((TextView) fields.getChildAt(2).findViewById(R.id.edt_input)).setText("1 Via Roma");
        // With the second field, the phone, still empty, the submit is refused with a toast.
        contact.getView().findViewById(R.id.tv_btn).performClick();
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) fields.getChildAt(1).findViewById(R.id.edt_input)).setText("13800000000");
        contact.getView().findViewById(R.id.tv_btn).performClick();
        // The contact is stored as label:value pairs in field order, joined by semicolons.
        waitFor("the prize contact", () -> "Name:Tester;Phone:13800000000;Address:1 Via Roma".equals(teacher.luckyBagContact(bag, xid)));

        live.findViewById(R.id.tvLuckyBagComplete).performClick();
        // The winners list opens under its own tag, not the winner dialog's.
        LuckyBagWinnerListFragment winners = shown(live, "LuckyBagWinnerListDialogFragment", LuckyBagWinnerListFragment.class);
        RecyclerView rows = winners.getView().findViewById(R.id.recycler_view);
        assertTrue(shownTexts(row(rows, 0).itemView).contains("Tester"));
    }

    @Test
    public void anAntiCheatSignInShowsItsSuccess() {
        teacher.preventCheat(30);
        PreventCheatingSignDialogFragment sign = shown(live, "PreventCheatingSignDialogFragment", PreventCheatingSignDialogFragment.class);
        // Choosing to continue studying is what sends the anti-cheat sign.
        sign.getView().findViewById(R.id.tv_continue_studying).performClick();
        shown(live, "PreventCheatingSignSuccessDialogFragment", PreventCheatingSignSuccessDialogFragment.class);
        // The recorded sign carries type 1 and this user's id.
        assertEquals(1, teacher.preventCheatSigns().get(0).get("type").getAsInt());
        assertEquals(xid, teacher.preventCheatSigns().get(0).get("xid").getAsInt());
    }

    @Test
    public void aQuickAnswerSheetIsAnsweredAndClosesWhenTheTeacherEndsIt() {
        int sheet = teacher.answerSheet(1, 60, "Penne", "Fusilli", "Spaghetti");
        QuickAnswerSheetDialogFragment answer = shown(live, "QuickAnswerSheetDialogFragment", QuickAnswerSheetDialogFragment.class);
        RecyclerView options = answer.getView().findViewById(R.id.recyclerview);
        // Row 1 is the second option, so the server must store Fusilli as the only answer.
        row(options, 1).itemView.performClick();
        answer.getView().findViewById(R.id.tv_submit).performClick();
        shown(live, "QuickAnswerSheetSuccessDialogFragment", QuickAnswerSheetSuccessDialogFragment.class);
        assertEquals(Arrays.asList("Fusilli"), teacher.answerSheetAnswers(sheet, xid));

        // A second sheet that the teacher ends must close its dialog without any answer being
        // given.
        int next = teacher.answerSheet(2, 60, "Salt", "Flour", "Eggs");
        shown(live, "QuickAnswerSheetDialogFragment", QuickAnswerSheetDialogFragment.class);
        teacher.endAnswerSheet(next);
        waitFor("the sheet to close", () -> live.getSupportFragmentManager().findFragmentByTag("QuickAnswerSheetDialogFragment") == null);
    }

    @Test
    public void theQuestionnaireTakesTheRightSmsCodeOnly() {
        live.findViewById(R.id.btnQuestionnaire).performClick();
        QuestionnaireDialogFragment form = shown(live, "questionnaireDialog", QuestionnaireDialogFragment.class);
        ViewGroup fields = form.getView().findViewById(R.id.content_layout);
        ((TextView) fields.getChildAt(0).findViewById(R.id.edt_input)).setText("Tester");
        ((TextView) fields.getChildAt(1).findViewById(R.id.edt_phone)).setText("13800000000");
        // The code goes to the platform's SMS record for the number, which is read back below.
        fields.getChildAt(1).findViewById(R.id.tv_get_verification).performClick();
        waitFor("the SMS", () -> server.platform().smsCode("13800000000") != null);
        String code = server.platform().smsCode("13800000000");
        TextView codeField = fields.getChildAt(1).findViewById(R.id.edt_verification);
        // A wrong code is made by picking whichever of two fixed six-digit codes differs from the
        // real one, so the refusal is certain: a real code of 000000 gets 111111, any other gets
        // 000000.
        codeField.setText(code.equals("000000") ? "111111" : "000000");
        form.getView().findViewById(R.id.btn_submit).performClick();
        waitFor("the refusal", () -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A refused code must leave nothing stored for this user.
        assertNull(teacher.questionnaireOf(xid));

        codeField.setText(code);
        form.getView().findViewById(R.id.btn_submit).performClick();
        waitFor("the submission", () -> teacher.questionnaireOf(xid) != null);
        // The phone's value sits at index 1 of the stored items, the same place as in the form.
        assertEquals("13800000000", teacher.questionnaireOf(xid).getAsJsonArray("items").get(1).getAsJsonObject().get("value").getAsString());
    }
}
