package com.zalrerex.cloudlive;

import static org.robolectric.Shadows.shadowOf;


import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.zalrerex.cloudlive.extra.activity.CourseListActivity;
import com.zalrerex.noncoresdk.bean.LoginBean;
import com.zalrerex.sdk.documentdownload.manager.DocumentDownloadManager;
import com.zalrerex.sdk.offline.PlaybackDownloader;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowStatFs;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Shared setup of the offline download tests (playbacks and class documents): the device's
 * storage, a fresh start of the app's downloaders for every test, logging in from the course list
 * and finding its rows and tabs.
 */
public abstract class DownloadTestCase extends AppTestCase {

    /**
     * Robolectric keeps the statics of the app and its libraries from test to test while every
     * test gets a new application with its own folders; on a device each start is a new process.
     * The downloaders (singletons bound to the application they were started with) are started
     * again for this test's application, as TFApplication.onCreate starts them in a new process,
     * and the FileProvider forgets the folders it resolved for an earlier application.
     */
    @Before
    public void startDownloaders() throws Exception {
        // Robolectric's StatFs has no space at all: the device's storage has 2 GB free
        ShadowStatFs.registerStats(app().getExternalFilesDir(null), 1 << 19, 1 << 19, 1 << 19);
        PlaybackDownloader.getInstance().destroy();
        ((TFApplication) app()).initPlaybackDownLoader();
        Field instance = DocumentDownloadManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        DocumentDownloadManager.init(app());
        forgetFileProviderRoots();
    }

    /**
     * The downloads of this test are deleted (which stops them at once) and the app ends
     * (TFApplication.exit); the server serves at full speed again; the FileProvider keeps no
     * folder of this test's application for the next one.
     */
    @After
    public void stopDownloaders() throws Exception {
        for (String id : PlaybackDownloader.getInstance().getPlaybackIdList()) {
            PlaybackDownloader.getInstance().deleteDownload(id);
        }
        PlaybackDownloader.getInstance().destroy();
        server.platform().fileRate(0);
        forgetFileProviderRoots();
    }

    private static void forgetFileProviderRoots() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Logs in to the course as {@link #enter} does and comes back to the list at once (a playback
     * screen the login opens is left before it starts); returns the login.
     */
    protected LoginBean logIn(CourseListActivity list, String course, String password, String nickname) {
        LoginBean login = enter(list, course, password, nickname).getIntent().getParcelableExtra("loginInfo");
        shadowOf(app()).getNextStartedActivity();
        back();
        return login;
    }

    /** The course list's tab of the type (the offline playbacks or the class documents). */
    protected static <F extends Fragment> F tab(CourseListActivity list, Class<F> type) {
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }
}
