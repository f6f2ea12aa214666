/*
 * Covers the offline-playback tab (tab 2) of the course list end to end against the test server. A
 * tap on a course's state icon in the course tab adds the playback to the `PlaybackDownloader`
 * singleton, which stores the files named in the server's preLoad list at `PlaybackCache` paths.
 * Helpers read the tab adapter's data, and tests poll the `state`, `finishSize` and `totalSize` of
 * the `DownloadInfoMode` they get back as the download runs. `fileRate` and `failFile` on the
 * server slow or fail files so that pause, resume and failure can be reached.
 * `assertStoredAsServed` compares each stored file's MD5 with the server's, and offline play is
 * checked through the app's local HTTP proxy.
 */
package com.zalrerex.cloudlive.extra.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.zalrerex.cloudlive.DownloadTestCase;
import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.TFApplication;
import com.zalrerex.cloudlive.classiclive.playback.activity.PlaybackOnlyVideoNativeActivity;
import com.zalrerex.cloudlive.extra.activity.CourseListActivity;
import com.zalrerex.cloudlive.extra.activity.SplashActivity;
import com.zalrerex.cloudlive.extra.adapter.CourseListPlaybackAdapter;
import com.zalrerex.cloudlive.newclassiclive.playback.activity.PlaybackActivity;
import com.zalrerex.sdk.offline.PlaybackCache;
import com.zalrerex.sdk.offline.PlaybackDownloader;
import com.zalrerex.sdk.offline.mode.DownloadInfoMode;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.Platform;

/**
 * Offline playbacks: added from the course list, listed in the tab "本地课程", downloaded, paused
 * and resumed, deleted and played offline.
 */
