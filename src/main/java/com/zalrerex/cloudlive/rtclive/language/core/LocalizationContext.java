/*
 * Wraps a base Context so that each getResources call returns resources built for the language
 * read from LanguageSetting, with the stored default language as fallback.
 */
package com.zalrerex.cloudlive.rtclive.language.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class LocalizationContext extends ContextWrapper {

    public LocalizationContext(@NotNull Context base) {
        super(base);
        Intrinsics.checkNotNullParameter(base, "base");
    }

    @Override
    @NotNull
    public Resources getResources() {
        // The language is resolved on every call, so a change shows up in the next lookup without
        // recreating this context.
        Locale language = LanguageSetting.INSTANCE.getLanguageWithDefault(this, LanguageSetting.getDefaultLanguage(this));
        Configuration config;
        // A fresh Configuration leaves its other fields undefined, so createConfigurationContext
        // overrides only the locale and keeps the rest of the base configuration. API 26 and above
        // receive the locale through a LocaleList; lower levels use setLocale.
        if (Build.VERSION.SDK_INT >= 26) {
            config = new Configuration();
            config.setLocales(new LocaleList(language));
        } else {
            config = new Configuration();
            config.setLocale(language);
        }

        Context context = createConfigurationContext(config);
        Resources mReources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(mReources, "{\n                val co\u2026).resources\n            }");
        return mReources;
    }
}
