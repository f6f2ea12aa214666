/*
 * Logs in to seeded small-class rooms, 400202 for the one-to-one screen and 400501 for the
 * one-to-multi screen. Each test waits for the activity's view model to report its pictures or the
 * live, then has the server's Teacher send class events. It checks the result on the screen, the
 * view model or the server's record. Several tests first wait for the user's socket to be in the
 * room before the teacher acts. Teardown resets both rooms after every test: it closes the timer,
 * dial and responder, takes off stage every user except the seeded xids 2011 and 2012, and sets
 * the speaker back to 1. Shared helpers read the picture list, find the page-mode or tool fragment
 * shown, and drive the whiteboard with touch events.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalrerex.cloudlive.AppTestCase;
import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.common.entity.VideoStatusData;
import com.zalrerex.cloudlive.rtclive.databinding.RtcGalleryModeLayoutBinding;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutCourseWardModeBinding;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutSpeakerModeBinding;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.adapter.RtcDocumentListAdapter;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment.LotteryStartFragment;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment.LotteryStopFragment;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment.RtcCourseWareModeFragment;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment.RtcGalleryModeFragment;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment.RtcSpeakerModeFragment;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment.ResponderFragment;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment.SettingFragment;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment.TimerFragment;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment.TurnTableFragment;
import com.zalrerex.cloudlive.rtclive.language.core.LanguageSetting;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.helper.GuideHelper;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.view.dialog.OTMChatDialogFragment;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.view.dialog.RtcDocumentDownloadDialogFragment;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel.BaseLiveRtcViewModel;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel.LiveOneToMultiViewModel;
import com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel.LiveOneToOneViewModel;
import com.zalrerex.comon_ui.consts.Consts;
import com.zalrerex.comon_ui.vote.VoteFragment;
import com.zalrerex.sdk.documentdownload.bean.DocumentItem;
import com.zalrerex.sdk.documentdownload.manager.DocumentDownloadManager;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.presenter.DrawFactory;
import com.zalrerex.whiteboard.drawable.CDrawable;
import com.zalrerex.whiteboard.view.WhiteBoardView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import server.Teacher;

/**
 * The small-class (RTC) screens, entered by logging in to a seeded small-class room.
 */
public class RtcClassTest extends AppTestCase {

    /**
     * The users of a test leave the stages they took (the one seat of the 1v1 room among them);
     * the seeded members stay. The teacher closes the tools a test opened, which the next class
     * would show on entering.
     */
    @After
    public void leaveTheStages() {
        // Both rooms are reset after every test, not only the room the test used.
        for (int room : new int[] {400202, 400501}) {
            Teacher teacher = server.teacher(room);
            // Closing a tool that is not open is part of the reset, so the loop runs whatever the
            // test did.
            for (String tool : new String[] {"timer", "dial", "responder"}) {
                teacher.closeTool(tool);
            }
            // upXids lists who is on stage now; the seeded 2011 and 2012 stay up as the rooms
            // start with them.
            for (int xid : teacher.upXids()) {
                if (xid != 2011 && xid != 2012) {
                    teacher.down(xid);
                }
            }
        }
        // The speaker goes back to 1 after the test that picks 2011 to speak.
        server.teacher(400501).speaker(1);
    }

    /** The nicknames of the members whose pictures the screen shows, in their order. */
    private static List<String> pictures(BaseLiveRtcViewModel viewModel) {
        List<String> names = new ArrayList<>();
        // The names come in the view model's list order, so the assertions on this list check
        // order as well as names.
        for (VideoStatusData data : viewModel.getVideoList()) {
            names.add(data.getRtcUserEntity().getNickname());
        }
        return names;
    }

