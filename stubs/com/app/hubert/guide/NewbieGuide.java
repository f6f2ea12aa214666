package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

/**
 * Stand-in for huburt's NewbieGuide (served only by JitPack): the entry that builds a guide over
 * an activity (see core.Builder and core.Controller).
 */
public class NewbieGuide {
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
