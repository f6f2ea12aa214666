/*
 * Checks the life live screen's chat, questions and likes against the teacher side of the test
 * server. Before each test, enterTheClass logs in to room 400301, reads the member's xid from the
 * SDK's room info and waits until the server has that xid in the room, so the teacher can reach
 * the app from the start. Texts typed into the screen are read back twice: once from the JSON
 * records the server kept (chatMessages, questions) and once from the lists the screen shows.
 * openQuestions walks the more panel to its Q&A entry, and last picks the newest server record.
 */
package com.zalrerex.cloudlive.lifelive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalrerex.cloudlive.AppTestCase;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.fragment.MoreFeaturesDialogFragment;
import com.zalrerex.cloudlive.lifelive.fragment.QuestionDialogFragment;
import com.zalrerex.cloudlive.lifelive.view.ChatInputBox;
import com.zalrerex.sdk.HtLifeLiveSdk;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import server.Teacher;

/**
 * Jobs 25-27 in the life live screen that a login to a seeded life live room opens: chat through
 * the room's socket, questions answered by the teacher, likes counted by the server.
 */
public class LifeLiveChatTest extends AppTestCase {
    private Teacher teacher;
    private LifeLiveActivity live;

    /**
     * Runs before each test and sets both fields afresh, so no test sees another's screen.
     */
    @Before
    public void enterTheClass() {
        teacher = server.teacher(400301);
        live = logInTo("400301", "3001", "Kim", LifeLiveActivity.class);
        waitFor("the user", () -> HtLifeLiveSdk.getInstance().getRoomInfo() != null
                && HtLifeLiveSdk.getInstance().getRoomInfo().getUser() != null);
        // The SDK's string xid is parsed to match the server's integer ids.
        int xid = Integer.parseInt(HtLifeLiveSdk.getInstance().getRoomInfo().getUser().getXid());
        inTheRoom(teacher, xid);
    }

    @Test
    public void aChatMessageWithAnEmoticonIsRelayedAndAnotherMembersArrives() {
        View chat = live.findViewById(R.id.recyclerView);
        ChatInputBox box = live.layoutBottomBarBinding.chatInputBox;
        TextView text = box.findViewById(R.id.editText);
        // Robolectric's activity does not follow its window's focus: it reports the text field
        // that the box focuses, as a device does
        shadowOf(live).setCurrentFocus(text);
        live.layoutBottomBarBinding.tvInput.performClick();
        assertTrue(box.isShown());
        box.findViewById(R.id.btnSend).performClick();
        // An empty field is refused with the 消息不能为空 toast instead of being sent.
        waitFor("the refusal", () -> "消息不能为空".equals(ShadowToast.getTextOfLatestToast()));

        live.layoutBottomBarBinding.tvInput.performClick();
        text.setText("Buon appetito ");
        box.findViewById(R.id.ivEmoticon).performClick();
        // Row 13 of the emoticon grid is the one this test expects to append "[like]" after the
        // typed text, keeping its trailing space.
        row(box.findViewById(R.id.rcvEmoticon), 13).itemView.performClick();
        assertEquals("Buon appetito [like]", text.getText().toString());
        box.findViewById(R.id.btnSend).performClick();
        // A send with text closes the chat box.
        assertTrue(!box.isShown());
        waitFor("the message at the server", () -> last(teacher.chatMessages()).get("msg").getAsString().equals("Buon appetito [like]"));
        // The server's record carries the sender's nickname, taken from the login, beside the
        // message text.
        assertEquals("Kim", last(teacher.chatMessages()).get("nickname").getAsString());
        waitFor("the own message", () -> shownTexts(chat).contains("Buon appetito [like]"));

        // The teacher side sends a chat as another member. The list must show both the message and
        // that sender's name.
        teacher.chat(2001, "Grazie, Kim!");
        waitFor("Lily's message", () -> shownTexts(chat).contains("Grazie, Kim!"));
        assertTrue(shownTexts(chat).contains("Lily"));
        // a robot's message with no channel attributes
        teacher.send("chat:reply", "{\"xid\": 9001, \"robot\": 1, \"rn\": 2, \"nickname\": \"Robo\", \"role\": \"user\","
                + " \"msg\": \"Benvenuti!\", \"enable\": 1}");
        waitFor("the robot's message", () -> shownTexts(chat).contains("Benvenuti!"));
    }

