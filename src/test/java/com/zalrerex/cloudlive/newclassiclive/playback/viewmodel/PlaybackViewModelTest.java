/*
 * Drives the playback screen's download button against the test server that DownloadTestCase
 * provides. Each test logs in through the course list to open PlaybackActivity, then clicks the
 * tool bar's download icon and checks PlaybackDownloader's queue and the latest toast. A click on
 * a playback already queued must leave the queue at its one entry. When a shortage of storage is
 * registered before the click, the queue must stay empty.
 */
package com.zalrerex.cloudlive.newclassiclive.playback.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zalrerex.cloudlive.DownloadTestCase;
import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.extra.activity.CourseListActivity;
import com.zalrerex.cloudlive.newclassiclive.playback.activity.PlaybackActivity;
import com.zalrerex.sdk.offline.PlaybackDownloader;
import com.zalrerex.sdk.offline.mode.DownloadInfoMode;

import org.junit.Test;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * The playback screen's download button: the playback being watched is downloaded for offline.
 */
public class PlaybackViewModelTest extends DownloadTestCase {

    @Test
    public void thePlaybackWatchedIsDownloadedFromThePlaybackScreen() {
        CourseListActivity list = startApp("1001");
        enter(list, "Algebra playback: lesson 2", "2468", "Kim");
        PlaybackActivity playback = open(PlaybackActivity.class);
        // This is the token the activity was started with, and the queued download must carry the
        // same one.
        String token = playback.getIntent().getStringExtra("token");

        View download = playback.findViewById(R.id.top_layout).findViewById(R.id.iv_download);
        download.performClick();
        waitFor("the download started", () -> "正在下载".equals(ShadowToast.getTextOfLatestToast()));
        // There is exactly one id in the downloader's list, and the second click below is checked
        // against this same list.
        assertEquals(Collections.singletonList("500301"), PlaybackDownloader.getInstance().getPlaybackIdList());
        DownloadInfoMode added = PlaybackDownloader.getInstance().getDownLoadInfo("500301");
        // the download is the screen's own login's
        assertEquals(token, added.token);
        // Polls the same DownloadInfoMode object until its state reaches 5, the value this test
        // waits for as finished.
        waitFor("the download finished", () -> added.state == 5);

        // The download has already finished, yet a second click must still be answered without
        // adding the playback again.
        download.performClick();
        waitFor("the answer", () -> "已在下载队列中".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Collections.singletonList("500301"), PlaybackDownloader.getInstance().getPlaybackIdList());
    }

    @Test
    public void withoutSpaceThePlaybackScreenSaysSoAndAddsNothing() {
        CourseListActivity list = startApp("1001");
        enter(list, "Algebra playback: lesson 2", "2468", "Kim");
        PlaybackActivity playback = open(PlaybackActivity.class);
        // 256 KB free, less than the playback's files
        ShadowStatFs.registerStats(app().getExternalFilesDir(null), 1 << 19, 64, 64);

        playback.findViewById(R.id.top_layout).findViewById(R.id.iv_download).performClick();
        waitFor("the answer", () -> "内存不足".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal must come before anything is queued, so the list stays empty rather than
        // holding an entry that fails later.
        assertTrue(PlaybackDownloader.getInstance().getPlaybackIdList().isEmpty());
    }
}
