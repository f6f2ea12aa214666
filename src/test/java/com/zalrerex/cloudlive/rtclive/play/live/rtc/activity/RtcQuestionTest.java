package com.zalrerex.cloudlive.rtclive.play.live.rtc.activity;

import com.zalrerex.cloudlive.AppTestCase;
import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment.SignDialogFragment;

import org.junit.After;
import org.junit.Test;

import server.Teacher;

/**
 * Sign-in in the small-class (RTC) screens.
 */
public class RtcQuestionTest extends AppTestCase {

    /** The users leave the stages they took (the one seat of the 1v1 room among them); the seeded members stay. */
    @After
    public void leaveTheStages() {
        for (int room : new int[] {400202, 400501}) {
            Teacher teacher = server.teacher(room);
            for (int xid : teacher.upXids()) {
                if (xid != 2011 && xid != 2012) {
                    teacher.down(xid);
                }
            }
        }
    }

    @Test
    public void theTeachersSignInShowsInTheOneToOneClassAndTheUserSigns() {
        LiveOneToOneNativeActivity screen = logInTo("400202", "5678", "Kim", LiveOneToOneNativeActivity.class);
        Teacher teacher = server.teacher(400202);
        int xid = server.platform().session(screen.getIntent().getStringExtra("token")).xid;
        waitFor("the room's socket", () -> teacher.memberXids().contains(xid));
        String signId = teacher.sign(60);
        SignDialogFragment sign = shown(screen, "sign", SignDialogFragment.class);
        sign.getView().findViewById(R.id.sign_text).performClick();
        waitFor("the user signed in", () -> teacher.signedIn(signId).contains(xid));
    }
}
