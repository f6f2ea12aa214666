/*
 * Drives the half-mode life live screen through a logged-in session, checking its menu tabs, the
 * follow QR code, two banners and the small window's full-screen button. A fresh activity is
 * opened before every test, so the tests share nothing but the server replacement and the app.
 * Taps go through real views, and results are read back from Robolectric shadows: started intents
 * for links and dials, the WebView's last loaded data, and a drawable on the QR code image. The
 * tab helper taps a tab by its title, and the page helper then waits for the child fragment that
 * shows that tab's page.
 */
package com.zalrerex.cloudlive.lifelive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.youth.banner.Banner;
import com.zalrerex.cloudlive.AppTestCase;
import com.zalrerex.cloudlive.lifelive.activity.LifeLiveHalfModeActivity;
import com.zalrerex.cloudlive.lifelive.fragment.InvitationListFragment;
import com.zalrerex.cloudlive.lifelive.fragment.LiveChatFragment;
import com.zalrerex.cloudlive.lifelive.fragment.MenuFragment;
import com.zalrerex.cloudlive.lifelive.fragment.PPTFragment;
import com.zalrerex.cloudlive.lifelive.fragment.QRCodeDialogFragment;
import com.zalrerex.cloudlive.lifelive.fragment.WebViewFragment;
import com.zalrerex.sdk.HtLifeLiveSdk;

import org.junit.Before;
import org.junit.Test;

/**
 * Jobs 42 and 43: the half-mode life live screen, as the app opens it after a login to the
 * dessert room: its menu tabs and follow QR code, its banners, its small window at the live's end.
 */
public class LifeLiveHalfModeActivityTest extends AppTestCase {
    /**
     * The screen that the setup opens for each test; no test reuses another's activity.
     */
    private LifeLiveHalfModeActivity half;

    @Before
    public void enterTheClass() {
        half = logInTo("400304", "3004", "Kim", LifeLiveHalfModeActivity.class);
    }

    @Test
    public void theMenuTabsShowTheirPagesOrOpenTheirLinkAndFollowShowsItsQrCode() {
        MenuFragment menu = (MenuFragment) half.getSupportFragmentManager().findFragmentByTag("menuFragment");
        CommonTabLayout tabs = menu.getView().findViewById(R.id.tab_layout);
        // The tab count is waited for rather than asserted, since the strip may still be empty
        // when the activity opens; the test then taps the Shop, About, Slides and Invite titles,
        // with the chat tab selected first.
        waitFor("the tabs", () -> tabs.getTabCount() == 5);
        View bottomBar = half.findViewById(R.id.layout_bottom_bar);
        // The chat page is found as a resumed, shown child fragment of the menu, not by a tag.
        LiveChatFragment chat = page(menu, LiveChatFragment.class);
        waitFor("the chat", () -> shownTexts(chat.getView()).contains("Omar：Is the sauce vegan?"));
        // the first page is the chat's, the second tab's (the first is the shop's link): the chat's
        // input shows with it; the link opens the browser and the strip stays on the chat's tab
        assertTrue(bottomBar.isShown());
        tab(tabs, "Shop");
        // getNextStartedActivity takes the intent off the queue, so each check reads only the
        // activity launched by the tap just before it.
        assertEquals("https://shop.liveclass.example/", shadowOf(app()).getNextStartedActivity().getDataString());
        // Index 1 is the chat's tab: tapping the link tab must not move the selection onto it.
        assertEquals(1, tabs.getCurrentTab());

        tab(tabs, "About");
        WebView about = (WebView) page(menu, WebViewFragment.class).getView();
        assertTrue(shadowOf(about).getLastLoadDataWithBaseURL().data.contains("Tonight: fresh pasta with tomato sauce."));
        // Leaving the chat for the about page hides the bottom bar that was shown with the chat.
        assertEquals(View.GONE, bottomBar.getVisibility());

        tab(tabs, "Slides");
        // The slides page shows just the tips text, so the expected string is that single text
        // followed by its bar.
        assertEquals(half.getString(R.string.life_courseware_tips) + "|", shownTexts(page(menu, PPTFragment.class).getView()));

        tab(tabs, "Invite");
        RecyclerView ranking = page(menu, InvitationListFragment.class).getView().findViewById(R.id.recycler_view);
        assertTrue(shownTexts(row(ranking, 0).itemView).contains("Lily|"));

        // The button is waited for before the tap, because a click on a view that is not yet shown
        // would open nothing.
        waitFor("follow", () -> menu.getView().findViewById(R.id.btn_follow).isShown());
        menu.getView().findViewById(R.id.btn_follow).performClick();
        QRCodeDialogFragment follow = shown(half, "followDialog", QRCodeDialogFragment.class);
        assertEquals(half.getString(R.string.subscribe_tips), ((TextView) follow.getView().findViewById(R.id.tvLabel)).getText().toString());
        ImageView code = follow.getView().findViewById(R.id.ivQRcode);
        // The image is filled later than the dialog appears, so the test waits for a drawable
        // instead of checking at once.
        waitFor("the QR code", () -> code.getDrawable() != null);
    }