    /** The user taps a bar's button; taps closer than the screen's click interval count once. */
    private static void tap(View view) {
        // 600 ms of simulated time before the click puts it past the click interval from any
        // earlier tap. The idle afterwards runs whatever the click posted.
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
        // The teacher's picture comes first and the user's second, the order later tests rely on
        // when they index the list.
        assertEquals(List.of("Mr. Chen", "Kim"), pictures(viewModel));
        RecyclerView row = screen.findViewById(R.id.rv_video);
        waitFor("the picture row", () -> row.getChildCount() == 2);
        // Every picture's view must be in the window, not only listed in the model.
        for (VideoStatusData data : viewModel.getVideoList()) {
            assertTrue(data.getVideoView().isAttachedToWindow());
        }
        assertEquals("Geometry 1v1", ((TextView) screen.findViewById(R.id.title_tv)).getText().toString());
        TextView timer = screen.findViewById(R.id.time_tv);
        // Only the hh:mm:ss shape is checked here; the value is checked after the restart below.
        waitFor("the live time", () -> timer.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        TextView roll = screen.findViewById(R.id.tv_roll_content);
        waitFor("the roll", () -> roll.getText().toString().equals("Homework: the triangles handout, page 2"));

        // a tap on the class hides the bars, another shows them
        tap(screen.findViewById(R.id.ml_multi_status));
        // The first tap hides both bars; the second one below shows both again, and the 600 ms in
        // tap keeps it from counting as the same tap.
        assertFalse(screen.toolBar().isShown());
        assertFalse(screen.bottomBar().isShown());
        tap(screen.findViewById(R.id.ml_multi_status));
        assertTrue(screen.toolBar().isShown() && screen.bottomBar().isShown());

        // the courseware full screen hides the pictures; the button takes it back
        View fullScreen = screen.findViewById(R.id.iv_full_screen);
        tap(fullScreen);
        // The button is selected while in full screen, and the picture row is hidden.
        assertTrue(fullScreen.isSelected());
        assertFalse(row.isShown());
        tap(fullScreen);
        assertTrue(row.isShown());

        // reload: the class loads anew with both pictures
        tap(screen.findViewById(R.id.refresh_iv));
        // The same view model instance stays in use, so the reload must refill its list and the
        // row must lay out both children again.
        waitFor("both pictures again", () -> viewModel.getVideoList().size() == 2 && row.getChildCount() == 2);

        // the teacher ends the class and starts it again: the time counts from the new start
        inTheRoom(screen, 400202);
        server.teacher(400202).stopLive();
        waitFor("the class ended", () -> !viewModel.isLiving());
        server.teacher(400202).startLive();
        // The time starts with 00:00: only if it counts from the new start; a count kept from the
        // first start would be further on.
        waitFor("the time from the start", () -> timer.getText().toString().startsWith("00:00:"));
    }

    @Test
    public void aOneToSixClassShowsEveryMemberOnStage() {
        LiveOneToMultiNativeActivity screen = logInTo("400501", "5501", "Kim", LiveOneToMultiNativeActivity.class);
        LiveOneToMultiViewModel viewModel = ViewModelProviders.of(screen).get(LiveOneToMultiViewModel.class);
        // Whole-list equality requires exactly these four, with the teacher first and the user
        // last.
        waitFor("the members' pictures", () -> pictures(viewModel).equals(List.of("Mr. Chen", "Mia", "Noah", "Kim")));
        // The user is on stage as soon as it enters, with no application.
        assertTrue(viewModel.isUp());
        // the room is in gallery mode: the pictures fill the grid
        waitFor("the grid", () -> pageFragment(screen) instanceof RtcGalleryModeFragment
                && ((RtcGalleryModeLayoutBinding) ((RtcGalleryModeFragment) pageFragment(screen)).getBinding()).rvGalleryVideo.getChildCount() >= 4);
    }

    /** Waits until the screen's socket is in the room, so that the teacher's events reach it. */
    private static void inTheRoom(Activity screen, int room) {
        // The xid comes from the session of the token the activity was started with; the
        // teacher-side overload then does the waiting.
        int xid = server.platform().session(screen.getIntent().getStringExtra("token")).xid;
        inTheRoom(server.teacher(room), xid);
    }

    private static int myXid(BaseLiveRtcViewModel viewModel) {
        // Returns the xid of the first picture marked as the user's own, or 0 when the user has no
        // picture, as when off stage.
        for (VideoStatusData data : viewModel.getVideoList()) {
            if (data.getRtcUserEntity().isMe()) {
                return data.getXid();
            }
        }
        return 0;
    }

    /** The user enters the 1v6 class (on stage at once) and the teacher takes it off stage. */
    private LiveOneToMultiNativeActivity offStage() {
        // Camera and microphone are granted before the login, since the user goes on stage at once
        // on entering.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        LiveOneToMultiNativeActivity screen = logInTo("400501", "5501", "Kim", LiveOneToMultiNativeActivity.class);
        LiveOneToMultiViewModel viewModel = ViewModelProviders.of(screen).get(LiveOneToMultiViewModel.class);
        waitFor("the user on stage", viewModel::isUp);
        inTheRoom(screen, 400501);
        // myXid is read while the user is still up, because it looks the xid up in the picture
        // list.
        server.teacher(400501).down(myXid(viewModel));
        waitFor("the user off stage", () -> !viewModel.isUp());
        return screen;
    }

    @Test
    public void theTeacherTakesTheUserOffStageAndInvitesItBackWhichItRefusesThenAccepts() {
        LiveOneToMultiNativeActivity screen = offStage();
        LiveOneToMultiViewModel viewModel = ViewModelProviders.of(screen).get(LiveOneToMultiViewModel.class);
        // The xid is read from the session, since myXid would give 0 now that the user is off
        // stage.
        int kim = server.platform().session(screen.getIntent().getStringExtra("token")).xid;
        Teacher teacher = server.teacher(400501);
        // Going down also removes the user's picture from the list.
        assertFalse(pictures(viewModel).contains("Kim"));

        // refused: the dialog goes, the user stays off stage
        teacher.invite(kim);
        waitFor("the invitation", () -> screen.getInviteDialog() != null && screen.getInviteDialog().isShowing());
        // tv_navigate refuses, which the server records as refused; tv_positive below accepts.
        screen.getInviteDialog().findViewById(R.id.tv_navigate).performClick();
        waitFor("the refusal", () -> "refused".equals(teacher.invitation(kim)));
        // The same dialog object is reused for the second invitation, so the wait below needs no
        // null check.
        assertFalse(screen.getInviteDialog().isShowing());
        assertFalse(viewModel.isUp());

        // accepted: the user goes on stage with its picture
        teacher.invite(kim);
        waitFor("the invitation again", () -> screen.getInviteDialog().isShowing());
        screen.getInviteDialog().findViewById(R.id.tv_positive).performClick();
        // On acceptance the user goes up and its picture comes back.
        waitFor("the user on stage again", viewModel::isUp);
        assertEquals("accepted", teacher.invitation(kim));
        assertTrue(pictures(viewModel).contains("Kim"));

        teacher.kickOffStage(kim);
        waitFor("the user put off stage", () -> !viewModel.isUp());
        // A kick off the stage, unlike the earlier down, is announced to the user with this toast.
        assertEquals("你已被老师请下台", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theStageButtonAppliesAndATapWhileWaitingCancels() {
        LiveOneToMultiNativeActivity screen = offStage();
        int kim = server.platform().session(screen.getIntent().getStringExtra("token")).xid;
        Teacher teacher = server.teacher(400501);
        // the six seats taken: an application waits for the teacher
        teacher.up(2013);
        List<Integer> guests = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            guests.add(teacher.join("Guest " + i));
            teacher.up(guests.get(i));
        }

        TextView tip = screen.findViewById(R.id.tv_rtc_tip);
        // The first tap applies, and the tip and the server's application list both show it.
        tap(screen.findViewById(R.id.iv_rtc_apply));
        waitFor("the application", () -> teacher.applyXids().contains(kim) && "申请中".equals(tip.getText().toString()));
        // A second tap while the application waits cancels it; the 600 ms in tap keeps the two
        // taps apart.
        tap(screen.findViewById(R.id.iv_rtc_apply));
        waitFor("the application cancelled", () -> !teacher.applyXids().contains(kim)
                && screen.getString(R.string.rtc_apply).equals(tip.getText().toString()));
        // The guests leave as well as going down, since teardown only takes users off stage and
        // would leave them joined.
        for (int guest : guests) {
            teacher.down(guest);
            teacher.leave(guest);
        }
    }

    @Test
    public void theTeachersDesktopShowsOverTheWhiteboardWhileShared() {
        LiveOneToOneNativeActivity screen = logInTo("400202", "5678", "Kim", LiveOneToOneNativeActivity.class);
        LiveOneToOneViewModel viewModel = ViewModelProviders.of(screen).get(LiveOneToOneViewModel.class);
        waitFor("both pictures", () -> viewModel.getVideoList().size() == 2);
        Teacher teacher = server.teacher(400202);
        ViewGroup desktop = screen.findViewById(R.id.fl_desktop_layout);

        teacher.startDesktopShare();
        // The shared desktop shows as one child view in the desktop frame; when the share stops,
        // the frame is emptied and hidden.
        waitFor("the desktop", () -> desktop.isShown() && desktop.getChildCount() == 1);
        teacher.stopDesktopShare();
        waitFor("the whiteboard", () -> !desktop.isShown() && desktop.getChildCount() == 0);
    }

    @Test
    public void theMembersPicturesFollowThePageModeTheTeacherChooses() {
        LiveOneToMultiNativeActivity screen = logInTo("400501", "5501", "Kim", LiveOneToMultiNativeActivity.class);
        LiveOneToMultiViewModel viewModel = ViewModelProviders.of(screen).get(LiveOneToMultiViewModel.class);
        waitFor("the user's picture", viewModel::isUp);
        inTheRoom(screen, 400501);
        Teacher teacher = server.teacher(400501);
        // Counted once the user is up. The speaker row holds every picture but the large one, and
        // the courseware row holds all of them.
        int pictures = viewModel.getVideoList().size();
        // Index 0 is the teacher's picture, as the order in the first test shows.
        View teachersPicture = viewModel.getVideoList().get(0).getVideoView();

        // speaker: the teacher's picture large, the members in the row
        teacher.pageMode(1);
        waitFor("the speaker mode", () -> pageFragment(screen) instanceof RtcSpeakerModeFragment);
        // The binding is taken from the fragment shown now; a later mode change replaces the
        // fragment and its binding.
        RtcLayoutSpeakerModeBinding speaker = (RtcLayoutSpeakerModeBinding) ((RtcSpeakerModeFragment) pageFragment(screen)).getBinding();
        // The teacher's picture view is the same object, moved into the large frame.
        waitFor("the teacher's picture", () -> teachersPicture.getParent() == speaker.videoLayout);
        RecyclerView members = speaker.rvVideo;
        // The row holds every picture but the large one: with 4 pictures, the row must hold 3.
        waitFor("the members' row", () -> members.getAdapter().getItemCount() == pictures - 1);
        // the teacher chooses Mia to speak: her picture shows large
        VideoStatusData mia = viewModel.getVideoList().stream().filter(d -> d.getXid() == 2011).findFirst().get();
        teacher.speaker(2011);
        waitFor("Mia's picture", () -> mia.getVideoView().getParent() == speaker.videoLayout);
        assertEquals("Mia", speaker.rtcSpeakerModeTvName.getText().toString());

        // courseware: the whiteboard with every picture in the row beside it
        teacher.pageMode(0);
        waitFor("the courseware mode", () -> pageFragment(screen) instanceof RtcCourseWareModeFragment);
        RtcLayoutCourseWardModeBinding courseware = (RtcLayoutCourseWardModeBinding) ((RtcCourseWareModeFragment) pageFragment(screen)).getBinding();
        // The courseware row holds every picture, none of them shown large.
        waitFor("the pictures' row", () -> courseware.rvVideo.getAdapter().getItemCount() == pictures);
        assertTrue(courseware.whiteboardOperator.whiteboardFl.isShown());

        // gallery: every picture in the grid
        teacher.pageMode(2);
        waitFor("the gallery mode", () -> pageFragment(screen) instanceof RtcGalleryModeFragment);
        RtcGalleryModeLayoutBinding gallery = (RtcGalleryModeLayoutBinding) ((RtcGalleryModeFragment) pageFragment(screen)).getBinding();
        // Only a lower bound is checked for the grid.
        waitFor("the grid", () -> gallery.rvGalleryVideo.getAdapter().getItemCount() >= pictures);
    }

    private static Fragment pageFragment(FragmentActivity screen) {
        // The page modes sit in live_mode_layout_container.
        Fragment fragment = screen.getSupportFragmentManager().findFragmentById(R.id.live_mode_layout_container);
        // A fragment without a view counts as none, so the waits never cast and read the binding
        // of a fragment that is not yet created or already torn down.
        return fragment != null && fragment.getView() != null ? fragment : null;
    }

    @Test
    public void theChatShowsTheTeachersMessageAndSendsTheUsers() {
        LiveOneToOneNativeActivity screen = logInTo("400202", "5678", "Kim", LiveOneToOneNativeActivity.class);
        LiveOneToOneViewModel viewModel = ViewModelProviders.of(screen).get(LiveOneToOneViewModel.class);
        // the user's picture comes with the socket's rtc:up: the room's messages reach it
        waitFor("both pictures", () -> viewModel.getVideoList().size() == 2);
        // The teacher's message is checked first in the screen's chat list, then in the chat
        // dialog's rows.
        server.teacher(400202).chat(1, "Open the handout, please");
        waitFor("the teacher's message", () -> screen.getChatDataManager().getChatList().stream()
                .anyMatch(o -> o instanceof ChatEntity && "Open the handout, please".equals(((ChatEntity) o).getMsg())));
        tap(screen.findViewById(R.id.iv_chat));
        OTMChatDialogFragment chat = shown(screen, "chat", OTMChatDialogFragment.class);
        RecyclerView messages = chat.getView().findViewById(R.id.chat_layout);
        waitFor("the message's row", () -> shownTexts(messages).contains("Open the handout, please"));

        // the user writes in the input, adds an emoticon from its panel and sends
        chat.dismiss();
        tap(screen.findViewById(R.id.tv_chat));
        TextView input = onTop(R.id.edtInput);
        input.setText("Ready!");
        onTop(R.id.iv_emoticons).performClick();
        ViewGroup emoticons = onTop(R.id.layout_expression);
        waitFor("the emoticons", emoticons::isShown);
        ((ViewGroup) emoticons.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("Ready![slime]", input.getText().toString());
        onTop(R.id.send_message_btn).performClick();
        waitFor("the message at the server", () -> server.teacher(400202).chatMessages().stream()
                .anyMatch(m -> m.get("msg").getAsString().equals("Ready![slime]")));
        // lines counts matches, so == 1 fails on a duplicate line as well as on a missing one.
        waitFor("the user's line in the chat", () -> lines(screen, "Ready![slime]") == 1);
        // At least one chat entry must be marked as the user's own.
        assertTrue(screen.getChatDataManager().getChatList().stream()
                .anyMatch(o -> o instanceof ChatEntity && ((ChatEntity) o).isMe()));

        // reload: the history comes again, each line once
        tap(screen.findViewById(R.id.refresh_iv));
        // The wait needs the teacher's line back before the counts are checked, because the reload
        // first empties the history and then refills it.
        waitFor("the class again", () -> viewModel.getVideoList().size() == 2 && lines(screen, "Open the handout, please") > 0);
        assertEquals(1, lines(screen, "Open the handout, please"));
        assertEquals(1, lines(screen, "Ready![slime]"));
    }

    /** How often a message stands in the screen's chat list. */
    private static long lines(BaseLiveRtcActivity<?, ?> screen, String message) {
        // Only ChatEntity items with an equal msg are counted; other items in the list are
        // skipped.
        return screen.getChatDataManager().getChatList().stream()
                .filter(o -> o instanceof ChatEntity && message.equals(((ChatEntity) o).getMsg())).count();
    }

    @Test
    public void aTrophyForTheUserCountsOnItsPicture() {
        LiveOneToMultiNativeActivity screen = logInTo("400501", "5501", "Kim", LiveOneToMultiNativeActivity.class);
        LiveOneToMultiViewModel viewModel = ViewModelProviders.of(screen).get(LiveOneToMultiViewModel.class);
        waitFor("the user on stage", viewModel::isUp);
        inTheRoom(screen, 400501);
        int kim = myXid(viewModel);
        // Each award goes to the user's xid, found while the user is up.
        server.teacher(400501).award(kim);
        VideoStatusData me = viewModel.getVideoList().stream().filter(d -> d.getXid() == kim).findFirst().get();
        // The count is read from the user's own picture object, and the toast names the user.
        waitFor("the trophy", () -> me.getRtcUserEntity().getScore() == 1);
        assertEquals("Kim获得奖杯", ShadowToast.getTextOfLatestToast());
        assertTrue(me.isTrophyVisibilty());
        // the event names the member's trophies now: the picture counts as the server does
        server.teacher(400501).award(kim);
        waitFor("the second trophy", () -> me.getRtcUserEntity().getScore() == 2);
        // idle runs any pending events before the recheck, so a score that moved past 2 would fail
        // here.
        idle();
        assertEquals(2, me.getRtcUserEntity().getScore());
    }

    @Test
    public void theTimerShowsWhileTheTeacherRunsIt() {
        LiveOneToOneNativeActivity screen = logInTo("400202", "5678", "Kim", LiveOneToOneNativeActivity.class);
        LiveOneToOneViewModel viewModel = ViewModelProviders.of(screen).get(LiveOneToOneViewModel.class);
        waitFor("both pictures", () -> viewModel.getVideoList().size() == 2);
        Teacher teacher = server.teacher(400202);
        ViewGroup tools = screen.findViewById(R.id.fl_inter_action);

        teacher.startTimer(60);
        // The timer counts as shown only once its fragment is resumed.
        waitFor("the timer", () -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TimerFragment && f.isResumed()));
        teacher.closeTool("timer");
        // Closed means the tool frame is hidden and no TimerFragment is left in the manager at
        // all.
        waitFor("the timer closed", () -> !tools.isShown()
                && screen.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof TimerFragment));
    }

    /** The fragment of a tool the screen shows, null while none. */
    private static <F extends Fragment> F tool(FragmentActivity screen, Class<F> type) {
        // Returns the first match in the manager's order. Only a resumed fragment with a view
        // counts, so a tool being torn down gives null.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed() && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** The user in the 1v1 class, on stage beside the teacher, its screen's socket in the room. */
    private LiveOneToOneNativeActivity oneToOneClass() {
        LiveOneToOneNativeActivity screen = logInTo("400202", "5678", "Kim", LiveOneToOneNativeActivity.class);
        LiveOneToOneViewModel viewModel = ViewModelProviders.of(screen).get(LiveOneToOneViewModel.class);
        waitFor("both pictures", () -> viewModel.getVideoList().size() == 2);
        inTheRoom(screen, 400202);
        return screen;
    }

    @Test
    public void theTurntableStopsAtTheMemberTheTeacherPicked() {
        LiveOneToOneNativeActivity screen = oneToOneClass();
        int kim = myXid(ViewModelProviders.of(screen).get(LiveOneToOneViewModel.class));
        ViewGroup tools = screen.findViewById(R.id.fl_inter_action);

        // the user is the one member on stage: the dial's only sector, whose middle stops at 180 degrees
        assertEquals(kim, server.teacher(400202).spinTurntable());
        waitFor("the turntable", () -> tool(screen, TurnTableFragment.class) != null);
        View dial = tools.findViewById(R.id.iv_dial_turntable);
        // The wait is for the exact float 180, where the dial rests.
        waitFor("the dial at rest", () -> dial.getRotation() == 180f);
        tap(tool(screen, TurnTableFragment.class).getView().findViewById(R.id.cancel));
        // After cancel, both the frame and the fragment must be gone.
        waitFor("the turntable closed", () -> !tools.isShown() && tool(screen, TurnTableFragment.class) == null);
    }

    @Test
    public void theUsersAnswerWinsTheResponderRace() {
        LiveOneToOneNativeActivity screen = oneToOneClass();
        int kim = myXid(ViewModelProviders.of(screen).get(LiveOneToOneViewModel.class));
        Teacher teacher = server.teacher(400202);

        teacher.startResponder();
        // Both the fragment and its animation view must be present before the button is looked up.
        waitFor("the responder", () -> tool(screen, ResponderFragment.class) != null
                && screen.findViewById(R.id.responder_lottie_view) != null);
        // the race's button is the responder view's own, inside the fragment's frame of the same id
        ViewGroup frame = tool(screen, ResponderFragment.class).getView().findViewById(R.id.fl_responder);
        ((ViewGroup) frame.getChildAt(0)).findViewById(R.id.fl_responder).performClick();
        // The race is settled at the server, which must name the user's xid as the winner.
        waitFor("the user's answer wins", () -> teacher.responderWinner() == kim);
        waitFor("the result", () -> screen.findViewById(R.id.tv_responder_result) != null);
        // The result text comes from the screen once the server's answer arrives.
        assertEquals("抢答成功", ((TextView) screen.findViewById(R.id.tv_responder_result)).getText().toString());
    }

    @Test
    public void theLotteryRunsAndShowsItsWinners() {
        LiveOneToOneNativeActivity screen = oneToOneClass();
        int kim = myXid(ViewModelProviders.of(screen).get(LiveOneToOneViewModel.class));
        Teacher teacher = server.teacher(400202);
        View lottery = screen.findViewById(R.id.fl_lottery);

        teacher.startLottery("A notebook");
        // The draw shows in the lottery frame with the start fragment.
        waitFor("the draw", () -> lottery.isShown() && tool(screen, LotteryStartFragment.class) != null);
        teacher.stopLottery(1, kim);
        waitFor("the winners", () -> tool(screen, LotteryStopFragment.class) != null);
        RecyclerView winners = tool(screen, LotteryStopFragment.class).getView().findViewById(R.id.rv_lottery_winning_list);
        // The single row's texts as shownTexts joins them; the user must be the one winner listed.
        waitFor("the winner's row", () -> shownTexts(winners).equals("1\t\tKim|"));
        tap(screen.findViewById(R.id.iv_lottery_close));
        // The close works at once, since tap already idles the looper.
        assertFalse(lottery.isShown());
    }

    @Test
    public void theGuideShowsOnTheFirstClassOnly() {
        LiveOneToOneNativeActivity screen = logInTo("400202", "5678", "Kim", LiveOneToOneNativeActivity.class);
        View next = screen.findViewById(R.id.next_iv);
        // On the first class the guide shows its next button.
        assertTrue(next.isShown());
        next.performClick();
        screen.findViewById(R.id.kown_iv).performClick();
        // The guide's views are removed, so the lookup finds nothing.
        assertEquals(null, screen.findViewById(R.id.kown_iv));
        // done with: kept for the next classes, which show no guide
        assertTrue(app().getSharedPreferences(Consts.TF_SP_NAME, 0).getBoolean("GUIDE", false));
        // A new GuideHelper, with the flag now set, must add no guide view to the screen.
        new GuideHelper(screen, 0).show();
        assertEquals(null, screen.findViewById(R.id.next_iv));
    }

    /** The user draws a stroke across the whiteboard. */
    private static void stroke(View whiteboard) {
        // The stroke runs from 20,20 through 60,40 to 100,60, so a rectangle drawn with it has its
        // corners at 20,20 and 100,60, and its upper right corner at 100,20.
        touch(whiteboard, MotionEvent.ACTION_DOWN, 20, 20);
        touch(whiteboard, MotionEvent.ACTION_MOVE, 60, 40);
        touch(whiteboard, MotionEvent.ACTION_UP, 100, 60);
        idle();
    }

    /** The drawing of the i-th whiteboard command the user sent, as the other boards make it. */
    private static CDrawable sent(Teacher teacher, int i) {
        // Each recorded drawing holds its command as a JSON string. Its t and c fields go through
        // the same factory the boards use, so the test checks the decoded drawing and not the raw
        // text.
        JsonObject command = JsonParser.parseString(teacher.drawings().get(i).get("cmd").getAsString()).getAsJsonObject();
        return DrawFactory.createPageDrawable(command.get("t").getAsInt(), command.get("c").getAsString());
    }

    private static WhiteBoardView whiteboard(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof WhiteBoardView) {
                return (WhiteBoardView) child;
            }
            // Searches depth-first; on a hit the subtree is searched twice, once to test and once
            // to return.
            if (child instanceof ViewGroup && whiteboard((ViewGroup) child) != null) {
                return whiteboard((ViewGroup) child);
            }
        }
        return null;
    }

