/*
 * Tests the question and sign-in flows of the small-class screens from both sides. Each test logs
 * a user into a room and reads the user's xid from the platform session behind the screen's token.
 * It places that xid in the teacher's room, then works the dialogs by clicks and waits until the
 * teacher's server side shows the result. Every wait polls a condition rather than sleeping.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalrerex.cloudlive.AppTestCase;
import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment.QuestionDialogFragment;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment.SignDialogFragment;

import org.junit.After;
import org.junit.Test;

import java.util.List;

import server.Teacher;

/**
 * Questions and sign-in in the small-class (RTC) screens.
 */
public class RtcQuestionTest extends AppTestCase {

    /** The users leave the stages they took (the one seat of the 1v1 room among them); the seeded members stay. */
    @After
    public void leaveTheStages() {
        // These are the two rooms the tests below log into, so only their stages need clearing.
        for (int room : new int[] {400202, 400501}) {
            Teacher teacher = server.teacher(room);
            // Any other xid on stage is taken down, whichever test ran.
            for (int xid : teacher.upXids()) {
                if (xid != 2011 && xid != 2012) {
                    teacher.down(xid);
                }
            }
        }
    }

    @Test
    public void aQuestionAskedInTheQuestionsPanelIsAnsweredByTheTeacher() {
        LiveOneToMultiNativeActivity screen = logInTo("400501", "5501", "Kim", LiveOneToMultiNativeActivity.class);
        Teacher teacher = server.teacher(400501);
        // The launch intent's token extra identifies the server session, which gives the xid that
        // the teacher sees for this user.
        int xid = server.platform().session(screen.getIntent().getStringExtra("token")).xid;
        inTheRoom(teacher, xid);
        screen.findViewById(R.id.iv_question).performClick();
        QuestionDialogFragment questions = shown(screen, "question", QuestionDialogFragment.class);
        // This opens the form for a new question inside the panel.
        questions.getView().findViewById(R.id.ll_lanch_question).performClick();
        String asking = screen.getString(R.string.chat_ask_question);
        // Comparing the hint makes the wait end only once the topmost edtInput shows the
        // ask-question prompt, not as soon as any view with that id is on top.
        waitFor("the question's input", () -> onTop(R.id.edtInput) != null
                && asking.equals(String.valueOf(((TextView) onTop(R.id.edtInput)).getHint())));
        TextView input = onTop(R.id.edtInput);
        input.setText("Is a square a rectangle?");
        onTop(R.id.send_message_btn).performClick();
        // The wait matches on the content, so the answer below is sent only after the server holds
        // the question.
        waitFor("the question at the server", () -> teacher.questions().stream()
                .anyMatch(q -> q.get("content").getAsString().equals("Is a square a rectangle?")));
        List<JsonObject> asked = teacher.questions();
        // The last entry in the teacher's list is answered, by its qid.
        teacher.answer(asked.get(asked.size() - 1).get("qid").getAsString(), "Yes, always.");
        RecyclerView rows = questions.getView().findViewById(R.id.rv_question);
        // The answer must reach the panel's own list, which is still open.
        waitFor("the answer's row", () -> shownTexts(rows).contains("Yes, always."));
    }

    @Test
    public void theTeachersSignInShowsInTheOneToOneClassAndTheUserSigns() {
        LiveOneToOneNativeActivity screen = logInTo("400202", "5678", "Kim", LiveOneToOneNativeActivity.class);
        Teacher teacher = server.teacher(400202);
        int xid = server.platform().session(screen.getIntent().getStringExtra("token")).xid;
        inTheRoom(teacher, xid);
        // The teacher starts a sign-in with the value 60 and gets back its id, used below to check
        // who signed.
        String signId = teacher.sign(60);
        // The sign-in is shown to the user as the dialog tagged "sign".
        SignDialogFragment sign = shown(screen, "sign", SignDialogFragment.class);
        sign.getView().findViewById(R.id.sign_text).performClick();
        waitFor("the user signed in", () -> teacher.signedIn(signId).contains(xid));
    }
}
