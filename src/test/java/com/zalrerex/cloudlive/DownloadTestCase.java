package com.zalrerex.cloudlive;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.extra.activity.CourseListActivity;
import com.zalrerex.cloudlive.extra.activity.LoginJumpActivity;
import com.zalrerex.cloudlive.extra.adapter.CourseListAdapter;
import com.zalrerex.cloudlive.extra.fragment.CourseListFragment;
import com.zalrerex.noncoresdk.bean.LoginBean;
import com.zalrerex.sdk.documentdownload.manager.DocumentDownloadManager;
import com.zalrerex.sdk.offline.PlaybackDownloader;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowStatFs;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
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
     * Taps the course in the all-courses tab and logs in through the password pop-up; returns the
     * routing screen that the login opened.
     */
    protected LoginJumpActivity enter(CourseListActivity list, String course, String password, String nickname) {
        courseRow(list, course).performClick();
        waitFor("the password pop-up", () -> onTop(R.id.edt_pwd) != null);
        ((TextView) onTop(R.id.edt_pwd)).setText(password);
        ((TextView) onTop(R.id.edt_nickname)).setText(nickname);
        onTop(R.id.tv_confirm).performClick();
        waitFor("the login", () -> shadowOf(app()).peekNextStartedActivity() != null);
        return open(LoginJumpActivity.class);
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

    /** The row of the course in the all-courses tab, scrolled into view. */
    protected static View courseRow(CourseListActivity list, String course) {
        RecyclerView rows = allCourses(list).getView().findViewById(R.id.recycler_view);
        waitFor(course, () -> courseTitles(rows).contains(course));
        int position = courseTitles(rows).indexOf(course);
        rows.scrollToPosition(position);
        waitFor("the row of " + course, () -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static CourseListFragment allCourses(CourseListActivity list) {
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CourseListFragment && fragment.getArguments().getInt(CourseListFragment.COURSE_TYPE) == 1) {
                return (CourseListFragment) fragment;
            }
        }
        throw new AssertionError("no tab of all courses");
    }

    private static List<String> courseTitles(RecyclerView rows) {
        List<String> titles = new ArrayList<>();
        ((CourseListAdapter) rows.getAdapter()).getDataList().forEach(course -> titles.add(course.getTitle()));
        return titles;
    }

    /** Taps the tab (0 all courses, 1 my courses, 2 offline playbacks, 3 class documents). */
    protected static void showTab(CourseListActivity list, int index) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) list.findViewById(R.id.common_tablayout)).getChildAt(0);
        tabs.getChildAt(index).performClick();
        idle();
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
