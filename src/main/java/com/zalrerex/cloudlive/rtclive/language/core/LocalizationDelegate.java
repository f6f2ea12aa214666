/*
 * Exposes LocalizationActivityDelegate for an Activity, adding only a null check on the argument.
 */
package com.zalrerex.cloudlive.rtclive.language.core;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class LocalizationDelegate extends LocalizationActivityDelegate {

    public LocalizationDelegate(@NotNull Activity activity) {
        // The parent constructor receives the activity before this null check runs.
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
