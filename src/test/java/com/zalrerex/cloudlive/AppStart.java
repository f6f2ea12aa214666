package com.zalrerex.cloudlive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zalrerex.cloudlive.util.UniqueIdWrapper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import server.LiveServer;

/**
 * The app's start command (see README), not a test: starts the replacement of the class platform's
 * servers (stubs/server), launches the launcher activity under Robolectric as Android does, prints
 * the texts of every window on the screen and writes a screenshot to the file named by -Dscreenshot
 * (default target/start-screen.png). With -Dagree=true it then agrees to the privacy policy, as a
 * returning user of partner 1001 (-Dpartner), and shows the screen that follows; with
 * -Dlogin=ID too it enters that seeded room or course from there (see enter) and shows the class
 * screen it lands on; -Dteacher=CMD=JSON (or -Dteacher=@FILE, one CMD=JSON a line) then sends
 * each command from the teacher's side of that room and waits until the screen shows its result.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private static LiveServer server;
    private static ActivityController<? extends Activity> top;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LiveServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = show(launch);
        if (Boolean.getBoolean("agree")) {
            server.platform().bindPartner(UniqueIdWrapper.getUniqueId(context), System.getProperty("partner", "1001"));
            DialogFragment dialog = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                    .findFragmentByTag("privacy_policy");
            dialog.getDialog().findViewById(R.id.tv_agree).performClick();
            activity = follow();
            String login = System.getProperty("login");
            if (login != null) {
                activity = enter(activity, login);
                String teacher = System.getProperty("teacher");
                if (teacher != null) {
                    teach(Integer.parseInt(login), teacher);
                }
            }
        }
        print();
    }

    /**
     * From the course list's "+": the login screen with the id, the seed's password and the
     * nickname (-Dnickname), then the screens the login starts (LoginJumpActivity and the class
     * screen it opens); waits until the last one has loaded (no loading spinner left, at most
     * 30 s).
     */
    private static Activity enter(Activity list, String id) throws Exception {
        list.findViewById(R.id.iv_add).performClick();
        Activity login = follow();
        String password = server.platform().password(id);
        ((TextView) login.findViewById(R.id.ctv_account)).setText(id);
        ((TextView) login.findViewById(R.id.ctv_password)).setText(password == null ? "" : password);
        ((TextView) login.findViewById(R.id.ctv_nickname)).setText(System.getProperty("nickname", "Kim"));
        int toasts = ShadowToast.shownToastCount();
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> login.isFinishing() || ShadowToast.shownToastCount() > toasts);
        Activity screen = follow();
        waitUntil(() -> !loading(screen.getWindow().getDecorView()));
        run(2000);
        return screen;
    }

    /**
     * Sends the teacher's commands (CMD=JSON, or @FILE of such lines) to the room, one after the
     * other, each once the screen shows the result of the one before: a text or a window comes
     * or goes (at most 30 s), then 1 s more.
     */
    private static void teach(int room, String commands) throws Exception {
        List<String> lines = commands.startsWith("@")
                ? Files.readAllLines(Paths.get(commands.substring(1)), StandardCharsets.UTF_8) : List.of(commands);
        for (String line : lines) {
            int split = line.indexOf('=');
            if (line.trim().isEmpty() || split < 0) {
                continue;
            }
            Set<String> before = shownTexts();
            System.out.println("Teacher sends " + line);
            server.teacher(room).send(line.substring(0, split).trim(), line.substring(split + 1));
            waitUntil(() -> !before.equals(shownTexts()));
            run(1000);
        }
    }

    /** The texts of the shown windows, and the windows' names. */
    private static Set<String> shownTexts() {
        Set<String> texts = new HashSet<>();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root.isShown()) {
                texts.add("window " + name);
                collectTexts(root, texts);
            }
        }
        return texts;
    }

    private static void collectTexts(View view, Collection<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Starts the screens the app started, one after the other, as Android does: the one below
     * pauses and stops, or is destroyed when it finished. Returns the one on top.
     */
    private static Activity follow() throws Exception {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // the system's own screens (the permission request of a class screen) are not the app's
            if (intent.getComponent() == null) {
                continue;
            }
            ActivityController<? extends Activity> below = top;
            if (below.get().isFinishing()) {
                below.pause().stop().destroy();
            } else {
                below.pause().stop();
                // the window manager hides a stopped activity's windows (its dialogs too)
                String name = below.get().getComponentName().flattenToString() + "/";
                for (String window : WindowManagerGlobal.getInstance().getViewRootNames()) {
                    if (window.startsWith(name)) {
                        WindowManagerGlobal.getInstance().getRootView(window).setVisibility(View.INVISIBLE);
                    }
                }
            }
            show(intent);
        }
        return top.get();
    }

    /** Starts the activity that the intent names and lets it take the server's first answers. */
    private static Activity show(Intent intent) throws Exception {
        System.out.println("Launching " + intent.getComponent().getClassName());
        top = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        // answers of the server replacement arrive on OkHttp's threads, then on the main looper
        run(2000);
        return top.get();
    }

    /** Runs the main looper, its clock along with the real one, until the condition holds or 30 s. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() >= end);
    }

    /** Whether a loading spinner (an indeterminate progress bar) shows in the view. */
    private static boolean loading(View view) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof ProgressBar && ((ProgressBar) view).isIndeterminate()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (loading(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Prints the texts of every window on the screen and writes the screenshot: the shown
     * windows drawn as the window manager stacks them (by window type, then in the order they
     * came), each dimming what is below it when it asks to.
     */
    private static void print() throws Exception {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        List<View> shown = new ArrayList<>();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root.isShown()) {
                System.out.println("== window " + name);
                List<String> texts = new ArrayList<>();
                collectTexts(root, texts);
                texts.forEach(System.out::println);
                shown.add(root);
            }
        }

        shown.sort(Comparator.comparingInt(root -> ((WindowManager.LayoutParams) root.getLayoutParams()).type));
        DisplayMetrics display = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        Bitmap screen = Bitmap.createBitmap(display.widthPixels, display.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        for (View root : shown) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            int[] location = new int[2];
            root.getLocationOnScreen(location);
            canvas.save();
            canvas.translate(location[0], location[1]);
            root.draw(canvas);
            canvas.restore();
        }
        File file = new File(System.getProperty("screenshot", "target/start-screen.png"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
