/*
 * Checks the customer service chat, the report and the line switch offered by the life live
 * screen's more panel, each against the teacher side of the test server. Before each test,
 * enterTheClass logs in to room 400301, takes the member's xid from the platform session named by
 * the token the login put in the intent, and waits until the server has that xid in the room. more
 * opens the panel with a touch on its button and taps a feature by its shown name. player and find
 * dig the ijkplayer out of the video container for the line test.
 */
package com.zalrerex.cloudlive.lifelive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.AppTestCase;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.fragment.LineSwitchDialogFragment;
import com.zalrerex.cloudlive.lifelive.fragment.MoreFeaturesDialogFragment;
import com.zalrerex.cloudlive.lifelive.fragment.PrivateChatConversationListDialogFragment;
import com.zalrerex.cloudlive.lifelive.fragment.PrivateChatFragment;
import com.zalrerex.cloudlive.lifelive.fragment.ReportDialogFragment;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;
import com.zalrerex.cloudlive.lifelive.viewmodel.PrivateChatViewModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Teacher;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.widget.media.IjkVideoView;

/**
 * Jobs 36-38: what the life live screen's "more" panel offers (customer service, report, line),
 * as the app opens it after a login to a life live room.
 */
public class LifeLiveServiceTest extends AppTestCase {
    private Teacher teacher;
    private LifeLiveActivity live;
    private int xid;

    @Before
    public void enterTheClass() {
        teacher = server.teacher(400301);
        live = logInTo("400301", "3001", "Tester", LifeLiveActivity.class);
        // The xid comes from the server's session for the login token, not from the SDK, so it is
        // known as soon as the screen opens.
        xid = server.platform().session(live.getIntent().getStringExtra("token")).xid;
        inTheRoom(teacher, xid);
    }

    @Test
    public void customServiceChatsPrivately() {
        // The service's message is sent before the panel opens, so the conversation list must show
        // it as the first row's latest message. 3001 is also the "to" value the member's reply is
        // checked against below.
        teacher.privateChat(3001, xid, "Hello, can I help?");
        more("客服");
        PrivateChatConversationListDialogFragment services = shown(live, "customServiceDialog", PrivateChatConversationListDialogFragment.class);
        RecyclerView conversations = services.getView().findViewById(R.id.recycler_view);
        assertTrue(shownTexts(row(conversations, 0).itemView).startsWith("Support Anna|Hello, can I help?|"));
        row(conversations, 0).itemView.performClick();
        // The chat is found under the same tag as the conversation list it takes over from.
        PrivateChatFragment chat = shown(live, "customServiceDialog", PrivateChatFragment.class);
        RecyclerView messages = chat.getView().findViewById(R.id.recycler_view);
        // the history replaces the list when it comes: a message sent before it would be lost
        PrivateChatViewModel service = ViewModelProviders.of(live).get(LifeLiveViewModel.class).customServiceViewModel;
        waitFor("the history", () -> service.chatPrivateAllListLiveData.getValue() != null);
        waitFor("the service's message", () -> shownTexts(row(messages, 0).itemView).contains("Hello, can I help?"));

        ((TextView) chat.getView().findViewById(R.id.etContent)).setText("Where is my apron?");
        chat.getView().findViewById(R.id.btnSend).performClick();
        // The server's record must hold the typed text addressed to the service.
        waitFor("the message at the service", () -> teacher.privateChats().stream()
                .anyMatch(m -> m.get("msg").getAsString().equals("Where is my apron?") && m.get("to").getAsInt() == 3001));
        waitFor("the own message", () -> shownTexts(messages).contains("Where is my apron?"));
        teacher.privateChat(3001, xid, "It ships tomorrow");
        // endsWith means the service's new message is the last text in the list.
        waitFor("the answer", () -> shownTexts(messages).endsWith("It ships tomorrow|"));
    }

    @Test
    public void aReportReachesThePlatform() {
        more("举报");
        ReportDialogFragment report = shown(live, "reportDialog", ReportDialogFragment.class);
        TextView reason = report.getView().findViewById(R.id.tvPorn);
        // Tapping one reason selects it; its own text is what the server should receive.
        reason.performClick();
        report.getView().findViewById(R.id.btnConfirm).performClick();
        waitFor("the report", () -> teacher.reports().size() == 1);
        assertEquals(reason.getText().toString(), teacher.reports().get(0).get("content").getAsString());
        // The report carries the reporter's xid as well as the reason.
        assertEquals(xid, teacher.reports().get(0).get("xid").getAsInt());
        waitFor("the thanks", () -> live.getString(R.string.report_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theVideoRestartsOnTheChosenLine() {
        // The video must already be playing on the first line, so the later check shows a restart
        // on the new line.
        waitFor("the video", () -> player() != null && player().isPlaying());
        more("线路切换");
        LineSwitchDialogFragment lines = shown(live, "lineSwitchDialog", LineSwitchDialogFragment.class);
        // The tab layout's first child is the strip that holds one view per tab, so its children
        // are the line tabs.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) lines.getView().findViewById(R.id.tl_line)).getChildAt(0);
        waitFor("the lines", () -> tabs.getChildCount() == 2);
        tabs.getChildAt(1).performClick();
        // The server notes which line this member chose.
        waitFor("the switch", () -> "line2".equals(teacher.line(xid)));
        // The player is replaced after the switch, so it is read afresh on each poll and its data
        // source must name the second line.
        waitFor("the video on line 2", () -> player() != null && player().isPlaying() && player().getDataSource().contains(".line2."));
    }

    /** The player of the video the screen shows. */
    private IjkMediaPlayer player() {
        IjkVideoView video = find(live.findViewById(R.id.videoContainer), IjkVideoView.class);
        // Null while the container has no IjkVideoView yet. Otherwise the view's player is cast to
        // IjkMediaPlayer.
        return video == null ? null : (IjkMediaPlayer) video.mMediaPlayer;
    }

    /**
     * Searches depth first: the view itself is tested first, then each child's subtree in order,
     * and the first match found is returned.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the feature of the "more" panel (its button is under the unread badge). */
    private void more(String feature) {
        View button = live.findViewById(R.id.ivMore);
        // The down and up events at the button's centre make a tap through the touch path, unlike
        // performClick.
        touch(button, MotionEvent.ACTION_DOWN, button.getWidth() / 2f, button.getHeight() / 2f);
        touch(button, MotionEvent.ACTION_UP, button.getWidth() / 2f, button.getHeight() / 2f);
        MoreFeaturesDialogFragment more = shown(live, "morefearturesDialog", MoreFeaturesDialogFragment.class);
        RecyclerView features = more.getView().findViewById(R.id.rcv_feature);
        // The rows may not be laid out yet, so the scan is repeated. The tap is made inside the
        // wait, and returning true ends it.
        waitFor(feature, () -> {
            for (int i = 0; i < features.getChildCount(); i++) {
                if (shownTexts(features.getChildAt(i)).startsWith(feature + "|")) {
                    ((ViewGroup) features.getChildAt(i)).getChildAt(0).performClick();
                    return true;
                }
            }
            return false;
        });
    }
}
