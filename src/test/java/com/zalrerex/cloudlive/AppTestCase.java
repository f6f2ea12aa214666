package com.zalrerex.cloudlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.extra.activity.CourseListActivity;
import com.zalrerex.cloudlive.extra.activity.LoginActivity;
import com.zalrerex.cloudlive.extra.activity.LoginJumpActivity;
import com.zalrerex.cloudlive.extra.activity.SplashActivity;
import com.zalrerex.cloudlive.extra.adapter.CourseListAdapter;
import com.zalrerex.cloudlive.extra.fragment.CourseListFragment;
import com.zalrerex.cloudlive.util.UniqueIdWrapper;
import com.zalrerex.noncoresdk.db.AppDataBaseHelper;
import com.zalrerex.sdk.presenter.playback.PlaybackManager;
import com.zalrerex.sdk.socket.SocketManager;
import com.zalrerex.utils.PreventRepeatedUtil;
import com.zalrerex.whiteboard.view.WhiteBoardView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.LiveServer;
import server.Teacher;

/**
 * Shared setup of the screen tests: the server replacement for the whole class, the start through
 * the launcher (splash, privacy policy agreed, course list), the screens the app starts (kept as a
 * stack: the one below pauses, comes back when the top one is gone) and waiting for the answers of
 * the server, which arrive on OkHttp's threads and then on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static LiveServer server;
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = LiveServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Android starts each run in a new process; Robolectric keeps the statics from one test to the
     * next: the view-model factory and ARouter (initialised once) would go on with the first test's
     * application, the playback session (left open by a test) with its screen. Its clock starts
     * again too, so a click or send kept by PreventRepeatedUtil would lie in the next test's future.
     */
    @Before
    public void newProcess() throws ClassNotFoundException {
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app());
        ReflectionHelpers.setStaticField(PlaybackManager.class, "instance", null);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(PreventRepeatedUtil.class, "lastActionTimes")).clear();
    }

    /** The Room database outlives Robolectric's application (a static of the app): empty it. */
    @After
    public void forgetCourses() {
        AppDataBaseHelper.getInstance().getAppDatabase().clearAllTables();
    }

    /**
     * The user leaves the app: the screens still open close, the top one first. The windows of
     * this test's screens and pop-ups go with it: a window left behind would still lay out (a
     * pop-up's keyboard listener, say) when a late answer touches its views while the next test's
     * application is being set up, which has none yet.
     */
    @After
    public void closeScreens() {
        while (!screens.isEmpty()) {
            screens.peek().get().finish();
            closeFinished();
        }
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static String uid() {
        return UniqueIdWrapper.getUniqueId(app());
    }

    /** Launcher → privacy policy agreed → the course list, this device bound to the partners. */
    protected CourseListActivity startApp(String... pids) {
        for (String pid : pids) {
            server.platform().bindPartner(uid(), pid);
        }
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        screens.push(Robolectric.buildActivity(SplashActivity.class, launch).setup());
        idle();
        SplashActivity splash = (SplashActivity) screens.peek().get();
        DialogFragment policy = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("privacy_policy");
        policy.getDialog().findViewById(R.id.tv_agree).performClick();
        idle();
        CourseListActivity list = open(CourseListActivity.class);
        if (pids.length > 0) {
            waitFor("the partners", () -> ((android.widget.TextView) list.findViewById(R.id.tv_title)).length() > 0);
        }
        return list;
    }

    /** The screen the app started last, which must be a {@code type}, opened with its intent. */
    protected <T extends Activity> T open(Class<T> type) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        closeFinished();
        if (!screens.isEmpty() && resumed(screens.peek().get())) {
            screens.peek().pause();
        }
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.push(screen);
        idle();
        return screen.get();
    }

    /** The user goes back from the top screen to the one below, which resumes. */
    protected void back() {
        screens.peek().get().finish();
        closeFinished();
        screens.peek().resume();
        idle();
    }

    /**
     * The device turns the screen as the top screen asked (setRequestedOrientation): the
     * configuration changes, and the screen is told of it (or made anew when it does not handle
     * the change itself).
     */
    protected void turnScreen() {
        Activity top = screens.peek().get();
        boolean landscape = top.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        Configuration before = new Configuration(top.getResources().getConfiguration());
        RuntimeEnvironment.setQualifiers(landscape ? "+land" : "+port");
        // turning keeps the language the app set
        Configuration turned = new Configuration(app().getResources().getConfiguration());
        turned.setLocales(before.getLocales());
        turned.setLayoutDirection(before.getLocales().get(0));
        screens.peek().configurationChange(turned, app().getResources().getDisplayMetrics(), before.diff(turned));
        idle();
    }

    private void closeFinished() {
        while (!screens.isEmpty() && screens.peek().get().isFinishing()) {
            ActivityController<? extends Activity> finished = screens.pop();
            if (resumed(finished.get())) {
                finished.pause();
            }
            finished.stop().destroy();
        }
    }

    private static boolean resumed(Activity activity) {
        return ((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    /** The view with the id in the topmost window (screen, pop-up or dialog) that shows one. */
    @SuppressWarnings("unchecked")
    protected static <V extends View> V onTop(int id) {
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View root = WindowManagerGlobal.getInstance().getRootView(names[i]);
            View view = root.isShown() ? find(root, id) : null;
            if (view != null) {
                return (V) view;
            }
        }
        return null;
    }

    /** findViewById stops at a nested window's root (a pop-up's own decor): this looks everywhere. */
    private static View find(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Drags the seek bar's thumb to the second and lets go. */
    protected static void drag(SeekBar seekBar, int second) {
        float width = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        float x = seekBar.getPaddingLeft() + width * second / seekBar.getMax();
        float y = seekBar.getHeight() / 2f;
        touch(seekBar, MotionEvent.ACTION_DOWN, x, y);
        touch(seekBar, MotionEvent.ACTION_MOVE, x, y);
        touch(seekBar, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    protected static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the user's socket is in the room at both ends: the server counts the member
     * before the app's socket.io client has heard that it is connected, and the app sends nothing
     * over its socket until then.
     */
    protected static void inTheRoom(Teacher teacher, int xid) {
        waitFor("the room's socket", () -> {
            SocketManager socket = ReflectionHelpers.getStaticField(SocketManager.class, "instance");
            return teacher.memberXids().contains(xid) && socket != null && socket.connected();
        });
    }

    /** Runs the main looper (its clock too) until the condition holds; fails after 20 s. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("waited in vain for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
    /**
     * Logs in on the login screen ("+" on the course list of a new user) to the room or course and
     * follows LoginJumpActivity to the class screen it starts, which must be a {@code screen}.
     */
    protected <T extends Activity> T logInTo(String id, String password, String nickname, Class<T> screen) {
        startApp().findViewById(R.id.iv_add).performClick();
        LoginActivity login = open(LoginActivity.class);
        ((TextView) login.findViewById(R.id.ctv_account)).setText(id);
        ((TextView) login.findViewById(R.id.ctv_password)).setText(password);
        ((TextView) login.findViewById(R.id.ctv_nickname)).setText(nickname);
        login.findViewById(R.id.btn_login).performClick();
        waitFor("the login", login::isFinishing);
        open(LoginJumpActivity.class);
        return open(screen);
    }

    /** The top fragment of a dialog of the screen (by its tag), or of its children, once it shows. */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F shown(FragmentActivity screen, String tag, Class<F> type) {
        waitFor(tag, () -> {
            Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag(tag);
            if (dialog == null || !dialog.isResumed()) {
                return false;
            }
            if (type.isInstance(dialog)) {
                return true;
            }
            return dialog.getChildFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.isResumed());
        });
        Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag(tag);
        return type.isInstance(dialog) ? (F) dialog : (F) dialog.getChildFragmentManager().getFragments().stream()
                .filter(f -> type.isInstance(f) && f.isResumed()).findFirst().get();
    }

    /** The row of the list at the position, once it is laid out. */
    protected static RecyclerView.ViewHolder row(RecyclerView rows, int position) {
        waitFor("row " + position, () -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position);
    }

    /** The texts a view shows, itself and its children, each followed by '|'. */
    protected static String shownTexts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            texts.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /**
     * The page the whiteboard in the container shows: the server draws N white marks along the top left of page N
     * (see stubs/server/MediaFiles), each 1/40 of the page's width wide and as far apart.
     */
    protected static int shownPage(ViewGroup container) {
        WhiteBoardView board = findWhiteboard(container);
        Bitmap shown = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(shown));
        int bar = board.getWidth() / 40;
        int marks = 0;
        while (bar * (2 * marks + 2) < board.getWidth() && isWhite(shown.getPixel(bar * (2 * marks + 1) + bar / 2, bar * 2))) {
            marks++;
        }
        return marks;
    }

    private static boolean isWhite(int pixel) {
        return (pixel >> 16 & 0xFF) > 0xE0 && (pixel >> 8 & 0xFF) > 0xE0 && (pixel & 0xFF) > 0xE0;
    }

    private static WhiteBoardView findWhiteboard(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof WhiteBoardView) {
                return (WhiteBoardView) group.getChildAt(i);
            }
        }
        throw new AssertionError("no whiteboard");
    }

    /** Taps the course in the all-courses tab and logs in through the password pop-up. */
    protected LoginJumpActivity enter(CourseListActivity list, String course, String password, String nickname) {
        // the class screen that an earlier login started is not this login's
        while (shadowOf(app()).getNextStartedActivity() != null) {
        }
        courseRow(list, course).performClick();
        waitFor("the password pop-up", () -> onTop(R.id.edt_pwd) != null);
        ((TextView) onTop(R.id.edt_pwd)).setText(password);
        ((TextView) onTop(R.id.edt_nickname)).setText(nickname);
        onTop(R.id.tv_confirm).performClick();
        waitFor("the login", () -> shadowOf(app()).peekNextStartedActivity() != null);
        return open(LoginJumpActivity.class);
    }

    /** The row of the course in the all-courses tab, scrolled into view. */
    protected static View courseRow(CourseListActivity list, String course) {
        RecyclerView rows = courseTab(list, 1).getView().findViewById(R.id.recycler_view);
        waitFor(course, () -> courseTitles(rows).contains(course));
        int position = courseTitles(rows).indexOf(course);
        rows.scrollToPosition(position);
        waitFor("the row of " + course, () -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The titles the course tab of the type shows (none while its list is hidden). */
    protected static List<String> titles(CourseListActivity list, int type) {
        RecyclerView rows = courseTab(list, type).getView().findViewById(R.id.recycler_view);
        return rows.isShown() ? courseTitles(rows) : new ArrayList<>();
    }

    private static List<String> courseTitles(RecyclerView rows) {
        List<String> titles = new ArrayList<>();
        ((CourseListAdapter) rows.getAdapter()).getDataList().forEach(course -> titles.add(course.getTitle()));
        return titles;
    }

    /** The course list tab of the type (1 all courses, 2 my courses). */
    protected static CourseListFragment courseTab(CourseListActivity list, int type) {
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CourseListFragment && fragment.getArguments().getInt(CourseListFragment.COURSE_TYPE) == type) {
                return (CourseListFragment) fragment;
            }
        }
        throw new AssertionError("no course tab " + type);
    }

    /** Taps the tab (0 all courses, 1 my courses, 2 offline playbacks, 3 class documents). */
    protected static void showTab(CourseListActivity list, int index) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) list.findViewById(R.id.common_tablayout)).getChildAt(0);
        tabs.getChildAt(index).performClick();
        idle();
    }
}
