/*
 * Stores two locales as language tags in the private SharedPreferences file pref_language: a
 * default language and a chosen one, each under its own key. The setters write with apply, and the
 * getters read back with Locale.forLanguageTag, falling back when nothing is stored.
 * getLanguageWithDefault is the only instance method, reached through INSTANCE.
 */
package com.zalrerex.cloudlive.rtclive.language.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * Keeps the default language and the language the user chose in SharedPreferences.
 */
public final class LanguageSetting {
    /**
     * Single instance; the private constructor prevents any other.
     */
    public static final LanguageSetting INSTANCE = new LanguageSetting();

    private static final String PREFERENCE_LANGUAGE = "pref_language";
    private static final String KEY_LANGUAGE = "key_language";
    private static final String KEY_DEFAULT_LANGUAGE = "key_default_language";

    private LanguageSetting() {
    }

    public static void setDefaultLanguage(Context context, Locale locale) {
        // apply updates the in-memory preferences at once and writes to disk in the background; a
        // null locale throws NullPointerException.
        getPreferences(context).edit().putString(KEY_DEFAULT_LANGUAGE, locale.toLanguageTag()).apply();
    }

    public static Locale getDefaultLanguage(Context context) {
        String tag = getPreferences(context).getString(KEY_DEFAULT_LANGUAGE, null);
        // Tags round-trip: Locale.SIMPLIFIED_CHINESE is stored as zh-CN and read back as the same
        // locale. With no stored tag, the device default is used.
        return tag == null ? Locale.getDefault() : Locale.forLanguageTag(tag);
    }

    /**
     * The chosen language, or the given default when none was chosen.
     */
    public Locale getLanguageWithDefault(Context context, Locale defaultLocale) {
        String tag = getPreferences(context).getString(KEY_LANGUAGE, null);
        // Returns defaultLocale as given, even if null, when no choice was stored.
        return tag == null ? defaultLocale : Locale.forLanguageTag(tag);
    }

    public static void setLanguage(Context context, Locale locale) {
        getPreferences(context).edit().putString(KEY_LANGUAGE, locale.toLanguageTag()).apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_LANGUAGE, Context.MODE_PRIVATE);
    }
}