    @Test
    public void aBannerOpensItsLinkAndAnotherDialsItsNumber() {
        Banner<?, ?> banner = half.findViewById(R.id.banner);
        // Two real banners are expected; the loop below reaches the first and second of them at
        // positions 1 and 2 of the pager's inner list.
        waitFor("the banners", () -> banner.isShown() && banner.getRealCount() == 2);
        // a finger on the banner holds it
        touch(banner, MotionEvent.ACTION_DOWN, 10, 10);
        // ViewPager2 keeps its pages in a RecyclerView as its first child, which is how a banner's
        // row view is reached for the click.
        RecyclerView items = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // Passing false skips the smooth scroll, so the row at that position is laid out before it
        // is clicked.
        banner.setCurrentItem(1, false);
        row(items, 1).itemView.performClick();
        Intent link = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://shop.liveclass.example/offer", link.getDataString());

        // The second banner carries a phone number rather than a link, so its click must start a
        // dial intent.
        banner.setCurrentItem(2, false);
        row(items, 2).itemView.performClick();
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4005550123", dial.getDataString());
    }

    @Test
    public void theSmallWindowFullScreenWhenTheLiveEndsGoesFullScreenAgainAtTheNextTap() {
        waitFor("the user", () -> HtLifeLiveSdk.getInstance().getRoomInfo() != null
                && HtLifeLiveSdk.getInstance().getRoomInfo().getUser() != null);
        // The teacher's side is given this user's id, taken from the room info once it has
        // arrived, before the live is stopped from that side.
        inTheRoom(server.teacher(400304), Integer.parseInt(HtLifeLiveSdk.getInstance().getRoomInfo().getUser().getXid()));
        View fullScreen = half.findViewById(R.id.iv_small_content_full_screen);
        View full = half.findViewById(R.id.small_content_full_container);
        fullScreen.performClick();
        assertEquals(View.VISIBLE, full.getVisibility());
        // the live's end puts the small window back
        server.teacher(400304).stopLive();
        // The container going back to GONE is the sign that the live's end restored the small
        // window.
        waitFor("the small window back", () -> full.getVisibility() == View.GONE);
        fullScreen.performClick();
        // The button must still work after the live has ended: a second tap shows the full-screen
        // container again.
        assertEquals(View.VISIBLE, full.getVisibility());
    }

    /** Taps the menu's tab with the title. */
    private static void tab(CommonTabLayout tabs, String title) {
        // Titles are matched exactly, and the clickable tab views sit in the layout's first child
        // in the same order as the titles.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tabs.getTitleView(i).getText().toString().equals(title)) {
                ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
                return;
            }
        }
        // A missing title fails the test instead of silently tapping nothing.
        throw new AssertionError("no tab " + title);
    }

    /** The menu's page that shows now, once it is a {@code type}. */
    private static <F extends Fragment> F page(MenuFragment menu, Class<F> type) {
        // Waits for a resumed fragment of the type whose view is shown, then returns the first
        // resumed fragment of that type from the menu's child fragment manager.
        waitFor(type.getSimpleName(), () -> menu.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.isResumed() && f.getView() != null && f.getView().isShown()));
        return type.cast(menu.getChildFragmentManager().getFragments().stream()
                .filter(f -> type.isInstance(f) && f.isResumed()).findFirst().get());
    }
}
