/*
 * Forwards application-level context, resource and configuration-change calls to
 * LocalizationUtility.INSTANCE after checking each argument for null, and routes default-language
 * changes to LanguageSetting. attachBaseContext and onConfigurationChanged make the same call,
 * applyLocalizationContext. The three setDefaultLanguage overloads build a Locale and converge on
 * the Locale form, so only that overload reaches LanguageSetting.
 */
package com.zalrerex.cloudlive.rtclive.language.core;

import android.content.Context;
import android.content.res.Resources;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class LocalizationApplicationDelegate {

    @NotNull
    public final Context attachBaseContext(@NotNull Context context) {
        // checkNotNullParameter throws, naming the parameter, as soon as a null arrives and before
        // anything is delegated.
        Intrinsics.checkNotNullParameter(context, "context");
        return LocalizationUtility.INSTANCE.applyLocalizationContext(context);
    }

    @NotNull
    public final Context getApplicationContext(@NotNull Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        return LocalizationUtility.INSTANCE.applyLocalizationConfig(applicationContext);
    }

    @NotNull
    public final Resources getResources(@NotNull Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        return LocalizationUtility.INSTANCE.getResources(appContext);
    }

    @NotNull
    public final Context onConfigurationChanged(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return LocalizationUtility.INSTANCE.applyLocalizationContext(context);
    }

    public final void setDefaultLanguage(@NotNull Context context, @NotNull String language) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(language, "language");
        // A language-only tag such as "en" yields a Locale with an empty country.
        setDefaultLanguage(context, new Locale(language));
    }

    public final void setDefaultLanguage(@NotNull Context context, @NotNull String language,
            @NotNull String country) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(country, "country");
        // For example, ("zh", "CN") gives the Locale zh_CN.
        setDefaultLanguage(context, new Locale(language, country));
    }

    public final void setDefaultLanguage(@NotNull Context context, @NotNull Locale locale) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(locale, "locale");

        // Set default language
        LanguageSetting.setDefaultLanguage(context, locale);
    }
}
