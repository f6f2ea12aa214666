/*
 * Keeps one activity's locale in step with the language stored by LanguageSetting. onCreate
 * records the language the activity starts with and, when that start follows a change, calls each
 * listener's onAfterLocaleChanged. onResume compares the record with the stored language and
 * re-creates the activity if they differ. setLanguage stores a new locale and goes through
 * notifyLanguageChanged, which calls onBeforeLocaleChanged, marks the change on the field and the
 * intent, and re-creates the activity. The configuration, context and resources methods give the
 * activity's views the stored language.
 */
package com.zalrerex.cloudlive.rtclive.language.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The locale of one activity: the language chosen (kept by LanguageSetting) is applied to its
 * configuration, contexts and resources; setting another language stores it and re-creates the
 * activity, telling the listeners before and after.
 */
public class LocalizationActivityDelegate {
    private final Activity activity;
    private final List<OnLocaleChangedListener> localeChangedListeners = new ArrayList<>();
    private Locale currentLanguage;
    /**
     * Set just before a re-create and cleared by the next onCreate.
     */
    private boolean isLocalizationChanged;
    /**
     * Intent extra that carries the change mark; Activity.recreate keeps the same intent, so the
     * re-created activity's onCreate still sees it.
     */
    private static final String KEY_LOCALE_CHANGED = "activity_locale_changed";

    public LocalizationActivityDelegate(Activity activity) {
        this.activity = activity;
    }

    public void addOnLocaleChangedListener(OnLocaleChangedListener listener) {
        localeChangedListeners.add(listener);
    }

    public void onCreate() {
        currentLanguage = getLanguage(activity);
        // Either mark counts, and both are cleared before the listeners run, so a later onCreate
        // with the same intent does not report the change again.
        if (isLocalizationChanged || activity.getIntent().getBooleanExtra(KEY_LOCALE_CHANGED, false)) {
            isLocalizationChanged = false;
            activity.getIntent().removeExtra(KEY_LOCALE_CHANGED);
            for (OnLocaleChangedListener listener : localeChangedListeners) {
                listener.onAfterLocaleChanged();
            }
        }
    }

    /**
     * A language chosen while the activity was in the background re-creates it on its return.
     */
    public void onResume(Context context) {
        final Locale language = getLanguage(context);
        // With no recorded language nothing is compared. Posting to the main looper runs the
        // re-create after the current message, outside this resume call.
        if (currentLanguage != null && !currentLanguage.equals(language)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    notifyLanguageChanged();
                }
            });
        }
    }

    public Locale getLanguage(Context context) {
        return LanguageSetting.INSTANCE.getLanguageWithDefault(context, LanguageSetting.getDefaultLanguage(context));
    }

    public void setLanguage(Context context, String language) {
        setLanguage(context, new Locale(language));
    }

    public void setLanguage(Context context, String language, String country) {
        setLanguage(context, new Locale(language, country));
    }

    public void setLanguage(Context context, Locale locale) {
        // An equal locale is neither stored nor re-creates the activity;
        // setLanguageWithoutNotification stores without this check and without re-creating.
        if (locale.equals(getLanguage(context))) {
            return;
        }
        LanguageSetting.setLanguage(context, locale);
        notifyLanguageChanged();
    }

    public void setLanguageWithoutNotification(Context context, String language) {
        setLanguageWithoutNotification(context, new Locale(language));
    }

    public void setLanguageWithoutNotification(Context context, String language, String country) {
        setLanguageWithoutNotification(context, new Locale(language, country));
    }

    public void setLanguageWithoutNotification(Context context, Locale locale) {
        LanguageSetting.setLanguage(context, locale);
    }

    private void notifyLanguageChanged() {
        for (OnLocaleChangedListener listener : localeChangedListeners) {
            listener.onBeforeLocaleChanged();
        }
        isLocalizationChanged = true;
        activity.getIntent().putExtra(KEY_LOCALE_CHANGED, true);
        activity.recreate();
    }

    /**
     * The configuration of the base context with the chosen language.
     */
    public Configuration updateConfigurationLocale(Context context) {
        // A copy, so the base context's own configuration stays as it was; the layout direction
        // follows the locale, for example right-to-left for Arabic.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        Locale locale = getLanguage(context);
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return configuration;
    }

    public Context getApplicationContext(Context applicationContext) {
        return LocalizationUtility.INSTANCE.applyLocalizationContext(applicationContext);
    }

    public Resources getResources(Resources resources) {
        Locale locale = getLanguage(activity);
        Configuration configuration = resources.getConfiguration();
        // Only the first locale of the list is compared; a match returns the given resources
        // unchanged, otherwise the resources of a new configuration context with the stored
        // locale.
        if (locale.equals(configuration.getLocales().get(0))) {
            return resources;
        }
        Configuration updated = new Configuration(configuration);
        updated.setLocale(locale);
        return activity.createConfigurationContext(updated).getResources();
    }
}
