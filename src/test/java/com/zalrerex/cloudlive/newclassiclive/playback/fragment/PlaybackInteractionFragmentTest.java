package com.zalrerex.cloudlive.newclassiclive.playback.fragment;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalrerex.cloudlive.AppTestCase;
import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.extra.activity.CourseListActivity;
import com.zalrerex.cloudlive.newclassiclive.playback.activity.PlaybackActivity;
import com.zalrerex.sdk.HtSdk;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.widget.media.IjkVideoView;

/**
 * The playback screen's interaction area: the chat and the questions of the playback as the play
 * time reaches them, its sections (the one playing highlighted, a tap plays it) and its album
 * (a tap plays the other playback of the course).
 */
public class PlaybackInteractionFragmentTest extends AppTestCase {

    @Test
    public void chatQuestionsAndSectionsFollowThePlayTimeAndTheAlbumSwitchesTheVideo() {
        PlaybackActivity playback = enterPlayback();
        TabLayout tabs = playback.findViewById(R.id.tab_layout);
        assertEquals(asList("互动区", "提问", "章节", "专辑"), tabTitles(tabs));

        // at the start: the chat of the first part of the class, the questions with their answers
        RecyclerView chat = page(playback, PlaybackChatFragment.class);
        waitFor("the first chat", () -> texts(chat).equals(asList("Tom Hello, Ms. Lin", "Lee So x = -3 or x = 1?")));
        tabs.getTabAt(1).select();
        RecyclerView questions = page(playback, PlaybackQuestionFragment.class);
        waitFor("the questions", () -> texts(questions).equals(asList("Amy Why do we add (b/2)^2 to both sides?",
                "Ms. Lin So that the left side becomes a perfect square.")));

        // the seek bar taken to 20:00: the section then is highlighted, the chat of that time comes
        tabs.getTabAt(2).select();
        RecyclerView sections = page(playback, PlaybackSectionFragment.class);
        assertEquals(0, highlighted(sections));
        tap(playback.findViewById(R.id.bottom_layout).findViewById(R.id.seekbar), 1200);
        waitFor("the section playing highlighted", () -> highlighted(sections) == 2);
        tabs.getTabAt(0).select();
        waitFor("the chat of that time", () -> texts(page(playback, PlaybackChatFragment.class)).containsAll(asList("Amy Could you repeat step 2?", "Tom Got it, thanks!")));

        // the last section, dragged into view and tapped, plays from its start
        tabs.getTabAt(2).select();
        RecyclerView sectionsAgain = page(playback, PlaybackSectionFragment.class);
        swipeUp(sectionsAgain);
        waitFor("the last section in view", () -> sectionsAgain.findViewHolderForAdapterPosition(4) != null);
        sectionsAgain.findViewHolderForAdapterPosition(4).itemView.performClick();
        waitFor("the video at Homework", () -> videoSeconds() >= 2256);
        assertEquals(4, highlighted(sectionsAgain));

        // the album: the other playback of the course plays instead
        tabs.getTabAt(3).select();
        RecyclerView album = page(playback, PlaybackAlbumFragment.class);
        assertEquals(asList("Algebra playback: lesson 2", "00:47:00", "Algebra recorded video", "00:15:00"), texts(album));
        album.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("the other video", () -> video(playback) != null && video(playback).mMediaPlayer != null
                && video(playback).mMediaPlayer.getDataSource().contains("/playback/500302/"));
        TextView title = playback.findViewById(R.id.top_layout).findViewById(R.id.tv_title);
        waitFor("its title", () -> "Algebra recorded video".equals(title.getText().toString()));
        assertTrue(videoSeconds() < 60);
    }

    /**
     * A chat or question file that does not come is asked for again while the play time is in
     * its part of the class.
     */
    @Test
    public void aChatFileThatFailsIsFetchedAgainWhileItsTimeLasts() {
        PlaybackActivity playback = enterPlayback();
        String token = playback.getIntent().getStringExtra("token");
        String secondPart = server.platform().preLoadFiles(token).stream().filter(url -> url.endsWith("/data/chat/2.json")).findFirst().get();
        server.platform().failFile(secondPart, 503);
        try {
            waitFor("the first chat", () -> texts(page(playback, PlaybackChatFragment.class)).size() == 2);
            tap(playback.findViewById(R.id.bottom_layout).findViewById(R.id.seekbar), 1200);
            long failedAt = videoSeconds();
            waitFor("a few seconds of the second part", () -> videoSeconds() >= failedAt + 3);
            assertEquals(asList("Tom Hello, Ms. Lin", "Lee So x = -3 or x = 1?"), texts(page(playback, PlaybackChatFragment.class)));

            server.platform().failFile(secondPart, 0);
            waitFor("the second part of the chat", () -> texts(page(playback, PlaybackChatFragment.class)).contains("Tom Got it, thanks!"));
        } finally {
            server.platform().failFile(secondPart, 0);
        }
    }

    /** The lesson's playback screen, entered from the course list, once its tabs show. */
    private PlaybackActivity enterPlayback() {
        CourseListActivity list = startApp("1001");
        enter(list, "Algebra playback: lesson 2", "2468", "Kim");
        PlaybackActivity playback = open(PlaybackActivity.class);
        waitFor("the tabs", () -> ((TabLayout) playback.findViewById(R.id.tab_layout)).getTabCount() == 4);
        return playback;
    }

    private static List<String> tabTitles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    /** The list of the interaction area's page of the type (its fragment shown in the pager). */
    static RecyclerView page(PlaybackActivity playback, Class<? extends Fragment> type) {
        idle();
        Fragment interaction = playback.getSupportFragmentManager().findFragmentByTag(PlaybackInteractionFragment.class.getSimpleName());
        for (Fragment fragment : interaction.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (RecyclerView) fragment.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The texts the rows of the list show, in order (a row's texts, nested lists' rows too). */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0
                && view.getId() != R.id.tv_playing) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The position of the row marked as playing; -1 for none. */
    private static int highlighted(RecyclerView rows) {
        int found = -1;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row.isSelected() && row.findViewById(R.id.playing_group).getVisibility() == View.VISIBLE) {
                found = rows.getChildAdapterPosition(row);
            }
        }
        return found;
    }

    /** A finger put down and lifted on the seek bar where it means the second. */
    private static void tap(SeekBar bar, int second) {
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * second / (float) bar.getMax();
        float y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** A finger drawn up the list (the user scrolls it down). */
    private static void swipeUp(View list) {
        float x = list.getWidth() / 2f;
        float from = list.getHeight() * 0.9f;
        float to = list.getHeight() * 0.1f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 16, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 176, MotionEvent.ACTION_UP, x, to, 0));
        idle();
    }

    private static IjkVideoView video(PlaybackActivity playback) {
        return find(playback.findViewById(R.id.video_container));
    }

    private static IjkVideoView find(View view) {
        if (view instanceof IjkVideoView) {
            return (IjkVideoView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            IjkVideoView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The second of the playback that the player is at. */
    static long videoSeconds() {
        return HtSdk.getInstance().getVideoCurrentTime() / 1000;
    }
}