    @Test
    public void theUserDrawsOnTheWhiteboardOnlyWhileTheTeacherGrantsIt() {
        LiveOneToOneNativeActivity screen = logInTo("400202", "5678", "Kim", LiveOneToOneNativeActivity.class);
        LiveOneToOneViewModel viewModel = ViewModelProviders.of(screen).get(LiveOneToOneViewModel.class);
        waitFor("both pictures", () -> viewModel.getVideoList().size() == 2);
        Teacher teacher = server.teacher(400202);
        ViewGroup board = screen.findViewById(R.id.whiteboard_fl);
        // A width above zero means the board is laid out, so the touches land inside it.
        waitFor("the whiteboard", () -> whiteboard(board) != null && whiteboard(board).getWidth() > 0);
        View drawBar = screen.findViewById(R.id.es_draw_type);
        // Without the grant the draw bar is hidden, and the stroke that follows is drawn without
        // permission.
        assertFalse(drawBar.isShown());
        stroke(whiteboard(board));

        teacher.drawPower(myXid(viewModel), true);
        waitFor("the draw bar", drawBar::isShown);
        assertEquals("老师已授权你使用画笔", ShadowToast.getTextOfLatestToast());
        stroke(whiteboard(board));
        // The count is 1, not 2: the stroke drawn before the grant was never sent.
        waitFor("the stroke at the server", () -> teacher.drawings().size() == 1);
        // red, 4 wide: the pen's defaults
        assertTrue(teacher.drawings().get(0).get("cmd").getAsString().contains("|16711680|4|"));

        // black and 8 wide, chosen on the draw bar (a tap opens a chooser, the next picks)
        for (int chooser : new int[] {R.id.es_color, R.id.es_stroke}) {
            ViewGroup choices = screen.findViewById(chooser);
            choices.getChildAt(0).performClick();
            choices.getChildAt(1).performClick();
        }
        stroke(whiteboard(board));
        waitFor("the second stroke", () -> teacher.drawings().size() == 2);
        // The second command carries 0 and 8 in the places where the first carried the red and 4.
        assertTrue(teacher.drawings().get(1).get("cmd").getAsString().contains("|0|8|"));

        // a rectangle (the bar's third shape), as another member's board reads it
        ((ViewGroup) drawBar).getChildAt(0).performClick();
        ((ViewGroup) drawBar).getChildAt(2).performClick();
        stroke(whiteboard(board));
        waitFor("the rectangle", () -> teacher.drawings().size() == 3);
        // Draw type 2 is checked on the decoded drawing, as another member's board would make it.
        assertEquals(2, sent(teacher, 2).getDrawType());
        // the eraser on the rectangle's corner takes the drawings there: each is sent again hidden
        tap(screen.findViewById(R.id.iv_eraser));
        touch(whiteboard(board), MotionEvent.ACTION_DOWN, 100, 20);
        touch(whiteboard(board), MotionEvent.ACTION_UP, 100, 20);
        // One touch at 100,20 on the rectangle's corner takes all three drawings: three hiding
        // commands follow the three draws, six in all.
        waitFor("the drawings erased", () -> teacher.drawings().size() == 6);
        Set<String> drawn = new HashSet<>();
        Set<String> hidden = new HashSet<>();
        // Commands 3 to 5 must all be hidden and carry the same set of ids as commands 0 to 2;
        // their order is not compared.
        for (int i = 0; i < 3; i++) {
            drawn.add(sent(teacher, i).getId());
            assertFalse(sent(teacher, i + 3).isShow());
            hidden.add(sent(teacher, i + 3).getId());
        }
        assertEquals(drawn, hidden);

        // After the grant is taken back, the bar hides and a new stroke must send nothing, so the
        // count stays at 6.
        teacher.drawPower(myXid(viewModel), false);
        waitFor("the draw bar gone", () -> !drawBar.isShown());
        stroke(whiteboard(board));
        idle();
        assertEquals(6, teacher.drawings().size());
    }

