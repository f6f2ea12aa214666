package com.zalrerex.cloudlive.rtclive.language.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Applies the chosen language (LanguageSetting) to contexts and their resources.
 */
public final class LocalizationUtility {
    public static final LocalizationUtility INSTANCE = new LocalizationUtility();

    private LocalizationUtility() {
    }

    /**
     * Wraps the base context so that its resources follow the chosen language.
     */
    public Context applyLocalizationContext(Context baseContext) {
        return new LocalizationContext(baseContext);
    }

    /**
     * Updates the application context's own configuration to the chosen language.
     */
    public Context applyLocalizationConfig(Context applicationContext) {
        getResources(applicationContext);
        return applicationContext;
    }

    public Resources getResources(Context appContext) {
        Locale locale = LanguageSetting.INSTANCE.getLanguageWithDefault(appContext, LanguageSetting.getDefaultLanguage(appContext));
        Resources resources = appContext.getResources();
        Configuration config = resources.getConfiguration();
        setLocale(config, locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return resources;
    }

    private static void setLocale(Configuration config, Locale locale) {
        if (Build.VERSION.SDK_INT >= 24) {
            config.setLocales(new LocaleList(locale));
        } else {
            config.setLocale(locale);
        }
    }
}
