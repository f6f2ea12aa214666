package com.zalrerex.cloudlive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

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

import java.io.File;
import java.io.FileOutputStream;

import server.LiveServer;

/**
 * The app's start command (see README), not a test: starts the replacement of the class platform's
 * servers (stubs/server), launches the launcher activity under Robolectric as Android does, prints
 * the texts of every window on the screen and writes a screenshot to the file named by -Dscreenshot
 * (default target/start-screen.png). With -Dagree=true it then agrees to the privacy policy, as a
 * returning user of partner 1001 (-Dpartner), and shows the screen that follows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private static LiveServer server;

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
        ActivityController<? extends Activity> splash = show(launch);
        Activity activity = splash.get();
        if (Boolean.getBoolean("agree")) {
            server.platform().bindPartner(UniqueIdWrapper.getUniqueId(context), System.getProperty("partner", "1001"));
            DialogFragment dialog = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                    .findFragmentByTag("privacy_policy");
            dialog.getDialog().findViewById(R.id.tv_agree).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            if (activity.isFinishing()) {
                splash.pause().stop().destroy();
            }
            show(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    /** Starts the activity that the intent names, prints its screen and writes the screenshot. */
    private static ActivityController<? extends Activity> show(Intent intent) throws Exception {
        System.out.println("Launching " + intent.getComponent().getClassName());
        ActivityController<? extends Activity> activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // answers of the server replacement arrive on OkHttp's threads, then on the main looper
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root.isShown()) {
                System.out.println("== window " + name);
                printTexts(root);
            }
        }

        File file = new File(System.getProperty("screenshot", "target/start-screen.png"));
        Bitmap screen = InstrumentationRegistry.getInstrumentation().getUiAutomation().takeScreenshot();
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        return activity;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
