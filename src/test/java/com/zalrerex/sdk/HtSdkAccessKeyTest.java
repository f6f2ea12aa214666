/*
 * Exercises HtSdk's access-key start from a plain activity that holds a video frame and a slides
 * frame side by side. Failure messages from the SDK collect in a list, whose contents each test
 * asserts. A good key must put an MtVideoView with a video path into the video frame. A bad key
 * must leave the presenter without a token. The SDK instance is shared, so it is released after
 * every test.
 */
package com.zalrerex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zalrerex.cloudlive.AppTestCase;
import com.zalrerex.sdk.widget.MtVideoView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * A caller's own screen starts the SDK with an access key: the key is exchanged for the
 * room's token (apps/access.php) and the playback loads; a key the platform did not give is refused.
 */
public class HtSdkAccessKeyTest extends AppTestCase {
    /**
     * An empty list at the end means the SDK reported no refusal.
     */
    private final List<String> failures = new ArrayList<>();
    private FrameLayout video;

    @After
    public void releaseSdk() {
        HtSdk.getInstance().release();
    }

    @Test
    public void theRoomsAccessKeyStartsItsPlayback() {
        start("ak-500301-e4c2");
        // The checks run in order, so the cast happens only after the child is known to be an
        // MtVideoView.
        waitFor("the video", () -> video.getChildCount() > 0 && video.getChildAt(0) instanceof MtVideoView
                && ((MtVideoView) video.getChildAt(0)).getVideoPath() != null);
        // The path carries the same room number, 500301, that appears in the key.
        assertTrue(((MtVideoView) video.getChildAt(0)).getVideoPath().endsWith("/500301/1.mp4"));
        assertEquals("[]", failures.toString());
    }

    @Test
    public void anyOtherKeyIsRefused() {
        start("ak-500301-0000");
        waitFor("the refusal", () -> !failures.isEmpty());
        assertEquals("[request onAccessAuthFail :1203]", failures.toString());
        // A refused key leaves the presenter holding no token.
        assertNull(HtSdk.getInstance().presenter.mToken);
    }

    private void start(String accessKey) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout layout = new LinearLayout(caller);
        video = new FrameLayout(caller);
        FrameLayout slides = new FrameLayout(caller);
        layout.addView(video, 320, 180);
        layout.addView(slides, 320, 180);
        caller.setContentView(layout);
        // failures::add is the callback through which the SDK reports a refused start.
        HtSdk.getInstance().initWithAccessKey(video, slides, accessKey, true, failures::add);
    }
}