    @Test
    public void theSettingsTurnTheUsersCameraOffAndSwitchTheLanguage() {
        LiveOneToOneNativeActivity screen = logInTo("400202", "5678", "Kim", LiveOneToOneNativeActivity.class);
        LiveOneToOneViewModel viewModel = ViewModelProviders.of(screen).get(LiveOneToOneViewModel.class);
        waitFor("both pictures", () -> viewModel.getVideoList().size() == 2);
        int kim = myXid(viewModel);
        // Index 1 is the user's picture, after the teacher's.
        VideoStatusData me = viewModel.getVideoList().get(1);

        tap(screen.findViewById(R.id.iv_setting));
        SettingFragment settings = shown(screen, "setting", SettingFragment.class);
        CompoundButton camera = settings.getView().findViewById(R.id.sw_camera);
        assertTrue(camera.isChecked());
        camera.performClick();
        // The switch and the user's own picture entry both report the camera off.
        waitFor("the camera off", () -> !camera.isChecked() && !me.getRtcUserEntity().isVideoOpen());
        // The server's stage record for the user must show video as 0.
        assertEquals(0, server.teacher(400202).stageUser(kim).get("video").getAsInt());

        // the mirror: entering again, the user's picture is turned as the switch turned it
        settings.getView().findViewById(R.id.sw_camera_mirror).performClick();
        idle();
        // The picture's x scale after the mirror switch; after the reload the new picture object
        // must match it with zero tolerance.
        float turned = me.getVideoView().getScaleX();
        settings.dismiss();
        tap(screen.findViewById(R.id.refresh_iv));
        // A new VideoStatusData at index 1 shows that the reload rebuilt the list.
        waitFor("the user back on stage", () -> viewModel.getVideoList().size() == 2 && viewModel.getVideoList().get(1) != me);
        assertEquals(turned, viewModel.getVideoList().get(1).getVideoView().getScaleX(), 0);
        tap(screen.findViewById(R.id.iv_setting));
        settings = shown(screen, "setting", SettingFragment.class);

        settings.getView().findViewById(R.id.sw_language).performClick();
        idle();
        // Chinese is passed as the default, so reading en shows the switch was stored.
        assertEquals("en", LanguageSetting.INSTANCE.getLanguageWithDefault(app(), Locale.CHINESE).getLanguage());
        // the screen is made anew in the language chosen
        waitFor("the screen made anew", screen::isDestroyed);
    }

