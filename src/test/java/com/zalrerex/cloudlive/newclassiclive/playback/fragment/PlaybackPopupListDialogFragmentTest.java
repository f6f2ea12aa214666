package com.zalrerex.cloudlive.newclassiclive.playback.fragment;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalrerex.cloudlive.AppTestCase;
import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.extra.activity.CourseListActivity;
import com.zalrerex.cloudlive.newclassiclive.playback.activity.PlaybackActivity;
import com.zalrerex.comon_ui.fragment.PopupAdDialogFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The playback's pop-ups: the button that the page configuration names opens the list of them, a
 * pop-up opened from it shows its picture (a link's picture opens its page), and the pop-up ad
 * that the teacher put up in class shows when the playback reaches that second.
 */
public class PlaybackPopupListDialogFragmentTest extends AppTestCase {

    @Test
    public void thePopUpListOpensAPopUpAndThePopUpAdShowsAtItsTime() {
        PlaybackActivity playback = enterPlayback();
        assertEquals("Offers", ((TextView) playback.findViewById(R.id.tv_popup_title)).getText().toString());
        RecyclerView popUps = openPopUpList(playback);
        assertEquals("Offers from Maple Academy", ((TextView) onTop(R.id.tv_title)).getText().toString());
        assertEquals(asList("Algebra workbook", "查看", "Summer algebra camp", "查看"), PlaybackInteractionFragmentTest.texts(popUps));

        // the workbook: its picture, counting down; a tap on it opens its page
        popUps.getChildAt(0).findViewById(R.id.btn_open).performClick();
        waitFor("the workbook pop-up", () -> onTop(R.id.ivPopup) != null);
        assertEquals("10秒后关闭", ((TextView) ((ViewGroup) onTop(R.id.ivPopup).getParent()).getChildAt(0)).getText().toString());
        onTop(R.id.ivPopup).performClick();
        Intent page = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertNotNull("the server serves the page", server.platform().file(page.getDataString()));
        onTop(R.id.ivClose).performClick();
        waitFor("the pop-up closed", () -> onTop(R.id.ivPopup) == null);
        ((com.google.android.material.bottomsheet.BottomSheetDialogFragment) playback.getSupportFragmentManager()
                .findFragmentByTag(PlaybackPopupListDialogFragment.class.getSimpleName())).getDialog().cancel();
        waitFor("the list closed", () -> onTop(R.id.recyclerView) == null || !onTop(R.id.recyclerView).isShown());

        // from the second section on: at 9:26 the summer camp ad was put up, and it shows then
        playTheSecondSection(playback);
        waitFor("the pop-up ad", () -> onTop(R.id.ivPopup) != null);
        assertEquals(View.VISIBLE, onTop(R.id.tv_save).getVisibility());
        long second = PlaybackInteractionFragmentTest.videoSeconds();
        assertTrue("shown at " + second, second == 566 || second == 567);
    }

    /** A pop-up opened while another one shows waits until that one is closed, then shows. */
    @Test
    public void aPopUpWaitsUntilTheOneShowingIsClosed() {
        PlaybackActivity playback = enterPlayback();
        RecyclerView popUps = openPopUpList(playback);

        popUps.getChildAt(0).findViewById(R.id.btn_open).performClick();
        waitFor("the workbook pop-up", () -> shown(playback).size() == 1);
        popUps.getChildAt(1).findViewById(R.id.btn_open).performClick();
        idle();
        assertEquals(1, shown(playback).size());
        assertEquals(View.GONE, onTop(R.id.tv_save).getVisibility());

        onTop(R.id.ivClose).performClick();
        waitFor("the summer camp pop-up", () -> shown(playback).size() == 1 && onTop(R.id.tv_save).getVisibility() == View.VISIBLE);
    }

    /** After the screen is refreshed (the playback loaded again) the pop-up ad still shows at its second. */
    @Test
    public void aRefreshedPlaybackStillShowsThePopUpAdAtItsTime() {
        PlaybackActivity playback = enterPlayback();
        playback.findViewById(R.id.top_layout).findViewById(R.id.iv_refresh).performClick();
        waitFor("the playback loaded again", () -> PlaybackInteractionFragmentTest.videoSeconds() > 0);
        playTheSecondSection(playback);
        waitFor("the pop-up ad", () -> onTop(R.id.ivPopup) != null);
    }

    /**
     * Pop-up ads put up in different parts of the class come in a file each, and each shows at its
     * second: the summer camp at 9:26, the workbook at 18:50.
     */
    @Test
    public void thePopUpAdsOfEachPartOfTheClassShowAtTheirTimes() {
        PlaybackActivity playback = enterPlayback();
        playTheSecondSection(playback);
        waitFor("the summer camp ad", () -> onTop(R.id.ivPopup) != null);
        assertEquals(View.VISIBLE, onTop(R.id.tv_save).getVisibility());
        onTop(R.id.ivClose).performClick();
        waitFor("the ad closed", () -> onTop(R.id.ivPopup) == null);

        playSection(playback, 2);
        waitFor("the workbook ad", () -> onTop(R.id.ivPopup) != null);
        assertEquals(View.GONE, onTop(R.id.tv_save).getVisibility());
    }

    /** The lesson's playback screen, entered from the course list, once its pop-up button shows. */
    private PlaybackActivity enterPlayback() {
        CourseListActivity list = startApp("1001");
        enter(list, "Algebra playback: lesson 2", "2468", "Kim");
        PlaybackActivity playback = open(PlaybackActivity.class);
        waitFor("the pop-up button", playback.findViewById(R.id.btnPopupList)::isShown);
        return playback;
    }

    /** The pop-up button tapped: the list of the pop-ups. */
    private static RecyclerView openPopUpList(PlaybackActivity playback) {
        playback.findViewById(R.id.btnPopupList).performClick();
        waitFor("the pop-up list", () -> onTop(R.id.recyclerView) != null && ((RecyclerView) onTop(R.id.recyclerView)).getChildCount() == 2);
        return onTop(R.id.recyclerView);
    }

    /** The second section (Review of lesson 1, from 9:24) tapped in its tab. */
    private static void playTheSecondSection(PlaybackActivity playback) {
        playSection(playback, 1);
    }

    /** The section at position (from 0) tapped in its tab. */
    private static void playSection(PlaybackActivity playback, int position) {
        TabLayout tabs = playback.findViewById(R.id.tab_layout);
        waitFor("the tabs", () -> tabs.getTabCount() == 4);
        tabs.getTabAt(2).select();
        PlaybackInteractionFragmentTest.page(playback, PlaybackSectionFragment.class).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The pop-ups on the screen. */
    private static List<PopupAdDialogFragment> shown(PlaybackActivity playback) {
        List<PopupAdDialogFragment> shown = new ArrayList<>();
        for (Fragment fragment : playback.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PopupAdDialogFragment && ((PopupAdDialogFragment) fragment).getDialog() != null
                    && ((PopupAdDialogFragment) fragment).getDialog().isShowing()) {
                shown.add((PopupAdDialogFragment) fragment);
            }
        }
        return shown;
    }
}
