package com.zalrerex.cloudlive.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts activities.
 */
public class ActivityUtil {

    /**
     * Starts the activity with the bundle as its extras. A context that is not an activity (an
     * application context) starts it in a new task.
     */
    public static void jump(Context context, Class<? extends Activity> target, Bundle bundle) {
        Intent intent = new Intent(context, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