public class PlaybackDownloadListFragmentTest extends DownloadTestCase {
    /**
     * Course titles in the test server's list; the lesson logs in with 2468 and the recorded video
     * with 0000.
     */
    private static final String LESSON = "Algebra playback: lesson 2";
    private static final String RECORDED = "Algebra recorded video";
    /** The app's own local server for offline play (OfflineConstants.LOCAL_HOST, LOCAL_PORT). */
    private static final Proxy LOCAL_PROXY = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 8088));

    @Test
    public void aPlaybackIsAddedFromItsCourseRowAndTheOfflineTabShowsARedDot() {
        CourseListActivity list = startApp("1001");
        logIn(list, LESSON, "2468", "Kim");
        // The course's download icon is enabled until its playback has been added.
        assertTrue(courseRow(list, LESSON).findViewById(R.id.iv_course_state).isEnabled());

        addDownload(list, LESSON);
        // The message view of tab 2; it shows "1" after one add.
        MsgView dot = ((CommonTabLayout) list.findViewById(R.id.common_tablayout)).getMsgView(2);
        assertTrue(dot.isShown());
        assertEquals("1", dot.getText().toString());
        assertFalse(courseRow(list, LESSON).findViewById(R.id.iv_course_state).isEnabled());

        showTab(list, 2);
        // Showing the tab clears the dot.
        assertFalse(dot.isShown());
        // the row shows what live/preLoad.php answered for a new login of the user to the room
        DownloadInfoMode added = downloads(list).get(0);
        assertEquals(LESSON, added.title);
        assertEquals(server.platform().preLoadFiles(added.token).size(), added.totalNum);
        // The token belongs to a new server session in room 500301 under the logged-in nickname.
        assertEquals(500301, server.platform().session(added.token).roomId);
        assertEquals("Kim", server.platform().session(added.token).nickname);
    }

    @Test
    public void aPlaybackIsNotAddedWithoutASavedLoginOrWithoutSpace() {
        CourseListActivity list = startApp("1001");
        int toasts = ShadowToast.shownToastCount();
        // With no login saved yet, the add is refused with the token toast.
        courseRow(list, LESSON).findViewById(R.id.iv_course_state).performClick();
        waitFor("the answer", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("token 失效,请重新刷新！！", ShadowToast.getTextOfLatestToast());

        logIn(list, LESSON, "2468", "Kim");
        // 256 KB free, less than the playback's files
        ShadowStatFs.registerStats(app().getExternalFilesDir(null), 1 << 19, 64, 64);
        // The toast count is taken before the tap so that only a new toast ends the wait.
        int before = ShadowToast.shownToastCount();
        courseRow(list, LESSON).findViewById(R.id.iv_course_state).performClick();
        waitFor("the answer", () -> ShadowToast.shownToastCount() > before);
        assertEquals("Not enough memory", ShadowToast.getTextOfLatestToast());
        assertFalse(((CommonTabLayout) list.findViewById(R.id.common_tablayout)).getMsgView(2).isShown());
        // A refused add shows no dot and leaves the downloader with no playback.
        assertTrue(PlaybackDownloader.getInstance().getPlaybackIdList().isEmpty());
    }

    @Test
    public void theOfflineTabListsTheDownloadsKeptOnTheDeviceWhenTheAppStartsAgain() {
        CourseListActivity list = startApp("1001");
        logIn(list, RECORDED, "0000", "Kim");
        addDownload(list, RECORDED);
        showTab(list, 2);
        // The recorded video finishes before the lesson starts, so at the restart one download is
        // complete and one is still running.
        waitFor("the recorded video downloaded", () -> download(list, RECORDED).state == 5);
        // The lesson is slowed so that it is still running when the app restarts.
        server.platform().fileRate(32_000);
        showTab(list, 0);
        logIn(list, LESSON, "2468", "Kim");
        addDownload(list, LESSON);
        showTab(list, 2);
        long started = System.currentTimeMillis();
        // at least a hundredth: the bar shows whole percents
        waitFor("a part of the lesson downloaded", () -> download(list, LESSON).finishSize * 100 >= download(list, LESSON).totalSize
                && System.currentTimeMillis() - started > 600);

        // The restart rebuilds the downloader, so the list comes from what was kept on the device.
        CourseListActivity again = restartApp(list);
        showTab(again, 2);
        waitFor("the list", () -> downloads(again).size() == 2);
        // Listed in the order the two were added.
        assertEquals(Arrays.asList(RECORDED, LESSON), titles(again));
        View recorded = row(again, RECORDED);
        // A finished download hides its state text and shows its total size.
        assertEquals(View.GONE, recorded.findViewById(R.id.tv_course_download_state).getVisibility());
        assertTrue(recorded.findViewById(R.id.tv_course_total_size).isShown());
        // a download running when the app ended comes back paused, with its progress
        View lesson = row(again, LESSON);
        assertEquals("已暂停", text(lesson, R.id.tv_course_download_state));
        assertTrue(((ProgressBar) lesson.findViewById(R.id.file_progress)).getSecondaryProgress() > 0);
    }

    @Test
    public void aDownloadPausedMidwayResumesWhereItStoppedAndKeepsTheServersBytes() throws Exception {
        // Slowed from the start so the first video segment can be caught partway through.
        server.platform().fileRate(96_000);
        CourseListActivity list = startApp("1001");
        logIn(list, LESSON, "2468", "Kim");
        addDownload(list, LESSON);
        showTab(list, 2);
        DownloadInfoMode lesson = download(list, LESSON);
        File firstVideo = PlaybackCache.getSaveFile(videos(lesson).get(0), lesson.id);
        long started = System.currentTimeMillis();
        // More than 16 KB of the segment and more than 600 ms, so the pause falls in the middle of
        // the file.
        waitFor("the first video segment begun", () -> firstVideo.length() > 16 * 1024
                && System.currentTimeMillis() - started > 600);
        assertEquals("下载中", text(row(list, LESSON), R.id.tv_course_download_state));

        row(list, LESSON).findViewById(R.id.iv_download_status).performClick();
        waitFor("the download paused", () -> "已暂停".equals(text(row(list, LESSON), R.id.tv_course_download_state)));
        long paused = System.currentTimeMillis();
        ProgressBar progress = row(list, LESSON).findViewById(R.id.file_progress);
        // While paused, the primary progress is 0 and the secondary progress holds the percent
        // done; for example, 300000 of 1200000 bytes shows 25, within 1.
        assertEquals(0, progress.getProgress());
        assertEquals(lesson.finishSize * 100.0 / lesson.totalSize, progress.getSecondaryProgress(), 1);
        // Waiting after the pause shows that the file has stopped growing: its length is still
        // below the served size.
        waitFor("a while", () -> System.currentTimeMillis() - paused > 600);
        long stoppedAt = firstVideo.length();
        assertTrue(stoppedAt < server.platform().file(videos(lesson).get(0)).length);

        server.platform().fileRate(0);
        // The same icon resumes the download; with the limit lifted it runs to the end.
        row(list, LESSON).findViewById(R.id.iv_download_status).performClick();
        // Waits for both the download's state of 5 and the row's state text being hidden.
        waitFor("the download finished", () -> lesson.state == 5
                && row(list, LESSON).findViewById(R.id.tv_course_download_state).getVisibility() == View.GONE);
        assertEquals(View.GONE, row(list, LESSON).findViewById(R.id.file_progress).getVisibility());
        // Every file's MD5 matching shows that the resume completed the partly written segment
        // correctly.
        assertStoredAsServed(lesson);
    }

    @Test
    public void aFileTheServerRefusesFailsTheDownloadAndATapDownloadsItAgain() throws Exception {
        CourseListActivity list = startApp("1001");
        List<String> files = server.platform().preLoadFiles(logIn(list, LESSON, "2468", "Kim").getAccess_token());
        // The second-to-last file in the preLoad list is the one the server refuses with 404.
        String firstVideo = files.get(files.size() - 2);
        server.platform().failFile(firstVideo, 404);
        addDownload(list, LESSON);
        showTab(list, 2);

        waitFor("the download failed", () -> "下载失败".equals(text(row(list, LESSON), R.id.tv_course_download_state)));
        DownloadInfoMode lesson = download(list, LESSON);
        assertEquals(4, lesson.state);
        // The file listed after the refused one was never stored.
        assertFalse(PlaybackCache.getSaveFile(files.get(files.size() - 1), lesson.id).exists());

        server.platform().failFile(firstVideo, 0);
        // A tap on the failed row's icon starts the download again.
        row(list, LESSON).findViewById(R.id.iv_download_status).performClick();
        waitFor("the download finished", () -> lesson.state == 5);
        assertStoredAsServed(lesson);
    }

    @Test
    public void theSelectedDownloadsAreDeletedWithTheirFiles() throws Exception {
        CourseListActivity list = startApp("1001");
        logIn(list, RECORDED, "0000", "Kim");
        addDownload(list, RECORDED);
        logIn(list, LESSON, "2468", "Kim");
        addDownload(list, LESSON);
        showTab(list, 2);
        waitFor("both downloaded", () -> downloads(list).size() == 2
                && download(list, RECORDED).state == 5 && download(list, LESSON).state == 5);
        DownloadInfoMode lesson = download(list, LESSON);
        View page = tab(list, PlaybackDownloadListFragment.class).getView();
        // A long press enters selection mode: the bottom bar and every row's checkbox appear.
        row(list, LESSON).performLongClick();
        idle();
        assertTrue(page.findViewById(R.id.ll_bottom).isShown());
        assertTrue(row(list, RECORDED).findViewById(R.id.cb_select).isShown());
        // In selection mode a tap selects the row rather than opening it, and the delete label
        // counts the selection.
        row(list, LESSON).performClick();
        TextView delete = page.findViewById(R.id.tv_del);
        assertEquals("删除(1)", delete.getText().toString());
        delete.performClick();
        waitFor("the confirmation", () -> onTop(R.id.tv_confirm) != null);
        assertEquals("确认删除回放吗？", ((TextView) onTop(R.id.tv_content)).getText().toString());
        onTop(R.id.tv_confirm).performClick();

        waitFor("the deletion", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Collections.singletonList(RECORDED), titles(list));
        assertFalse(page.findViewById(R.id.ll_bottom).isShown());
        assertFalse(row(list, RECORDED).findViewById(R.id.cb_select).isShown());
        // Only the recorded video's id, 500302, remains in the downloader, and the info for lesson
        // 500301 is gone.
        assertEquals(Collections.singletonList("500302"), PlaybackDownloader.getInstance().getPlaybackIdList());
        assertNull(PlaybackDownloader.getInstance().getDownLoadInfo("500301"));
        assertStoredAsServed(download(list, RECORDED));
        // Both the plain files and the mp4 segments of the deleted playback are removed from the
        // cache.
        for (String url : lesson.simpleFileUrlList) {
            assertFalse(url, PlaybackCache.getSaveFile(url, lesson.id).exists());
        }
        for (String url : lesson.mp4Urllist) {
            assertFalse(url, PlaybackCache.getSaveFile(url, lesson.id).exists());
        }
    }

    @Test
    public void aFinishedDownloadPlaysOfflineAndTheLocalServerServesItsFiles() throws Exception {
        CourseListActivity list = startApp("1001");
        logIn(list, RECORDED, "0000", "Kim");
        addDownload(list, RECORDED);
        logIn(list, LESSON, "2468", "Kim");
        addDownload(list, LESSON);
        showTab(list, 2);
        waitFor("both downloaded", () -> downloads(list).size() == 2
                && download(list, RECORDED).state == 5 && download(list, LESSON).state == 5);

        // a recorded video (videoType 2) plays on the video-only screen, a playback on the other
        row(list, RECORDED).performClick();
        // The video-only screen receives the download's token and id 500302 as extras.
        Intent video = shadowOf(app()).getNextStartedActivity();
        assertEquals(PlaybackOnlyVideoNativeActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(download(list, RECORDED).token, video.getStringExtra("token"));
        assertEquals("500302", video.getStringExtra("id"));
        DownloadInfoMode lesson = download(list, LESSON);
        row(list, LESSON).performClick();
        // The lesson opens the playback screen with its own token and id 500301.
        PlaybackActivity playback = open(PlaybackActivity.class);
        assertEquals(lesson.token, playback.getIntent().getStringExtra("token"));
        assertEquals("500301", playback.getIntent().getStringExtra("id"));

        // the player's request for a part of a segment, through the local proxy, in plain HTTP
        // (live/preLoad.php names each segment over https, then over http)
        String segment = lesson.mp4Urllist.get(0).replaceFirst("^https:", "http:");
        byte[] stored = Files.readAllBytes(PlaybackCache.getSaveFile(lesson.mp4Urllist.get(0), lesson.id).toPath());
        assertArrayEquals(server.platform().file(segment), stored);
        // The segment URL is requested through the local server acting as an HTTP proxy, which
        // answers from the stored file.
        HttpURLConnection request = (HttpURLConnection) new URL(segment).openConnection(LOCAL_PROXY);
        request.setRequestProperty("Range", "bytes=1000-4999");
        // 206 with range 1000-4999: both ends are inclusive, so 4000 bytes out of the stored
        // length.
        assertEquals(206, request.getResponseCode());
        assertEquals("bytes 1000-4999/" + stored.length, request.getHeaderField("Content-Range"));
        // the server's own headers come back whole, a date's comma and colons included
        assertEquals(Platform.FILES_MODIFIED, request.getHeaderField("Last-Modified"));
        try (InputStream in = request.getInputStream()) {
            // The end of `copyOfRange` is exclusive, so 1000 to 5000 covers the same 4000 bytes as
            // the range 1000-4999.
            assertArrayEquals(Arrays.copyOfRange(stored, 1000, 5000), in.readAllBytes());
        }

        // leaving the screen ends offline play: the local server stops
        back();
        // Once the screen is left, a connection to the proxy's port is refused.
        try {
            ((HttpURLConnection) new URL(segment).openConnection(LOCAL_PROXY)).getResponseCode();
            fail("the local server still answers");
        } catch (ConnectException expected) {
        }
    }

    /** Taps the course's download icon in the all-courses tab; the playback is added. */
    private void addDownload(CourseListActivity list, String course) {
        // Counted before the tap so that an older toast cannot satisfy the wait.
        int toasts = ShadowToast.shownToastCount();
        courseRow(list, course).findViewById(R.id.iv_course_state).performClick();
        waitFor("the answer", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("已添加到本地回放", ShadowToast.getTextOfLatestToast());
    }

    /** The app ends (TFApplication.exit) and the user starts it again from the launcher. */
    private CourseListActivity restartApp(CourseListActivity list) {
        // The list is finished and the downloader destroyed and rebuilt by the application, so the
        // new list reads the downloads that were kept.
        list.finish();
        PlaybackDownloader.getInstance().destroy();
        ((TFApplication) app()).initPlaybackDownLoader();
        // The launcher intent starts the splash screen, which then leads to the course list that
        // `open` returns.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        idle();
        return open(CourseListActivity.class);
    }

    /**
     * Returns an empty list while the list is hidden or has no data, so waits on sizes or titles
     * cannot pass before the tab is shown.
     */
    private static List<DownloadInfoMode> downloads(CourseListActivity list) {
        RecyclerView rows = tab(list, PlaybackDownloadListFragment.class).getView().findViewById(R.id.recycler_view);
        List<DownloadInfoMode> shown = ((CourseListPlaybackAdapter) rows.getAdapter()).getDataList();
        return shown == null || !rows.isShown() ? Collections.emptyList() : shown;
    }

    private static List<String> titles(CourseListActivity list) {
        List<String> titles = new ArrayList<>();
        downloads(list).forEach(download -> titles.add(download.title));
        return titles;
    }

    private static DownloadInfoMode download(CourseListActivity list, String title) {
        // Waits until the title is listed, then returns its item from the adapter's data.
        waitFor(title + " listed", () -> titles(list).contains(title));
        return downloads(list).get(titles(list).indexOf(title));
    }

    /** The row of the download in the offline tab. */
    private static View row(CourseListActivity list, String title) {
        // Waits for the title first, so the index taken next refers to a row that exists.
        download(list, title);
        RecyclerView rows = tab(list, PlaybackDownloadListFragment.class).getView().findViewById(R.id.recycler_view);
        int at = titles(list).indexOf(title);
        rows.scrollToPosition(at);
        waitFor("the row of " + title, () -> rows.findViewHolderForAdapterPosition(at) != null);
        return rows.findViewHolderForAdapterPosition(at).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Only the preLoad files that end in .mp4, in the server's order.
     */
    private static List<String> videos(DownloadInfoMode download) {
        List<String> videos = new ArrayList<>();
        for (String url : server.platform().preLoadFiles(download.token)) {
            if (url.endsWith(".mp4")) {
                videos.add(url);
            }
        }
        return videos;
    }

    /** Every file the download fetched is stored with the bytes the server serves. */
    private static void assertStoredAsServed(DownloadInfoMode download) throws Exception {
        // Every preLoad file must exist at its cache path for this download's id and have the
        // server's MD5.
        for (String url : server.platform().preLoadFiles(download.token)) {
            File stored = PlaybackCache.getSaveFile(url, download.id);
            assertTrue(url, stored.isFile());
            assertEquals(url, server.platform().fileMd5(url), md5(Files.readAllBytes(stored.toPath())));
        }
    }

    private static String md5(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        // Two lowercase hex digits per byte, the form that the server's `fileMd5` is compared
        // with.
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
