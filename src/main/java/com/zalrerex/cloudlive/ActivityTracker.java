package com.zalrerex.cloudlive;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens of the app that are open, in the order they were opened, and the one resumed last.
 */
public class ActivityTracker {
    private static ActivityTracker instance;
    private final List<Activity> activities = new ArrayList<>();
    private Activity resumed;

    public static synchronized ActivityTracker get(Context context) {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    public void onCreate(Activity activity) {
        activities.add(activity);
    }

    public void onResume(Activity activity) {
        resumed = activity;
    }

    public void onDestroy(Activity activity) {
        activities.remove(activity);
        if (resumed == activity) {
            resumed = null;
        }
    }
}
