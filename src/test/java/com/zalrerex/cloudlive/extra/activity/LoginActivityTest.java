/*
 * Tests the login activity reached from the course list's add button. Fields are filled in and
 * btn_login is clicked; the outcome is either the screen finishing with LoginJumpActivity started,
 * or a toast. Some tests reopen the login through the course list's empty view to see what the
 * previous login left: the remembered ID and the partner's logo. Others follow a playback login's
 * video type to the video-only player, and the screen's links to about us and the filing page.
 */
package com.zalrerex.cloudlive.extra.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrerex.cloudlive.AppTestCase;
import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.classiclive.playback.activity.PlaybackOnlyVideoNativeActivity;
import com.zalrerex.cloudlive.newclassiclive.playback.activity.PlaybackActivity;
import com.zalrerex.noncoresdk.bean.LoginBean;
import com.zalrerex.widget.CenterTitleToolbar;
import com.zalrerex.widget.titlebar.CommonTitleBar;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The login screen ("+" on the course list): login by ID, password and nickname, the remembered
 * ID, the partner's logo, about us and the filing page.
 */
public class LoginActivityTest extends AppTestCase {

    @Test
    public void aLoginLandsOnTheCourseWithTheServersAnswer() {
        LoginActivity login = openLogin();
        logIn(login, "900101", "1234", "Kim");
        LoginJumpActivity jump = open(LoginJumpActivity.class);
        // A successful login finishes the login screen as well as starting the jump activity.
        assertTrue(login.isFinishing());
        assertEquals("900101", jump.getIntent().getStringExtra("id"));
        LoginBean answer = jump.getIntent().getParcelableExtra("loginInfo");
        assertEquals("Algebra course", answer.getTitle());
        assertEquals("Kim", server.platform().session(answer.getAccess_token()).nickname);
        assertEquals("Algebra course", ((TextView) jump.findViewById(R.id.tv_course_name)).getText().toString());

        // the course plays its first playback on the playback screen
        PlaybackActivity playback = open(PlaybackActivity.class);
        // The playback screen gets the login answer's token, and its title fills in later.
        assertEquals(answer.getAccess_token(), playback.getIntent().getStringExtra("token"));
        TextView title = playback.findViewById(com.zalrerex.cloudlive.newclassiclive.R.id.tv_title);
        waitFor("the course's first playback", () -> "Algebra playback: lesson 2".equals(title.getText().toString()));
    }

    @Test
    public void theFormsOwnChecksAndTheServersRefusalAreShown() {
        LoginActivity login = openLogin();
        // With every field empty, the ID is checked first: its toast is shown and its row is
        // marked selected.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("ID不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.ll_account).isSelected());

        ((TextView) login.findViewById(R.id.ctv_account)).setText("900101");
        // With only the ID filled in, the next failed check is the nickname, so an empty password
        // does not stop the form first.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.ll_nickname).isSelected());

        // Passing the form's own checks sends the login. The server's refusal comes back as a
        // toast, the screen stays open and nothing is started.
        logIn(login, "900101", "4321", "Kim");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aPlaybackLoginAsksTheVideoTypeAndARecordedVideoPlaysAlone() {
        LoginActivity login = openLogin();
        // This ID logs in with an empty password. The answer's video type "2" sends the jump
        // screen on to the video-only player with the token and ID.
        logIn(login, "500302", "", "Kim");
        LoginJumpActivity jump = open(LoginJumpActivity.class);
        LoginBean answer = jump.getIntent().getParcelableExtra("loginInfo");
        assertEquals("2", answer.getVideoType());

        Intent play = shadowOf(app()).getNextStartedActivity();
        assertEquals(PlaybackOnlyVideoNativeActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(answer.getAccess_token(), play.getStringExtra("token"));
        assertEquals("500302", play.getStringExtra("id"));
    }

    @Test
    public void theIdIsRememberedOnlyWhileTheBoxIsTicked() {
        LoginActivity login = openLogin();
        ((CheckBox) login.findViewById(R.id.cb_check)).performClick();
        logIn(login, "900101", "1234", "Kim");
        LoginActivity next = reopenLogin();
        assertEquals("900101", ((TextView) next.findViewById(R.id.ctv_account)).getText().toString());
        assertTrue(((CheckBox) next.findViewById(R.id.cb_check)).isChecked());

        ((CheckBox) next.findViewById(R.id.cb_check)).performClick();
        logIn(next, "900101", "1234", "Kim");
        assertEquals("", ((TextView) reopenLogin().findViewById(R.id.ctv_account)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePartnersLogoFromTheLastLoginIsShown() {
        // NATIVE graphics let the bitmap's pixels be read. The logo belongs to the login screen
        // shown after a login.
        logIn(openLogin(), "900101", "1234", "Kim");
        ImageView logo = reopenLogin().findViewById(R.id.iv_logo);
        // the server draws partner 1001's logo in #1791FB
        waitFor("the logo", () -> {
            Drawable drawable = logo.getDrawable();
            // The drawable is polled because the image loads after the screen opens; pixel (10,
            // 10) must match the colour with full alpha.
            return drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getPixel(10, 10) == 0xFF1791FB;
        });
    }

    @Test
    public void theVersionOpensAboutUs() {
        LoginActivity login = openLogin();
        TextView version = login.findViewById(R.id.version_tv);
        // The version label ends with 1.0. Clicking it opens about us, whose title bar's left
        // button finishes that screen.
        assertTrue(version.getText().toString().endsWith("1.0"));
        version.performClick();
        AboutUsActivity about = open(AboutUsActivity.class);
        ((CommonTitleBar) about.findViewById(R.id.title_bar)).getLeftImageButton().performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void theFilingNumberOpensTheFilingPage() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_icp).performClick();
        WebviewActivity web = open(WebviewActivity.class);
        // The web view loads the filing site, and its toolbar title copies the label that was
        // tapped.
        assertEquals("https://beian.miit.gov.cn/", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(((TextView) login.findViewById(R.id.tv_icp)).getText().toString(),
                ((CenterTitleToolbar) web.findViewById(R.id.toolbar)).getTitle().toString());
    }

    /** A new user (no partner yet) taps "+" on the course list. */
    private LoginActivity openLogin() {
        startApp().findViewById(R.id.iv_add).performClick();
        return open(LoginActivity.class);
    }

    /** After a login: back from the course to the list, whose empty view leads to the login again. */
    private LoginActivity reopenLogin() {
        // The jump screen is opened first so that back returns to the list, whose empty view is
        // then on top.
        open(LoginJumpActivity.class);
        back();
        onTop(R.id.iv_inter_course).performClick();
        return open(LoginActivity.class);
    }

    private static void logIn(LoginActivity login, String id, String password, String nickname) {
        ((TextView) login.findViewById(R.id.ctv_account)).setText(id);
        ((TextView) login.findViewById(R.id.ctv_password)).setText(password);
        ((TextView) login.findViewById(R.id.ctv_nickname)).setText(nickname);
        // The toast count is taken before the click so that an older toast does not pass for this
        // login's answer. The wait ends on either outcome.
        int toasts = ShadowToast.shownToastCount();
        login.findViewById(R.id.btn_login).performClick();
        waitFor("the login's answer", () -> login.isFinishing() || ShadowToast.shownToastCount() > toasts);
    }
}
