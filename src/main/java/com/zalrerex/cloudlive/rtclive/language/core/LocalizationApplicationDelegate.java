package com.zalrerex.cloudlive.rtclive.language.core;

import android.content.Context;
import android.content.res.Resources;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import x3.h_2;

/**
 * Application-level hooks that route context and resource lookups through LocalizationUtility.
 * Callers must use the returned context or resources, not the original.
 */
public final class LocalizationApplicationDelegate {

    @NotNull
    public final Context attachBaseContext(@NotNull Context context) {
        h_2.f(context, "context");
        return LocalizationUtility.INSTANCE.applyLocalizationContext(context);
    }

    @NotNull
    public final Context getApplicationContext(@NotNull Context applicationContext) {
        h_2.f(applicationContext, "applicationContext");
        return LocalizationUtility.INSTANCE.applyLocalizationConfig(applicationContext);
    }

    @NotNull
    public final Resources getResources(@NotNull Context appContext) {
        h_2.f(appContext, "appContext");
        return LocalizationUtility.INSTANCE.getResources(appContext);
    }

    /**
     * Applies the same wrapping as attachBaseContext, so a configuration change gets a freshly
     * localized context back.
     */
    @NotNull
    public final Context onConfigurationChanged(@NotNull Context context) {
        h_2.f(context, "context");
        return LocalizationUtility.INSTANCE.applyLocalizationContext(context);
    }

    public final void setDefaultLanguage(@NotNull Context context, @NotNull String language) {
        h_2.f(context, "context");
        h_2.f(language, "language");
        // Builds a language-only Locale with no country. Every overload funnels into the Locale
        // version.
        setDefaultLanguage(context, new Locale(language));
    }

    public final void setDefaultLanguage(@NotNull Context context, @NotNull String language,
            @NotNull String country) {
        h_2.f(context, "context");
        h_2.f(language, "language");
        h_2.f(country, "country");
        setDefaultLanguage(context, new Locale(language, country));
    }

    public final void setDefaultLanguage(@NotNull Context context, @NotNull Locale locale) {
        h_2.f(context, "context");
        h_2.f(locale, "locale");

        // Set default language
        LanguageSetting.setDefaultLanguage(context, locale);
    }
}
