package com.zalrerex.cloudlive.lifelive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.AppTestCase;
import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.extra.activity.LoginActivity;
import com.zalrerex.cloudlive.extra.activity.LoginJumpActivity;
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
    private Teacher teacher;
    private LifeLiveActivity live;
    private int xid;

    @BeforeClass
    public static void setTheQuestionnaire() {
        server.teacher(400301).questionnaire("{\"title\": {\"theme\": \"Your cooking\", \"content\": \"Tell us about it\"},"
                + " \"items\": [{\"type\": 1, \"title\": \"Name\", \"checked\": true},"
                + " {\"type\": 2, \"title\": \"Phone\", \"checked\": true, \"check\": true}]}");
    }

    @Before
    public void enterTheClass() {
        teacher = server.teacher(400301);
        startApp().findViewById(R.id.iv_add).performClick();
        LoginActivity login = open(LoginActivity.class);
        ((TextView) login.findViewById(R.id.ctv_account)).setText("400301");
        ((TextView) login.findViewById(R.id.ctv_password)).setText("3001");
        ((TextView) login.findViewById(R.id.ctv_nickname)).setText("Tester");
        login.findViewById(R.id.btn_login).performClick();
        waitFor("the login", () -> login.isFinishing());
        open(LoginJumpActivity.class);
        live = open(LifeLiveActivity.class);
        waitFor("the class", () -> HtLifeLiveSdk.getInstance().getRoomInfo() != null
                && HtLifeLiveSdk.getInstance().getRoomInfo().getUser() != null);
        xid = Integer.parseInt(HtLifeLiveSdk.getInstance().getRoomInfo().getUser().getXid());
        waitFor("the room's socket", () -> teacher.memberXids().contains(xid));
    }

    /** The top fragment of a dialog of the screen (by its tag) once it shows. */
    @SuppressWarnings("unchecked")
    private <F extends Fragment> F shown(String tag, Class<F> type) {
        waitFor(tag, () -> {
            Fragment dialog = live.getSupportFragmentManager().findFragmentByTag(tag);
            if (dialog == null || !dialog.isResumed()) {
                return false;
            }
            if (type.isInstance(dialog)) {
                return true;
            }
            return dialog.getChildFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.isResumed());
        });
        Fragment dialog = live.getSupportFragmentManager().findFragmentByTag(tag);
        return type.isInstance(dialog) ? (F) dialog : (F) dialog.getChildFragmentManager().getFragments().stream()
                .filter(f -> type.isInstance(f) && f.isResumed()).findFirst().get();
    }

    private static RecyclerView.ViewHolder row(RecyclerView rows, int position) {
        waitFor("row " + position, () -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position);
    }

    /** The texts a view shows, itself and its children. */
    private static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            texts.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    @Test
    public void aPublishedVoteIsVotedCountedAndListed() {
        String vid = teacher.vote("Which pasta tonight?", 1, "1", "Penne", "Fusilli", "Spaghetti");
        VoteFragment vote = shown("voteListDialog", VoteFragment.class);
        RecyclerView options = vote.getView().findViewById(R.id.recycler_view);
        assertEquals("B.Fusilli|", texts(row(options, 2).itemView));
        row(options, 2).itemView.findViewById(R.id.tv_option).performClick();
        vote.getView().findViewById(R.id.btn_send).performClick();
        waitFor("the ballot", () -> teacher.voteCounts(vid).equals(Arrays.asList(0, 1, 0)));
        waitFor("the vote to close", () -> live.getSupportFragmentManager().findFragmentByTag("voteListDialog") == null);

        teacher.endVote(vid, true);
        VoteFragment result = shown("voteListDialog", VoteFragment.class);
        RecyclerView counts = result.getView().findViewById(R.id.recycler_view);
        waitFor("the counts", () -> texts(row(counts, 2).itemView).equals("B.Fusilli(已选)|1票 100%|"));
        assertEquals("正确答案：B", ((TextView) result.getView().findViewById(R.id.tv_answer)).getText().toString());
        result.getView().findViewById(R.id.iv_close).performClick();
        waitFor("the result to close", () -> live.getSupportFragmentManager().findFragmentByTag("voteListDialog") == null);

        live.findViewById(R.id.btnVoteList).performClick();
        VoteListFragment list = shown("voteListDialog", VoteListFragment.class);
        RecyclerView votes = list.getView().findViewById(R.id.recycler_view);
        assertTrue(texts(row(votes, 0).itemView).startsWith("Which pasta tonight?|"));
    }

    @Test
    public void aSignInStartedByTheTeacherReachesTheServer() {
        String signId = teacher.sign(60);
        SignDialogFragment sign = shown("signDialog", SignDialogFragment.class);
        sign.getView().findViewById(R.id.timerView).performClick();
        waitFor("the sign-in", () -> teacher.signedIn(signId).contains(xid));
        waitFor("the success", () -> texts(sign.getView()).contains("签到成功"));
        waitFor("the sign-in to close", () -> live.getSupportFragmentManager().findFragmentByTag("signDialog") == null);
    }

    @Test
    public void aLotteryShowsWinningOrNotAndItsWinners() {
        teacher.startLottery("Cookbook");
        shown("lotteryDialog", LotteryFragment.class);
        assertEquals(Arrays.asList(xid), teacher.stopLottery(1, xid));
        LotteryWinningFragment won = shown("lotteryDialog", LotteryWinningFragment.class);
        won.getView().findViewById(R.id.tv_lottery_view_winning).performClick();
        LotteryWinningListFragment winners = shown("lotteryDialog", LotteryWinningListFragment.class);
        RecyclerView rows = winners.getView().findViewById(R.id.rv_lottery_winning_list);
        assertTrue(texts(row(rows, 0).itemView).contains("Tester"));
        winners.getView().findViewById(R.id.iv_lottery_winning_list_close).performClick();

        teacher.startLottery("Apron");
        shown("lotteryDialog", LotteryFragment.class);
        teacher.stopLottery(1, 2001);
        LotteryNotWinningFragment lost = shown("lotteryDialog", LotteryNotWinningFragment.class);
        lost.getView().findViewById(R.id.tv_lottery_view_not_winning).performClick();
        RecyclerView others = shown("lotteryDialog", LotteryWinningListFragment.class).getView().findViewById(R.id.rv_lottery_winning_list);
        assertTrue(texts(row(others, 0).itemView).contains("Lily"));
    }

    @Test
    public void aLuckyBagIsJoinedWonAndItsPrizeClaimed() {
        int bag = teacher.luckyBag("Pasta maker", 1, "I want the pasta maker", 3);
        waitFor("the lucky bag", () -> live.findViewById(R.id.luckyBagView).isShown());
        live.findViewById(R.id.luckyBagView).performClick();
        LuckyBagDetailsDialogFragment details = shown("LuckyBagDetailsDialogFragment", LuckyBagDetailsDialogFragment.class);
        waitFor("the details", () -> texts(details.getView()).contains("Pasta maker"));
        details.getView().findViewById(R.id.tv_btn).performClick();
        waitFor("the participation", () -> teacher.luckyBagParticipants(bag).contains(xid));
        waitFor("the participate text in the chat", () -> teacher.chatMessages().stream()
                .anyMatch(m -> m.get("msg").getAsString().equals("I want the pasta maker")));
        waitFor("the draw's countdown", () -> live.findViewById(R.id.tvLuckyBagComplete).isShown());

        assertEquals(Arrays.asList(xid), teacher.drawLuckyBag(bag));
        LuckyBagWinnerDialogFragment won = shown("LuckyBagWinnerDialogFragment", LuckyBagWinnerDialogFragment.class);
        waitFor("the prize", () -> texts(won.getView()).contains("Pasta maker"));
        won.getView().findViewById(R.id.tv_btn).performClick();
        LuckyBagContactInfoFragment contact = shown("LuckyBagWinnerDialogFragment", LuckyBagContactInfoFragment.class);
        ViewGroup fields = contact.getView().findViewById(R.id.content_layout);
        ((TextView) fields.getChildAt(0).findViewById(R.id.edt_input)).setText("Tester");
        ((TextView) fields.getChildAt(2).findViewById(R.id.edt_input)).setText("1 Via Roma");
        contact.getView().findViewById(R.id.tv_btn).performClick();
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) fields.getChildAt(1).findViewById(R.id.edt_input)).setText("13800000000");
        contact.getView().findViewById(R.id.tv_btn).performClick();
        waitFor("the prize contact", () -> "Name:Tester;Phone:13800000000;Address:1 Via Roma".equals(teacher.luckyBagContact(bag, xid)));

        live.findViewById(R.id.tvLuckyBagComplete).performClick();
        LuckyBagWinnerListFragment winners = shown("LuckyBagWinnerListDialogFragment", LuckyBagWinnerListFragment.class);
        RecyclerView rows = winners.getView().findViewById(R.id.recycler_view);
        assertTrue(texts(row(rows, 0).itemView).contains("Tester"));
    }

    @Test
    public void anAntiCheatSignInShowsItsSuccess() {
        teacher.preventCheat(30);
        PreventCheatingSignDialogFragment sign = shown("PreventCheatingSignDialogFragment", PreventCheatingSignDialogFragment.class);
        sign.getView().findViewById(R.id.tv_continue_studying).performClick();
        shown("PreventCheatingSignSuccessDialogFragment", PreventCheatingSignSuccessDialogFragment.class);
        assertEquals(1, teacher.preventCheatSigns().get(0).get("type").getAsInt());
        assertEquals(xid, teacher.preventCheatSigns().get(0).get("xid").getAsInt());
    }

    @Test
    public void aQuickAnswerSheetIsAnsweredAndClosesWhenTheTeacherEndsIt() {
        int sheet = teacher.answerSheet(1, 60, "Penne", "Fusilli", "Spaghetti");
        QuickAnswerSheetDialogFragment answer = shown("QuickAnswerSheetDialogFragment", QuickAnswerSheetDialogFragment.class);
        RecyclerView options = answer.getView().findViewById(R.id.recyclerview);
        row(options, 1).itemView.performClick();
        answer.getView().findViewById(R.id.tv_submit).performClick();
        shown("QuickAnswerSheetSuccessDialogFragment", QuickAnswerSheetSuccessDialogFragment.class);
        assertEquals(Arrays.asList("Fusilli"), teacher.answerSheetAnswers(sheet, xid));

        int next = teacher.answerSheet(2, 60, "Salt", "Flour", "Eggs");
        shown("QuickAnswerSheetDialogFragment", QuickAnswerSheetDialogFragment.class);
        teacher.endAnswerSheet(next);
        waitFor("the sheet to close", () -> live.getSupportFragmentManager().findFragmentByTag("QuickAnswerSheetDialogFragment") == null);
    }

    @Test
    public void theQuestionnaireTakesTheRightSmsCodeOnly() {
        live.findViewById(R.id.btnQuestionnaire).performClick();
        QuestionnaireDialogFragment form = shown("questionnaireDialog", QuestionnaireDialogFragment.class);
        ViewGroup fields = form.getView().findViewById(R.id.content_layout);
        ((TextView) fields.getChildAt(0).findViewById(R.id.edt_input)).setText("Tester");
        ((TextView) fields.getChildAt(1).findViewById(R.id.edt_phone)).setText("13800000000");
        fields.getChildAt(1).findViewById(R.id.tv_get_verification).performClick();
        waitFor("the SMS", () -> server.platform().smsCode("13800000000") != null);
        String code = server.platform().smsCode("13800000000");
        TextView codeField = fields.getChildAt(1).findViewById(R.id.edt_verification);
        codeField.setText(code.equals("000000") ? "111111" : "000000");
        form.getView().findViewById(R.id.btn_submit).performClick();
        waitFor("the refusal", () -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(teacher.questionnaireOf(xid));

        codeField.setText(code);
        form.getView().findViewById(R.id.btn_submit).performClick();
        waitFor("the submission", () -> teacher.questionnaireOf(xid) != null);
        assertEquals("13800000000", teacher.questionnaireOf(xid).getAsJsonArray("items").get(1).getAsJsonObject().get("value").getAsString());
    }
}
