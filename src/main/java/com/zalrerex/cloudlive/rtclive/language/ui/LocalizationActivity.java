/*
 * Base activity that hands all locale handling to a LocalizationActivityDelegate, created lazily
 * from this activity. The context, application context and resources getters pass their normal
 * results through the delegate. attachBaseContext applies the delegate's override configuration
 * before the base context is attached. onCreate registers the activity as a locale-change listener
 * and calls the delegate's onCreate, both before the superclass runs, while onResume forwards to
 * the delegate after it. The setLanguage family forwards to the delegate, some variants without
 * notification, and the before/after callbacks are empty hooks for subclasses.
 */
package com.zalrerex.cloudlive.rtclive.language.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import com.zalrerex.cloudlive.rtclive.language.core.LocalizationActivityDelegate;
import com.zalrerex.cloudlive.rtclive.language.core.OnLocaleChangedListener;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public abstract class LocalizationActivity extends AppCompatActivity implements OnLocaleChangedListener {
    @NotNull
    private final Lazy<LocalizationActivityDelegate> lazyLocalizationDelegate = LazyKt.lazy(new DelegateFactory(this));

    /**
     * The delegate comes from DelegateFactory, built with this activity.
     */
    private final LocalizationActivityDelegate getLocalizationDelegate() {
        return lazyLocalizationDelegate.getValue();
    }

    public LocalizationActivity() {
    }

    public LocalizationActivity(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected void attachBaseContext(@NotNull Context newBase) {
        // Runs before super.attachBaseContext so the delegate's locale configuration is in place
        // when the base context is set; this is also the first use of the lazy delegate.
        applyOverrideConfiguration(getLocalizationDelegate().updateConfigurationLocale(newBase));
        super.attachBaseContext(newBase);
    }

    @Override
    @NotNull
    public Context getApplicationContext() {
        return getLocalizationDelegate().getApplicationContext(super.getApplicationContext());
    }

    @Override
    @NotNull
    public Context getBaseContext() {
        // Base context goes through the same delegate method as the application context, with the
        // superclass's base context as input.
        return getLocalizationDelegate().getApplicationContext(super.getBaseContext());
    }

    @NotNull
    public final Locale getCurrentLanguage() {
        return getLocalizationDelegate().getLanguage(this);
    }

    @Override
    @NotNull
    public Resources getResources() {
        return getLocalizationDelegate().getResources(super.getResources());
    }

    @Override
    public void onAfterLocaleChanged() {
    }

    @Override
    public void onBeforeLocaleChanged() {
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        // Registered before the delegate's onCreate and before super.onCreate, so this activity is
        // already a listener when either of them runs.
        getLocalizationDelegate().addOnLocaleChangedListener(this);
        getLocalizationDelegate().onCreate();
        super.onCreate(bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded after super.onResume, the reverse of onCreate, where the delegate runs first.
        getLocalizationDelegate().onResume(this);
    }

    public final void setLanguage(@NotNull String language) {
        getLocalizationDelegate().setLanguage(this, language);
    }

    public final void setLanguage(@NotNull String language, @NotNull String country) {
        getLocalizationDelegate().setLanguage(this, language, country);
    }

    public final void setLanguage(@NotNull Locale locale) {
        getLocalizationDelegate().setLanguage(this, locale);
    }

    public final void setLanguageWithoutNotification(@NotNull String language) {
        getLocalizationDelegate().setLanguageWithoutNotification(this, language);
    }

    public final void setLanguageWithoutNotification(@NotNull String language, @NotNull String country) {
        getLocalizationDelegate().setLanguageWithoutNotification(this, language, country);
    }

    public final void setLanguageWithoutNotification(@NotNull Locale locale) {
        getLocalizationDelegate().setLanguageWithoutNotification(this, locale);
    }

    /**
     * Kotlin function object of arity 0, hence super(0); each invoke builds a new delegate, and
     * the Lazy field calls it at most once.
     */
    static final class DelegateFactory extends Lambda<LocalizationActivityDelegate>
            implements Function0<LocalizationActivityDelegate> {
        final LocalizationActivity activity;

        @Override
        @NotNull
        public final LocalizationActivityDelegate invoke() {
            return new LocalizationActivityDelegate(activity);
        }

        DelegateFactory(LocalizationActivity activity) {
            super(0);
            this.activity = activity;
        }
    }
}