    @Test
    public void theClassDocumentsAreListedAndDownloaded() {
        LiveOneToOneNativeActivity screen = logInTo("400202", "5678", "Kim", LiveOneToOneNativeActivity.class);
        LiveOneToOneViewModel viewModel = ViewModelProviders.of(screen).get(LiveOneToOneViewModel.class);
        waitFor("the class", viewModel::isLiving);
        tap(screen.findViewById(R.id.iv_document_download));
        RtcDocumentDownloadDialogFragment documents = shown(screen, "document", RtcDocumentDownloadDialogFragment.class);
        RecyclerView rows = documents.getView().findViewById(R.id.recyclerview);
        RtcDocumentListAdapter adapter = (RtcDocumentListAdapter) rows.getAdapter();
        // Exactly one document is listed, and its row is laid out with its name.
        waitFor("the class's documents", () -> adapter.getData().size() == 1 && shownTexts(rows).contains("Triangles handout"));
        row(rows, 0).itemView.findViewById(R.id.iv_download).performClick();
        DocumentItem handout = adapter.getData().get(0);
        // The status is read from the download manager for the item the row holds.
        waitFor("the handout downloaded", () -> DocumentDownloadManager.getInstance().getStatus(handout) == DocumentItem.COMPLETED);
    }

    @Test
    public void aVoteOfTheClassIsVotedAndCounted() {
        LiveOneToOneNativeActivity screen = logInTo("400202", "5678", "Kim", LiveOneToOneNativeActivity.class);
        LiveOneToOneViewModel viewModel = ViewModelProviders.of(screen).get(LiveOneToOneViewModel.class);
        waitFor("both pictures", () -> viewModel.getVideoList().size() == 2);
        Teacher teacher = server.teacher(400202);
        int xid = server.platform().session(screen.getIntent().getStringExtra("token")).xid;
        inTheRoom(teacher, xid);
        String vid = teacher.vote("Which triangle is right-angled?", 1, "2", "A", "B", "C");
        // The teacher's vote opens the vote dialog without any tap by the user.
        VoteFragment vote = shown(screen, "voteListDialog", VoteFragment.class);
        // The vote button on the screen shows while the vote is open.
        assertTrue(screen.findViewById(R.id.iv_vote).isShown());
        RecyclerView options = vote.getView().findViewById(com.zalrerex.comon_ui.R.id.recycler_view);
        // The third row of the list shows option B, and its option view is the one clicked.
        assertEquals("B.B|", shownTexts(row(options, 2).itemView));
        row(options, 2).itemView.findViewById(com.zalrerex.comon_ui.R.id.tv_option).performClick();
        vote.getView().findViewById(com.zalrerex.comon_ui.R.id.btn_send).performClick();
        // The counts must be exactly 0, 1 and 0: one ballot for the second option and none for the
        // others.
        waitFor("the ballot", () -> teacher.voteCounts(vid).equals(List.of(0, 1, 0)));
    }
}
