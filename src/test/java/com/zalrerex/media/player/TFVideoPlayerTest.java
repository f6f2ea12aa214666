package com.zalrerex.media.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.zalrerex.cloudlive.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The player library plays a URL only when its validation server accepts the caller's access key
 * and app id; the replacement of that server holds no licence, so the player reports the refusal
 * and plays nothing.
 */
public class TFVideoPlayerTest extends AppTestCase {

    @Test
    public void theValidationServerRefusesAndNoUrlIsPlayed() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TFVideoPlayer player = new TFVideoPlayer(caller);
        caller.setContentView(player);
        List<String> failures = new ArrayList<>();
        player.setValidateFailListener((code, msg) -> failures.add(code + " " + msg));
        player.setAccessKey("ak-500301-e4c2").setAppId("app-1001").setAutoPlay(true);

        player.setDataSource("https://vod.liveclass.example/500301/1.mp4");
        waitFor("the refusal", () -> !failures.isEmpty());
        assertEquals("[10003 appId app-1001 无播放授权]", failures.toString());
        assertNull(player.videoView.getVideoPath());

        player.start();
        assertFalse(player.isPlaying());
    }
}
