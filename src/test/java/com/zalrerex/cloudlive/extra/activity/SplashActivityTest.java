/*
 * Runs SplashActivity on the plain Robolectric runner. start resolves the package's launch intent,
 * checks that it names SplashActivity, builds the activity with setup and idles the main looper.
 * The privacy dialog fragment is then looked up by its tag. Whether it exists on a second start in
 * the same test shows whether the first start's choice was kept.
 */
package com.zalrerex.cloudlive.extra.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalrerex.cloudlive.R;
import com.zalrerex.widget.CenterTitleToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: the launcher shows the splash with the privacy dialog until the user agrees once.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Starts the app's launcher activity the way the launcher does. */
    private static SplashActivity start() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Using the launch intent checks the manifest's launcher entry instead of naming the
        // activity directly.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Idling the main looper runs the work posted during setup before the test looks at the
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static DialogFragment privacyDialog(SplashActivity activity) {
        // This is null when no dialog was added, which is how the second start after agreeing is
        // told apart.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("privacy_policy");
    }

    @Test
    public void agreeingOnceIsRememberedAndTheNextStartShowsNoDialog() {
        SplashActivity first = start();
        DialogFragment dialog = privacyDialog(first);
        assertTrue(dialog.getDialog().isShowing());
        assertNotNull(first.findViewById(R.id.icon));

        // Agreeing finishes the splash once the looper runs. The next start then adds no dialog
        // and finishes by itself.
        dialog.getDialog().findViewById(R.id.tv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isFinishing());

        SplashActivity second = start();
        assertNull(privacyDialog(second));
        assertTrue(second.isFinishing());
    }

    @Test
    public void refusingClosesTheAppAndAsksAgainNextTime() {
        SplashActivity first = start();
        // Refusing also finishes the splash, but the next start shows the dialog again.
        privacyDialog(first).getDialog().findViewById(R.id.tv_disagree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isFinishing());

        assertTrue(privacyDialog(start()).getDialog().isShowing());
    }

    @Test
    public void aPolicyLinkOpensTheWebViewWithItsTitleAndAddress() {
        SplashActivity activity = start();
        TextView content = privacyDialog(activity).getDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // The dialog text carries two clickable spans, and the second one opens the privacy policy
        // page.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        // Clicking the span directly starts WebviewActivity. Building that activity from the same
        // intent checks its title and that it loaded the URL from extra_url.
        links[1].onClick(content);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), opened.getComponent().getClassName());

        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, opened).setup().get();
        CenterTitleToolbar toolbar = web.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.privacy_policy_title), toolbar.getTitle().toString());
        WebView webView = web.findViewById(R.id.webview);
        assertEquals(opened.getStringExtra("extra_url"), shadowOf(webView).getLastLoadedUrl());
        assertTrue(opened.getStringExtra("extra_url").endsWith("privacy_policy.html"));
    }
}