    @Test
    public void aQuestionIsAnsweredByTheTeacherWithAnUnreadBadge() {
        QuestionDialogFragment questions = openQuestions();
        RecyclerView list = questions.getView().findViewById(R.id.recycler_view);
        ((TextView) questions.getView().findViewById(R.id.edit_text)).setText("Can I use semolina?");
        questions.getView().findViewById(R.id.btn_send).performClick();
        // Each question the server records has "content" and "qid". The newest record's qid is
        // what the teacher answers later.
        waitFor("the question at the server", () -> !teacher.questions().isEmpty()
                && last(teacher.questions()).get("content").getAsString().equals("Can I use semolina?"));
        waitFor("the own question", () -> shownTexts(list).contains("Can I use semolina?"));
        questions.dismiss();
        // The dialog must be fully gone before the answer is sent, so the answer can only show up
        // as the unread badge on the more button.
        waitFor("the questions to close", () -> live.getSupportFragmentManager().findFragmentByTag("questionDialog") == null);

        teacher.answer(last(teacher.questions()).get("qid").getAsString(), "Yes, half and half.");
        waitFor("the unread badge", () -> live.moreBadgeView.getVisibility() == View.VISIBLE);
        QuestionDialogFragment again = openQuestions();
        RecyclerView answered = again.getView().findViewById(R.id.recycler_view);
        waitFor("the answer", () -> shownTexts(answered).contains("Yes, half and half."));
        // Opening the questions again counts as reading the answer, so the badge goes.
        waitFor("the badge to go", () -> live.moreBadgeView.getVisibility() != View.VISIBLE);
    }

    @Test
    public void likesAreCountedByTheServer() {
        TextView count = live.findViewById(R.id.tvFavorNum);
        int before = teacher.likes();
        // Before any tap, the shown count must equal the server's count for the room.
        waitFor("the room's likes", () -> count.getText().toString().equals(String.valueOf(before)));
        for (int i = 0; i < 3; i++) {
            live.layoutBottomBarBinding.ivFavor.performClick();
        }
        // The shown count rises at once, before the server hears of the taps. With 10 likes at the
        // server, the text reads "13" straight after the three taps.
        assertEquals(String.valueOf(before + 3), count.getText().toString());
        waitFor("the likes at the server", () -> teacher.likes() == before + 3);
        // Once the server's count comes back, the shown count must agree with it.
        waitFor("the server's count", () -> count.getText().toString().equals(String.valueOf(teacher.likes())));

        // a like given while the one before is on its way to the server (its batch leaves 2 s
        // after it) follows it there
        live.layoutBottomBarBinding.ivFavor.performClick();
        // Moves the main looper's clock forward 2 s, which runs the delayed batch holding the
        // first like.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        live.layoutBottomBarBinding.ivFavor.performClick();
        // 3 from the loop plus these 2, so both of the last taps must have reached the server.
        waitFor("both at the server", () -> teacher.likes() == before + 5);
    }

    /** More → Q&A, which shows the questions' unread count until it opens. */
    private QuestionDialogFragment openQuestions() {
        live.layoutBottomBarBinding.ivMore.performClick();
        MoreFeaturesDialogFragment more = shown(live, "morefearturesDialog", MoreFeaturesDialogFragment.class);
        RecyclerView features = more.getView().findViewById(R.id.rcv_feature);
        // The Q&A row is found by its first shown text, scanning rows from the top, rather than by
        // a fixed position.
        int qa = 0;
        while (!shownTexts(row(features, qa).itemView).startsWith("问答|")) {
            qa++;
        }
        // the feature's name is what takes the tap
        ((ViewGroup) row(features, qa).itemView).getChildAt(0).performClick();
        return shown(live, "questionDialog", QuestionDialogFragment.class);
    }

    /**
     * Gives the newest record. The list must not be empty, or get(-1) throws
     * IndexOutOfBoundsException.
     */
    private static JsonObject last(List<JsonObject> list) {
        return list.get(list.size() - 1);
    }
}
