package com.zalrerex.cloudlive.rtclive.language.core;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

import x3.h_2;

/**
 * Adds nothing beyond LocalizationActivityDelegate except taking the activity.
 */
public final class LocalizationDelegate extends LocalizationActivityDelegate {

    public LocalizationDelegate(@NotNull Activity activity) {
        super(activity);
        h_2.f(activity, "activity");
    }
}
