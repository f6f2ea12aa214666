/*
 * Drives the app's first-start update check against the test server, whose platform object
 * announces a version and serves the APK. Two tests click the update button in the dialog that
 * `updateOffered` waits for. They then watch either for the install activity that gets started or
 * for the download service's connection being unbound. The third test replaces RxJava's io
 * scheduler so it can tell when the check has ended. APK corruption and the scheduler hook are
 * global, so `restore` resets both after each test.
 */
package com.zalrerex.cloudlive.extra.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.zalrerex.cloudlive.AppTestCase;
import com.zalrerex.cloudlive.R;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The update check of the course list's first start: the dialog of a newer version, the download
 * through the download service, the MD5 check and the install.
 */
public class UpdateTest extends AppTestCase {

    /**
     * Runs after every test, including a failed one, so a corrupt APK or a replaced io scheduler
     * does not carry into the next test.
     */
    @After
    public void restore() {
        server.platform().corruptApk(false);
        RxJavaPlugins.reset();
    }

    @Test
    public void aNewerVersionIsDownloadedCheckedAndHandedToTheInstaller() throws Exception {
        server.platform().announceVersion(2, "1.1");
        updateOffered().performClick();
        // Starting the installer is the last step, so once an activity has been started, the
        // download and the MD5 check are over.
        waitFor("the install", () -> shadowOf(app()).peekNextStartedActivity() != null);

        Intent install = shadowOf(app()).getNextStartedActivity();
        File apk = new File(app().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "cloudlive-demo-1.1.apk");
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer receives a content URI from the app's FileProvider rather than the file
        // path, which is why the read-grant flag is checked as well.
        assertEquals(FileProvider.getUriForFile(app(), "com.zalrerex.cloudlive.fileProvider", apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(server.platform().apkMd5(), md5(apk));
        // The dialog is gone once the APK has been handed to the installer.
        assertNull(onTop(R.id.tv_update));
    }

    @Test
    public void aDownloadThatIsNotTheAnnouncedFileIsNotInstalled() {
        server.platform().announceVersion(2, "1.1");
        server.platform().corruptApk(true);
        updateOffered().performClick();
        // With a corrupt file no install starts, so the end is detected as the download service's
        // connection being unbound.
        waitFor("the download's end", () -> !shadowOf(app()).getUnboundServiceConnections().isEmpty());

        // A download whose MD5 does not match is not left in the downloads folder.
        assertFalse(new File(app().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "cloudlive-demo-1.1.apk").exists());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void theInstalledVersionShowsNoDialog() {
        server.platform().announceVersion(1, "1.0");
        // the app's requests run on RxJava's io threads: here on a pool whose end can be seen
        ThreadPoolExecutor io = (ThreadPoolExecutor) Executors.newCachedThreadPool();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io));
        startApp();
        // One completed task and none active means the version request ran and its answer came
        // back; `idle` then runs the main looper so a dialog would have been shown.
        waitFor("the update check", () -> io.getCompletedTaskCount() > 0 && io.getActiveCount() == 0);
        idle();
        assertNull(onTop(R.id.tv_update));
    }

    /** The dialog of the first start: the version it offers and its update button. */
    private TextView updateOffered() {
        startApp();
        waitFor("the update dialog", () -> onTop(R.id.tv_update) != null);
        // The dialog shows the announced version name, not the number.
        assertEquals("1.1", ((TextView) onTop(R.id.tv_version)).getText().toString());
        return onTop(R.id.tv_update);
    }

    private static String md5(File file) throws Exception {
        StringBuilder hex = new StringBuilder();
        // Two lowercase hex digits per digest byte, the form of the server's `apkMd5`; for
        // example, byte 0x0a becomes "0a".
        for (byte b : MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
