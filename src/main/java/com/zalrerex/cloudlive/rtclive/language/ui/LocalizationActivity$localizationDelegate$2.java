package com.zalrerex.cloudlive.rtclive.language.ui;

import com.zalrerex.cloudlive.rtclive.language.core.LocalizationActivityDelegate;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Factory for the activity's delegate. Each invoke() builds a new LocalizationActivityDelegate
 * bound to the given activity, taking no arguments.
 */
final class LocalizationActivity$localizationDelegate$2 extends Lambda<LocalizationActivityDelegate>
        implements Function0<LocalizationActivityDelegate> {
    final LocalizationActivity activity;

    @Override
    @NotNull
    public final LocalizationActivityDelegate invoke() {
        return new LocalizationActivityDelegate(activity);
    }

    LocalizationActivity$localizationDelegate$2(LocalizationActivity $super) {
        super(0);
        this.activity = $super;
    }
}
